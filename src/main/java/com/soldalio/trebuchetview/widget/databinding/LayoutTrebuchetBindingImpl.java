/*
 * Concrete binding for layout_trebuchet, a layout with no variables or expressions. The
 * constructor maps the inflated tree into a three-slot array and routes slot 0 to root, slot 1 to
 * viewPager and slot 2 to touchLayer, following the id table built in the static block. One dirty
 * bit stands for a pending rebind: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings only clears it.
 */
package com.soldalio.trebuchetview.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldalio.trebuchetview.widget.R;

public class LayoutTrebuchetBindingImpl extends LayoutTrebuchetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because mapBindings keeps slot 0 for the root view, so 3 slots are
        // requested below.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.touch_layer, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutTrebuchetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTrebuchetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 2, touch_layer, goes to touchLayer,
        // and slot 1, view_pager, goes to viewPager.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // root has no entry in sViewsWithIds and is mapped as the tree's top view. Its layout tag
        // is cleared once it has been mapped.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
