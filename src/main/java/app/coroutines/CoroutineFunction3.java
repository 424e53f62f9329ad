package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class CoroutineFunction3 implements Function3 {

    // Selects which function invoke() forwards to.
    public final int kind;
    public final Object target;

    public CoroutineFunction3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:

                // target must be a Function1 and obj3 a CoroutineContext.
                return CancellableContinuationImpl.a((Function1) this.target, (Throwable) obj, obj2, (CoroutineContext) obj3);
            case 1:
                BufferedChannel bufferedChannel = (BufferedChannel) this.target;
                // Only a null first argument is accepted, and a non-null value throws
                // ClassCastException.
                if (obj == null) {

                    return BufferedChannel.b(bufferedChannel, obj2, obj3);
                }
                throw new ClassCastException();
            case 2:
                MutexImpl mutex = (MutexImpl) this.target;
                // The null check on the first argument runs before the mutex is touched.
                if (obj != null) {
                    throw new ClassCastException();
                }

                return MutexImpl.c(mutex, obj2, obj3);
            default:

                // Kinds 3 and above land here, and obj2 must be Unit.
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.target, (Throwable) obj, (Unit) obj2, (CoroutineContext) obj3);
        }
    }
}
