/*
 * Runs a started (never bound) foreground service that keeps an ongoing, low-priority notification
 * posted, with a tap target that opens MainActivity and a stop action. Callers use the companion's
 * startService and stopService. Both send an intent to onStartCommand, and the action string
 * decides whether the service enters the foreground or tears itself down. A volatile flag is set
 * and cleared by onStartCommand and onDestroy, and read by onTaskRemoved. While it is set,
 * removing the task schedules a one-shot alarm that resends the start action a second later. The
 * channel is created in onCreate, which runs before onStartCommand builds a notification on it.
 */
package cl.brilalin.auth.brilalin_autorizaciones

import app.platform.FontServiceHelper
import app.platform.NotificationHelper

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.SystemClock

import androidx.core.app.NotificationCompat

/**
 * Servicio de foreground para mantener vivo el proceso de la app.
 *
 * El servicio muestra una notificación persistente (silenciosa) que indica al sistema
 * que la app está trabajando y que NO debe destruir el proceso.
 */
class RealtimeKeepAliveService : Service() {

    companion object {
        private const val ACTION_START_KEEPALIVE = "cl.brilalin.auth.ACTION_START_KEEPALIVE"
        private const val ACTION_STOP_KEEPALIVE = "cl.brilalin.auth.ACTION_STOP_KEEPALIVE"
        private const val KEEPALIVE_CHANNEL_ID = "brilalin_keepalive_channel"
        const val KEEPALIVE_NOTIFICATION_ID = 9001
        private const val KEEPALIVE_REQUEST_CODE = 9002

        /**
         * Lives in the companion, so it outlasts each service instance but not the process. Only
         * onTaskRemoved reads it, so an explicit stop prevents the restart alarm.
         */
        @Volatile private var isServiceRunning = false

        /**
         * Uses the foreground-start path on API 26 and above and a plain start below. Any
         * exception is printed and swallowed, so the caller gets no sign that the start failed.
         */
        fun startService(context: Context) {
            val intent = Intent(context, RealtimeKeepAliveService::class.java).apply {
                action = ACTION_START_KEEPALIVE
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper.startForegroundService(context, intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The stop goes through startService so that onStartCommand can leave the foreground and
         * clear the flag itself. Only if that call throws does it fall back to stopService, which
         * ends the service without the stop branch, although onDestroy still clears the flag.
         */
        fun stopService(context: Context) {
            val intent = Intent(context, RealtimeKeepAliveService::class.java).apply {
                action = ACTION_STOP_KEEPALIVE
            }
            try {
                context.startService(intent)
            } catch (e: Exception) {
                try {
                    context.stopService(intent)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }

    /**
     * Returning null means the service cannot be bound, only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        MainActivity.setAppContext(applicationContext)
        createNotificationChannel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, such as the system's redelivery after a START_STICKY restart, has no
        // action and so takes the start path.
        if (intent?.action == ACTION_STOP_KEEPALIVE) {
            // The flag is cleared before stopSelf so that a later task removal does not schedule a
            // restart after this explicit stop.
            isServiceRunning = false
            // STOP_FOREGROUND_REMOVE takes the notification down together with the foreground
            // state. START_NOT_STICKY keeps the system from recreating the service after this
            // stop.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }

        isServiceRunning = true
        // Every start intent, repeated ones included, rebuilds the notification.
        val notification = buildPersistentNotification()
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FontServiceHelper.startKeepAliveForeground(this, notification)
        } else {
            startForeground(KEEPALIVE_NOTIFICATION_ID, notification)
        }

        // START_STICKY asks the system to recreate the service if its process is killed; the
        // redelivered null intent counts as a start.
        return START_STICKY
    }

    override fun onDestroy() {
        isServiceRunning = false
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Runs when the user removes the app's task. A service that was stopped explicitly stays
        // down.
        if (isServiceRunning) {
            // Programa el reinicio del servicio un segundo después de cerrar la tarea
            try {
                val restartIntent = Intent(applicationContext, RealtimeKeepAliveService::class.java).apply {
                    action = ACTION_START_KEEPALIVE
                    setPackage(packageName)
                }
                // FLAG_ONE_SHOT lets the restart fire once. Request code 9002 keeps it apart from
                // the notification's pending intents (0 and 1). On O and above the app is in the
                // background when the alarm fires, so only a foreground-service start is allowed.
                val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                val pending = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PendingIntent.getForegroundService(applicationContext, KEEPALIVE_REQUEST_CODE, restartIntent, flags)
                } else {
                    PendingIntent.getService(applicationContext, KEEPALIVE_REQUEST_CODE, restartIntent, flags)
                }

                // If the cast yields null, no alarm is set and the restart is skipped silently.
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                // The alarm uses time since boot and wakes the device. For example, at
                // elapsedRealtime 50000 ms it fires at or after 51000 ms; set is inexact, so the
                // system may defer it.
                alarmManager?.set(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 1000,
                    pending
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun buildPersistentNotification(): Notification {
        val contentIntent = Intent(this, MainActivity::class.java).apply {
            // SINGLE_TOP reuses a MainActivity already at the top of the stack instead of stacking
            // another copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val openApp = PendingIntent.getActivity(
            this, 0, contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The notification's stop button sends the same stop action that stopService sends, so
        // both end in the same branch of onStartCommand.
        val stopIntent = Intent(this, RealtimeKeepAliveService::class.java).apply {
            action = ACTION_STOP_KEEPALIVE
        }
        val stopPending = PendingIntent.getService(
            this, 1, stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // setOngoing keeps the user from swiping the notification away. PRIORITY_LOW applies only
        // below API 26; from API 26 on, the channel's importance governs.
        return NotificationCompat.Builder(this, KEEPALIVE_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(Color.parseColor("#0097A7"))
            .setContentTitle("Acme Permisos")
            .setContentText("Monitoreo en tiempo real activo")
            .setOngoing(true)
            .addAction(
                android.R.drawable.ic_menu_close_clear_cancel,
                "Detener Monitoreo",
                stopPending
            )
            .setContentIntent(openApp)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26 on. Recreating a channel with an existing ID is allowed,
        // so running this on every onCreate is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.noOpFirst()
            val channel = NotificationHelper.createKeepAliveChannel()
            NotificationHelper.setKeepAliveDescription(channel)
            NotificationHelper.disableBadge(channel)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
