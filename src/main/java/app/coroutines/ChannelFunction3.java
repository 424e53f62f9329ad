package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Captures a target and an element, then passes both along with the three invoke arguments to the
 * callback chosen by kind.
 */
public final class ChannelFunction3  implements Function3 {
    // Selects which function invoke() forwards to.
    public final int kind;

    public final Object target;

    public final Object element;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object ex, Object result, Object context) {
        switch (this.kind) {
            case 0:   {
                Function1 function1 = (Function1) this.target;

                return BufferedChannel.c(function1, this.element, (Throwable) ex, result, (CoroutineContext) context);
            }
            case 1: {
                BufferedChannel bufferedChannel2 = (BufferedChannel) this.target;
                Object element = this.element;

                // Element comes before the channel here, while case 0 passes the function first.
                return BufferedChannel.a(element, bufferedChannel2, (Throwable) ex, result, (CoroutineContext) context);
            }
            default: {
                MutexImpl mutexImpl = (MutexImpl) this.target;
                Object element2 = this.element;

                return MutexImpl.b(mutexImpl, element2, (Throwable) ex, result, (CoroutineContext) context);
            }
        }
    }

    /**
     * Fixes kind to 1, so the target is always a BufferedChannel.
     */
    public ChannelFunction3(Object obj, BufferedChannel bufferedChannel) {
        this.kind = 1;
        this.element = obj;
        this.target = bufferedChannel;
    }

    /**
     * kind 0 needs a Function1 target, kind 1 a BufferedChannel, and any other kind a MutexImpl.
     */
    public ChannelFunction3(Object target, Object obj, int i) {
        this.kind = i;
        this.target = target;
        this.element = obj;
    }
}
