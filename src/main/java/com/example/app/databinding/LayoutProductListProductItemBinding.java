/*
 * Exposes the four views of the layout_product_list_product_item layout and a bindable
 * Item.ProductItem model, with static factories that inflate the layout or bind an existing view.
 * Inflation and binding go through ViewDataBinding, keyed by that layout id, with the component
 * defaulting to DataBindingUtil.getDefaultComponent(). The model is written through the abstract
 * setModel, which a subclass implements, and read back through getModel.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;
import com.example.app.ui.shop.Item;

public abstract class LayoutProductListProductItemBinding extends ViewDataBinding {
  public final TextView description;

  public final ImageView doneIcon;

  public final TextView price;

  public final TextView title;

  @Bindable
  protected Item.ProductItem mModel;

  /**
   * The model is not a constructor argument, so the base constructor leaves mModel null.
   */
  protected LayoutProductListProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView doneIcon, TextView price,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.doneIcon = doneIcon;
    this.price = price;
    this.title = title;
  }

  public static LayoutProductListProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutProductListProductItemBinding>inflateInternal(inflater, R.layout.layout_product_list_product_item, root, attachToRoot, component);
  }

  public static LayoutProductListProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListProductItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutProductListProductItemBinding>inflateInternal(inflater, R.layout.layout_product_list_product_item, null, false, component);
  }

  public static LayoutProductListProductItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListProductItemBinding bind(View view, Object component) {
    return (LayoutProductListProductItemBinding)bind(component, view, R.layout.layout_product_list_product_item);
  }

  /**
   * Abstract here, so how the value reaches mModel is left to the subclass.
   */
  public abstract void setModel(Item.ProductItem model);

  public Item.ProductItem getModel() {
    // Returns the stored model as is, which is null until something assigns mModel.
    return mModel;
  }
}
