package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Interrupts the thread that created it when the job it is registered on is cancelled
 * (kotlinx runInterruptible's ThreadState). state: 0 working, 1 finished, 2 interrupting,
 * 3 interrupted.
 */
public final class ThreadInterrupter implements Function1<Throwable, Unit> {
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ThreadInterrupter.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int state;
    public DisposableHandle completionHandle;
    private final Thread targetThread = Thread.currentThread();

    /** Ends the interruptible section: a pending interrupt from cancellation is cleared. */
    public void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 1)) {
                    if (completionHandle != null) {
                        completionHandle.dispose();
                    }
                    return;
                }
            } else if (current == 2) {
                // The canceller is interrupting this thread; wait until it is done.
                Thread.onSpinWait();
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else {
                invalidState(current);
            }
        }
    }

    /** The job was cancelled: interrupt the working thread once. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current == 0) {
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
                    targetThread.interrupt();
                    state = 3;
                    return Unit.INSTANCE;
                }
            } else if (current == 1 || current == 2 || current == 3) {
                return Unit.INSTANCE;
            } else {
                invalidState(current);
            }
        }
    }

    public static RuntimeException invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
