package com.galnera.widget.abtest;

import app.androidx.BaseAbProvider;

import androidx.annotation.Keep;

@Keep
public class AbLocalProvider extends BaseAbProvider {

    @Override
    public int getAbCount() {
        return 0;
    }

    //ab测试时间间隔
    @Override
    public int getAbDuration() {
        return 20;
    }

    //记录开始时间
    @Override
    public long getBeginDate() {
        // Fixed begin time in epoch milliseconds, not taken from the clock.
        return 1648644608609L;
    }
}
