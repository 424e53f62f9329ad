/*
 * Hosts the Flutter UI and runs a loopback server through which the Dart side drives native
 * features: system bar colors, notifications, biometric prompts, haptic feedback and starting or
 * stopping a realtime service. onCreate stores the instance and application context in volatile
 * companion fields, then starts the server once per process. Each accepted connection gets its own
 * daemon thread, and processClientSocket reads one JSON line and dispatches on its "action" field.
 * Most actions reply with one JSON line through sendSocketResponse, which also closes the socket.
 * The companion also opens outgoing connections to port 48556 carrying text lines such as "back"
 * or "open_order:<id>".
 */
package cl.brilalin.auth.brilalin_autorizaciones

import app.display.SystemUiHelper
import app.platform.ContextFunction
import app.platform.MainActivityFunction
import app.platform.MainActivityRunnable
import app.platform.NotificationHelper
import app.platform.ObjectFunction

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import io.flutter.embedding.android.FlutterFragmentActivity

import java.net.Socket

import kotlin.concurrent.thread

import org.json.JSONObject

/**
 * Extends FlutterFragmentActivity, which is a FragmentActivity, and androidx BiometricPrompt needs
 * a FragmentActivity as its host.
 */
class MainActivity : FlutterFragmentActivity() {

    /**
     * The last colors and dark flag sent by "set_system_bars", kept so onPostResume can apply them
     * again; null or false means the built-in defaults are used.
     */
    private var currentStatusBarColor: String? = null
    private var currentNavBarColor: String? = null
    private var currentIsDark: Boolean = false

    /**
     * Wraps its work in runOnUiThread, so socket threads can call it directly. Both colors are
     * parsed before either is assigned, so one bad hex string throws from Color.parseColor and
     * neither bar changes. For example, a null status color with isDark true falls back to the
     * first dark default.
     */
    @Suppress("DEPRECATION")
    fun applySystemBarColors(statusBarColorHex: String? = null, navBarColorHex: String? = null, isDark: Boolean = false) {
        runOnUiThread {
            try {
                // isNullOrBlank makes the empty string that optString returns for a missing key
                // count as unset.
                val sColor = if (!statusBarColorHex.isNullOrBlank()) {
                    Color.parseColor(statusBarColorHex)
                } else {
                    if (isDark) Color.parseColor("#151E2E") else Color.parseColor("#0097A7")
                }
                val nColor = if (!navBarColorHex.isNullOrBlank()) {
                    Color.parseColor(navBarColorHex)
                } else {
                    if (isDark) Color.parseColor("#0B0F19") else Color.parseColor("#F8F9FA")
                }
                
                window.statusBarColor = sColor
                window.navigationBarColor = nColor

                // Called only on Android P and later.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    SystemUiHelper.resetNavigationBarDividerColor(window)
                }
                
                val decorView = window.decorView
                var flags = decorView.systemUiVisibility
                
                // The light-status-bar flag is always cleared, so status bar icons stay light in
                // both modes; only the navigation bar flag follows isDark.
                flags = flags and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                
                // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26. Setting it in light mode
                // asks for dark icons on the light navigation bar.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    if (isDark) {
                        flags = flags and android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                    } else {
                        flags = flags or android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                }
                decorView.systemUiVisibility = flags
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The prompt on screen, if any, so a new request, "cancel_biometric" or onDestroy can cancel
     * it; the auth callbacks set it back to null when they finish.
     */
    private var activeBiometricPrompt: androidx.biometric.BiometricPrompt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Published in companion fields so socket threads, which have no activity reference, can
        // reach this instance and a context.
        currentActivity = this
        appContext = applicationContext
        // Window.statusBarColor and navigationBarColor only take effect with this flag set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        @Suppress("DEPRECATION")
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        
        // Applies the defaults before Dart has sent any colors.
        applySystemBarColors()

        // Crear el canal nativo para notificaciones de autorizaciones
        createNotificationChannel()
        // Only prompts on API 33 and later.
        requestNotificationPermission()

        // Inicializar el canal de comunicación con el Daemon Dart de forma dinámica
        startIpcServer()

        // Configurar navegación local nativa del sistema Android
        setupBackNavigation()

        // Handles the order id when the activity is first launched from a notification tap.
        handleNotificationDeepLink(intent)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Reapplies the stored colors each time the activity resumes; with no stored values these
        // are the defaults.
        applySystemBarColors(currentStatusBarColor, currentNavBarColor, currentIsDark)
    }

