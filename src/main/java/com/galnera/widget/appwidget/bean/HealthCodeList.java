package com.galnera.widget.appwidget.bean;

import kotlin.Metadata;

import java.util.ArrayList;

@Metadata(
        mv = {1, 6, 0},
        k = 1,
        xi = 48,
        d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u0012\u0012\u0004\u0012\u00020\u00020\u0001j\b\u0012\u0004\u0012\u00020\u0002`\u0003B\u0005¢\u0006\u0002\u0010\u0004¨\u0006\u0005"},
        d2 = {"Lcom/galnera/widget/appwidget/bean/HealthCodeList;", "Ljava/util/ArrayList;", "Lcom/galnera/widget/appwidget/bean/HealthCodeListItem;", "Lkotlin/collections/ArrayList;", "()V", "app_release"}
)
public final class HealthCodeList extends ArrayList<HealthCodeListItem> {
    public boolean contains(HealthCodeListItem item) {
        return super.contains(item);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(HealthCodeListItem item) {
        return super.indexOf(item);
    }

    public int lastIndexOf(HealthCodeListItem item) {
        return super.lastIndexOf(item);
    }

    public final HealthCodeListItem remove(int index) {
        return this.removeAt(index);
    }

    public HealthCodeListItem removeAt(int index) {
        return super.remove(index);
    }

    public final int size() {
        return this.getSize();
    }

    public final boolean contains(Object o) {
        return !(o instanceof HealthCodeListItem) ? false : this.contains((HealthCodeListItem)o);
    }

    public final int indexOf(Object o) {
        return !(o instanceof HealthCodeListItem) ? -1 : this.indexOf((HealthCodeListItem)o);
    }

    public final int lastIndexOf(Object o) {
        return !(o instanceof HealthCodeListItem) ? -1 : this.lastIndexOf((HealthCodeListItem)o);
    }

    public boolean remove(HealthCodeListItem item) {
        return super.remove(item);
    }

    public final boolean remove(Object o) {
        return !(o instanceof HealthCodeListItem) ? false : this.remove((HealthCodeListItem)o);
    }
}
