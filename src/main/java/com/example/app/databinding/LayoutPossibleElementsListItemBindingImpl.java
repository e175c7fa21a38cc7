package com.example.app.databinding;

import android.view.View;

import com.example.app.R;

public class LayoutPossibleElementsListItemBindingImpl extends LayoutPossibleElementsListItemBinding {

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
    // Slots 1 to 4 map the ids, and slot 0 is the root FrameLayout, so mapBindings is sized 5.
    viewViewsWithIds = new android.util.SparseIntArray();
    viewViewsWithIds.put(R.id.icon_view, 1);
    viewViewsWithIds.put(R.id.name_view, 2);
    viewViewsWithIds.put(R.id.new_label, 3);
    viewViewsWithIds.put(R.id.cost_icon, 4);
  }

  private final android.widget.FrameLayout rootLayout;

  /**
   * the flag values we are interested. If (flags & mDirtyFlags) != 0, a binding needs to
   * execute.
   */
  private long mDirtyFlags = -1L;

  public LayoutPossibleElementsListItemBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewViewsWithIds));
  }

  private LayoutPossibleElementsListItemBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root,
      /*@NonNull*/ Object[] bindings) {
    // The casts follow slot numbers, not put order. cost_icon is slot 4 and comes first because
    // the parent constructor lists costIcon first.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Flags go from -1 to 1 here and stay nonzero until executeBindings, so a new binding always
    // starts with a pending pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Kept outside the synchronized block so the lock is not held while the rebind is scheduled.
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
    // Only clears the flags. There are no variables or observed fields, so nothing is written into
    // the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
