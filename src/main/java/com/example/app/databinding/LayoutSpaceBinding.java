/*
 * Wraps the layout_space layout, whose only exposed view is a Space, and provides the static
 * factories for its binding. The inflate overloads build the layout with or without a parent. The
 * bind overloads wrap an existing view. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and call the deprecated versions, which end in
 * inflateInternal or the base bind call.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutSpaceBinding extends ViewDataBinding {
  @NonNull
  public final Space space;

  /**
   * The subclass passes the Space already cast, and the field is set once.
   */
  protected LayoutSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.space = space;
  }

  @NonNull
  public static LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSpaceBinding>inflateInternal(inflater, R.layout.layout_space, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the Space comes back detached.
    return ViewDataBinding.<LayoutSpaceBinding>inflateInternal(inflater, R.layout.layout_space, null, false, component);
  }

  public static LayoutSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that was inflated from layout_space.
    return (LayoutSpaceBinding)bind(component, view, R.layout.layout_space);
  }
}
