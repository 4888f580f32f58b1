/*
 * Runs paper-code requests for a view model and uses its scope, so a request stops when the view
 * model is cleared. The result goes out through a flow the caller owns.
 */
package com.galnera.widget.appwidget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.androidx.PaperApi
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.data.CallResult
import com.galnera.widget.data.ErrorAndThrow
import com.galnera.widget.data.Success
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WidgetRepository(private val vm: ViewModel) {

    /** Emits the user's paper code from the server, or the error, in the view model's scope. */
    fun fetchPaperCode(out: MutableSharedFlow<CallResult<Paper.PaperCode>>) {
        vm.viewModelScope.launch {
            // Any exception becomes ErrorAndThrow, so a failed call still emits one value.
            val result: CallResult<Paper.PaperCode> = try {
                Success.new(PaperApi.getPaperCode(), "", "")
            } catch (e: Exception) {
                ErrorAndThrow(e)
            }
            out.emit(result)
        }
    }
}
