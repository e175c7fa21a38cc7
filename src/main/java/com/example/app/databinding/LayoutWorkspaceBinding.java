/*
 * Binding base for the workspace layout, which has a single FrameLayout: it holds a typed
 * reference to that frame and offers static factories. The inflate overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which call inflateInternal
 * with R.layout.layout_workspace. bind wraps a view that is already inflated in the same way.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutWorkspaceBinding extends ViewDataBinding {
  /**
   * This is the layout's own top-level frame, taken from slot 0, and the same view passed as
   * _root. It is not the parent ViewGroup named root in the inflate overloads.
   */
  @NonNull
  public final FrameLayout root;

  protected LayoutWorkspaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static LayoutWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params.
    return ViewDataBinding.<LayoutWorkspaceBinding>inflateInternal(inflater, R.layout.layout_workspace, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the frame is not attached and gets no layout params.
    return ViewDataBinding.<LayoutWorkspaceBinding>inflateInternal(inflater, R.layout.layout_workspace, null, false, component);
  }

  public static LayoutWorkspaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWorkspaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_workspace.
    return (LayoutWorkspaceBinding)bind(component, view, R.layout.layout_workspace);
  }
}
