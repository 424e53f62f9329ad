/*
 * Checks that MethodChannelRouter passes each framework response to the handler it wraps,
 * unchanged and in call order, without an Android runtime.
 */
package cl.brilalin.auth.brilalin_autorizaciones

import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import messaging.MethodChannelRouter
import org.junit.Assert.assertEquals
import org.junit.Test

class MethodChannelRouterTest {
    @Test
    fun frameworkResponsesReachTheTargetHandler() {
        val handled = mutableListOf<Boolean>()
        val router = MethodChannelRouter(KeyEventChannel.EventResponseHandler { handled += it })
        router.onFrameworkResponse(true)
        router.onFrameworkResponse(false)
        assertEquals(listOf(true, false), handled)
    }
}
