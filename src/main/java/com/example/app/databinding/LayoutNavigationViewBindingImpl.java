package com.example.app.databinding;

import android.view.View;

public class LayoutNavigationViewBindingImpl extends LayoutNavigationViewBinding {

    /**
     * The included layouts mapping to include tags. This is
     * null if the binding does not include any layout files.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * A sparse int array of the views that have IDs for binding.
     */
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * the flag values we are interested. If (flags & mDirtyFlags) != 0, a binding needs to
     * execute.
     */
    private long mDirtyFlags = -1L;

    /**
     * One slot and a null id map: the NavigationView is itself the layout root, so slot 0 holds
     * it.
     */
    public LayoutNavigationViewBindingImpl(/*@NonNull*/ androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private LayoutNavigationViewBindingImpl(/*@NonNull*/ androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root, /*@NonNull*/ Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.navigation.NavigationView) bindings[0]);
        // Clears the tag the view carried from the layout file before setRootTag ties this binding
        // to root.
        this.navigationView.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 1, so hasPendingBindings reports true until executeBindings
        // sets them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, /*@Nullable*/ Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, /*@Nullable*/ Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
