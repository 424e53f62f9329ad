package cl.brilalin.auth.brilalin_autorizaciones

import android.os.Looper
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Launches the app as the start does and plays the Dart side of both sockets. */
object Ipc {
    fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Runs the main looper until [done] holds or [timeoutMs] pass. */
    fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** One request on 127.0.0.1:48555; [await] gives its reply line, or null when the app closes without one. */
    class Call(line: String) {
        @Volatile var reply: String? = null
        private val client = thread {
            Socket("127.0.0.1", 48555).use { socket ->
                socket.soTimeout = 8000
                socket.getOutputStream().write("$line\n".toByteArray())
                reply = try { socket.getInputStream().bufferedReader().readLine() } catch (e: IOException) { null }
            }
        }

        fun await(): String? {
            idleUntil { !client.isAlive }
            return reply
        }
    }

    fun ask(line: String) = Call(line).await()

    /**
     * The Dart side's server on 127.0.0.1:48556: records each line and answers [answer]. Each connection is closed
     * only after the app closes its end, and [close] waits for the one in hand, so the port is free again at once.
     */
    class DartSide(@Volatile var answer: String) : AutoCloseable {
        val lines = LinkedBlockingQueue<String>()
        private val server = ServerSocket().apply {
            reuseAddress = true
            bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 48556))
        }
        private val loop = thread(isDaemon = true) {
            while (!server.isClosed) {
                try {
                    server.accept().use { socket ->
                        socket.soTimeout = 5000
                        val reader = socket.getInputStream().bufferedReader()
                        lines.add(reader.readLine())
                        socket.getOutputStream().write("$answer\n".toByteArray())
                        reader.readLine()
                    }
                } catch (e: IOException) {
                }
            }
        }

        override fun close() {
            server.close()
            loop.join()
        }
    }
}
