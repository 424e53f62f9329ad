/*
 * Static wrappers over newer Android APIs for package queries, intent and bundle extras, image
 * readers, surfaces, fences and views; the class is abstract and only groups them.
 */
package app.platform;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.SurfaceControl;
import android.view.View;

import java.util.ArrayList;

abstract
public class PlatformHelpers {

    public
    static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        // Zero sets no resolve flags.
        return PackageManager.ResolveInfoFlags.of(0);
    }

    public
    static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    static
    public Object getChosenComponent(Intent intent) {
        // Uses the typed overload, so the result is a ComponentName or null when the extra is
        // absent.
        return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }

    public
    static ArrayList getSelectedItems(Bundle b) {
        return b.getParcelableArrayList("selectedItems", Parcelable.class);
    }

    public
    static void noop() {
    }

    static
    public void awaitFence(SyncFence fence) {
        // Blocks the calling thread with no timeout until the fence signals.
        fence.awaitForever();
    }

    static
    public void limitMaxImages(ImageReader.Builder b) {
        // Caps the reader at seven images held at once.
        b.setMaxImages(7);
    }

    static
    public void showSurface(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    static
    public void disableAutoHandwriting(View w) {
        w.setAutoHandwritingEnabled(false);
    }

    static
    public void setPrivateImageFormat(ImageReader.Builder b) {
        // PRIVATE leaves the buffer layout to the device, so the images are not meant for CPU
        // reads.
        b.setImageFormat(ImageFormat.PRIVATE);
    }

    static
    public void setUsageFlag(ImageReader.Builder b) {
        // Marks the buffers as sampleable by the GPU.
        b.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }
}
