/*
 * Declares the typed handle for the layout_encyclopedia_item layout, with a name TextView, a
 * combination TextView and an ImageView. The protected constructor only stores the views a
 * subclass supplies. Each inflate overload without a component supplies DataBindingUtil's default
 * and forwards to the deprecated overload. That overload calls inflateInternal with this layout's
 * id, and bind follows the same two-step path for an existing view.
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

public abstract class LayoutEncyclopediaItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView combination;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  /**
   * The order is combination, imageView, nameView; LayoutEncyclopediaItemBindingImpl passes slots
   * 3, 1 and 2 in that order to match.
   */
  protected LayoutEncyclopediaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView combination, ImageView imageView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combination = combination;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  @NonNull
  public static LayoutEncyclopediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so one set later through DataBindingUtil applies
    // to bindings inflated after that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEncyclopediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEncyclopediaItemBinding>inflateInternal(inflater, R.layout.layout_encyclopedia_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEncyclopediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEncyclopediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<LayoutEncyclopediaItemBinding>inflateInternal(inflater, R.layout.layout_encyclopedia_item, null, false, component);
  }

  public static LayoutEncyclopediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEncyclopediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a LayoutEncyclopediaItemBinding
    // subclass.
    return (LayoutEncyclopediaItemBinding)bind(component, view, R.layout.layout_encyclopedia_item);
  }
}
