/*
 * Shows one product row. setModel stores a product item, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings later copies the product's title, description and price into three
 * TextViews, and shows the done icon only for purchased items. The constructor maps five view
 * slots by their binding tags, passes four to the base class and keeps the root LinearLayout. It
 * then calls invalidateAll, so the first pass runs even before a model is set. Dirty bits are read
 * and cleared under the instance lock, so a setModel made during a pass keeps its bit for the next
 * pass.
 */
package com.example.app.databinding;

import android.view.View;

import com.example.app.BR;

public class LayoutProductListProductItemBindingImpl extends LayoutProductListProductItemBinding {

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
   * Slot 0 of the row; it is only kept so that its binding tag can be cleared.
   */
  private final android.widget.LinearLayout rootLayout;

  /**
   * the flag values we are interested. If (flags & mDirtyFlags) != 0, a binding needs to
   * execute.
   */
  private long mDirtyFlags = -1L;

  public LayoutProductListProductItemBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewViewsWithIds));
  }

  private LayoutProductListProductItemBindingImpl(/*@NonNull*/
  androidx.databinding.DataBindingComponent bindingComponent, /*@NonNull*/ View root,
      /*@NonNull*/ Object[] bindings) {
    // Slots follow the tag numbers, not the order of the arguments: title is slot 1, description
    // 2, price 3 and doneIcon 4.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.description.setTag(null);
    this.doneIcon.setTag(null);
    this.price.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the invalidate-all bit and bit 0x1 belongs to the model, so the 0x3 mask in
      // executeBindings catches either one.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, /*@Nullable*/ Object variable) {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller that this binding has no such variable.
    if (BR.model == variableId) {
      setModel((com.example.app.ui.shop.Item.ProductItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(/*@Nullable*/ com.example.app.ui.shop.Item.ProductItem Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear that model changed, and requestRebind defers the view updates
    // to a later pass.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, /*@Nullable*/ Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading mModel only once keeps the whole pass on a single model, even if setModel runs
    // meanwhile.
    com.example.app.ui.shop.Item.ProductItem model = mModel;
    com.soldalio.billing.ProductDetails modelProductDetails = null;
    java.lang.String modelProductDetailsTitle = null;
    java.lang.String modelProductDetailsDescription = null;
    java.lang.String modelProductDetailsPrice = null;
    boolean modelWasPurchased = false;
    int modelWasPurchasedViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
          // read model.productDetails
          modelProductDetails = model.getProductDetails();
          // read model.wasPurchased
          modelWasPurchased = model.getWasPurchased();
        }
        // With a null model wasPurchased stays false, so the icon is GONE; a purchased item gives
        // VISIBLE.
        modelWasPurchasedViewVISIBLEViewGONE = ((modelWasPurchased) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if (modelProductDetails != null) {
          // read model.productDetails.title
          modelProductDetailsTitle = modelProductDetails.getTitle();
          // read model.productDetails.description
          modelProductDetailsDescription = modelProductDetails.getDescription();
          // read model.productDetails.price
          modelProductDetailsPrice = modelProductDetails.getPrice();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // This runs after the null checks, so a null model or null productDetails sets all three
      // texts to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelProductDetailsDescription);
      this.doneIcon.setVisibility(modelWasPurchasedViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, modelProductDetailsPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelProductDetailsTitle);
    }
  }
}
