/*
 * Exposes six views of R.layout.fragment_splash as typed fields: alchemy2Signboard, two ropes held
 * as plain View, a loading indicator, a play button and a version name label. Instances come from
 * the inflate overloads, which inflate that layout, or from bind on a view already inflated from
 * it. Each overload ends in ViewDataBinding's inflateInternal or bind. The layout has no
 * variables, so the binding only gives access to these final fields.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView alchemy2Signboard;

  /**
   * Typed as plain View, so only View methods are available without a cast; rightRope is the same.
   */
  @NonNull
  public final View leftRope;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button playButton;

  @NonNull
  public final View rightRope;

  @NonNull
  public final TextView versionNameLabel;

  /**
   * Parameters follow field-name order. The concrete subclass supplies slots 3, 1, 4, 5, 2 and 6
   * in that order.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alchemy2Signboard, View leftRope, ProgressBar loadingIndicator, Button playButton,
      View rightRope, TextView versionNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alchemy2Signboard = alchemy2Signboard;
    this.leftRope = leftRope;
    this.loadingIndicator = loadingIndicator;
    this.playButton = playButton;
    this.rightRope = rightRope;
    this.versionNameLabel = versionNameLabel;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type assumes the view was inflated from R.layout.fragment_splash.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
