/*
 * Binds layout_bottom_toolbar and keeps the arrow-up icon's visibility in step with the view
 * model's userAfk LiveData. Setting the view model, or a change in that LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the
 * lock, re-reads the view model, re-registers the LiveData in observable slot 0 and applies the
 * visibility. Bit 0x1 is the LiveData, 0x2 the view model and 0x4 a full invalidation.
 */
package com.example.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public class LayoutBottomToolbarBindingImpl extends LayoutBottomToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the binding array. Slot 0 is the root and slot 1 the arrow
        // icon, which carries an expression and is found by its tag, so neither needs an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_block_button, 2);
        sViewsWithIds.put(R.id.possible_elements_icon, 3);
        sViewsWithIds.put(R.id.something_new_badge, 4);
        sViewsWithIds.put(R.id.hint_button, 5);
        sViewsWithIds.put(R.id.hint_icon, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutBottomToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the arrow icon and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutBottomToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the userAfk LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.arrowUpIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; like the other two bits, it falls under the 0x7
                // mask checked in executeBindings.
                mDirtyFlags = 0x4L;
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
        if (com.example.app.BR.activityViewModel == variableId) {
            setActivityViewModel((com.example.app.ui.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityViewModel(@Nullable com.example.app.ui.MainActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // OR-ing keeps any pending LiveData bit, so one rebind covers both changes.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the variable changed; this is separate from
        // rebinding its own views.
        notifyPropertyChanged(com.example.app.BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelUserAfk((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelUserAfk(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityViewModelUserAfk, int fieldId) {
        // Only a whole-object change counts, and LiveData updates arrive with this id. Any other
        // id returns false, and then no rebind is scheduled.
        if (fieldId == com.example.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // the rest of this method sets new bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.app.ui.MainActivityViewModel activityViewModel = mActivityViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> activityViewModelUserAfk = null;
        java.lang.Boolean activityViewModelUserAfkGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxActivityViewModelUserAfkGetValue = false;
        int activityViewModelUserAfkViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.userAfk
                    activityViewModelUserAfk = activityViewModel.getUserAfk();
                }
                // Called even when the LiveData is null, so a replaced or cleared view model drops
                // the observer on the old LiveData and slot 0 tracks only the current one.
                updateLiveDataRegistration(0, activityViewModelUserAfk);

                if (activityViewModelUserAfk != null) {
                    // read activityViewModel.userAfk.getValue()
                    activityViewModelUserAfkGetValue = activityViewModelUserAfk.getValue();
                }
                // safeUnbox turns null into false. For example, userAfk holding true gives
                // VISIBLE, while a null view model, a null LiveData or a null value each gives
                // INVISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxActivityViewModelUserAfkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelUserAfkGetValue);
                activityViewModelUserAfkViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxActivityViewModelUserAfkGetValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.arrowUpIcon.setVisibility(activityViewModelUserAfkViewVISIBLEViewINVISIBLE);
        }
    }

}
