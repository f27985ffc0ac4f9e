package font.injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

/**
 * A context wrapper for providing the custom {@link InjectingLayoutInflater}
 */
public class InflaterContextWrapper extends ContextWrapper {

  private final int defaultStyleRes;
  private InjectingLayoutInflater inflater;

  InflaterContextWrapper(final Context base) {
    super(base);

    // Read once from the current FontConfig. A later setInstance does not affect this wrapper.
    defaultStyleRes = FontConfig.getInstance().getDefaultStyleRes();
  }

  /**
   * Wrap the provided context with the custom inflater context wrapper
   *
   * @param context The base context
   * @return {@link ContextWrapper} instance
   */
  public static ContextWrapper wrap(final Context context) {
    return new InflaterContextWrapper(context);
  }

  @Override
  public Object getSystemService(final String name) {
    if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
      // Created on first request and reused for this wrapper; it wraps the base context's
      // inflater. Other services come from the base context.
      if (inflater == null) {
        inflater = new InjectingLayoutInflater(LayoutInflater.from(getBaseContext()), this, defaultStyleRes, false);
      }
      return inflater;
    }
    return super.getSystemService(name);
  }
}
