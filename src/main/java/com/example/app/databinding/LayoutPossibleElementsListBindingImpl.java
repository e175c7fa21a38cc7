/*
 * Maps the inflated views of the possible-elements list layout into the base class's fields and
 * tracks a single dirty flag, with no variables or expressions to evaluate. The public constructor
 * has mapBindings fill a nine-slot array from the viewViewsWithIds table. The private constructor
 * hands those slots to the base constructor, and invalidateAll then marks the binding dirty and
 * requests a rebind. executeBindings only clears the flag, and hasPendingBindings reports that
 * flag.
 */
package com.example.app.databinding;

import android.view.View;

import com.example.app.R;

public class LayoutPossibleElementsListBindingImpl extends LayoutPossibleElementsListBinding {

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
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is not listed because
    // it holds the root FrameLayout. For example, the view with id headline lands in slot 5, which
    // the private constructor passes as the headline argument.
    viewViewsWithIds = new android.util.SparseIntArray();
    viewViewsWithIds.put(R.id.empty_list_layout, 1);
    viewViewsWithIds.put(R.id.a, 2);
    viewViewsWithIds.put(R.id.icon, 3);
    viewViewsWithIds.put(R.id.content, 4);
    viewViewsWithIds.put(R.id.headline, 5);
    viewViewsWithIds.put(R.id.body, 6);
    viewViewsWithIds.put(R.id.call_to_action, 7);
    viewViewsWithIds.put(R.id.recycler_view, 8);
  }

  private final android.widget.FrameLayout rootLayout;

  /**
   * the flag values we are interested. If (flags & mDirtyFlags) != 0, a binding needs to
   * execute.
   */
  private long mDirtyFlags = -1L;

  public LayoutPossibleElementsListBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root) {
    // The slot count 9 must equal one root plus the eight ids in the table; a smaller count would
    // leave no slot for the highest index, 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewViewsWithIds));
  }

  private LayoutPossibleElementsListBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root,
      /*@NonNull*/ Object[] bindings) {
    // Slot numbers follow the table, not the base parameter order: emptyListLayout is slot 1 but
    // the fifth argument, and a is slot 2 but the first.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.Button) bindings[7], (android.widget.LinearLayout) bindings[4], (com.soldalio.constraintframelayout.widget.ConstraintFrameLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[8]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the dirty flag is set and a rebind requested only after every field is
    // assigned.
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
      // A nonzero value means invalidateAll has run since the last executeBindings; the initial
      // value of -1 also counts as pending.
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
    synchronized(this) {
      // There are no expressions to evaluate, so a rebind only clears the flag, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
