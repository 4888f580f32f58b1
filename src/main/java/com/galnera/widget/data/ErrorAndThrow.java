package com.galnera.widget.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(
    d1 = {"\0\u0014\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0004\u0018\0*\u0004\b\0\u0010\u00012\b\u0012\u0004\u0012\u0002H\u00010\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"},
    d2 = {"Lcom/galnera/widget/data/ErrorAndThrow;", "T", "Lcom/galnera/widget/data/CallResult;", "exception", "", "(Ljava/lang/Throwable;)V", "getException", "()Ljava/lang/Throwable;", "app_release"},
    k = 1, mv = {1, 6, 0}, xi = 48
)
public final class ErrorAndThrow<T> extends com.galnera.widget.data.CallResult<T> {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.Throwable exception;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.Throwable getException() {
        return exception;
    }
    
    public ErrorAndThrow(@org.jetbrains.annotations.NotNull()
    java.lang.Throwable exception) {
        super(null);
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }
}
