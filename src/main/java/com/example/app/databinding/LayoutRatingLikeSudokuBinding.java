/*
 * Exposes the single rate button of the layout_rating_like_sudoku layout and offers the factory
 * methods for its binding. The inflate overloads build that layout with or without a parent. The
 * bind overloads wrap a view that was inflated elsewhere. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which end in
 * inflateInternal or the base bind call with this layout id.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutRatingLikeSudokuBinding extends ViewDataBinding {
  @NonNull
  public final Button rateButton;

  /**
   * The subclass passes the button already cast, and it is assigned once, here.
   */
  protected LayoutRatingLikeSudokuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button rateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateButton = rateButton;
  }

  @NonNull
  public static LayoutRatingLikeSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRatingLikeSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRatingLikeSudokuBinding>inflateInternal(inflater, R.layout.layout_rating_like_sudoku, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingLikeSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRatingLikeSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add the
    // root view somewhere.
    return ViewDataBinding.<LayoutRatingLikeSudokuBinding>inflateInternal(inflater, R.layout.layout_rating_like_sudoku, null, false, component);
  }

  public static LayoutRatingLikeSudokuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRatingLikeSudokuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's tree came from this same layout.
    return (LayoutRatingLikeSudokuBinding)bind(component, view, R.layout.layout_rating_like_sudoku);
  }
}