    override fun onDestroy() {
        // Clears the reference only if it still points to this instance, so a newer instance
        // registered in its own onCreate is left in place.
        if (currentActivity === this) {
            currentActivity = null
        }
        try {
            activeBiometricPrompt?.cancelAuthentication()
        } catch (e: Exception) {
            // Ignorar errores de limpieza
        }
        activeBiometricPrompt = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent instead of the launch
        // intent.
        setIntent(intent)
        handleNotificationDeepLink(intent)
    }

    /**
     * The extra is removed before the check, so the same intent handled again finds no id and is
     * skipped. A missing or blank id after trimming does nothing. A non-empty id is passed to
     * ObjectFunction on a daemon thread, off the UI thread.
     */
    private fun handleNotificationDeepLink(intent: Intent?) {
        val orderId = intent?.getStringExtra("open_order_id")?.trim()
        intent?.removeExtra("open_order_id")
        if (intent == null || orderId.isNullOrEmpty()) {
            return
        }
        kotlin.concurrent.thread(isDaemon = true, block = ObjectFunction(orderId, 0) as () -> Unit)
    }

    override fun onResume() {
        super.onResume()
        currentActivity = this
        // Read by socket threads to decide whether to show a notification and whether to run
        // haptic feedback.
        isActivityInForeground = true
    }

    override fun onPause() {
        super.onPause()
        isActivityInForeground = false
    }

