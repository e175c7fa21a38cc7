/*
 * Binding base for the top toolbar layout: it exposes non-null references to two
 * ConstraintFrameLayout buttons with their icons, two TextViews, an info ImageView and the
 * ConstraintLayout container. It also provides the static factories that produce those references.
 * The three-argument and one-argument inflate overloads supply DataBindingUtil's default component
 * and defer to the deprecated overloads, which call inflateInternal with
 * R.layout.layout_top_toolbar. bind does the same for a view that is already inflated. All fields
 * are final and assigned once in the constructor.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;
import com.soldalio.constraintframelayout.widget.ConstraintFrameLayout;

public abstract class LayoutTopToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintFrameLayout clearButton;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView discoveredElementsCounter;

  @NonNull
  public final ImageView infoAnchor;

  /**
   * This is the layout root; the concrete subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout mainViewContainer;

  @NonNull
  public final ConstraintFrameLayout menuButton;

  @NonNull
  public final ImageView menuIcon;

  /**
   * _localFieldCount is the number of observable slots a subclass may register; the concrete class
   * passes 0.
   */
  protected LayoutTopToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintFrameLayout clearButton, ImageView clearIcon, TextView d,
      TextView discoveredElementsCounter, ImageView infoAnchor, ConstraintLayout mainViewContainer,
      ConstraintFrameLayout menuButton, ImageView menuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.clearIcon = clearIcon;
    this.d = d;
    this.discoveredElementsCounter = discoveredElementsCounter;
    this.infoAnchor = infoAnchor;
    this.mainViewContainer = mainViewContainer;
    this.menuButton = menuButton;
    this.menuIcon = menuIcon;
  }

  @NonNull
  public static LayoutTopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<LayoutTopToolbarBinding>inflateInternal(inflater, R.layout.layout_top_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is neither attached nor given layout params.
    return ViewDataBinding.<LayoutTopToolbarBinding>inflateInternal(inflater, R.layout.layout_top_toolbar, null, false, component);
  }

  public static LayoutTopToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from layout_top_toolbar, since bind resolves the
    // class by layout id.
    return (LayoutTopToolbarBinding)bind(component, view, R.layout.layout_top_toolbar);
  }
}
