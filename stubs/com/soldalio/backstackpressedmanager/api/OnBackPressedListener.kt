// Stand-in for com.soldalio.backstackpressedmanager (not served): a fragment's back handler; true consumes the press.
package com.soldalio.backstackpressedmanager.api

interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
