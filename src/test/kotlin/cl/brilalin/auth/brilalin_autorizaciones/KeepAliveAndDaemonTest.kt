/*
 * Tests the keep-alive service and the Dart side's channel through a launched MainActivity and
 * Ipc's sockets. Robolectric only records the service starts the app requests, so
 * runStartedService builds RealtimeKeepAliveService from the next recorded intent and runs one
 * start command. The tests check the foreground notification and its channel, and both stop paths.
 * They also check the single restart alarm after task removal, the order-id lines sent to port
 * 48556 on a notification tap, and how the back button defers to the Dart side's answer.
 */
package cl.brilalin.auth.brilalin_autorizaciones

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import cl.brilalin.auth.brilalin_autorizaciones.Ipc.ask
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeepAliveAndDaemonTest {
    /**
     * A getter, so each use reads the application of the current test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the next service start that the app asked for, as the start command does. */
    private fun runStartedService() = shadowOf(app).nextStartedService.let { intent ->
        Robolectric.buildService(RealtimeKeepAliveService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun foregroundServiceStartsAndStopsOverIpc() {
        Ipc.launch()
        // The reply comes before any service runs; the app only requests the start, which
        // runStartedService then performs.
        assertEquals("""{"status":"success","message":"Foreground service started"}""", ask("""{"action":"start_foreground_service"}"""))
        val service = runStartedService().get()
        val shadow = shadowOf(service)
        assertEquals(9001, shadow.lastForegroundNotificationId)
        val notification = shadow.lastForegroundNotification
        assertEquals("brilalin_keepalive_channel", notification.channelId)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("Acme Permisos", shadowOf(notification).contentTitle)
        assertEquals("Monitoreo en tiempo real activo", shadowOf(notification).contentText)
        assertEquals("Detener Monitoreo", notification.actions.single().title)
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("brilalin_keepalive_channel")
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertFalse(channel.canShowBadge())

        assertEquals("""{"status":"success","message":"Foreground service stopped"}""", ask("""{"action":"stop_foreground_service"}"""))
        // The stop reaches the same instance as a second start command, with start id 2, rather
        // than as a stopService call.
        val stop = shadowOf(app).nextStartedService
        service.onStartCommand(stop, 0, 2)
        assertTrue(shadow.isStoppedBySelf)
        assertTrue(shadow.isForegroundStopped)
        // After the stop, task removal schedules no restart alarm.
        service.onTaskRemoved(null)
        assertNull(shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())

        // A fresh instance first gets a null intent, then the intent saved in the notification's
        // single action, and that action alone stops it.
        val byNotification = Robolectric.buildService(RealtimeKeepAliveService::class.java).create().get()
        byNotification.onStartCommand(null, 0, 1)
        byNotification.onStartCommand(shadowOf(notification.actions.single().actionIntent).savedIntent, 0, 2)
        assertTrue(shadowOf(byNotification).isStoppedBySelf)
    }

    @Test
    fun removedTaskSchedulesOneRestartAlarm() {
        val service = Robolectric.buildService(RealtimeKeepAliveService::class.java).create().startCommand(0, 1).get()
        service.onTaskRemoved(null)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val alarm = alarms.single()
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        // The trigger time must fall 900 to 1000 ms after now on the elapsed-realtime clock; the
        // range allows for time that passes before the check.
        assertTrue(alarm.triggerAtTime - SystemClock.elapsedRealtime() in 900..1000)
        val restart = shadowOf(alarm.operation).savedIntent
        // The restart alarm's PendingIntent is expected to be a foreground-service start of the
        // same class.
        assertTrue(shadowOf(alarm.operation).isForegroundServiceIntent)
        assertEquals(RealtimeKeepAliveService::class.java.name, restart.component!!.className)
        assertEquals("cl.brilalin.auth.ACTION_START_KEEPALIVE", restart.action)
    }

    @Test
    fun notificationTapSendsTheOrderToDart() {
        val tap = Intent(app, MainActivity::class.java).putExtra("open_order_id", " 42 ")
        Ipc.DartSide("ok").use { dart ->
            val controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
            // The spaces around " 42 " are trimmed before the line is sent.
            assertEquals("open_order:42", dart.lines.poll(5, TimeUnit.SECONDS))
            // The extra is removed once used, so the same intent cannot send the order a second
            // time.
            assertFalse(controller.get().intent.hasExtra("open_order_id"))

            // A blank id sends nothing, which the final empty poll confirms.
            controller.newIntent(Intent(tap).putExtra("open_order_id", "  "))
            assertFalse(controller.get().intent.hasExtra("open_order_id"))
            controller.newIntent(Intent(tap).putExtra("open_order_id", "7"))
            assertEquals("open_order:7", dart.lines.poll(5, TimeUnit.SECONDS))
            assertNull(dart.lines.poll(1, TimeUnit.SECONDS))
        }
    }

    @Test
    fun notificationTapRetriesUntilDartListens() {
        val tap = Intent(app, MainActivity::class.java).putExtra("open_order_id", "9")
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        // Nothing listens on 48556 during launch and this wait. The line still arrives once the
        // listener opens, so the send must be retried.
        Thread.sleep(700)
        Ipc.DartSide("ok").use { dart -> assertEquals("open_order:9", dart.lines.poll(5, TimeUnit.SECONDS)) }
    }

    @Test
    fun backAsksDartAndFinishesOnlyOnExit() {
        val activity = Ipc.launch().get()
        activity.onBackPressedDispatcher.onBackPressed()
        // With no Dart side listening, back leaves the activity open.
        Ipc.idleUntil(500) { false }
        assertFalse(activity.isFinishing)

        Ipc.DartSide("stay").use { dart ->
            activity.onBackPressedDispatcher.onBackPressed()
            // Each back press sends the line "back", and the answer decides whether the activity
            // finishes.
            assertEquals("back", dart.lines.poll(5, TimeUnit.SECONDS))
            Ipc.idleUntil(500) { false }
            assertFalse(activity.isFinishing)

            // answer is volatile, so the server thread uses "exit" for the next connection.
            dart.answer = "exit"
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals("back", dart.lines.poll(5, TimeUnit.SECONDS))
            // Finishing is awaited on the main looper, because it follows the reply.
            Ipc.idleUntil { activity.isFinishing }
            assertTrue(activity.isFinishing)
        }
    }
}
