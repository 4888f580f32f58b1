package com.galnera.widget.appwidget.bean;

/**
 * One entry of a HealthCodeList.
 */
public final class HealthCodeListItem {
}
