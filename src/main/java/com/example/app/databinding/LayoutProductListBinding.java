/*
 * Wraps the single RecyclerView of the layout_product_list layout and provides static factories
 * that inflate the layout or bind an existing view. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.R;

public abstract class LayoutProductListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView is the only view held; a subclass passes it in together with the field count
   * that is reported to ViewDataBinding.
   */
  protected LayoutProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static LayoutProductListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutProductListBinding>inflateInternal(inflater, R.layout.layout_product_list, root, attachToRoot, component);
  }

  public static LayoutProductListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutProductListBinding>inflateInternal(inflater, R.layout.layout_product_list, null, false, component);
  }

  public static LayoutProductListBinding bind(View view) {
    // Binds to a view that is already inflated instead of creating one. The lookup uses the
    // layout_product_list id, so the view is expected to come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListBinding bind(View view, Object component) {
    return (LayoutProductListBinding)bind(component, view, R.layout.layout_product_list);
  }
}
