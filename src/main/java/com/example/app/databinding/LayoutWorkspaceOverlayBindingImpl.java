/*
 * Binds the workspace overlay layout. The static map gives ten view IDs slots 1 to 10, and
 * mapBindings walks the tree into an eleven-slot array with the root FrameLayout at slot 0. The
 * constructor passes the ten views to the base class and schedules a first pass. There are no
 * variables or watched fields, so each pass only clears the dirty flags that invalidateAll sets.
 */
package com.example.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public class LayoutWorkspaceOverlayBindingImpl extends LayoutWorkspaceOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must stay below the count of 11 given to mapBindings, so adding an ID
        // means raising both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.available_area, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
        sViewsWithIds.put(R.id.white_area, 4);
        sViewsWithIds.put(R.id.white_highlight, 5);
        sViewsWithIds.put(R.id.info_icon, 6);
        sViewsWithIds.put(R.id.bottom_toolbar_container, 7);
        sViewsWithIds.put(R.id.red_area, 8);
        sViewsWithIds.put(R.id.red_highlight, 9);
        sViewsWithIds.put(R.id.remove_icon, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit starts set, so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public LayoutWorkspaceOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutWorkspaceOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered by ID name, not by slot: available_area is bindings[2],
        // bottom_bar bindings[3] and bottom_toolbar_container bindings[7], and so on to
        // white_highlight at bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.soldalio.constraintframelayout.widget.ConstraintFrameLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Space) bindings[1]
            , (com.soldalio.constraintframelayout.widget.ConstraintFrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's mapping tag is cleared after the walk, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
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
