/*
 * Request callbacks: a start hook, then a nullable result or failure.
 */
package com.mitafen.chat.fw.network

interface NetworkListener<T> {
    fun onStart()

    fun onResponse(result: T?)

    fun onFailure(errorCode: Int?, msg: String?, t: Throwable?)
}
