/*
 * Acts as a Fragment producer that always yields its constructor fragment.
 */
package com.example.app.ui.game

import androidx.fragment.app.Fragment

class GameFragmentFragmentProvider3(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
