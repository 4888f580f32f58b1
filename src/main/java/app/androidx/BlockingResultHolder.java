package app.androidx;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BlockingResultHolder implements ResultContinuation<UnitValue> {
    @KotlinNullable
    public Result<UnitValue> result;

    @Override
    @KotlinNotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @KotlinNullable
    public final Result<UnitValue> getResult() {
        return this.result;
    }

    /**
     * Stores and notifies under the same lock that awaitResult waits on, so a waiter cannot miss
     * the result.
     */
    @Override
    public void resumeWith(@KotlinNotNull Object obj) {
        synchronized (this) {
            setResult(Result.box_impl(obj));
            notifyAll();
            UnitValue unit = UnitValue.INSTANCE;
        }
    }

    public final void setResult(@KotlinNullable Result<UnitValue> result) {
        this.result = result;
    }

    /**
     * Blocks until resumeWith stores a result. The loop re-checks after every wake-up, and a
     * failed result is rethrown through throwIfFailure.
     */
    public final void awaitResult() throws InterruptedException {
        Result<UnitValue> current;
        synchronized (this) {
            while (true) {
                current = getResult();
                if (current != null) {
                    break;
                }
                wait();
            }
            ResultChecks.throwIfFailure(current.unbox_impl());
        }
    }
}
