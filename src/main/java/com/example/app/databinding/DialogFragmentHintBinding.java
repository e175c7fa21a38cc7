/*
 * Gives typed access to the dialog_fragment_hint layout through two LinearLayout containers,
 * productsContainer and substratesContainer, held in public final fields that the constructor sets
 * once. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal, into an
 * optional parent, and return the binding. The bind overloads wrap a view that already holds the
 * layout. Overloads lacking a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class DialogFragmentHintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout productsContainer;

  @NonNull
  public final LinearLayout substratesContainer;

  /**
   * Parameter order is productsContainer, then substratesContainer; a caller passing array slots
   * must follow this order, not the id-map order.
   */
  protected DialogFragmentHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout productsContainer, LinearLayout substratesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsContainer = productsContainer;
    this.substratesContainer = substratesContainer;
  }

  @NonNull
  public static DialogFragmentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentHintBinding>inflateInternal(inflater, R.layout.dialog_fragment_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller decides where the root view goes.
    return ViewDataBinding.<DialogFragmentHintBinding>inflateInternal(inflater, R.layout.dialog_fragment_hint, null, false, component);
  }

  public static DialogFragmentHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentHintBinding)bind(component, view, R.layout.dialog_fragment_hint);
  }
}
