/*
 * Gives typed access to the dialog_fragment_element_info layout, which binds one nullable
 * CharSequence variable. The value lives in the protected mText field: getText reads it back, and
 * the abstract setText writes it. The concrete setText also has to schedule the view update.
 * Static inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and bind
 * overloads wrap an existing view. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class DialogFragmentElementInfoBinding extends ViewDataBinding {
  @Bindable
  protected CharSequence mText;

  protected DialogFragmentElementInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * DialogFragmentElementInfoBindingImpl stores the value, marks it dirty and requests a rebind,
   * so getText returns the new value before the TextView shows it.
   */
  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  @NonNull
  public static DialogFragmentElementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentElementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class the inflate call creates, and the result is
    // returned as this type.
    return ViewDataBinding.<DialogFragmentElementInfoBinding>inflateInternal(inflater, R.layout.dialog_fragment_element_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentElementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentElementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentElementInfoBinding>inflateInternal(inflater, R.layout.dialog_fragment_element_info, null, false, component);
  }

  public static DialogFragmentElementInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentElementInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentElementInfoBinding)bind(component, view, R.layout.dialog_fragment_element_info);
  }
}
