/*
 * Exposes the views of layout_bottom_toolbar as final fields and holds the MainActivityViewModel
 * variable the layout reads. Callers get an instance from an inflate or bind overload, then pass
 * the view model through setActivityViewModel. The concrete subclass implements that setter so the
 * change also schedules a rebind; the getter returns whatever was last set. The constructor
 * receives views the subclass has already looked up, so the fields stay fixed for the life of the
 * binding.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;
import com.example.app.ui.MainActivityViewModel;

public abstract class LayoutBottomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adBlockButton;

  @NonNull
  public final ImageView arrowUpIcon;

  @NonNull
  public final FrameLayout hintButton;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final ImageView possibleElementsIcon;

  @NonNull
  public final View somethingNewBadge;

  /**
   * Written by setActivityViewModel in the subclass and null until first set; while it is null,
   * the subclass hides the arrow icon.
   */
  @Bindable
  protected MainActivityViewModel mActivityViewModel;

  /**
   * The view arguments follow the field order, not the layout order, so the subclass passes each
   * view from its own slot in the mapped array.
   */
  protected LayoutBottomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adBlockButton, ImageView arrowUpIcon, FrameLayout hintButton, ImageView hintIcon,
      ImageView possibleElementsIcon, View somethingNewBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBlockButton = adBlockButton;
    this.arrowUpIcon = arrowUpIcon;
    this.hintButton = hintButton;
    this.hintIcon = hintIcon;
    this.possibleElementsIcon = possibleElementsIcon;
    this.somethingNewBadge = somethingNewBadge;
  }

  @NonNull
  public static LayoutBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomToolbarBinding>inflateInternal(inflater, R.layout.layout_bottom_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomToolbarBinding>inflateInternal(inflater, R.layout.layout_bottom_toolbar, null, false, component);
  }

  public static LayoutBottomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBottomToolbarBinding)bind(component, view, R.layout.layout_bottom_toolbar);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted and
   * clears the view model.
   */
  public abstract void setActivityViewModel(@Nullable MainActivityViewModel activityViewModel);

  @Nullable
  public MainActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }
}
