/*
 * Exposes eight views of the layout_possible_elements_list layout as final fields, among them a
 * RecyclerView, an empty-list layout and a Button, and offers static factories that inflate the
 * layout or bind an existing view. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout id and default the component to
 * DataBindingUtil.getDefaultComponent(). bind does the same through ViewDataBinding's bind lookup.
 * Field values come only from a subclass's constructor call.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.R;
import com.soldalio.constraintframelayout.widget.ConstraintFrameLayout;

public abstract class LayoutPossibleElementsListBinding extends ViewDataBinding {
  public final TextView a;

  public final TextView body;

  public final Button callToAction;

  public final LinearLayout content;

  public final ConstraintFrameLayout emptyListLayout;

  public final TextView headline;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  /**
   * Arguments are matched by position, not by type: body, headline and a are all TextView, so a
   * call that swaps them still compiles but wires the wrong views into the fields.
   */
  protected LayoutPossibleElementsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView a, TextView body, Button callToAction, LinearLayout content,
      ConstraintFrameLayout emptyListLayout, TextView headline, ImageView icon,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.body = body;
    this.callToAction = callToAction;
    this.content = content;
    this.emptyListLayout = emptyListLayout;
    this.headline = headline;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  public static LayoutPossibleElementsListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPossibleElementsListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<LayoutPossibleElementsListBinding>inflateInternal(inflater, R.layout.layout_possible_elements_list, root, attachToRoot, component);
  }

  public static LayoutPossibleElementsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPossibleElementsListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutPossibleElementsListBinding>inflateInternal(inflater, R.layout.layout_possible_elements_list, null, false, component);
  }

  public static LayoutPossibleElementsListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPossibleElementsListBinding bind(View view, Object component) {
    // The lookup is keyed by this layout id and its result is cast to this type, so the view is
    // expected to come from this layout.
    return (LayoutPossibleElementsListBinding)bind(component, view, R.layout.layout_possible_elements_list);
  }
}
