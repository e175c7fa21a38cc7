/*
 * Gives typed access to the five views of layout_element_list_item_view: a check box, a content
 * LinearLayout, an image, a second image and a text. Inflate overloads build the tree from that
 * layout, and bind overloads wrap one already built. The forms without a component pass
 * DataBindingUtil's default one on. The layout has no variables, so callers set the views' content
 * directly through these fields.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public abstract class LayoutElementListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView noMoreReactionStatus;

  @NonNull
  public final TextView textView;

  /**
   * The subclass supplies the views in field order from its mapped array, which is laid out in a
   * different order, so each argument is taken from its own slot.
   */
  protected LayoutElementListItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, LinearLayout contentContainer, ImageView imageView,
      ImageView noMoreReactionStatus, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
    this.noMoreReactionStatus = noMoreReactionStatus;
    this.textView = textView;
  }

  @NonNull
  public static LayoutElementListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElementListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutElementListItemViewBinding>inflateInternal(inflater, R.layout.layout_element_list_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutElementListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElementListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutElementListItemViewBinding>inflateInternal(inflater, R.layout.layout_element_list_item_view, null, false, component);
  }

  public static LayoutElementListItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElementListItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutElementListItemViewBinding)bind(component, view, R.layout.layout_element_list_item_view);
  }
}
