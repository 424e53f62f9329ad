/*
 * Packages one of five single-argument helpers as a Kotlin Function1, picked by a kind fixed at
 * construction: two dispatcher key lookups on a context element, a file-storage call on a File, a
 * preferences-delegate call on a Context and a preferences call on a map entry.
 */
package app.coroutines;

import android.content.Context;

import androidx.datastore.core.FileStorage;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.MutablePreferences;

import java.io.File;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class StorageFunction1 implements Function1 {

    // Selects which function invoke() forwards to.
    public final int kind;

    public StorageFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 1:
                return ((ExecutorCoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 2:
                // obj must be a File here and a Context in the next branch, or the cast throws.
                return FileStorage.b((File) obj);
            case 3:
                return PreferenceDataStoreDelegateKt.a((Context) obj);

            // Every kind from 4 up treats obj as a Map.Entry.
            default:
                return MutablePreferences.a((Map.Entry) obj);
        }
    }
}
