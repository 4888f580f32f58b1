/*
 * Wraps a suspending request whose BaseResult may be null, and runs it on each call.
 */
package com.galnera.widget.activity.subscribe.repository

import com.galnera.widget.data.BaseResult

class RequestBaseResult(private val request: suspend () -> BaseResult?) {

    suspend fun run() = request()
}
