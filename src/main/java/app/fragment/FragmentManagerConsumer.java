/*
 * Consumer bound to a FragmentManager that casts each accepted value to the type its kind expects
 * and forwards it to one of four static FragmentManager methods.
 */
package app.fragment;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final int kind;
    public final FragmentManager manager;

    public FragmentManagerConsumer(FragmentManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo, and any
        // other value a PictureInPictureModeChangedInfo; a mismatched non-null value throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FragmentManager.e(this.manager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(this.manager, (Integer) obj);
                return;
            case 2:
                FragmentManager.d(this.manager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.c(this.manager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
