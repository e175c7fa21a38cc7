/*
 * Holds the save-as layout's file list container and text input, and provides the factories for
 * that binding. inflate builds R.layout.layout_save_as with or without a parent, and bind attaches
 * to a view inflated elsewhere. The shorter overloads supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones. Those call inflateInternal or the base bind with this layout
 * id.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutSaveAsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fileListContainer;

  @NonNull
  public final EditText inputText;

  /**
   * Both views arrive already cast by the subclass and are stored once, as final fields.
   */
  protected LayoutSaveAsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fileListContainer, EditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileListContainer = fileListContainer;
    this.inputText = inputText;
  }

  @NonNull
  public static LayoutSaveAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSaveAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; either way the binding wraps
    // the layout's own root view.
    return ViewDataBinding.<LayoutSaveAsBinding>inflateInternal(inflater, R.layout.layout_save_as, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSaveAsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSaveAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the result is detached and no layout
    // params come from a container.
    return ViewDataBinding.<LayoutSaveAsBinding>inflateInternal(inflater, R.layout.layout_save_as, null, false, component);
  }

  public static LayoutSaveAsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSaveAsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSaveAsBinding)bind(component, view, R.layout.layout_save_as);
  }
}
