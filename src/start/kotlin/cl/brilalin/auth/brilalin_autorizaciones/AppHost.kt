package cl.brilalin.auth.brilalin_autorizaciones

import android.app.Service
import android.content.Intent
import android.os.Looper

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog

/**
 * The start: Robolectric stands in for Android. Launches MainActivity, keeps the main looper turning, runs the
 * services that the app starts (Robolectric only records those starts), prints the app's log lines, and keeps
 * the app serving 127.0.0.1:48555 for -Dserve.seconds (default 60).
 * Run with `mvn -q test -Dtest=AppHost -Dserve.seconds=N`.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class AppHost {
    private val services = HashMap<String, ServiceController<out Service>>()

    @Test
    fun serve() {
        ShadowLog.stream = System.out
        val seconds = System.getProperty("serve.seconds", "60").toLong()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        println("MainActivity started; serving 127.0.0.1:48555 for $seconds s")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + seconds * 1000
        var startId = 0
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedService?.let { run(it, ++startId) }
            app.nextStoppedService?.let { services.remove(it.component!!.className)?.destroy() }
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(intent: Intent, startId: Int) {
        val name = intent.component!!.className
        val controller = services.getOrPut(name) {
            Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
        }
        controller.withIntent(intent).startCommand(0, startId)
        println("service $name ran ${intent.action}")
        if (shadowOf(controller.get()).isStoppedBySelf) {
            services.remove(name)?.destroy()
            println("service $name stopped")
        }
    }
}
