/*
 * Saves one discovered reaction through Koin before the app starts, then opens the encyclopedia
 * from the drawer. The test checks the list of 20 elements, its section letters, and how base,
 * discovered and unknown elements are shown. It also checks that only a known element opens an
 * info dialog. The row helper scrolls and idles so that the RecyclerView lays out the requested
 * position before its holder is read.
 */
package com.example.app.dialogs

import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.example.app.AppRule
import com.example.app.R
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.ui.dialogs.ElementInfoDialog
import com.example.app.ui.encyclopedia.EncyclopediaDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncyclopediaTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun drawerOpensTheListOfAllElements() {
        // Reaction 1 is added and saved before start, so Steam counts as discovered when the
        // screen loads.
        GlobalContext.get().get<DiscoveredReactionRepository>().apply { add(1); save() }
        app.start()
        app.play()
        app.drawer(R.id.encyclopedia)
        // The list fills in after the dialog opens, so the test waits until all 20 rows are there.
        app.waitUntil { list()?.adapter?.itemCount == 20 }
        val dialog = encyclopedia()!!
        assertEquals("Encyclopedia", dialog.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals("A B C D E F G L M P R S W".split(" "), (list()!!.adapter as SectionIndexer).sections.toList())

        // Fire is at position 6 and shows "Base element" with no color filter on its image.
        val fire = row(6)
        assertEquals(listOf("Fire", "Base element"), texts(fire))
        assertNull(fire.findViewById<ImageView>(R.id.image_view)!!.colorFilter)
        val steam = row(15)
        assertEquals(listOf("Steam", "Fire + Water"), texts(steam))
        val stone = row(16)
        // Stone has no known reaction, so it shows "? + ?" and a tinted image.
        assertEquals(listOf("Stone", "? + ?"), texts(stone))
        assertNotNull(stone.findViewById<ImageView>(R.id.image_view)!!.colorFilter)
        // performClick returns false when no click listener is set, and no child dialog opens.
        assertFalse(stone.performClick())
        assertTrue(dialog.childFragmentManager.fragments.isEmpty())

        list()!!.adapter!!.notifyItemChanged(15)
        app.idle()
        row(15).performClick()
        app.idle()
        // The info dialog is added to the encyclopedia's child fragment manager, not the
        // activity's, and exactly one must be there.
        val info = dialog.childFragmentManager.fragments.filterIsInstance<ElementInfoDialog>()
        assertEquals(1, info.size)
        assertTrue(info.single().dialog!!.isShowing)
    }

    private fun encyclopedia() =
        app.activity.supportFragmentManager.findFragmentByTag("encyclopedia") as EncyclopediaDialogFragment?

    private fun list() = encyclopedia()?.view?.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * scrollToPosition only takes effect after a layout pass, so idle runs before
     * findViewHolderForAdapterPosition, which would otherwise return null.
     */
    private fun row(position: Int): android.view.View {
        list()!!.scrollToPosition(position)
        app.idle()
        return list()!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(row: android.view.View) =
        listOf(R.id.name_view, R.id.combination).map { row.findViewById<TextView>(it)!!.text.toString() }
}
