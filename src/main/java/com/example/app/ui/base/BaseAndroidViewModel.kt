/*
 * Gives subclasses the application context and resources as properties, read through
 * getApplication on each access.
 */
package com.example.app.ui.base

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()

    val resources: Resources get() = getApplication<Application>().resources
}
