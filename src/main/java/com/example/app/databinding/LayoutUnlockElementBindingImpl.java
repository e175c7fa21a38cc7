/*
 * Concrete binding for the unlock-element layout, with one variable (viewModel) and one observed
 * LiveData<Boolean> taken from viewModel.hasResearch(). The bits of mDirtyFlags are 0x1 when that
 * LiveData changed, 0x2 when a new model was set and 0x4 on invalidateAll. executeBindings takes
 * and clears the bits under the lock and registers the current LiveData in slot 0. It then unboxes
 * the LiveData's value and styles the card mboundView1 and two text views. With research it sets
 * colorPrimary, dp8 elevation and alpha 1; otherwise it sets grey_300, dp0 elevation and alpha
 * 0.2.
 */
package com.example.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app.R;

public class LayoutUnlockElementBindingImpl extends LayoutUnlockElementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 4 to 10. mapBindings fills slots 0 to 3 from the views that
        // carry binding expressions: the root, the card, useResearchTitle and
        // researchCountSummary, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.element_name, 6);
        sViewsWithIds.put(R.id.watch_ad_button, 7);
        sViewsWithIds.put(R.id.watch_video_title, 8);
        sViewsWithIds.put(R.id.use_flask_button, 9);
        sViewsWithIds.put(R.id.get_more_research_button, 10);
    }
    /**
     * The root view; it is kept private because no public field exposes it.
     */
    @NonNull
    private final com.example.app.widget.DialogFrameLayout mboundView0;
    /**
     * The card whose background color and elevation follow hasResearch; it is a different view
     * from getMoreResearchButton in slot 10.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    private long mDirtyFlags = -1L;

    public LayoutUnlockElementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutUnlockElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is slot 0, shared by updateLiveDataRegistration(0, ...) and case
        // 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (com.example.app.widget.DialogFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.researchCountSummary.setTag(null);
        this.useResearchTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings passes the 0x7 mask and computes every
        // view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any other bits, but the result is the same, because every pending
                // bit leads to the same full recompute.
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
        // BR.viewModel is the only id accepted; for any other id this returns false so the caller
        // knows nothing was applied.
        if (com.example.app.BR.viewModel == variableId) {
            // A value that is not an InventoryViewModel throws ClassCastException; null is
            // accepted and leads to the no-research styling.
            setViewModel((com.example.app.ui.common.viewmodels.InventoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.app.ui.common.viewmodels.InventoryViewModel ViewModel) {
        // The field is set before the flag and the rebind request, so the next executeBindings
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits that are already pending, such as a LiveData change not yet bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.example.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasResearch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasResearch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasResearch, int fieldId) {
        // Only BR._all, which reports a whole-value change, marks bit 0x1 and asks for a rebind;
        // any other field id returns false.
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
            // The bits are copied and cleared inside the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasResearch = null;
        com.example.app.ui.common.viewmodels.InventoryViewModel viewModel = mViewModel;
        float viewModelHasResearchViewResourcesGetDimension = 0.0f;
        boolean viewModelHasResearch1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasResearch2 = null;
        float invViewModelHasResearch = 0.0f;
        int viewModelHasResearchGetColorFromResourceViewModelHasResearchInvViewBgGetColorFromResourceInvViewBgColorInvViewBgInvViewBgColorInvViewBgColorInvViewBg = 0;

        // 0x7 covers all three input bits, so any pending change recomputes every dependent value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasResearch
                    viewModelHasResearch2 = viewModel.hasResearch();
                }
                // Registering on every pass moves the observer to the current model's LiveData, or
                // removes it when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelHasResearch2);

                if (viewModelHasResearch2 != null) {
                    // read viewModel.hasResearch.getValue()
                    viewModelHasResearch = viewModelHasResearch2.getValue();
                }
                // safeUnbox turns null into false, whether the model, the LiveData or its value is
                // missing, so missing data shows the no-research state.
                viewModelHasResearch1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasResearch);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasResearch1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }
            // For example, hasResearch true gives alpha 1.0 (fully opaque) and false gives 0.2,
            // which dims both texts.
            if(viewModelHasResearch1) {
                    invViewModelHasResearch = 1.0f;
            } else {
                    invViewModelHasResearch = 0.2f;
            }

            // getDimension returns pixels scaled for the device density, which setCardElevation
            // expects.
            if (viewModelHasResearch1) {
                // read @dimen/dp8
                viewModelHasResearchViewResourcesGetDimension = mboundView1.getResources().getDimension(R.dimen.dp8);
            }
            else {
                // read @dimen/dp0
                viewModelHasResearchViewResourcesGetDimension = mboundView1.getResources().getDimension(R.dimen.dp0);
            }

            if ((dirtyFlags & 0x7L) != 0) {

                    // getColorFromResource resolves the color through the card's context.
                    if (viewModelHasResearch1) {
                        // read @color/colorPrimary
                        viewModelHasResearchGetColorFromResourceViewModelHasResearchInvViewBgGetColorFromResourceInvViewBgColorInvViewBgInvViewBgColorInvViewBgColorInvViewBg = getColorFromResource(mboundView1, R.color.colorPrimary);
                    }
                    else {
                        // read @color/grey_300
                        viewModelHasResearchGetColorFromResourceViewModelHasResearchInvViewBgGetColorFromResourceInvViewBgColorInvViewBgInvViewBgColorInvViewBgColorInvViewBg = getColorFromResource(mboundView1, R.color.grey_300);
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setCardBackgroundColor(viewModelHasResearchGetColorFromResourceViewModelHasResearchInvViewBgGetColorFromResourceInvViewBgColorInvViewBgInvViewBgColorInvViewBgColorInvViewBg);
            this.mboundView1.setCardElevation(viewModelHasResearchViewResourcesGetDimension);
            // View.setAlpha exists only from API 11, so the alpha is skipped on older builds.
            if(getBuildSdkInt() >= 11) {

                this.researchCountSummary.setAlpha(invViewModelHasResearch);
                this.useResearchTitle.setAlpha(invViewModelHasResearch);
            }
        }
    }

}
