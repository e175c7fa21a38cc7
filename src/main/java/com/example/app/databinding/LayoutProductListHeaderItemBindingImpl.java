package com.example.app.databinding;

import android.view.View;

public class LayoutProductListHeaderItemBindingImpl extends LayoutProductListHeaderItemBinding {

  /**
   * The included layouts mapping to include tags. This is
   * null if the binding does not include any layout files.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * A sparse int array of the views that have IDs for binding.
   */
  private static final android.util.SparseIntArray viewViewsWithIds;

  static {
    includedLayouts = null;
    viewViewsWithIds = null;
  }

  /**
   * the flag values we are interested. If (flags & mDirtyFlags) != 0, a binding needs to
   * execute.
   */
  private long mDirtyFlags = -1L;

  public LayoutProductListHeaderItemBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root) {
    // One slot and no id map: label is the root, so slot 0 holds it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewViewsWithIds));
  }

  private LayoutProductListHeaderItemBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root,
      /*@NonNull*/ Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
    // Drops the tag from the layout file before setRootTag attaches this binding to the same view.
    this.label.setTag(null);
    setRootTag(root);
    // The flags go from -1 to 1 here. hasPendingBindings stays true until executeBindings writes
    // 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, /*@Nullable*/ Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, /*@Nullable*/ Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to label, so a binding pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
