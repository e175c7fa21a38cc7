/*
 * Declares the typed handle for the layout_elements_catalog layout, exposing its toolbar, two
 * image buttons and two FrameLayout containers as public final fields. Subclasses pass the located
 * views through the protected constructor, which stores each one unchanged. The static inflate and
 * bind overloads add the default data-binding component when none is given. They then delegate to
 * the library with this layout's id.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutElementsCatalogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addSelectedElementsButton;

  @NonNull
  public final ImageView changeLayoutModeButton;

  @NonNull
  public final FrameLayout elementListContainer;

  @NonNull
  public final FrameLayout filterViewContainer;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Views are taken in the order listed here, which is alphabetical by field name; a subclass must
   * pass them in this same order or they land in the wrong fields.
   */
  protected LayoutElementsCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addSelectedElementsButton, ImageView changeLayoutModeButton,
      FrameLayout elementListContainer, FrameLayout filterViewContainer, LinearLayout toolbar) {
    // _localFieldCount sizes the library's table of observed fields;
    // LayoutElementsCatalogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSelectedElementsButton = addSelectedElementsButton;
    this.changeLayoutModeButton = changeLayoutModeButton;
    this.elementListContainer = elementListContainer;
    this.filterViewContainer = filterViewContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutElementsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so a component set later through DataBindingUtil
    // applies to bindings inflated after that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElementsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; a non-null root also supplies
    // layout params for the inflated view.
    return ViewDataBinding.<LayoutElementsCatalogBinding>inflateInternal(inflater, R.layout.layout_elements_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutElementsCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElementsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutElementsCatalogBinding>inflateInternal(inflater, R.layout.layout_elements_catalog, null, false, component);
  }

  public static LayoutElementsCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElementsCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast assumes the library returned the
    // binding class for that layout id.
    return (LayoutElementsCatalogBinding)bind(component, view, R.layout.layout_elements_catalog);
  }
}
