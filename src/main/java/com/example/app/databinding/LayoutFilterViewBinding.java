/*
 * Declares the typed handle for the layout_filter_view layout, whose only exposed view is the
 * EditText filterView. The protected constructor stores the view a subclass passes. The factories
 * either inflate the layout by id through inflateInternal or wrap a view already inflated from it
 * through the library's bind. The overloads without a component fetch DataBindingUtil's default
 * and forward to the ones that take it.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText filterView;

  protected LayoutFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText filterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
  }

  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // the view is also added to it.
    return ViewDataBinding.<LayoutFilterViewBinding>inflateInternal(inflater, R.layout.layout_filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<LayoutFilterViewBinding>inflateInternal(inflater, R.layout.layout_filter_view, null, false, component);
  }

  public static LayoutFilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a LayoutFilterViewBinding subclass.
    return (LayoutFilterViewBinding)bind(component, view, R.layout.layout_filter_view);
  }
}
