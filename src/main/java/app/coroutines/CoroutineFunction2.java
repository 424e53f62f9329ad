/*
 * Packages one of eight two-argument coroutine-context and DataStore callbacks as a Kotlin
 * Function2, holding no state beyond the kind that picks the branch. Most branches take a
 * CoroutineContext.Element as the second argument.
 */
package app.coroutines;

import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Message;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineFunction2 implements Function2 {

    // Selects which function invoke() forwards to.
    public final int kind;

    public CoroutineFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each cast throws ClassCastException if the caller passes the wrong type for its kind.
        switch (this.kind) {
            case 0:
                return CombinedContext.a((String) p1, (CoroutineContext.Element) p2);
            case 1:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) p1, (CoroutineContext.Element) p2);
            case 2:
                return CoroutineContextKt.c((Boolean) p1, (CoroutineContext.Element) p2);
            case 3:
                return CoroutineContextKt.b((CoroutineContext) p1, (CoroutineContext.Element) p2);
            case 4:
                return SafeCollector.a((Integer) p1, (CoroutineContext.Element) p2);
            case 5:
                return ThreadContextKt.b(p1, (CoroutineContext.Element) p2);
            case 6:
                // Kind 6 accepts only a null first argument and always returns null after
                // forwarding the element.
                if (p1 != null) {
                    throw new ClassCastException();
                }
                ThreadContextKt.a((CoroutineContext.Element) p2);
                return null;
            // Kinds 7 and above go to DataStoreImpl.c with an update message and a throwable.
            default:
                return DataStoreImpl.c((Message.Update) p1, (Throwable) p2);
        }
    }
}
