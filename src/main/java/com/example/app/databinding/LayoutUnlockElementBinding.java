/*
 * Binding base for the unlock-element dialog layout: it holds non-null references to its buttons
 * and texts and one bindable InventoryViewModel variable. Static inflate and bind overloads
 * produce an instance for R.layout.layout_unlock_element; the overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones. Callers inflate the binding, then
 * call setViewModel. The concrete subclass implements setViewModel, stores the model in mViewModel
 * and later reads it when rebinding the view styles. getViewModel simply returns the stored value.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;
import com.example.app.ui.common.viewmodels.InventoryViewModel;

public abstract class LayoutUnlockElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView elementName;

  @NonNull
  public final CardView getMoreResearchButton;

  @NonNull
  public final TextView researchCountSummary;

  /**
   * Here the view with R.id.toolbar is a FrameLayout; ids are resolved per layout, so this is
   * unrelated to LayoutToolbarBinding's Toolbar.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final LinearLayout useFlaskButton;

  @NonNull
  public final TextView useResearchTitle;

  @NonNull
  public final LinearLayout watchAdButton;

  @NonNull
  public final TextView watchVideoTitle;

  /**
   * Stays null until setViewModel is called; the concrete binding reads it while rebinding and
   * treats null as having no research.
   */
  @Bindable
  protected InventoryViewModel mViewModel;

  /**
   * The concrete class passes 1 as _localFieldCount, which reserves one slot for the observed
   * LiveData.
   */
  protected LayoutUnlockElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView elementName, CardView getMoreResearchButton,
      TextView researchCountSummary, FrameLayout toolbar, LinearLayout useFlaskButton,
      TextView useResearchTitle, LinearLayout watchAdButton, TextView watchVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.elementName = elementName;
    this.getMoreResearchButton = getMoreResearchButton;
    this.researchCountSummary = researchCountSummary;
    this.toolbar = toolbar;
    this.useFlaskButton = useFlaskButton;
    this.useResearchTitle = useResearchTitle;
    this.watchAdButton = watchAdButton;
    this.watchVideoTitle = watchVideoTitle;
  }

  @NonNull
  public static LayoutUnlockElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnlockElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<LayoutUnlockElementBinding>inflateInternal(inflater, R.layout.layout_unlock_element, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnlockElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnlockElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUnlockElementBinding>inflateInternal(inflater, R.layout.layout_unlock_element, null, false, component);
  }

  public static LayoutUnlockElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnlockElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_unlock_element.
    return (LayoutUnlockElementBinding)bind(component, view, R.layout.layout_unlock_element);
  }

  /**
   * The implementation stores the model, marks it dirty, notifies the viewModel property and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable InventoryViewModel viewModel);

  @Nullable
  public InventoryViewModel getViewModel() {
    // Returns the last value given to setViewModel, possibly null.
    return mViewModel;
  }
}
