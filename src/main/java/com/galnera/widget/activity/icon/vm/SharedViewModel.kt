/*
 * Holds a login-state flow and a refresh signal. sharedViewModel() returns a single instance, made
 * lazily on the first call and kept for the life of the process rather than scoped by a
 * ViewModelProvider, so every page sees the same state.
 */
package com.galnera.widget.activity.icon.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide state shared by every page: the login state and a refresh signal that pages holding
 * account data (such as the friend list) listen to.
 */
class SharedViewModel : ViewModel() {

    enum class LoginState { NONE, SUCCESS, FAILED }

    class LoginStateHolder {
        private val state = MutableStateFlow(LoginState.NONE)
        val flow: StateFlow<LoginState> get() = state

        /**
         * Sets the new state and reports whether it is SUCCESS, so a caller can update and branch
         * in one call.
         */
        fun updateState(newState: LoginState): Boolean {
            state.value = newState
            return newState == LoginState.SUCCESS
        }
    }

    private val loginStateHolder = LoginStateHolder()
    /**
     * No replay, so a page that subscribes later misses earlier signals; the extra buffer lets
     * tryEmit succeed while subscribers are up to 8 signals behind.
     */
    private val refreshSignal = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** Emits a reason each time account data changed and pages should reload it. */
    val refreshFlow: SharedFlow<String> = refreshSignal.asSharedFlow()

    fun loginState(): LoginStateHolder = loginStateHolder

    fun refresh() {
        // tryEmit never suspends; when the buffer is full it returns false and the signal is lost,
        // which refresh ignores.
        refreshSignal.tryEmit("refresh")
    }
}

/**
 * lazy is synchronized by default, so concurrent first calls still get one instance.
 */
private val instance by lazy { SharedViewModel() }

fun sharedViewModel(): SharedViewModel = instance
