/*
 * Concrete binding for the top toolbar layout; it has no variables or expressions, so it only
 * tracks a pending flag. mapBindings fills an eight-slot array in which the root container is slot
 * 0 and the seven views with ids take slots 1 to 7. The private constructor then hands these slots
 * to the base constructor, tags the root and schedules the first rebind.
 */
package com.example.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public class LayoutTopToolbarBindingImpl extends LayoutTopToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_button, 1);
        sViewsWithIds.put(R.id.menu_icon, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.clear_icon, 4);
        sViewsWithIds.put(R.id.d, 5);
        sViewsWithIds.put(R.id.discovered_elements_counter, 6);
        // Slot numbers follow this table and not the order of the base constructor's parameters.
        sViewsWithIds.put(R.id.info_anchor, 7);
    }

    private long mDirtyFlags = -1L;

    public LayoutTopToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutTopToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are given in the base constructor's order: clearButton comes from slot 3,
        // menuButton from slot 1 and mainViewContainer from slot 0.
        super(bindingComponent, root, 0
            , (com.soldalio.constraintframelayout.widget.ConstraintFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.soldalio.constraintframelayout.widget.ConstraintFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the inflation tag on the root before setRootTag stores this binding on it.
        this.mainViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding as pending; executeBindings resets it to 0.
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
        // There are no variables, so every id is ignored and true is returned.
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
        // No observables are registered, so changes never trigger a rebind.
        return false;
    }

}
