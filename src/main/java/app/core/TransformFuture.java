/*
 * Chains a transformation onto another future. create registers the new future as a listener on
 * the input. When the input completes, run reads its result, hands it with the stored function to
 * doTransform, and passes the output to setResult. Cancellation and failures of the input carry
 * over to this future, and both references are dropped once used, so the transform runs at most
 * once. interruptTask cancels a still-held input when value is an Outcome and clears both
 * references.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class TransformFuture extends FutureBase implements Runnable {
    public static final int UNSET;
    public InputFuture inputFuture;
    public Object function;

    static {
        UNSET = 0;
    }

    public TransformFuture(InputFuture inputFuture, Object function) {
        // Throws NullPointerException for a null input.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        this.function = function;
    }

    public static TransformFutureImpl create(InputFuture inputFuture, TransformFunction function, Executor executor) {
        // Rejects a null executor before anything is registered.
        executor.getClass();
        TransformFutureImpl future = new TransformFutureImpl(inputFuture, function);
        inputFuture.addListener(future, ListBuilderUtils.wrapListener(executor, future));
        return future;
    }

    @Override
    public final void interruptTask() {
        Future future = this.inputFuture;
        // The non-short-circuit & evaluates both sides; the input is cancelled, with the interrupt
        // choice from mayInterruptOnCancel, only when it is still held and value is an Outcome.
        if (future != null & value instanceof Outcome) {
            future.cancel(mayInterruptOnCancel());
        }
        this.inputFuture = null;
        function = null;
    }

    @Override
    public final String pendingToString() {
        InputFuture inputFuture = this.inputFuture;
        Object function = this.function;
        String superString = super.pendingToString();
        String prefix;
        if (inputFuture != null) {
            prefix = "inputFuture=[" + inputFuture + "], ";
        } else {
            prefix = "";
        }
        if (function != null) {
            // With both parts set, the text reads inputFuture=[…], function=[…]. Once function is
            // cleared, it falls back to the prefix plus the base text, or null when the base text
            // is null.
            return new StringBuilder(prefix).append("function=[").append(function).append("]").toString();
        }
        if (superString != null) {
            return prefix.concat(superString);
        }
        return null;
    }

    @Override
    public final void run() {
        InputFuture inputFuture = this.inputFuture;
        Object function = this.function;
        // Returns early when value is already an Outcome or either reference was cleared, so a
        // second call does nothing.
        if (value instanceof Outcome | inputFuture == null | function == null) {
            return;
        }
        // Cleared before the result is read, so a repeated run stops at the check above.
        this.inputFuture = null;
        if (inputFuture.isCancelled()) {
            cancelWith(inputFuture);
            return;
        }
        Object result;
        try {
            // ExecutionException is unwrapped to its cause; any other Exception or Error fails the
            // future directly, and a cancelled read cancels it without interrupting.
            result = AppUtils.getFutureResult(inputFuture);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            fail(e.getCause());
            return;
        } catch (Exception e) {
            fail(e);
            return;
        } catch (Error e) {
            fail(e);
            return;
        }
        Object transformed;
        try {
            transformed = doTransform(function, result);
        } catch (Throwable e) {
            try {
                // Restores the thread's interrupt flag before failing, since catching
                // InterruptedException leaves it cleared.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                fail(e);
            } finally {
                this.function = null;
            }
            return;
        }
        // The function is cleared before the result is published.
        this.function = null;
        setResult(transformed);
    }

    public abstract Object doTransform(Object function, Object input);

    public abstract void setResult(Object result);
}
