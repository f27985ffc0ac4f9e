package font.injection;

/** Font lookups and checks used by FontConfig and FontApplier. */
final class FontLoader {
  private FontLoader() {}

  private static Boolean appCompatViews;

  /** Whether the AppCompat widget classes are on the class path. */
  static boolean canAddAppCompatViews() {
    if (appCompatViews == null) {
      try {
        Class.forName("androidx.appcompat.widget.AppCompatTextView");
        appCompatViews = true;
      } catch (ClassNotFoundException e) {
        appCompatViews = false;
      }
    }
    return appCompatViews;
  }
}
