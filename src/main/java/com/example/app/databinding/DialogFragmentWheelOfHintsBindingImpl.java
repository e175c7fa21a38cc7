/*
 * Keeps the prize count's visibility in step with the view model's state LiveData. Setting the
 * view model, or a change in its state, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-registers the observer on the current state
 * LiveData in slot 0, and shows the prize count only for the GET_NEXT_SPIN and CLAIM_PRIZE states.
 * Every read and write of mDirtyFlags happens under the object's lock.
 */
package com.example.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app.BR;
import com.example.app.R;

public class DialogFragmentWheelOfHintsBindingImpl extends DialogFragmentWheelOfHintsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // prize count) are found through their tags rather than by id, so neither appears here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.roulette_wheel, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits: 0x1 means the state LiveData changed, 0x2 means a new view model was set, and 0x4
     * means full invalidation. Starting at -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogFragmentWheelOfHintsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the prize count and the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentWheelOfHintsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the state LiveData that executeBindings observes.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.example.app.widget.RouletteWheelView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked the root and the prize count for lookup, now that the views
        // are mapped.
        this.mboundView0.setTag(null);
        this.prizeCount.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the prize count's visibility is set even before any view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits. The 0x4 bit alone still
                // passes the 0x7 mask in executeBindings.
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
        // Only the viewModel variable is known here. Any other id returns false, and a value of
        // another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's viewModel property react before the rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the state LiveData that updateLiveDataRegistration registers in
            // executeBindings.
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel.State> ViewModelState, int fieldId) {
        // LiveData value changes arrive with BR._all. Only those set the 0x1 bit and return true,
        // which asks the library to rebind.
        if (fieldId == BR._all) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel.State> viewModelState = null;
        com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel.State viewModelStateGetValue = null;
        int prizeCountVisibility = 0;

        // Any of the three bits recomputes everything, because the single output depends on both
        // the view model and its state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Runs even when viewModelState is null, so clearing or replacing the view model
                // drops the observer on the previous state LiveData. LiveData updates reach
                // onFieldChange only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }
                // the prize is shown over the dimmed wheel once a spin has stopped
                prizeCountVisibility = ((viewModelStateGetValue == com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel.State.GET_NEXT_SPIN) || (viewModelStateGetValue == com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel.State.CLAIM_PRIZE)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Example: state CLAIM_PRIZE gives VISIBLE. A null view model or a null state value gives
        // INVISIBLE, which keeps the count's layout space.
        if ((dirtyFlags & 0x7L) != 0) {
            this.prizeCount.setVisibility(prizeCountVisibility);
        }
    }

}
