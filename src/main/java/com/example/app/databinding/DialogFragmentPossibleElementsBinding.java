/*
 * Gives typed access to the dialog_fragment_possible_elements layout through public final fields:
 * two TextViews, a FrameLayout and an appcompat Toolbar. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, into an optional parent, and return the binding. The
 * bind overloads wrap an already-inflated view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking counterpart.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class DialogFragmentPossibleElementsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountOfResearch;

  @NonNull
  public final TextView amountOfTickets;

  @NonNull
  public final FrameLayout elementListContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in alphabetical parameter order: amountOfResearch, amountOfTickets,
   * elementListContainer, toolbar. A caller supplying array slots must follow this order.
   */
  protected DialogFragmentPossibleElementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountOfResearch, TextView amountOfTickets,
      FrameLayout elementListContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountOfResearch = amountOfResearch;
    this.amountOfTickets = amountOfTickets;
    this.elementListContainer = elementListContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DialogFragmentPossibleElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPossibleElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lets that parent's layout params apply without
    // adding the view to it.
    return ViewDataBinding.<DialogFragmentPossibleElementsBinding>inflateInternal(inflater, R.layout.dialog_fragment_possible_elements, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentPossibleElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPossibleElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the XML root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<DialogFragmentPossibleElementsBinding>inflateInternal(inflater, R.layout.dialog_fragment_possible_elements, null, false, component);
  }

  public static DialogFragmentPossibleElementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPossibleElementsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentPossibleElementsBinding)bind(component, view, R.layout.dialog_fragment_possible_elements);
  }
}
