package font.injection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A layout inflater that hands every view it makes, through its own fallback or through the
 * factories set on it (AppCompat's), to a {@link FontApplier} for the view's font.
 */
class InjectingLayoutInflater extends LayoutInflater {
  private final int attributeId;
  private final FontApplier applier;

  /**
   * @param attributeId the attribute that names a view's font asset
   * @param cloned      true for a clone of an inflater of this kind, whose copied factories
   *                    already apply fonts
   */
  InjectingLayoutInflater(LayoutInflater original, Context newContext, int attributeId, boolean cloned) {
    super(original, newContext);
    this.attributeId = attributeId;
    this.applier = new FontApplier(attributeId);
    if (!cloned && getFactory2() != null) {
      super.setFactory2(new FontFactory(getFactory2(), applier));
    } else if (!cloned && getFactory() != null) {
      super.setFactory(new FontFactory(getFactory(), applier));
    }
  }

  @Override
  public LayoutInflater cloneInContext(Context newContext) {
    return new InjectingLayoutInflater(this, newContext, attributeId, true);
  }

  @Override
  public void setFactory(Factory factory) {
    super.setFactory(factory instanceof FontFactory ? factory : new FontFactory(factory, applier));
  }

  @Override
  public void setFactory2(Factory2 factory) {
    super.setFactory2(factory instanceof FontFactory ? factory : new FontFactory(factory, applier));
  }

  /** The packages of the framework widgets that layouts name without one ("TextView"). */
  private static final String[] WIDGET_PACKAGES = {"android.widget.", "android.webkit.", "android.app."};

  @Override
  protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
    for (String prefix : WIDGET_PACKAGES) {
      try {
        return createView(name, prefix, attrs);
      } catch (ClassNotFoundException notThere) {
        // try the next package
      }
    }
    return super.onCreateView(name, attrs);
  }

  /** Framework widgets that no factory made ("TextView" and the like). */
  @Override
  protected View onCreateView(View parent, String name, AttributeSet attrs) throws ClassNotFoundException {
    return applier.applyFont(super.onCreateView(parent, name, attrs), getContext(), attrs);
  }

  /** A factory that passes what another factory makes on to the font applier. */
  private static final class FontFactory implements Factory2 {
    private final Factory factory;
    private final FontApplier applier;

    FontFactory(Factory factory, FontApplier applier) {
      this.factory = factory;
      this.applier = applier;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      View view = factory instanceof Factory2
          ? ((Factory2) factory).onCreateView(parent, name, context, attrs)
          : factory.onCreateView(name, context, attrs);
      return applier.applyFont(view, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
      return onCreateView(null, name, context, attrs);
    }
  }
}
