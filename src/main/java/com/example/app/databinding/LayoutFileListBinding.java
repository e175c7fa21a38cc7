/*
 * Declares the typed handle for the layout_file_list layout, made of a RecyclerView and an up
 * Button. The protected constructor stores both views once. The inflate and bind overloads that
 * take no component add DataBindingUtil's default and forward to their deprecated twins. Those
 * pass this layout's id to the library to create or find the binding.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.R;

public abstract class LayoutFileListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button upButton;

  /**
   * recyclerView comes first and upButton second; LayoutFileListBindingImpl passes slots 2 and 1
   * in that order.
   */
  protected LayoutFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button upButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.upButton = upButton;
  }

  @NonNull
  public static LayoutFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // the view is also added to it.
    return ViewDataBinding.<LayoutFileListBinding>inflateInternal(inflater, R.layout.layout_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFileListBinding>inflateInternal(inflater, R.layout.layout_file_list, null, false, component);
  }

  public static LayoutFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from this layout; the returned binding's fields point at that
    // view's children.
    return (LayoutFileListBinding)bind(component, view, R.layout.layout_file_list);
  }
}
