package com.galnera.widget.data

/**
 * Result of a call: [Success] with its data, or [ErrorAndThrow] with the failure.
 */
abstract class CallResult<T>(val message: Any? = null)
