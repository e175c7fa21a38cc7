/*
 * Dialog that shows the shop list and starts purchases from it. The view is built in onCreateView,
 * the item LiveData is observed once the activity exists, and click handling is wired only between
 * onStart and onStop. Both view models come from the host activity's scope, so other fragments of
 * that activity get the same instances.
 */
package com.example.app.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.example.app.R
import com.example.app.billings.BillingViewModel
import com.example.app.databinding.DialogFragmentShopBinding
import com.example.app.eventbus.ShowToast
import com.example.app.ui.shop.impl.ProductListViewImpl
import com.soldalio.billing.id
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShopDialogFragment : DialogFragment(), ProductListView.Listener {

    private val billingViewModel: BillingViewModel by sharedViewModel()
    private val shopViewModel: ShopViewModel by sharedViewModel()
    private lateinit var binding: DialogFragmentShopBinding
    private lateinit var productList: ProductListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DarkTheme_ActivityAnimation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_shop, container, false)
        // Throws if the drawable cannot be loaded; it is tinted white and used as the navigation
        // icon that closes the dialog.
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_black_24dp)!!
        DrawableCompat.setTint(icon, ContextCompat.getColor(requireContext(), R.color.white))
        binding.toolbar.navigationIcon = icon
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        productList = ProductListViewImpl(inflater, binding.contentContainer)
        binding.contentContainer.addView(productList.rootView)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with the view lifecycle stops updates when the view is destroyed; productList
        // was already set by onCreateView at this point.
        shopViewModel.items.observe(viewLifecycleOwner) { list -> productList.bind(list) }
        billingViewModel.fetchPurchasedProducts()
    }

    override fun onStart() {
        super.onStart()
        // Clicks reach onItemClicked only while the fragment is started; onStop removes this
        // listener again.
        productList.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        productList.unregisterListener(this)
    }

    override fun onItemClicked(item: Item) {
        // Products with known details start the billing flow unless already purchased; missing
        // details or a prior purchase gives a short toast posted on the EventBus, and headers and
        // dividers are ignored.
        when (item) {
            is Item.ProductItem -> {
                val productDetails = item.productDetails
                if (productDetails != null) {
                    if (item.wasPurchased.not()) {
                        billingViewModel.launchBillingFlow(requireActivity(), productDetails.id)
                    } else {
                        EventBus.getDefault().post(ShowToast(getString(R.string.toast_already_purchased_product), Toast.LENGTH_SHORT))
                    }
                } else {
                    EventBus.getDefault().post(ShowToast(getString(R.string.toast_no_enouch_info_about_product), Toast.LENGTH_SHORT))
                }
            }
            else -> Unit
        }
    }

    companion object {

        fun newInstance(): ShopDialogFragment {
            return ShopDialogFragment()
        }
    }
}
