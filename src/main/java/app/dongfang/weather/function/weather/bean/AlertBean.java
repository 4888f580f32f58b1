/*
 * Holds a weather alert's colour as a nested bean with one name property, read and written through
 * its getter and setter.
 */
package app.dongfang.weather.function.weather.bean;

/**
 * Weather alert bean; only its colour is read here.
 */
public class AlertBean {

    /**
     * Alert colour as the server names it ("Blue", "Red", "Orange", "Yellow").
     */
    public static class Color {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
