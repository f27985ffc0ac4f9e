package app.nav.ui;

/**
 * These four ints are used by BottomNavSetup as the enter, exit and pop animations for
 * non-activity destinations.
 */
public final class FadeAnimations {
    public static final int enterAnim = 2130837540;
    public static final int exitAnim = 2130837541;
    public static final int popEnterAnim = 2130837542;
    public static final int popExitAnim = 2130837543;
}
