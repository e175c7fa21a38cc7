/*
 * Gives typed access to the fragment_workspace layout through data binding. The inflate overloads
 * build the view tree from that layout, and the bind overloads wrap a view that already holds it;
 * each returns the concrete binding the library creates for the layout. The overloads without a
 * component pass DataBindingUtil's default one, so callers normally need only an inflater or a
 * view.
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

public abstract class FragmentWorkspaceBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable slots to track.
   */
  protected FragmentWorkspaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; root may be null, and then no
    // parent supplies layout parameters.
    return ViewDataBinding.<FragmentWorkspaceBinding>inflateInternal(inflater, R.layout.fragment_workspace, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkspaceBinding>inflateInternal(inflater, R.layout.fragment_workspace, null, false, component);
  }

  public static FragmentWorkspaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkspaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkspaceBinding)bind(component, view, R.layout.fragment_workspace);
  }
}
