/*
 * Adapts a one-argument Kotlin function to either a collection helper or a DataStoreImpl callback,
 * choosing by the kind fixed at construction.
 */
package app.coroutines;

import androidx.datastore.core.DataStoreImpl;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

public final class CollectionFunction1 implements Function1 {

    // Selects which function invoke() forwards to.
    public final int kind;
    public final Object target;

    public CollectionFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AbstractCollection.a((AbstractCollection) this.target, obj);
            // Any kind other than 0 lands here, so obj must be a Throwable or null.
            default:
                return DataStoreImpl.b((DataStoreImpl) this.target, (Throwable) obj);
        }
    }
}
