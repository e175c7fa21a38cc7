/*
 * Declares the typed handle for the layout_explore_list_info_item layout, exposing a title, a
 * message and a close button. Subclasses supply those views through the protected constructor. The
 * static factories either inflate the layout through inflateInternal, attached to a parent or
 * detached, or wrap a view already inflated from it through the library's bind. They add
 * DataBindingUtil's default component when the caller passes none.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutExploreListInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * The parameters are closeButton, message, title; LayoutExploreListInfoItemBindingImpl supplies
   * slots 3, 2 and 1 for them.
   */
  protected LayoutExploreListInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static LayoutExploreListInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExploreListInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // the view is also added to it.
    return ViewDataBinding.<LayoutExploreListInfoItemBinding>inflateInternal(inflater, R.layout.layout_explore_list_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExploreListInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExploreListInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false, so the caller decides where the
    // root goes.
    return ViewDataBinding.<LayoutExploreListInfoItemBinding>inflateInternal(inflater, R.layout.layout_explore_list_info_item, null, false, component);
  }

  public static LayoutExploreListInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExploreListInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExploreListInfoItemBinding)bind(component, view, R.layout.layout_explore_list_info_item);
  }
}
