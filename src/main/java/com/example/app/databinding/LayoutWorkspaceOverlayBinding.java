/*
 * Binding base for the workspace overlay layout: it exposes non-null references to three Space
 * placeholders, a FrameLayout container for the bottom toolbar and two ConstraintFrameLayout
 * areas. It also exposes the two plain highlight views and the info and remove icons. All are
 * final fields assigned once in the constructor, so a binding refers to the views of exactly one
 * inflation. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones. Those call inflateInternal with R.layout.layout_workspace_overlay, and bind
 * wraps a view already inflated from that layout.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;
import com.soldalio.constraintframelayout.widget.ConstraintFrameLayout;

public abstract class LayoutWorkspaceOverlayBinding extends ViewDataBinding {
  /**
   * android.widget.Space draws nothing, so availableArea, bottomBar and topBar add only their size
   * and position to the layout.
   */
  @NonNull
  public final Space availableArea;

  @NonNull
  public final Space bottomBar;

  @NonNull
  public final FrameLayout bottomToolbarContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintFrameLayout redArea;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast; the same
   * holds for whiteHighlight.
   */
  @NonNull
  public final View redHighlight;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final Space topBar;

  @NonNull
  public final ConstraintFrameLayout whiteArea;

  @NonNull
  public final View whiteHighlight;

  /**
   * A concrete subclass supplies each view in the order of these parameters, together with its
   * number of observable slots.
   */
  protected LayoutWorkspaceOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space availableArea, Space bottomBar, FrameLayout bottomToolbarContainer,
      ImageView infoIcon, ConstraintFrameLayout redArea, View redHighlight, ImageView removeIcon,
      Space topBar, ConstraintFrameLayout whiteArea, View whiteHighlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableArea = availableArea;
    this.bottomBar = bottomBar;
    this.bottomToolbarContainer = bottomToolbarContainer;
    this.infoIcon = infoIcon;
    this.redArea = redArea;
    this.redHighlight = redHighlight;
    this.removeIcon = removeIcon;
    this.topBar = topBar;
    this.whiteArea = whiteArea;
    this.whiteHighlight = whiteHighlight;
  }

  @NonNull
  public static LayoutWorkspaceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWorkspaceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<LayoutWorkspaceOverlayBinding>inflateInternal(inflater, R.layout.layout_workspace_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWorkspaceOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWorkspaceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is not attached and gets no layout params.
    return ViewDataBinding.<LayoutWorkspaceOverlayBinding>inflateInternal(inflater, R.layout.layout_workspace_overlay, null, false, component);
  }

  public static LayoutWorkspaceOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWorkspaceOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_workspace_overlay, since bind picks the
    // class by layout id.
    return (LayoutWorkspaceOverlayBinding)bind(component, view, R.layout.layout_workspace_overlay);
  }
}
