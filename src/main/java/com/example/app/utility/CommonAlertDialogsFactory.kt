/*
 * Builds the app's AlertDialogs: an info note, a developer menu, a hint offer, checkbox
 * confirmations, rating and like prompts, an unlock choice, a reset confirmation, and file
 * browsers for import and export. Most methods configure an AlertDialog.Builder, call create(),
 * then swap the window background for a mutated rounded-rectangle drawable. Results go back
 * through caller lambdas. The rating and like dialogs store the choice in a captured local and
 * report it only from the dismiss listener. The file dialogs keep the shown directory in a
 * captured var that both their list listener and the Save button read.
 */
package com.example.app.utility

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.example.app.R
import com.example.app.databinding.LayoutRatingBinding
import com.example.app.databinding.LayoutSaveAsBinding
import com.example.app.databinding.LayoutUnlockElementBinding
import com.example.app.ui.dialogs.openfile.FileList
import com.example.app.ui.dialogs.openfile.impl.FileListImpl
import java.io.File
import java.text.Collator
import kotlin.comparisons.compareBy

/**
 * Most methods build from this context; the developer menu and the file dialogs take their own
 * context parameter, which shadows it. Every method returns the dialog without showing it, so the
 * caller must call show().
 */
class CommonAlertDialogsFactory(private val context: Context) {
    /**
     * Codes passed to onDialogDismissed. The rating dialog also reports 2 for its third button,
     * which has no constant here.
     */
    companion object {
        const val RESULT_CANCEL = -1
        const val RESULT_POSITIVE = 0
        const val RESULT_NEGATIVE = 1
    }

    fun createExploreDeveloperNote(): AlertDialog {
        return AlertDialog.Builder(context).apply {
            setTitle(R.string.explore_info_title)
            setMessage(R.string.explore_info_message)
        }.create()
    }

