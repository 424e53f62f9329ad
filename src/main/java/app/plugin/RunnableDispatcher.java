/*
 * Packs a target, one argument and a kind code into a Runnable, so that many unrelated callbacks
 * share one class that can be posted or scheduled. On run, the kind picks which static call
 * receives the pair. Both fields are cast to that call's parameter types only then, so a
 * mismatched pairing fails when the task executes, not when it is created.
 */
package app.plugin;

import android.content.Context;
import android.graphics.Typeface;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.flet.serious_python_android.AndroidPlugin;
import com.mr.flutter.plugin.filepicker.MethodResultWrapper;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public final class RunnableDispatcher implements Runnable {
  /**
   * Receiver of the chosen call; its type depends on kind, and for kind 6 it is a String.
   */
  public final Object target;
  public final Object argument;
  public final int kind;

  public RunnableDispatcher(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    // Kinds 0 to 7 have their own cases; 8 and any other value reach the sidecar window-layout
    // call.
    switch (kind) {
      case 0:
        // The argument is passed uncast as an Object, so only the target must be a channel result
        // here.
        AndroidPlugin.e((MethodChannel.Result) target, argument);
        break;
      case 1:
        MethodResultWrapper.deliverSuccess((MethodResultWrapper) target, argument);
        break;
      case 2:
        ConnectivityBroadcastReceiver.b((ConnectivityBroadcastReceiver) target, (List) argument);
        break;
      case 3:
        // Needs a BiometricFragment target and an AuthenticationResult argument, or run throws
        // ClassCastException.
        BiometricFragment.c((BiometricFragment) target, (BiometricPrompt.AuthenticationResult) argument);
        break;
      case 4:
        ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) target, (Typeface) argument);
        break;
      case 5:
        DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) target, (SpecialEffectsController.Operation) argument);
        break;
      case 6:
        // Here the target is cast to String rather than to an object instance.
        FragmentStrictMode.a((String) target, (Violation) argument);
        break;
      case 7:
        ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context) argument);
        break;
      default:
        // The fallback for unlisted kinds also casts, so a wrong kind with mismatched fields
        // surfaces as ClassCastException here.
        SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target, (WindowLayoutInfo) argument);
        break;
    }
  }
}
