/*
 * Holds one File as an entry of the open-file dialog.
 */
package com.example.app.ui.dialogs.openfile

import java.io.File

class Item(val file: File)
