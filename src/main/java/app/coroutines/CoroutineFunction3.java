/*
 * Packages one of four coroutine callbacks as a Kotlin Function3, binding a target object and a
 * kind at construction. invoke() casts target to the type its branch expects, so a target paired
 * with the wrong kind fails only when invoked, not when built.
 */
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

    public CoroutineFunction3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // target must be a Function1 and p3 a CoroutineContext.
                return CancellableContinuationImpl.a((Function1) this.target, (Throwable) p1, p2, (CoroutineContext) p3);
            case 1:
                // Kinds 1 and 2 require a null first argument and pass only the last two on,
                // otherwise throwing ClassCastException.
                if (p1 == null) {
                    return BufferedChannel.b((BufferedChannel) this.target, p2, p3);
                }
                throw new ClassCastException();
            case 2:
                // Same null rule as kind 1, with the check placed before the call.
                if (p1 != null) {
                    throw new ClassCastException();
                }
                return MutexImpl.c((MutexImpl) this.target, p2, p3);
            default:
                // Kinds 3 and above land here, and p2 must be Unit.
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.target, (Throwable) p1, (Unit) p2, (CoroutineContext) p3);
        }
    }
}
