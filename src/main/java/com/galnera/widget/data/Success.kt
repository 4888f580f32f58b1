/*
 * Successful CallResult; msg doubles as the base message, and new just calls the constructor.
 */
package com.galnera.widget.data

class Success<T>(val data: T?, val msg: String = "", val code: String = "") : CallResult<T>(msg) {
    companion object {
        fun <T> new(data: T, msg: String, code: String): Success<T> = Success(data, msg, code)
    }
}
