/*
 * Models the parsed widget config as a wrapper whose nested Config holds the corner radius;
 * fastjson fills both through their no-argument constructors and setters.
 */
package com.galnera.widget.appwidget.bean;

/**
 * The JSON stored in MyLocalWidget.widgetConfig, read with fastjson.
 */
public class LocalConfigWrapper {

    /**
     * Stays null when the JSON has no config object.
     */
    private Config config;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /** How the background is drawn: the corner radius in dp. */
    public static class Config {

        private float radius;

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }
    }
}