    /**
     * Only on Android O and later, where channels exist. The id must match the one given to
     * NotificationCompat.Builder below. Creating a channel that already exists does not duplicate
     * it.
     */
    private fun createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelId = "brilalin_autorizaciones_channel"
            val channelName = NotificationHelper.CHANNEL_NAME
            val descriptionText = "Notificaciones de solicitud de nuevas autorizaciones pendientes"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = descriptionText
                enableVibration(true)
                enableLights(true)
            }
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    // Función pública para disparar la notificación en el OS desde Dart
    fun showSystemNotification(
        context: Context,
        id: Int,
        title: String,
        message: String,
        orderId: String,
    ) {
        // CLEAR_TOP with SINGLE_TOP hands the tap to an existing MainActivity through onNewIntent
        // instead of stacking a new one. A blank orderId adds no extra, so the tap just opens the
        // app.
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (orderId.isNotBlank()) {
                putExtra("open_order_id", orderId)
            }
        }
        // The notification id is used as the request code, so each id gets its own PendingIntent.
        // UPDATE_CURRENT swaps in the newest extras when an id is reused, and IMMUTABLE is
        // required on API 31 and later.
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(context, id, intent, pendingFlags)

        // decodeResource returns null when the resource cannot be decoded as a bitmap, and the
        // null check below then skips the large icon.
        var largeIconBitmap: android.graphics.Bitmap? = null
        try {
            largeIconBitmap = android.graphics.BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        } catch (_: Exception) {
        }

        // Priority and defaults govern heads-up display and sound before Android O; from O on, the
        // channel's importance does.
        val builder = NotificationCompat.Builder(context, "brilalin_autorizaciones_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .apply {
                if (largeIconBitmap != null) {
                    setLargeIcon(largeIconBitmap)
                }
            }
            .setColor(Color.parseColor("#0097A7"))
            .setSubText("BRILALIN ERP")
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message).setSummaryText("Autorizaciones"))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an id already on screen replaces that notification.
        notificationManager.notify(id, builder.build())
    }

    private fun setupBackNavigation() {
        // The callback is created enabled and never disabled, so every back press goes to
        // handleSystemBack instead of the default finish.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleSystemBack()
                }
            }
        )
    }

    private fun handleSystemBack() {
        // Passes the back press to MainActivityFunction on a daemon thread, off the UI thread.
        thread(isDaemon = true, block = MainActivityFunction(this, 1) as () -> Unit)
    }

    /**
     * Starts at 0, so the first call always passes the throttle check below.
     */
    private var lastHapticFeedbackTime: Long = 0

    @Suppress("DEPRECATION")
    private fun triggerHapticAndSoundFeedback() {
        val currentTime = System.currentTimeMillis()
        // Prevención estricta de spam: sólo permitir vibrar/timbrar si han pasado al menos 2.5 segundos
        if (currentTime - lastHapticFeedbackTime < 2500) {
            return
        }
        lastHapticFeedbackTime = currentTime

        // 1. Vibración de aviso
        try {
            // API 31 and later get the vibrator from VibratorManager. The safe casts yield null
            // when a service is missing, and vibration is then skipped.
            val vibrator = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? android.os.VibratorManager
                vibratorManager?.defaultVibrator
            } else {
                getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator
            }
            
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (vibrator != null) {
                    val effect = NotificationHelper.createVibrationEffect()
                    vibrator.vibrate(effect)
                }
            } else {
                // Before API 26, the legacy call vibrates for 250 ms.
                vibrator?.vibrate(250L)
            }
        } catch (e: Exception) {
            // Ignorar fallos de hardware
        }

        // 2. Timbre de notificación predeterminado del sistema
        try {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // getRingtone can return null, in which case nothing plays.
            val ringtone = RingtoneManager.getRingtone(applicationContext, uri)
            ringtone?.play()
        } catch (e: Exception) {
            // Ignorar si el sistema bloquea el timbre global
        }
    }

    /**
     * Protocol: one UTF-8 JSON line per connection, and only the first line is read. A missing
     * "action" defaults to "notification", which matches no branch and falls through to the
     * notification path. Invalid JSON throws, is printed, and the socket is closed at the end.
     * currentActivity is read once, so all branches use the same snapshot. Branches that reply
     * return right away because sendSocketResponse closes the socket itself.
     */
    private fun processClientSocket(socket: java.net.Socket) {
        try {
            val reader = socket.getInputStream().bufferedReader(Charsets.UTF_8)
            val messageJson = reader.readLine()
            if (messageJson.isNullOrBlank()) {
                try { socket.close() } catch (e: Exception) {}
                return
            }

            val json = JSONObject(messageJson)
            val action = json.optString("action", "notification")
            val activity = currentActivity

            if (action == "stop_foreground_service") {
                // The reply does not depend on whether an activity was present to post the
                // runnable.
                activity?.runOnUiThread(MainActivityRunnable(activity, 1))
                sendSocketResponse(socket, "success", "Foreground service stopped")
                return
            }

            if (action == "set_system_bars") {
                // Missing keys become empty strings, which applySystemBarColors treats as
                // defaults. The values are stored so onPostResume restores them later.
                val statusBarHex = json.optString("status_bar_color", "")
                val navBarHex = json.optString("navigation_bar_color", "")
                val isDark = json.optBoolean("is_dark", false)
                activity?.currentStatusBarColor = statusBarHex
                activity?.currentNavBarColor = navBarHex
                activity?.currentIsDark = isDark
                activity?.applySystemBarColors(statusBarHex, navBarHex, isDark)
                sendSocketResponse(socket, "success", "System bars updated")
                return
            }

            if (action == "cancel_biometric") {
                activity?.runOnUiThread(MainActivityRunnable(activity, 2))
                sendSocketResponse(socket, "success", "Biometric prompt cancelled")
                return
            }

            if (action == "haptic_vibrate") {
                // Ejecutar en UI Thread solo si la app está en primer plano visible para el usuario
                if (isActivityInForeground && activity != null) {
                    // This action never gets a reply; the socket is just closed.
                    activity.runOnUiThread(MainActivityRunnable(activity, 3))
                }
                try { socket.close() } catch (e: Exception) {}
                return
            }

            if (action == "biometric_auth") {
                val title = json.optString("title", "Firma Biométrica BRILALIN")
                val subtitle = json.optString("subtitle", "Confirme con su huella dactilar o Face ID")
                // handleBiometricAuth now owns the socket and replies once the prompt finishes.
                handleBiometricAuth(socket, title, subtitle)
                return
            }

            if (action == "start_foreground_service") {
                activity?.runOnUiThread(MainActivityRunnable(activity, 0))
                sendSocketResponse(socket, "success", "Foreground service started")
                return
            }

            // Si la app de Flutter ya está visible y en primer plano, NO mostramos notificación.
            if (isActivityInForeground) {
                // Closed without a reply, so the sender cannot tell a suppressed notification from
                // a shown one.
                try { socket.close() } catch (e: Exception) {}
                return
            }

            // La app está en segundo plano (minimizada), entonces disparamos la notificación nativa.
            val title = json.optString("title", "Nueva Autorización")
            val body = json.optString("body", "Hay un expediente pendiente de revisión.")
            // The fallback id is the current time modulo 100000, in 0..99999. For example,
            // 1234567890123 ms gives 90123. Two ids that collide replace each other's
            // notification.
            val id = json.optInt("id", (System.currentTimeMillis() % 100000).toInt())
            val orderId = json.optString("order_id", "")
            // Falls back to the companion appContext set in onCreate or setAppContext. If both are
            // null, no notification is shown.
            val context = currentActivity?.applicationContext ?: appContext

            if (context != null) {
                showSystemNotification(context, id, title, body, orderId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after the notification path or an exception. Closing a socket that is already
        // closed throws, and that is caught.
        try { socket.close() } catch (e: Exception) {}
    }

    /**
     * Writes on a new daemon thread, so callers on the UI thread, such as the biometric callbacks,
     * do no socket I/O on the main thread. It sends one line such as
     * {"status":"success","message":"System bars updated"} and then closes the socket in finally,
     * so callers must not use the socket afterwards.
     */
    private fun sendSocketResponse(socket: java.net.Socket, status: String, message: String) {
        thread(isDaemon = true) {
            try {
                val resp = JSONObject()
                resp.put("status", status)
                resp.put("message", message)
                socket.getOutputStream().write((resp.toString() + "\n").toByteArray(Charsets.UTF_8))
                socket.getOutputStream().flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try { socket.close() } catch (e: Exception) {}
            }
        }
    }

    /**
     * Replies with an error at once if there is no live activity. Otherwise, on the UI thread, it
     * cancels any earlier prompt, checks whether biometrics are available and shows a new prompt.
     * The socket is answered exactly once, from an error path, the error callback or the success
     * callback.
     */
    @Suppress("DEPRECATION")
    private fun handleBiometricAuth(socket: java.net.Socket, title: String, subtitle: String) {
        val targetActivity = currentActivity
        if (targetActivity == null || targetActivity.isFinishing || targetActivity.isDestroyed) {
            sendSocketResponse(socket, "error", "La aplicación no se encuentra visible para autenticación biométrica.")
            return
        }

        targetActivity.runOnUiThread {
            try {
                try {
                    targetActivity.activeBiometricPrompt?.cancelAuthentication()
                } catch (e: Exception) {
                    // Ignorar
                }
                // Cleared before the new prompt is built, so a failure partway through leaves no
                // stale reference.
                targetActivity.activeBiometricPrompt = null

                val biometricManager = androidx.biometric.BiometricManager.from(targetActivity)
                // Probar biometría fuerte, luego débil y por último la comprobación general
                var canAuthenticate = biometricManager.canAuthenticate(
                    androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
                )
                if (canAuthenticate != androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS) {
                    canAuthenticate = biometricManager.canAuthenticate(
                        androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
                    )
                }
                if (canAuthenticate != androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS) {
                    // The no-argument canAuthenticate overload is deprecated, hence the
                    // suppression on the method. Its result is used only if both authenticator
                    // checks failed.
                    canAuthenticate = biometricManager.canAuthenticate()
                }
                
                if (canAuthenticate != androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS) {
                    // The message reflects the result of the last check in the chain.
                    val errorMsg = when (canAuthenticate) {
                        androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> 
                            "No hay huellas registradas en el dispositivo. Configure su huella en los Ajustes del teléfono o use su PIN."
                        androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> 
                            "Este dispositivo no cuenta con sensor biométrico."
                        androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> 
                            "El sensor biométrico no está disponible en este momento."
                        else -> 
                            "Biometría no disponible en este dispositivo."
                    }
                    sendSocketResponse(socket, "error", errorMsg)
                    // Returns only from the runOnUiThread lambda, and an error reply has already
                    // been sent.
                    return@runOnUiThread
                }

                // The main executor delivers the callbacks on the UI thread.
                val executor = ContextCompat.getMainExecutor(targetActivity)
                val promptInfo = androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                    .setTitle(if (title.isBlank()) "Firma Biométrica BRILALIN" else title)
                    .setSubtitle(if (subtitle.isBlank()) "Toque el sensor para confirmar la autorización" else subtitle)
                    .setNegativeButtonText("Cancelar")
                    .build()

                val prompt = androidx.biometric.BiometricPrompt(targetActivity, executor, object : androidx.biometric.BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        targetActivity.activeBiometricPrompt = null
                        // User cancel and the Cancel button share one message. Any other error
                        // passes the system text through.
                        val msg = if (errorCode == androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED || errorCode == androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            "Autenticación biométrica cancelada."
                        } else {
                            errString.toString()
                        }
                        sendSocketResponse(socket, "error", msg)
                    }

                    // A rejected attempt keeps the prompt open and sends nothing. The socket waits
                    // for a later success or error.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        // Continuar intentando automáticamente
                    }

                    override fun onAuthenticationSucceeded(result: androidx.biometric.BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        targetActivity.activeBiometricPrompt = null
                        sendSocketResponse(socket, "success", "Firma biométrica validada exitosamente.")
                    }
                })
                // Stored before authenticate is called, so cancel_biometric or onDestroy can reach
                // the prompt while it is shown.
                targetActivity.activeBiometricPrompt = prompt
                prompt.authenticate(promptInfo)
            } catch (e: Throwable) {
                e.printStackTrace()
                targetActivity.activeBiometricPrompt = null
                sendSocketResponse(socket, "error", "Error al iniciar lector biométrico: ${e.message}")
            }
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; earlier versions need no
        // request.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1001)
            }
        }
    }

    private fun startIpcServer() {
        // The companion flag keeps a recreated activity from starting a second server in the same
        // process.
        if (isIpcRunning) return
        isIpcRunning = true
        
        // Passes this instance to MainActivityFunction on a named daemon thread.
        kotlin.concurrent.thread(name = "brilalin-daemon-ipc", isDaemon = true, block = MainActivityFunction(this, 0) as () -> Unit)
    }

    companion object {
        /**
         * Volatile so values written on the UI thread are visible to the socket threads that read
         * them.
         */
        @Volatile
        private var currentActivity: MainActivity? = null
        @Volatile
        private var appContext: Context? = null
        @Volatile
        private var isIpcRunning: Boolean = false
        @Volatile
        private var isActivityInForeground: Boolean = false

        /**
         * Lets code outside the activity supply the fallback context used for notifications when
         * no activity exists.
         */
        fun setAppContext(context: Context?) {
            appContext = context
        }

        // Members that the merged callback classes (app.platform) run for the IPC server, back and deep links.
        @JvmStatic
        fun processClientSocket(activity: MainActivity, socket: Socket): Any = activity.processClientSocket(socket)

        @JvmStatic
        fun runIpcServerLoop(activity: MainActivity): Any {
            try {
                val serverSocket = java.net.ServerSocket(48555, 10, java.net.InetAddress.getByName("127.0.0.1"))
                while (!serverSocket.isClosed) {
                    try {
                        val client = serverSocket.accept()
                        kotlin.concurrent.thread(isDaemon = true, block = ContextFunction(activity, client, 0) as () -> Unit)
                    } catch (e: Exception) {
                        if (serverSocket.isClosed) {
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return Unit
        }

        @JvmStatic
        fun sendBackToDaemon(activity: MainActivity): Any {
            try {
                val socket = Socket("127.0.0.1", 48556)
                socket.soTimeout = 3000
                val writer = socket.getOutputStream().bufferedWriter(Charsets.UTF_8)
                writer.write("back\n")
                writer.flush()

                val reader = socket.getInputStream().bufferedReader(Charsets.UTF_8)
                val response = reader.readLine()?.trim()
                socket.close()

                if (response == "exit") {
                    activity.runOnUiThread(MainActivityRunnable(activity, 4))
                }
            } catch (e: Exception) {
                android.util.Log.w("MainActivity", "IPC back connection error: ${e.message}")
            }
            return Unit
        }

        @JvmStatic
        fun sendOpenOrderToDaemon(orderId: String): Any {
            repeat(15) {
                try {
                    val socket = java.net.Socket("127.0.0.1", 48556)
                    socket.soTimeout = 3000
                    val writer = socket.getOutputStream().bufferedWriter(Charsets.UTF_8)
                    writer.write("open_order:$orderId\n")
                    writer.flush()
                    val reader = socket.getInputStream().bufferedReader(Charsets.UTF_8)
                    reader.readLine()
                    socket.close()
                    return Unit
                } catch (_: Exception) {
                    try {
                        Thread.sleep(300)
                    } catch (_: Exception) {
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun startRealtimeService(activity: MainActivity) = RealtimeKeepAliveService.startService(activity)

        @JvmStatic
        fun stopRealtimeService(activity: MainActivity) = RealtimeKeepAliveService.stopService(activity)

        @JvmStatic
        fun cancelBiometricPrompt(activity: MainActivity) {
            try {
                activity.activeBiometricPrompt?.cancelAuthentication()
                activity.activeBiometricPrompt = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun triggerHapticFeedback(activity: MainActivity) = activity.triggerHapticAndSoundFeedback()

        @JvmStatic
        fun finishFromBack(activity: MainActivity) = activity.finish()
    }
}
