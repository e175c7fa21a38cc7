/*
 * Gives typed access to the dialog_fragment_shop layout through two public final fields, a
 * FrameLayout content container and an appcompat Toolbar, which the constructor sets once. The
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal, optionally into a
 * parent, and return the binding. The bind overloads wrap a view that already holds the layout.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class DialogFragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order is contentContainer, then toolbar; the implementation passes its array slots
   * in this order.
   */
  protected DialogFragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DialogFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentShopBinding>inflateInternal(inflater, R.layout.dialog_fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view.
    return ViewDataBinding.<DialogFragmentShopBinding>inflateInternal(inflater, R.layout.dialog_fragment_shop, null, false, component);
  }

  public static DialogFragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentShopBinding)bind(component, view, R.layout.dialog_fragment_shop);
  }
}
