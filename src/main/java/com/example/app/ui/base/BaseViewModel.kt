/*
 * Plain ViewModel base that logs its concrete class name when constructed.
 */
package com.example.app.ui.base

import android.util.Log
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    init {
        Log.d(this::class.java.simpleName, "${this::class.java.simpleName} is ready...")
    }
}
