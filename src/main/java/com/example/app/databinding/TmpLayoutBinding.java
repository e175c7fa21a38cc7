/*
 * Gives the tmp_layout layout a binding type with no view fields, only the root that the base
 * class holds. Its static inflate and bind overloads all end in inflateInternal or the base bind
 * call with R.layout.tmp_layout. The shorter overloads first add
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class TmpLayoutBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only passes the component, the root and the count of
   * observed fields to the base class.
   */
  protected TmpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TmpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TmpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TmpLayoutBinding>inflateInternal(inflater, R.layout.tmp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TmpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TmpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent and does not attach, so the caller places the root.
    return ViewDataBinding.<TmpLayoutBinding>inflateInternal(inflater, R.layout.tmp_layout, null, false, component);
  }

  public static TmpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TmpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the base result to TmpLayoutBinding relies on the view having been inflated from
    // this layout.
    return (TmpLayoutBinding)bind(component, view, R.layout.tmp_layout);
  }
}
