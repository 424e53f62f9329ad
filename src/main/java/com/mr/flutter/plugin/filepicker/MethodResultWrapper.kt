/*
 * Wraps a Flutter MethodChannel.Result so that replies issued on any thread reach the wrapped
 * result on the main looper. Each of the three overrides posts a runnable that carries this
 * wrapper and the call's arguments. The companion's static forwarders pass each call on to
 * methodResult.
 */
package com.mr.flutter.plugin.filepicker

import android.os.Handler
import android.os.Looper

import app.platform.PluginCallbackRunnable
import app.plugin.ResultRunnable
import app.plugin.RunnableDispatcher

import io.flutter.plugin.common.MethodChannel

// Delivers every result on the main thread.
class MethodResultWrapper(private val methodResult: MethodChannel.Result) : MethodChannel.Result {
    /**
     * A main-looper handler runs posted runnables in the order they were posted, always after the
     * calling method has returned.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun success(result: Any?) {
        handler.post(RunnableDispatcher(this, result, 1))
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        handler.post(ResultRunnable(this, errorCode, errorMessage, errorDetails))
    }

    override fun notImplemented() {
        handler.post(PluginCallbackRunnable(this, 0))
    }

    // Run on the main thread by the posted RunnableDispatcher, ResultRunnable and PluginCallbackRunnable.
    companion object {
        @JvmStatic
        fun deliverError(wrapper: MethodResultWrapper, errorCode: String, errorMessage: String?, errorDetails: Any?) =
            wrapper.methodResult.error(errorCode, errorMessage, errorDetails)

        @JvmStatic
        fun deliverNotImplemented(wrapper: MethodResultWrapper) = wrapper.methodResult.notImplemented()

        @JvmStatic
        fun deliverSuccess(wrapper: MethodResultWrapper, result: Any?) = wrapper.methodResult.success(result)
    }
}
