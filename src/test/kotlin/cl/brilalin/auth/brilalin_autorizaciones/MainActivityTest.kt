package cl.brilalin.auth.brilalin_autorizaciones

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.hardware.biometrics.BiometricManager
import android.os.Vibrator
import android.view.View
import cl.brilalin.auth.brilalin_autorizaciones.Ipc.ask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    @Test
    fun startsWithAuthChannelAndServesIpc() {
        Ipc.launch()
        val channel = notifications.getNotificationChannel("brilalin_autorizaciones_channel")
        assertEquals("Autorizaciones Acme", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // The server answers a stop even though no keep-alive service was started.
        assertEquals("""{"status":"success","message":"Foreground service stopped"}""", ask("""{"action":"stop_foreground_service"}"""))
    }

    @Test
    fun setSystemBarsAppliesColoursAndKeepsThemOnResume() {
        val controller = Ipc.launch()
        val window = controller.get().window
        assertEquals(Color.parseColor("#0097A7"), window.statusBarColor)
        assertEquals(
            """{"status":"success","message":"System bars updated"}""",
            ask("""{"action":"set_system_bars","status_bar_color":"#112233","navigation_bar_color":"#445566","is_dark":true}"""),
        )
        // The reply can arrive before the colour is set, so the main looper is idled until it
        // changes.
        Ipc.idleUntil { window.statusBarColor == Color.parseColor("#112233") }
        assertEquals(Color.parseColor("#445566"), window.navigationBarColor)
        // With is_dark true, the light navigation bar flag is cleared.
        assertEquals(0, window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        // An unparseable colour leaves the status bar as it was.
        ask("""{"action":"set_system_bars","status_bar_color":"not a colour","is_dark":false}""")
        assertEquals(Color.parseColor("#112233"), window.statusBarColor)
        // With no colours given, the defaults return: #0097A7 for the status bar and #F8F9FA for
        // the navigation bar. With is_dark false, the light flag is set.
        ask("""{"action":"set_system_bars","is_dark":false}""")
        Ipc.idleUntil { window.statusBarColor == Color.parseColor("#0097A7") }
        assertEquals(Color.parseColor("#F8F9FA"), window.navigationBarColor)
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        ask("""{"action":"set_system_bars","status_bar_color":"#112233","navigation_bar_color":"#445566","is_dark":true}""")
        Ipc.idleUntil { window.statusBarColor == Color.parseColor("#112233") }
        // The colour is overwritten outside the app; resume must bring back the last requested
        // colour.
        window.statusBarColor = Color.BLACK
        controller.pause().resume().postResume()
        assertEquals(Color.parseColor("#112233"), window.statusBarColor)
    }

    @Test
    fun notificationIsPostedOnlyWhilePaused() {
        val controller = Ipc.launch()
        // While the activity is resumed, the line is accepted but no notification is posted.
        ask("""{"id":7,"title":"T","body":"B","order_id":"42"}""")
        assertEquals(0, shadowOf(notifications).size())

        controller.pause()
        ask("""{"id":7,"title":"T","body":"B","order_id":"42"}""")
        // A line with only an id gets the default title and text, and its tap intent carries no
        // order id.
        ask("""{"id":8}""")
        val posted = shadowOf(notifications).getNotification(7)
        assertEquals("brilalin_autorizaciones_channel", posted.channelId)
        assertEquals("T", shadowOf(posted).contentTitle)
        assertEquals("B", shadowOf(posted).contentText)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("42", tap.getStringExtra("open_order_id"))
        val defaults = shadowOf(notifications).getNotification(8)
        assertEquals("Nueva Autorización", shadowOf(defaults).contentTitle)
        assertEquals("Hay un expediente pendiente de revisión.", shadowOf(defaults).contentText)
        assertNull(shadowOf(defaults.contentIntent).savedIntent.getStringExtra("open_order_id"))
    }

    @Test
    fun hapticVibratesOnceWhileResumedAndNeverWhilePaused() {
        Ipc.launch()
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        // The connection is closed without a reply line, so ask gives null.
        assertNull(ask("""{"action":"haptic_vibrate"}"""))
        Ipc.idleUntil { vibrator.isVibrating }
        assertEquals(250L, vibrator.milliseconds)

        // Clears the recorded vibration, so the next check sees only a new one.
        ShadowVibrator.reset()
        ask("""{"action":"haptic_vibrate"}""")
        // A second request right after the first does not vibrate.
        assertEquals(false, vibrator.isVibrating)

        Ipc.launch().pause() // a new activity, so the guard of the first one is not what stops it
        ask("""{"action":"haptic_vibrate"}""")
        assertEquals(false, vibrator.isVibrating)
    }

    @Test
    fun biometricPromptSucceedsOrIsCancelled() {
        Ipc.launch()
        // Runs on its own thread, because the reply waits until the prompt ends.
        val call = Ipc.Call("""{"action":"biometric_auth","title":"Firmar","subtitle":""}""")
        Ipc.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertEquals("Firmar", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
        // The empty subtitle in the request is replaced by the default text.
        assertEquals("Toque el sensor para confirmar la autorización", ShadowBiometricPrompt.getCurrentPrompt()!!.subtitle)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals("""{"status":"success","message":"Firma biométrica validada exitosamente."}""", call.await())

        val pending = Ipc.Call("""{"action":"biometric_auth"}""")
        Ipc.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Cancelling answers this request with success and the waiting one with an error.
        assertEquals("""{"status":"success","message":"Biometric prompt cancelled"}""", ask("""{"action":"cancel_biometric"}"""))
        assertEquals("""{"status":"error","message":"Authentication canceled"}""", pending.await())
    }

    @Test
    fun biometricFailsWithoutHardwareOrActivity() {
        val controller = Ipc.launch()
        // Without biometric capability, the request fails before any prompt is shown.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        assertEquals(
            """{"status":"error","message":"Este dispositivo no cuenta con sensor biométrico."}""",
            ask("""{"action":"biometric_auth"}"""),
        )
        // Once the activity is destroyed, the same request gets a different error.
        controller.pause().stop().destroy()
        assertEquals(
            """{"status":"error","message":"La aplicación no se encuentra visible para autenticación biométrica."}""",
            ask("""{"action":"biometric_auth"}"""),
        )
    }

    @Test
    fun badLinesCloseTheConnectionAndServingGoesOn() {
        Ipc.launch()
        // Empty and non-JSON lines get no reply; the last request shows that the server still
        // answers.
        assertNull(ask(""))
        assertNull(ask("not json"))
        assertNotNull(ask("""{"action":"stop_foreground_service"}"""))
    }
}
