/*
 * Holds the NavigationView of the layout_navigation_view layout and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout id, and every bind overload ends in
 * ViewDataBinding's bind lookup. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the constructor arguments.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;
import com.google.android.material.navigation.NavigationView;

public abstract class LayoutNavigationViewBinding extends ViewDataBinding {
  public final NavigationView navigationView;

  /**
   * The field count goes straight to ViewDataBinding, which sizes its observer slots by it.
   * navigationView is final and is set only here, so it must be the view taken from the inflated
   * layout.
   */
  protected LayoutNavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
  }

  public static LayoutNavigationViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutNavigationViewBinding>inflateInternal(inflater, R.layout.layout_navigation_view, root, attachToRoot, component);
  }

  public static LayoutNavigationViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationViewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<LayoutNavigationViewBinding>inflateInternal(inflater, R.layout.layout_navigation_view, null, false, component);
  }

  public static LayoutNavigationViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationViewBinding bind(View view, Object component) {
    return (LayoutNavigationViewBinding)bind(component, view, R.layout.layout_navigation_view);
  }
}
