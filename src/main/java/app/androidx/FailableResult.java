/*
 * Pairs a failure Throwable and a handled flag, both fixed at construction, with a value that can
 * be set and read through ValueHolder.
 */
package app.androidx;

public class FailableResult implements ValueHolder {
    public final Throwable throwable;
    public final boolean handled;

    public Object value;

    /**
     * This form marks the failure as not handled.
     */
    public FailableResult(final Throwable throwable) {
        super();
        this.throwable = throwable;
        this.handled = false;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public boolean isHandled() {
        return this.handled;
    }

    public FailableResult(final Throwable throwable, final boolean handled) {
        super();
        this.throwable = throwable;
        this.handled = handled;
    }
}
