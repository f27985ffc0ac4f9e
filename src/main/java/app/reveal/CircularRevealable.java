package app.reveal;

import android.animation.TypeEvaluator;
import android.graphics.drawable.Drawable;
import android.util.Property;

import math.InterpolationUtilKt;

/**
 * A view interface that is 'Circular Revealable', i.e. can animate a portion of itself from the
 * circular viewport defined by {@link RevealInfo}.
 */
public interface CircularRevealable {

  /**
   * Called when a reveal animation starts.
   */
  void buildRevealCache();

  /**
   * Get the current reveal info.
   *
   * @return The current reveal info.
   */
  RevealInfo getRevealInfo();

  /**
   * Get the current scrim color.
   *
   * @return The current scrim color.
   */
  int getScrimColor();

  /**
   * Called when a reveal animation ends.
   */
  void destroyRevealCache();

  /**
   * Set the current scrim color.
   *
   * @param color The scrim color.
   */
  void setScrimColor(int color);

  /**
   * Set the scrim drawable.
   *
   * @param drawable The drawable used as the scrim.
   */
  void setScrimDrawable(Drawable drawable);

  /**
   * Set the current reveal info.
   *
   * @param revealInfo The reveal info to be used for the reveal.
   */
  void setRevealInfo(RevealInfo revealInfo);

  /**
   * A {@link TypeEvaluator} for {@link RevealInfo}
   */
  class RevealInfoEvaluator implements TypeEvaluator<RevealInfo> {

    /**
     * One evaluator instance is shared by every reveal animation in the process.
     */
    public static final TypeEvaluator<RevealInfo> evaluator = new RevealInfoEvaluator();
    /**
     * Reused for every result, so no RevealInfo is allocated per frame.
     */
    private final RevealInfo result = new RevealInfo();

    @Override
    public RevealInfo evaluate(float fraction, RevealInfo startValue, RevealInfo endValue) {
      result.set(
          InterpolationUtilKt.lerp(startValue.centerX, endValue.centerX, fraction),
          InterpolationUtilKt.lerp(startValue.centerY, endValue.centerY, fraction),
          InterpolationUtilKt.lerp(startValue.radius, endValue.radius, fraction));
      // The same object is returned on every frame and to every animation using this evaluator. An
      // implementation of setRevealInfo that keeps the reference will see its values change on
      // later frames.
      return result;
    }
  }

  /**
   * A {@link Property} wrapper around the <code>revealInfo</code> property of the {@link
   * CircularRevealable} interface.
   */
  class RevealInfoProperty extends Property<CircularRevealable, RevealInfo> {

    /**
     * The name is only a label; get and set go straight to the interface methods.
     */
    public static final Property<CircularRevealable, RevealInfo> revealInfoProperty =
        new RevealInfoProperty("circularReveal");

    private RevealInfoProperty(String name) {
      super(RevealInfo.class, name);
    }

    @Override
    public RevealInfo get(CircularRevealable object) {
      return object.getRevealInfo();
    }

    @Override
    public void set(CircularRevealable object, RevealInfo value) {
      object.setRevealInfo(value);
    }
  }

  /**
   * A {@link Property} wrapper around the <code>scrimColor</code> property of the {@link
   * CircularRevealable} interface.
   */
  class ScrimColorProperty extends Property<CircularRevealable, Integer> {
    public static final Property<CircularRevealable, Integer> scrimColorProperty =
        new ScrimColorProperty("circularRevealScrimColor");

    private ScrimColorProperty(String name) {
      super(Integer.class, name);
    }

    @Override
    public Integer get(CircularRevealable object) {
      return object.getScrimColor();
    }

    @Override
    public void set(CircularRevealable object, Integer value) {
      // Unboxes the value, so passing null throws NullPointerException.
      object.setScrimColor(value);
    }
  }

  /**
   * This class holds enough information to display a circular portion of a
   * {@link CircularRevealable}. It is used to set the reveal parameters via
   * {@link RevealInfoProperty}.
   */
  class RevealInfo {
    /**
     * The x coordinate of the reveal center.
     */
    public float centerX;
    /**
     * The y coordinate of the reveal center.
     */
    public float centerY;
    /**
     * The radius of the reveal in pixels.
     */
    public float radius;

    /**
     * Leaves all fields at 0; used only for the evaluator's reusable result.
     */
    private RevealInfo() {
    }

    public RevealInfo(float centerX, float centerY, float radius) {
      this.centerX = centerX;
      this.centerY = centerY;
      this.radius = radius;
    }

    /**
     * Mutates in place, so every holder of this instance sees the new values.
     */
    public void set(float centerX, float centerY, float radius) {
      this.centerX = centerX;
      this.centerY = centerY;
      this.radius = radius;
    }
  }
}
