/*
 * Holds a message and a duration defaulting to Toast.LENGTH_SHORT.
 */
package com.example.app.eventbus

import android.widget.Toast

class ShowToast(val message: String, val duration: Int = Toast.LENGTH_SHORT)