    /**
     * ArrayAdapter labels each row with toString() of the Item, which is its text. Tapping row
     * `which` runs items[which].listener. With no items the list is empty.
     */
    fun createDeveloperMenu(context: Context, vararg items: Item): AlertDialog {
        return AlertDialog.Builder(context).apply {
            setTitle("Developer Menu")
            setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items)) { dialog, which ->
                items[which].listener.invoke()
            }
        }.create()
    }

    fun createAdHintDialog(onPositiveButtonClicked: () -> Unit): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(R.drawable.ic_ondemand_video_black_24dp)
            setTitle(context.getString(R.string.get_free_hint_title))
            setMessage(context.getString(R.string.get_free_hint_message))
            setPositiveButton(context.getString(R.string.get_free_hint_button)) { dialog, which ->
                onPositiveButtonClicked.invoke()
            }
        }.create()
        // mutate() gives this window its own drawable state, so changes to it do not reach other
        // users of the same resource. If the window is null, the default background stays.
        dialog.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate()
        )
        return dialog
    }

    fun createDialogWithCheckBox(
            titleResId: Int,
            messageResId: Int,
            checkBoxText: Int,
            defaultCheckBoxState: Boolean,
            onPositiveButtonClicked: (checked: Boolean) -> Unit
    ): AlertDialog {
        // lateinit lets the apply block assign the CheckBox while the button lambda reads it
        // later. The lambda reads isChecked at click time, so it reports what the user left, not
        // defaultCheckBoxState.
        lateinit var checkbox: CheckBox
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(R.drawable.ic_broom_black_24dp)
            setTitle(titleResId)
            setMessage(messageResId)
            val layout = LayoutInflater.from(context).inflate(R.layout.layout_checkbox, null, false)
            // The !! throws if layout_checkbox has no CheckBox with id checkbox, so that layout
            // must keep that view.
            checkbox = layout.findViewById<CheckBox>(R.id.checkbox)!!
            checkbox.setText(checkBoxText)
            checkbox.isChecked = defaultCheckBoxState
            setView(layout)
            setPositiveButton(R.string.clear) { dialog, which ->
                onPositiveButtonClicked.invoke(checkbox.isChecked)
            }
            // The empty handler still gives a button that only closes the dialog, with no
            // callback.
            setNegativeButton(android.R.string.cancel) { dialog, which ->
            }
        }.create()
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        return dialog
    }

    /**
     * The same flow as the overload above, but the icon and both button labels come from the
     * caller rather than being fixed.
     */
    fun createDialogWithCheckBox(
            icon: Int,
            title: Int,
            message: Int,
            positiveButtonText: Int,
            negativeButtonText: Int,
            checkboxText: Int,
            checked: Boolean,
            onPositiveButtonClicked: (checked: Boolean) -> Unit
    ): AlertDialog {
        lateinit var checkbox: CheckBox
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(icon)
            setTitle(title)
            setMessage(message)
            val layout = LayoutInflater.from(context).inflate(R.layout.layout_checkbox, null, false)
            checkbox = layout.findViewById<CheckBox>(R.id.checkbox)!!
            checkbox.setText(checkboxText)
            checkbox.isChecked = checked
            setView(layout)
            setPositiveButton(positiveButtonText) { dialog, which ->
                onPositiveButtonClicked.invoke(checkbox.isChecked)
            }
            setNegativeButton(negativeButtonText) { dialog, which ->
            }
        }.create()
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        return dialog
    }

    /**
     * Uses three buttons from the bound layout instead of builder buttons, so each listener must
     * dismiss the dialog itself. Pressing the second button sets result to 1, dismisses, and the
     * dismiss listener calls onDialogDismissed(1).
     */
    fun createRatingDialog(onDialogDismissed: (Int) -> Unit): AlertDialog {
        val layout = DataBindingUtil.inflate<LayoutRatingBinding>(LayoutInflater.from(context), R.layout.layout_rating, null, false)
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(R.drawable.ic_star_black_24dp)
            setTitle(R.string.rating_dialog_title)
            setMessage(R.string.rating_dialog_message)
            setView(layout.root)
        }.create()
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        // The listeners assign result before calling dismiss() because dismissal fires the
        // listener that reads it. Leaving by back or an outside touch keeps it at RESULT_CANCEL
        // (-1).
        var result = RESULT_CANCEL
        layout.firstButton.setOnClickListener {
            result = RESULT_POSITIVE
            dialog.dismiss()
        }
        layout.secondButton.setOnClickListener {
            result = RESULT_NEGATIVE
            dialog.dismiss()
        }
        layout.thirdButton.setOnClickListener {
            result = 2
            dialog.dismiss()
        }
        // Every way of closing ends here, so the callback runs once per dismissal with whatever
        // result holds.
        dialog.setOnDismissListener {
            onDialogDismissed.invoke(result)
        }
        return dialog
    }

    /**
     * -1 for title or message means "not given", and that part is left unset. Standard builder
     * buttons close the dialog after their handler runs, so result is already updated when the
     * dismiss listener fires.
     */
    fun createLikeDialog(
            title: Int = -1,
            message: Int = -1,
            onDialogDismissed: (Int) -> Unit
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(R.drawable.ic_sentiment_satisfied_black_24dp)
            if (title != -1) setTitle(title)
            if (message != -1) setMessage(message)
        }
        // Written by the button handlers and read in the dismiss listener; stays RESULT_CANCEL if
        // no button was pressed.
        var result = RESULT_CANCEL
        dialog.setPositiveButton(R.string.yes) { dialog, which ->
            result = RESULT_POSITIVE
        }
        dialog.setNegativeButton(R.string.no) { dialog, which ->
            result = RESULT_NEGATIVE
        }
        // create() runs after the buttons are added so they are part of the built dialog.
        val alertDialog = dialog.create()
        alertDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        alertDialog.setOnDismissListener {
            onDialogDismissed.invoke(result)
        }
        return alertDialog
    }

    /**
     * Uses the same -1 "not given" convention. Only the positive button calls back; cancel just
     * closes.
     */
    fun createNegativeLikeDialog(
            title: Int = -1,
            message: Int = -1,
            onPositiveButtonClicked: () -> Unit
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(R.drawable.ic_sentiment_dissatisfied_black_24dp)
            if (title != -1) setTitle(title)
            if (message != -1) setMessage(message)
            setPositiveButton("Send feedback") { dialog, which ->
                onPositiveButtonClicked.invoke()
            }
            setNegativeButton(android.R.string.cancel) { dialog, which -> }
        }.create()
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        return dialog
    }

    /**
     * Each layout button runs its action, then dismisses. Closing any other way runs neither
     * lambda.
     */
    fun createUnlockElementDialog(useFlask: () -> Unit, watchAd: () -> Unit): AlertDialog {
        val layout = DataBindingUtil.inflate<LayoutUnlockElementBinding>(
                LayoutInflater.from(context), R.layout.layout_unlock_element, null, false)
        // Uses the AppCompat min-width dialog theme rather than Light_Dialog, unlike the other
        // builders here.
        val dialog = AlertDialog.Builder(context,
                R.style.Theme_AppCompat_Light_Dialog_MinWidth)
                .apply {
                    setIcon(R.drawable.lock_open)
                    setTitle("Unlock element")
                    setMessage("This element you can discover using your current progress.")
                    setView(layout.root)
                }.create()
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        layout.useFlaskButton.setOnClickListener {
            useFlask.invoke()
            dialog.dismiss()
        }
        layout.watchAdButton.setOnClickListener {
            watchAd.invoke()
            dialog.dismiss()
        }
        return dialog
    }

    fun createResetProgressConfirmationDialog(onResetButtonClicked: () -> Unit): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(R.drawable.ic_warning_black_24dp)
            setTitle(R.string.reset_progress_confirmation_dialog_title)
            setMessage(R.string.reset_progress_confirmation_dialog_message)
            setPositiveButton(R.string.reset_progress_confirmation_dialog_positive_button_text) { dialog, which ->
                onResetButtonClicked.invoke()
            }
            setNegativeButton(android.R.string.cancel) { dialog, which -> }
        }.create()
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        return dialog
    }

    /**
     * Browses from `file`. Clicking a directory lists it and makes it current; the up button moves
     * to the parent; clicking a regular file passes it to onFileChosen and closes. The list view
     * is bound before the dialog is created.
     */
    fun createOpenFileDialog(context: Context, file: File, onFileChosen: (File) -> Unit): AlertDialog {
        var currentDirectory = file
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(R.drawable.ic_file_import_black_24dp)
            setTitle("Import save")
        }
        // A null parent means the list root is inflated unattached; setView below adds it to the
        // dialog.
        val fileListView: FileList = FileListImpl(LayoutInflater.from(context), null)
        fileListView.bind(getSortedFileList(file))
        dialog.setView(fileListView.rootView)
        val alertDialog = dialog.create()
        alertDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        fileListView.registerListener(object :
                FileList.Listener {
            // The list is rebound before currentDirectory moves, so both listeners keep the list
            // and the var in step.
            override fun onUpButtonClicked() {
                // Already at the file system root
                val currentParent = currentDirectory.parentFile ?: return
                fileListView.bind(getSortedFileList(currentParent))
                currentDirectory = currentParent
            }

            override fun onFileClicked(file: File) {
                if (file.isDirectory) {
                    fileListView.bind(getSortedFileList(file))
                    currentDirectory = file
                } else {
                    onFileChosen.invoke(file)
                    alertDialog.dismiss()
                }
            }
        })
        return alertDialog
    }

    /**
     * Same navigation as the open dialog, but clicking a file only copies its name into the text
     * field. Save joins the current directory and the typed name, e.g. directory "saves" plus
     * "slot1" gives the file saves/slot1.
     */
    fun createSaveFileDialog(context: Context, file: File, onSaveButtonClicked: (File) -> Unit): AlertDialog {
        var currentDirectory = file
        val dialog = AlertDialog.Builder(context, R.style.Light_Dialog).apply {
            setIcon(R.drawable.ic_file_export_black_24dp)
            setTitle("Export save")
        }
        val layout = DataBindingUtil.inflate<LayoutSaveAsBinding>(LayoutInflater.from(context), R.layout.layout_save_as, null, false)
        // The container is passed as the parent for inflation, and the root is then added to that
        // container by hand.
        val fileListView: FileList = FileListImpl(LayoutInflater.from(context), layout.fileListContainer)
        fileListView.bind(getSortedFileList(file))
        layout.fileListContainer.addView(fileListView.rootView)
        dialog.setView(layout.root)
        // currentDirectory and the text are read when Save is pressed, so the path reflects the
        // latest navigation and edits.
        dialog.setPositiveButton("Save") { _, _ ->
            onSaveButtonClicked.invoke(File(currentDirectory, layout.inputText.text.toString()))
        }
        val alertDialog = dialog.create()
        alertDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_corners_8dp)?.mutate())
        fileListView.registerListener(object :
                FileList.Listener {
            override fun onUpButtonClicked() {
                // Already at the file system root
                val currentParent = currentDirectory.parentFile ?: return
                fileListView.bind(getSortedFileList(currentParent))
                currentDirectory = currentParent
            }

            override fun onFileClicked(file: File) {
                if (file.isDirectory) {
                    fileListView.bind(getSortedFileList(file))
                    currentDirectory = file
                } else {
                    layout.inputText.setText(file.name)
                }
            }
        })
        return alertDialog
    }

    // Directories first, then by name in locale order
    private fun getSortedFileList(parent: File): List<com.example.app.ui.dialogs.openfile.Item> {
        // isFile is false for directories, and false sorts before true. Names are then ordered by
        // a Collator for the default locale. Example: file "b", directory "z", file "A" sort as z,
        // A, b. The fully qualified Item is needed because the nested Item below shadows it inside
        // this class.
        val comparator = compareBy<com.example.app.ui.dialogs.openfile.Item> {
            it.file.isFile
        }.then(
                compareBy(Collator.getInstance()) {
                    it.file.name
                }
        )
        // listFiles() returns null when the path is not a readable directory; orEmpty() turns that
        // into an empty list, so the view shows no entries instead of failing.
        return parent.listFiles().orEmpty().map {
            com.example.app.ui.dialogs.openfile.Item(it)
        }.sortedWith(comparator)
    }

    /**
     * An entry for createDeveloperMenu. toString() returns text because ArrayAdapter uses it as
     * the row label.
     */
    class Item(val text: String, val listener: () -> Unit) {
        override fun toString(): String {
            return text
        }
    }
}
