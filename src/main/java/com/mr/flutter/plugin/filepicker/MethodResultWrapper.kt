package com.mr.flutter.plugin.filepicker

import android.os.Handler
import android.os.Looper

import io.flutter.plugin.common.MethodChannel

// Delivers every result on the main thread.
class MethodResultWrapper(private val methodResult: MethodChannel.Result) : MethodChannel.Result {
    /**
     * Results posted from worker threads reach Flutter on the main thread. Each call returns
     * before the wrapped result runs.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun success(result: Any?) {
        handler.post { methodResult.success(result) }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        handler.post { methodResult.error(errorCode, errorMessage, errorDetails) }
    }

    override fun notImplemented() {
        handler.post { methodResult.notImplemented() }
    }
}
