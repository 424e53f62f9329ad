/*
 * Checks that MethodResultWrapper, called from a worker thread, defers each call to the main
 * looper and passes it there to the wrapped result. Each recorded entry holds the arguments and
 * whether the call ran on the test's main thread.
 */
package cl.brilalin.auth.brilalin_autorizaciones

import android.os.Looper
import com.mr.flutter.plugin.filepicker.MethodResultWrapper
import io.flutter.plugin.common.MethodChannel
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MethodResultWrapperTest {
    @Test
    fun resultsFromAWorkerReachTheWrappedResultOnTheMainThread() {
        val calls = mutableListOf<String>()
        val main = Thread.currentThread()
        val wrapper = MethodResultWrapper(object : MethodChannel.Result {
            override fun success(result: Any?) { calls += "success $result ${Thread.currentThread() === main}" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                calls += "error $errorCode $errorMessage $errorDetails ${Thread.currentThread() === main}"
            }
            override fun notImplemented() { calls += "notImplemented ${Thread.currentThread() === main}" }
        })
        thread {
            wrapper.success(listOf("a.txt"))
            wrapper.error("unknown_path", "no file", 3)
            wrapper.notImplemented()
        }.join()
        // The worker has finished, yet nothing has arrived, because the calls are waiting on the
        // main looper.
        assertEquals(emptyList<String>(), calls)
        shadowOf(Looper.getMainLooper()).idle()
        // Idling delivers all three calls in the order they were made, each on the main thread
        // with its arguments unchanged.
        assertEquals(listOf("success [a.txt] true", "error unknown_path no file 3 true", "notImplemented true"), calls)
    }
}
