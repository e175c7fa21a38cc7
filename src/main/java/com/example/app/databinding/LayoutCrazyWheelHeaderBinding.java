/*
 * Gives typed access to the message text and ticket button of layout_crazy_wheel_header, which has
 * no variables to set. The inflate overloads create the tree from that layout, optionally under a
 * parent, and the bind overloads wrap an existing tree. The overloads without a component forward
 * DataBindingUtil's default one to the deprecated forms, which do the work through
 * ViewDataBinding.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutCrazyWheelHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final Button useTicketButton;

  /**
   * Both views come from the subclass's mapped array, slots 1 and 2.
   */
  protected LayoutCrazyWheelHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageLabel, Button useTicketButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLabel = messageLabel;
    this.useTicketButton = useTicketButton;
  }

  @NonNull
  public static LayoutCrazyWheelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCrazyWheelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root, yet the binding still refers to the
    // inflated layout's own root, not to root.
    return ViewDataBinding.<LayoutCrazyWheelHeaderBinding>inflateInternal(inflater, R.layout.layout_crazy_wheel_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCrazyWheelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCrazyWheelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCrazyWheelHeaderBinding>inflateInternal(inflater, R.layout.layout_crazy_wheel_header, null, false, component);
  }

  public static LayoutCrazyWheelHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCrazyWheelHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCrazyWheelHeaderBinding)bind(component, view, R.layout.layout_crazy_wheel_header);
  }
}
