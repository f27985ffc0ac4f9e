/*
 * Exposes a single constant reveal mode, fixed to 2 in a static initializer.
 */
package app.reveal;

public class RevealConstants {
  public static final int revealMode;

  static {
    revealMode = 2;
  }
}
