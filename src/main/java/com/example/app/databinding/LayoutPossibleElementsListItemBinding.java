/*
 * Exposes the four views of the layout_possible_elements_list_item layout, two ImageViews and two
 * TextViews, as final fields. It also offers static factories that inflate that layout or bind a
 * view that is already inflated. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and the component defaults to DataBindingUtil.getDefaultComponent(). Field
 * values come only from a subclass's constructor call.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutPossibleElementsListItemBinding extends ViewDataBinding {
  public final ImageView costIcon;

  public final ImageView iconView;

  public final TextView nameView;

  public final TextView newLabel;

  /**
   * Arguments are positional: costIcon and iconView are both ImageView, and nameView and newLabel
   * are both TextView. Swapping either pair still compiles but binds the wrong views.
   */
  protected LayoutPossibleElementsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView costIcon, ImageView iconView, TextView nameView,
      TextView newLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costIcon = costIcon;
    this.iconView = iconView;
    this.nameView = nameView;
    this.newLabel = newLabel;
  }

  public static LayoutPossibleElementsListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPossibleElementsListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutPossibleElementsListItemBinding>inflateInternal(inflater, R.layout.layout_possible_elements_list_item, root, attachToRoot, component);
  }

  public static LayoutPossibleElementsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPossibleElementsListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated without a parent, so the root gets no layout parameters from a container and the
    // caller must attach it.
    return ViewDataBinding.<LayoutPossibleElementsListItemBinding>inflateInternal(inflater, R.layout.layout_possible_elements_list_item, null, false, component);
  }

  public static LayoutPossibleElementsListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPossibleElementsListItemBinding bind(View view, Object component) {
    return (LayoutPossibleElementsListItemBinding)bind(component, view, R.layout.layout_possible_elements_list_item);
  }
}
