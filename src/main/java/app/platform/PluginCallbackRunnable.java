/*
 * Wraps one of ten plugin and AndroidX callbacks as a Runnable. run() casts the stored target to
 * the type the dispatch id expects and passes it to that type's static hook, so the target and id
 * given to the constructor must match.
 */
package app.platform;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.mr.flutter.plugin.filepicker.MethodResultWrapper;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.plugin.platform.PlatformViewsController;

public final class PluginCallbackRunnable implements Runnable {
    public final Object target;
    // Selects which callback run() forwards to.
    public final int dispatchId;

    @Override
    public final void run() {
        // A mismatched target surfaces here as ClassCastException, not at construction.
        switch (dispatchId) {
            case 0:
                MethodResultWrapper.deliverNotImplemented((MethodResultWrapper) this.target);
                return;

            case 1:
                ConnectivityBroadcastReceiver.a((ConnectivityBroadcastReceiver) this.target);
                return;
            case 2:
                ComponentActivity.c((ComponentActivity) this.target);
                return;
            case 3:
                ComponentDialog.a((ComponentDialog) this.target);
                return;
            case 4:
                FullyDrawnReporter.a((FullyDrawnReporter) this.target);
                return;
            case 5:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 6:
                ActivityCompat.a((Activity) this.target);
                return;
            case 7:
                PlatformViewsController.a((PlatformViewsController) this.target);
                return;
            case 8:
                Fragment.a((Fragment) this.target);
                return;
            // Every id outside 0 to 8 lands here, with the target taken as a Consumer.
            default:
                ExtensionWindowBackendApi0.a((Consumer) this.target);
        }
    }

    /**
     * Stores both values as given; nothing ties the id to the target's type.
     */
    public PluginCallbackRunnable(Object target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }
}
