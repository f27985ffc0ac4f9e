package res;

/** Attribute ids read by the view and font code. */
public final class Attr {
  private Attr() {}

  public static final int fontPath = app.R.attr.fontPath;
}
