/*
 * Exposes the views of the wheel-of-hints dialog layout as typed fields and holds the
 * WheelOfHintsViewModel that the layout reads. Callers get an instance from an inflate overload,
 * which inflates R.layout.dialog_fragment_wheel_of_hints, or from bind, which wraps a view already
 * inflated from that layout. Every overload ends in ViewDataBinding's inflateInternal or bind, and
 * those choose the concrete subclass. The constructor fills the view fields once and they never
 * change. The view model is replaced through the abstract setViewModel and read back through
 * getViewModel.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;
import com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel;
import com.example.app.widget.RouletteWheelView;

public abstract class DialogFragmentWheelOfHintsBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView prizeCount;

  @NonNull
  public final RouletteWheelView rouletteWheel;

  @Bindable
  protected WheelOfHintsViewModel mViewModel;

  protected DialogFragmentWheelOfHintsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ImageView closeButton, TextView message,
      TextView prizeCount, RouletteWheelView rouletteWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.closeButton = closeButton;
    this.message = message;
    this.prizeCount = prizeCount;
    this.rouletteWheel = rouletteWheel;
  }

  /**
   * The concrete binding implements this: it stores the value, marks it dirty and schedules a
   * rebind. Null is allowed and leaves the prize count invisible.
   */
  public abstract void setViewModel(@Nullable WheelOfHintsViewModel viewModel);

  @Nullable
  public WheelOfHintsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentWheelOfHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one. When attachToRoot is
    // true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentWheelOfHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentWheelOfHintsBinding>inflateInternal(inflater, R.layout.dialog_fragment_wheel_of_hints, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentWheelOfHintsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned binding's
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentWheelOfHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentWheelOfHintsBinding>inflateInternal(inflater, R.layout.dialog_fragment_wheel_of_hints, null, false, component);
  }

  public static DialogFragmentWheelOfHintsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentWheelOfHintsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a ViewDataBinding, and the cast assumes the view came from
    // R.layout.dialog_fragment_wheel_of_hints.
    return (DialogFragmentWheelOfHintsBinding)bind(component, view, R.layout.dialog_fragment_wheel_of_hints);
  }
}
