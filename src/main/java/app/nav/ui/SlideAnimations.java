package app.nav.ui;

/**
 * These four ints are used by BottomNavSetup as the animations for destinations that are
 * activities.
 */
public final class SlideAnimations {
    public static final int enterAnim = 2130772024;
    public static final int exitAnim = 2130772025;
    public static final int popEnterAnim = 2130772026;
    public static final int popExitAnim = 2130772027;
}
