/*
 * Binds the layout_container layout and exposes its FrameLayout with id container as a typed
 * field. Each inflate overload either fills in DataBindingUtil's default component or takes one
 * explicitly, and all of them end in ViewDataBinding.inflateInternal with
 * R.layout.layout_container. bind wraps a view that was already inflated from that layout by
 * casting the base lookup's result. The concrete subclass supplies the mapped views to the
 * protected constructor.
 */
package com.soldalio.trebuchetview.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldalio.trebuchetview.widget.R;

public abstract class LayoutContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The container view is stored as given, so
   * callers reach it without findViewById.
   */
  protected LayoutContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, so this call takes the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContainerBinding>inflateInternal(inflater, R.layout.layout_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned binding's root to a
    // view tree itself.
    return ViewDataBinding.<LayoutContainerBinding>inflateInternal(inflater, R.layout.layout_container, null, false, component);
  }

  public static LayoutContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_container, whose layout id the base bind
    // resolves.
    return (LayoutContainerBinding)bind(component, view, R.layout.layout_container);
  }
}
