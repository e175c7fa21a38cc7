/*
 * Binds the layout_trebuchet layout and exposes three views as typed fields: the top FrameLayout,
 * a plain View called touchLayer, and a ViewPager2. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_trebuchet. It uses DataBindingUtil's
 * default component unless one is passed in. bind wraps a view already inflated from that layout.
 * The concrete subclass calls the protected constructor and decides which mapped view goes to
 * which field.
 */
package com.soldalio.trebuchetview.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.soldalio.trebuchetview.widget.R;

public abstract class LayoutTrebuchetBinding extends ViewDataBinding {
  /**
   * This field is the layout's own top view, separate from the constructor's _root parameter,
   * which goes to the base class. In the concrete subclass both refer to the same view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View touchLayer;

  @NonNull
  public final ViewPager2 viewPager;

  protected LayoutTrebuchetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, View touchLayer, ViewPager2 viewPager) {
    // The three views are stored exactly as passed, and none is checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.touchLayer = touchLayer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutTrebuchetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrebuchetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTrebuchetBinding>inflateInternal(inflater, R.layout.layout_trebuchet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTrebuchetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrebuchetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root to
    // a view tree.
    return ViewDataBinding.<LayoutTrebuchetBinding>inflateInternal(inflater, R.layout.layout_trebuchet, null, false, component);
  }

  public static LayoutTrebuchetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTrebuchetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast and the field mapping hold only for a view inflated from layout_trebuchet.
    return (LayoutTrebuchetBinding)bind(component, view, R.layout.layout_trebuchet);
  }
}
