/*
 * Builds each dialog from HintDialog, CommonAlertDialogsFactory and AlertDialogFactory straight
 * from code in one test, and checks its texts and that its buttons or rows call back. Every
 * callback appends to answers, which is checked and cleared after each group, so the order of the
 * values is part of each check. text shows a dialog if needed and idles before reading it, so it
 * also lays a dialog out before its rows or buttons are used.
 */
package com.example.app.dialogs

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.app.AppRule
import com.example.app.R
import com.example.app.data.repos.ReactionsRepository
import com.example.app.ui.dialogs.AlertDialogFactory
import com.example.app.ui.dialogs.HintDialog
import com.example.app.utility.CommonAlertDialogsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Dialogs that the app builds nowhere: each shows when called, and its buttons answer. */
@RunWith(RobolectricTestRunner::class)
class UnopenedDialogsTest {
    @get:Rule
    val app = AppRule()

    /**
     * Holds files, strings and result constants, in the order the callbacks ran.
     */
    private val answers = mutableListOf<Any>()

    @Test
    fun eachDialogShowsAndAnswers() {
        val activity = app.start()
        // Reaction 1 is the one the hint shows as Fire + Water = Steam.
        val reaction = GlobalContext.get().get<ReactionsRepository>().findOneById(1)!!
        HintDialog.newInstance(7, reaction).show(activity.supportFragmentManager, "hint")
        app.idle()
        val hint = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Hint", "Try this reaction.", "Fire", "Water", "Steam", "[Got it]"), text(hint))
        click(hint, DialogInterface.BUTTON_POSITIVE)
        assertFalse(hint.isShowing)

        // The saves folder holds a subfolder b and a file a.json, and the listing shows the folder
        // before the file.
        val dir = File(activity.filesDir, "saves").apply { File(this, "b").mkdirs(); File(this, "a.json").writeText("{}") }
        val common = CommonAlertDialogsFactory(activity)
        val open = common.createOpenFileDialog(activity, dir) { answers += it }
        assertEquals(listOf("Import save", "[..]", "b", "a.json"), text(open))
        // Row positions skip the [..] entry: row 0 is folder b and row 1 is a.json, so this tap
        // answers with that file.
        row(open, 1).performClick()
        val saveAs = common.createSaveFileDialog(activity, dir) { answers += it }
        text(saveAs)
        row(saveAs, 1).performClick()
        // Picking a.json and then confirming gives the save-as dialog's answer, the second a.json
        // in the list.
        click(saveAs, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(File(dir, "a.json"), File(dir, "a.json")), answers.toList())
        assertFalse(open.isShowing)
        val folder = common.createOpenFileDialog(activity, dir) { answers += it }
        text(folder)
        row(folder, 0).run { performClick(); performClick() } // the second tap lands while the list is replaced
        // Entering b, which is empty, leaves only the title and the [..] entry.
        assertEquals(listOf("Import save", "[..]"), text(folder))

        answers.clear()
        val rating = common.createRatingDialog { answers += it }
        text(rating)
        rating.findViewById<View>(R.id.second_button)!!.performClick()
        val like = common.createLikeDialog(R.string.rating_dialog_title) { answers += it }
        assertEquals(listOf("Enjoying the game?", "[No]", "[Yes]"), text(like))
        click(like, DialogInterface.BUTTON_POSITIVE)
        val unlock = common.createUnlockElementDialog({ answers += "flask" }, { answers += "ad" })
        text(unlock)
        unlock.findViewById<View>(R.id.watch_ad_button)!!.performClick()
        click(common.createNegativeLikeDialog { answers += "feedback" }.also { text(it) }, DialogInterface.BUTTON_POSITIVE)
        val adHint = common.createAdHintDialog { answers += "hint" }
        assertEquals(listOf("Free hint", "Watch a short video to get a hint.", "[Watch]"), text(adHint))
        click(adHint, DialogInterface.BUTTON_POSITIVE)
        // The unlock dialog's first callback never runs, since only its watch-ad button is tapped,
        // so "flask" is absent.
        assertEquals(listOf(CommonAlertDialogsFactory.RESULT_NEGATIVE, CommonAlertDialogsFactory.RESULT_POSITIVE, "ad", "feedback", "hint"), answers.toList())

        answers.clear()
        val factory = AlertDialogFactory()
        val menu = factory.createDeveloperMenu(activity, AlertDialogFactory.Item("Refill") { answers += "refill" })
        text(menu)
        // performItemClick at position 0 runs the first item's action, Refill.
        menu.listView.performItemClick(null, 0, 0)
        val message = factory.createMessageDialog(activity, title = "T", message = "M") { answers += "ok" }
        assertEquals(listOf("T", "M", "[OK]"), text(message))
        click(message, DialogInterface.BUTTON_POSITIVE)
        val confirm = factory.createConfirmationDialog(activity, title = "C") { answers += "confirmed" }
        click(confirm.also { text(it) }, DialogInterface.BUTTON_POSITIVE)
        val withDrawable = factory.createConfirmationDialog(activity, icon = null, title = "D", positiveButtonText = "Go", onPositiveButtonClicked = { answers += "go" }, negativeButtonText = "No")
        assertEquals(listOf("D", "[No]", "[Go]"), text(withDrawable))
        click(withDrawable, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("refill", "ok", "confirmed", "go"), answers.toList())
    }

    /**
     * The dialog is only shown when it is not showing already, and idling lets it lay out before
     * its texts are read.
     */
    private fun text(dialog: AlertDialog): List<String> {
        if (!dialog.isShowing) dialog.show()
        app.idle()
        return app.screenText(dialog.window!!.decorView)
    }

    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        app.idle()
    }

    /**
     * findViewHolderForAdapterPosition needs the list laid out, so text must be called on the
     * dialog before its rows are used.
     */
    private fun row(dialog: AlertDialog, position: Int) =
        dialog.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(position)!!.itemView
}
