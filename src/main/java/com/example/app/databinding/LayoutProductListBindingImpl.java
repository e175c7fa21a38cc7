package com.example.app.databinding;

import android.view.View;

public class LayoutProductListBindingImpl extends LayoutProductListBinding {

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

  public LayoutProductListBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root) {
    // Size 1 with a null id map: the RecyclerView is the layout root and sits in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewViewsWithIds));
  }

  private LayoutProductListBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root,
      /*@NonNull*/ Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
    // Clears the tag from the layout file on the root before setRootTag records this binding on
    // it.
    this.recyclerView.setTag(null);
    setRootTag(root);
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
      // Stays true from construction until executeBindings sets the flags to 0.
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
    // Returning false means a field change never triggers a rebind. This layout observes no
    // fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
