/*
 * Stand-in for the ad-helper SDK's placement ids of this app.
 */
package app.androidx;

public final class AdPlacement {
    private static final int SHIELD = 1001;
    private static final int FULL_SCREEN = 1002;
    private static final int PAPER_MIDDLE = 1003;

    private AdPlacement() {
    }

    public static int getSHIELD() {
        return SHIELD;
    }

    public static int getFULL_SCREEN() {
        return FULL_SCREEN;
    }

    public static int getPAPER_MIDDLE() {
        return PAPER_MIDDLE;
    }
}
