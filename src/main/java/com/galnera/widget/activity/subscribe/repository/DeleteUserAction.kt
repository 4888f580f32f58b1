/*
 * Wraps a deletion callback that run invokes once per call.
 */
package com.galnera.widget.activity.subscribe.repository

class DeleteUserAction(private val call: () -> Unit) {

    suspend fun run() = call()
}
