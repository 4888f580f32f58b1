/*
 * Bridges a coroutine to a blocking caller: resumeWith stores the coroutine's result and wakes
 * waiters under this object's lock, and awaitResult sleeps on the same lock until a result is
 * present, rethrowing a failure.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BlockingResultHolder implements Continuation<Unit> {
    @Nullable
    public Object result;

    @Override
    @NotNull
    public CoroutineContext getContext() {
        // An empty context supplies no dispatcher, so resumption runs on whichever thread calls
        // resumeWith.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Nullable
    public final Object getResult() {
        return this.result;
    }

    @Override
    public void resumeWith(@NotNull Object obj) {
        synchronized (this) {
            setResult(obj);
            notifyAll();
        }
    }

    public final void setResult(@Nullable Object result) {
        this.result = result;
    }

    /**
     * Blocks until resumeWith stores a result. The loop re-checks after every wake-up, and a
     * failed result is rethrown through throwOnFailure.
     */
    public final void awaitResult() throws InterruptedException {
        Object current;
        synchronized (this) {
            while (true) {
                current = getResult();
                // Null counts as not yet resumed, so a stored null keeps the caller waiting.
                if (current != null) {
                    break;
                }
                wait();
            }
            ResultKt.throwOnFailure(current);
        }
    }
}
