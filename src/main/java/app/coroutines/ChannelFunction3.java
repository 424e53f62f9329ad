/*
 * Packages one of three coroutine callbacks as a Kotlin Function3. The constructors fix kind,
 * target and element, and invoke() forwards its arguments plus that stored pair to the call that
 * kind selects.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;

public final class ChannelFunction3 implements Function3 {
    // Selects which function invoke() forwards to.
    public final int kind;

    public final Object target;

    public final Object element;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object ex, Object result, Object context) {
        // Every branch casts the first argument to Throwable and the third to CoroutineContext;
        // kinds other than 0 and 1 all reach MutexImpl.b.
        switch (this.kind) {
            case 0:
                return BufferedChannel.c((Function1) this.target, this.element, (Throwable) ex, result, (CoroutineContext) context);
            case 1:
                return BufferedChannel.a(this.element, (BufferedChannel) this.target, (Throwable) ex, result, (CoroutineContext) context);
            default:
                return MutexImpl.b((MutexImpl) this.target, this.element, (Throwable) ex, result, (CoroutineContext) context);
        }
    }

    /**
     * Fixes kind to 1, whose branch passes element before the channel.
     */
    public ChannelFunction3(Object element, BufferedChannel channel) {
        this.kind = 1;
        this.element = element;
        this.target = channel;
    }

    public ChannelFunction3(Object target, Object element, int kind) {
        this.kind = kind;
        this.target = target;
        this.element = element;
    }
}
