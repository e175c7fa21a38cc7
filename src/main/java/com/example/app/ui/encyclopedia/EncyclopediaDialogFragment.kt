/*
 * Shows a full-screen dialog that lists elements. The view is built in onCreateView from the
 * injected repositories. onActivityCreated subscribes the view to the view model's item list and
 * starts a fetch. Clicks reach this fragment only between onStart and onStop, while it is
 * registered as the view's listener.
 */
package com.example.app.ui.encyclopedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.example.app.R
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.data.repos.ReactionsRepository
import com.example.app.ui.base.dialog.AbstractDialogFragment
import com.example.app.ui.dialogs.ElementInfoDialog
import com.example.app.ui.encyclopedia.impl.EncyclopediaViewImpl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EncyclopediaDialogFragment : AbstractDialogFragment(), EncyclopediaView.Listener {
  private lateinit var encyclopediaView: EncyclopediaView
  private val elementsRepository: ElementsRepository by inject()
  private val reactionsRepository: ReactionsRepository by inject()
  private val discoveredReactionRepository: DiscoveredReactionRepository by inject()
  private val viewModel: EncyclopediaViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle must run before the dialog is created, and onCreate comes before that.
    setStyle(STYLE_NORMAL, R.style.DarkTheme_ActivityAnimation)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The view is built here, so the lateinit field is set before onActivityCreated and onStart
    // use it. Reading it earlier would throw.
    encyclopediaView = EncyclopediaViewImpl(
        inflater,
        container,
        elementsRepository,
        reactionsRepository,
        discoveredReactionRepository
    )
    encyclopediaView.setToolbarTitle(R.string.encyclopedia_title)
    return encyclopediaView.rootView
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed. A new
    // observer still receives the latest list.
    viewModel.items.observe(viewLifecycleOwner, Observer<List<Item>> { encyclopediaView.showElements(it) })
    // This is called on every view creation, so the list reloads even when the view model has kept
    // its previous value.
    viewModel.fetch()
  }

  override fun onStart() {
    super.onStart()

    // Registering here and unregistering in onStop keeps callbacks limited to the started state.
    encyclopediaView.registerListener(this)
  }

  override fun onStop() {
    super.onStop()

    encyclopediaView.unregisterListener(this)
  }

  override fun onNavigationIconClicked(): Unit = dismiss()

  override fun onItemClicked(elementId: Int) {
    // Using childFragmentManager attaches the info dialog to this dialog fragment.
    ElementInfoDialog.newInstance(-1, elementId).show(childFragmentManager, "element_info")
  }

  companion object {
    /**
     * The request code is put into arguments under the base class key, so it survives fragment
     * recreation.
     */
    fun newInstance(requestCode: Int): EncyclopediaDialogFragment {
      return EncyclopediaDialogFragment().apply {
        arguments = Bundle().apply {
          putInt(AbstractDialogFragment.KEY_REQUEST_CODE, requestCode)
        }
      }
    }
  }
}
