package cl.brilalin.auth.brilalin_autorizaciones

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog

/**
 * The start. Robolectric stands in for Android: this launches MainActivity, keeps the main looper turning,
 * runs the services that the app starts (Robolectric only records those starts), prints the app's log lines
 * and posted notifications, and keeps the app serving 127.0.0.1:48555 for -Dserve.seconds. Lines typed on
 * standard input play the user: back, home (app to the background), open, tap (the newest notification),
 * swipe (task removed from recents; its restart alarm fires).
 */
fun main() {
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class AppHost {
    private val services = HashMap<String, ServiceController<out Service>>()
    private var startId = 0

    @Test
    fun serve() {
        ShadowLog.stream = System.out
        val seconds = System.getProperty("serve.seconds", "60").toLong()
        val input = LinkedBlockingQueue<String>()
        thread(isDaemon = true) { generateSequence(::readLine).forEach { input.add(it.trim()) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        println("MainActivity started; serving 127.0.0.1:48555 for $seconds s")
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var shown = 0
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.get().isFinishing && !activity.get().isDestroyed) {
                activity.pause().stop().destroy()
                println("MainActivity finished")
            }
            when (input.poll()?.takeUnless { activity.get().isDestroyed }) {
                "back" -> activity.get().onBackPressedDispatcher.onBackPressed()
                "home" -> activity.pause().stop()
                "open" -> activity.restart().resume().postResume()
                "tap" -> notifications.allNotifications.lastOrNull()?.let {
                    activity.newIntent(shadowOf(it.contentIntent).savedIntent)
                }
                "swipe" -> {
                    services.values.forEach { it.get().onTaskRemoved(null) }
                    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
                    alarms.scheduledAlarms.forEach { alarms.fireAlarm(it) }
                }
            }
            shadowOf(app).nextStartedService?.let { run(it) }
            shadowOf(app).nextStoppedService?.let { services.remove(it.component!!.className)?.destroy() }
            notifications.allNotifications.drop(shown).forEach {
                println("notification on ${it.channelId}: ${shadowOf(it).contentTitle} / ${shadowOf(it).contentText}")
            }
            shown = notifications.size()
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(intent: Intent) {
        val name = intent.component!!.className
        val controller = services.getOrPut(name) {
            Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
        }
        controller.withIntent(intent).startCommand(0, ++startId)
        println("service $name ran ${intent.action}")
        if (shadowOf(controller.get()).isStoppedBySelf) {
            services.remove(name)?.destroy()
            println("service $name stopped")
        }
    }
}
