/*
 * Gives typed access to the three views of layout_color_by_number_header: a close image, an
 * install frame and the text inside it. The inflate overloads build the tree from the layout, and
 * the bind overloads wrap a view that already holds it. The shorter forms pass DataBindingUtil's
 * default component to the longer ones. The layout declares no variables, so callers work with the
 * views directly.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutColorByNumberHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout installButton;

  @NonNull
  public final TextView installButtonText;

  /**
   * The subclass supplies these views from its mapped array, and they stay fixed for the life of
   * the binding.
   */
  protected LayoutColorByNumberHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, FrameLayout installButton,
      TextView installButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.installButton = installButton;
    this.installButtonText = installButtonText;
  }

  @NonNull
  public static LayoutColorByNumberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutColorByNumberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutColorByNumberHeaderBinding>inflateInternal(inflater, R.layout.layout_color_by_number_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutColorByNumberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutColorByNumberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches the tree and gives it no parent, so the root's layout
    // parameters from the layout file are not applied until the caller adds it to a container.
    return ViewDataBinding.<LayoutColorByNumberHeaderBinding>inflateInternal(inflater, R.layout.layout_color_by_number_header, null, false, component);
  }

  public static LayoutColorByNumberHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutColorByNumberHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutColorByNumberHeaderBinding)bind(component, view, R.layout.layout_color_by_number_header);
  }
}
