package com.galnera.widget.data;

import kotlin.Metadata;

@Metadata(
    d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n"},
    d2 = {"Lcom/galnera/widget/data/ValidityType;", "", "()V", "DAY", "", "FOREVER", "HOUR", "MINUTE", "MONTH", "YEAR", "app_release"},
    k = 1, mv = {1, 6, 0}, xi = 48
)
public final class ValidityType {
    @org.jetbrains.annotations.NotNull()
    public static final com.galnera.widget.data.ValidityType INSTANCE = new ValidityType();
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String YEAR = "year";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MONTH = "month";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String DAY = "day";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String HOUR = "hour";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MINUTE = "minute";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String FOREVER = "forever";
    
    private ValidityType() {
        super();
    }
}
