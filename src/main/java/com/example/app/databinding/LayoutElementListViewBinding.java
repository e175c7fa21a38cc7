/*
 * Declares the typed handle for the layout_element_list_view layout, exposing its RecyclerView and
 * routing every way of getting an instance through the data-binding library. The inflate and bind
 * overloads without a component pass DataBindingUtil's default to their deprecated counterparts.
 * Those counterparts call inflateInternal or the library's bind with this layout's id.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.R;

public abstract class LayoutElementListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected LayoutElementListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, so callers can keep the reference for the binding's
    // lifetime.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutElementListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElementListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutElementListViewBinding>inflateInternal(inflater, R.layout.layout_element_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutElementListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElementListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree, and the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<LayoutElementListViewBinding>inflateInternal(inflater, R.layout.layout_element_list_view, null, false, component);
  }

  public static LayoutElementListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElementListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding built for this layout id.
    return (LayoutElementListViewBinding)bind(component, view, R.layout.layout_element_list_view);
  }
}
