/*
 * Wraps the single TextView label of the layout_product_list_header_item layout, with static
 * factories that inflate the layout or bind an existing view. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding's bind lookup, both keyed by
 * that layout id. The component defaults to DataBindingUtil.getDefaultComponent().
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutProductListHeaderItemBinding extends ViewDataBinding {
  public final TextView label;

  protected LayoutProductListHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself; with true, the view is added to root.
   */
  public static LayoutProductListHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutProductListHeaderItemBinding>inflateInternal(inflater, R.layout.layout_product_list_header_item, root, attachToRoot, component);
  }

  public static LayoutProductListHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListHeaderItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutProductListHeaderItemBinding>inflateInternal(inflater, R.layout.layout_product_list_header_item, null, false, component);
  }

  public static LayoutProductListHeaderItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListHeaderItemBinding bind(View view,
      Object component) {
    // The lookup is keyed by this layout id and its result is cast to this type, so the view is
    // expected to come from this layout.
    return (LayoutProductListHeaderItemBinding)bind(component, view, R.layout.layout_product_list_header_item);
  }
}
