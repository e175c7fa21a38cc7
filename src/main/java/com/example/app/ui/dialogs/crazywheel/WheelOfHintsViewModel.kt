/*
 * Tracks a two-round wheel spin as LiveData states: SPINNING, DECELERATION, GET_NEXT_SPIN,
 * NEXT_SPINNING, NEXT_DECELERATION, CLAIM_PRIZE. decelerateSpinning and onStopSpinning only
 * advance from their matching state and ignore other states, while onReceivedNextSpin and reset
 * set the state regardless of the current one.
 */
package com.example.app.ui.dialogs.crazywheel

import androidx.lifecycle.MutableLiveData
import com.example.app.ui.base.BaseViewModel

class WheelOfHintsViewModel: BaseViewModel() {

    enum class State {
        SPINNING,
        DECELERATION,
        GET_NEXT_SPIN,
        NEXT_SPINNING,
        NEXT_DECELERATION,
        CLAIM_PRIZE,
    }

    var state: MutableLiveData<State> = MutableLiveData(State.SPINNING)
    var prizeCount: MutableLiveData<Int> = MutableLiveData()

    fun decelerateSpinning() {
        when(state.value) {
            State.SPINNING -> state.value = State.DECELERATION
            State.NEXT_SPINNING -> state.value = State.NEXT_DECELERATION
            else -> return
        }
    }

    fun onStopSpinning(prizeCount: Int) {
        // The prize count is published even when the state does not advance.
        this.prizeCount.value = prizeCount
        when(state.value) {
            State.DECELERATION -> {
                state.value = State.GET_NEXT_SPIN
            }

            State.NEXT_DECELERATION -> state.value = State.CLAIM_PRIZE
            else -> return
        }
    }

    fun onReceivedNextSpin() {
        state.value = State.NEXT_SPINNING
    }

    fun reset() {
        state.value = State.SPINNING
    }
}
