/*
 * Runs MainActivity under Robolectric as a long-lived host and turns what the app does into
 * printed lines. main hands AppHost to JUnit so that the Robolectric runner can build the Android
 * environment. serve then loops about every 20 ms. On each pass it advances the main looper by the
 * real time that has passed, applies at most one typed command, runs at most one requested service
 * start and one stop, and prints anything new. Service controllers are shared through services,
 * keyed by class name, and run keeps start ids rising across all of them.
 */
package cl.brilalin.auth.brilalin_autorizaciones

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import java.time.Duration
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
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The start. Robolectric stands in for Android: this launches MainActivity, keeps the main looper turning,
 * with its clock in step with real time, runs the services that the app starts (Robolectric only records those
 * starts), gives the device a notification sound and a ring volume, prints the app's log lines and what a phone
 * would show (each notification when it is posted, the biometric prompt, each vibration and sound that starts,
 * the system bars when they change), and keeps the app serving 127.0.0.1:48555 for -Dserve.seconds. Lines typed
 * on standard input play the user: back, home (app to the background), open, tap (the newest notification),
 * swipe (task removed from recents; its restart alarm fires), touch (a finger on the biometric sensor).
 */
fun main() {
    // JUnit is the way in because RobolectricTestRunner is what builds the simulated Android
    // environment that serve needs.
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println(it.trace) }
    // The exit status is 0 only when serve ended without a failure.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class AppHost {
    /**
     * Holds one controller per running service class. run adds entries; a stop request or the
     * service stopping itself removes them.
     */
    private val services = HashMap<String, ServiceController<out Service>>()
    /**
     * Shared by every service, so start ids go 1, 2, 3 in the order the starts are run.
     */
    private var startId = 0

    @Test
    fun serve() {
        // Sends the app's android.util.Log output to standard output.
        ShadowLog.stream = System.out
        val seconds = System.getProperty("serve.seconds", "60").toLong()
        val input = LinkedBlockingQueue<String>()
        // Daemon thread, so a blocked readLine does not keep the JVM alive. It ends when standard
        // input ends, because readLine then gives null.
        thread(isDaemon = true) { generateSequence(::readLine).forEach { input.add(it.trim()) } }
        val app = RuntimeEnvironment.getApplication()
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Registers the default notification sound as 1500 ms long with no preparation delay, so a
        // player given that sound can be prepared and started.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), ShadowMediaPlayer.MediaInfo(1500, 0))
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val players = LinkedBlockingQueue<MediaPlayer>()
        // Every MediaPlayer the app creates is queued here, so the loop can report the ones that
        // start.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        println("MainActivity started; serving 127.0.0.1:48555 for $seconds s")
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val posted = ArrayList<Notification>()
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        var vibrating = false
        var prompt: BiometricPrompt? = null
        var bars = ""
        var now = System.currentTimeMillis()
        val end = now + seconds * 1000
        while (now < end) {
            // Moves the looper clock forward by exactly the real time since the last pass, say 23
            // ms, and runs every task due in that span. This keeps the app's delays in step with
            // the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - now))
            now = System.currentTimeMillis()
            // An activity that called finish is taken through pause, stop and destroy once; the
            // isDestroyed check keeps this from repeating.
            if (activity.get().isFinishing && !activity.get().isDestroyed) {
                activity.pause().stop().destroy()
                println("MainActivity finished")
            }
            // poll never blocks, so at most one command is taken per pass. Commands are dropped
            // once the activity is destroyed, and unknown words match no branch.
            when (input.poll()?.takeUnless { activity.get().isDestroyed }) {
                "back" -> activity.get().onBackPressedDispatcher.onBackPressed()
                "home" -> activity.pause().stop()
                "open" -> activity.restart().resume().postResume()
                "tap" -> notifications.activeNotifications.maxByOrNull { posted.lastIndexOf(it.notification) }?.let {
                    if (it.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notifications.cancel(it.tag, it.id)
                    // The saved intent of the content PendingIntent reaches the running activity
                    // through newIntent rather than a new launch.
                    activity.newIntent(shadowOf(it.notification.contentIntent).savedIntent)
                }
                "touch" -> if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
                    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                }
                "swipe" -> {
                    // Services hear of the task removal first, so any restart alarm they schedule
                    // exists when the alarms fire. A start sent by an alarm is run by the
                    // started-service check later in the same pass.
                    services.values.forEach { it.get().onTaskRemoved(null) }
                    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
                    alarms.scheduledAlarms.forEach { alarms.fireAlarm(it) }
                }
            }
            // Only one requested start is run per pass; later ones wait for the following passes.
            shadowOf(app).nextStartedService?.let { run(it) }
            // A stop for a class with no controller is ignored, because remove then gives null.
            shadowOf(app).nextStoppedService?.let { services.remove(it.component!!.className)?.destroy() }
            notifications.activeNotifications.map { it.notification }.filterNot(posted::contains).forEach {
                posted.add(it)
                println("notification on ${it.channelId}: ${shadowOf(it).contentTitle} / ${shadowOf(it).contentText}")
            }
            // Keeps the previous prompt so that each prompt object is printed only once.
            val shownPrompt = prompt
            prompt = ShadowBiometricPrompt.getCurrentPrompt()
            prompt?.takeIf { it !== shownPrompt }?.let { println("biometric prompt: ${it.title} / ${it.subtitle} (type touch)") }
            // Prints only when vibration begins, so a vibration that lasts many passes gives one
            // line.
            if (vibrator.isVibrating && !vibrating) println("vibration ${vibrator.milliseconds} ms")
            vibrating = vibrator.isVibrating
            // The filtered copy lets players be removed from the queue during the loop. Each
            // started player is printed once; players that never start stay queued.
            players.filter { shadowOf(it).state == ShadowMediaPlayer.State.STARTED }.forEach {
                println("sound ${shadowOf(it).sourceUri}")
                players.remove(it)
            }
            // The bar line is rebuilt each pass and printed only when it changes, and the first
            // pass always prints. Masking with 0xFFFFFF drops alpha, so 0xFF0097A7 prints as
            // #0097A7.
            val window = activity.get().window
            val light = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR != 0
            "status bar #%06X, navigation bar #%06X, light navigation bar $light"
                .format(window.statusBarColor and 0xFFFFFF, window.navigationBarColor and 0xFFFFFF)
                .takeIf { it != bars }?.let { bars = it; println(it) }
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(intent: Intent) {
        val name = intent.component!!.className
        // The service is built and created only on the first start of its class. Later starts
        // reuse the live instance, so onCreate runs once per life.
        val controller = services.getOrPut(name) {
            Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
        }
        controller.withIntent(intent).startCommand(0, ++startId)
        println("service $name ran ${intent.action}")
        // A service that stopped itself during the command is destroyed and forgotten, so its next
        // start builds a new instance.
        if (shadowOf(controller.get()).isStoppedBySelf) {
            services.remove(name)?.destroy()
            println("service $name stopped")
        }
    }
}
