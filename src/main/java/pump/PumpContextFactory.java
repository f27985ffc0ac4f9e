package pump;

import android.app.Application;
import android.content.Context;

/** Makes the context that core.AppContext hands out: the application's own context. */
public class PumpContextFactory {
  public Context create(Application application) {
    return application.getApplicationContext();
  }
}
