/*
 * Keeps one static AppContext that wraps the Context PumpContextFactory builds from the
 * Application. Several static getters return that same Context. initialize must run before any
 * getter, or getInstance throws IllegalStateException. A second initialize replaces the held
 * instance.
 */
package core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import pump.PumpContextFactory;

/**
 * Process-wide access to the application's context, set once by app.MainApplication.onCreate.
 */
public final class AppContext {
  private static AppContext instance;

  private final Context context;

  private AppContext(Context context) {
    this.context = context;
  }

  public static void initialize(PumpContextFactory factory, Application application) {
    instance = new AppContext(factory.create(application));
  }

  public static AppContext getInstance() {
    if (instance == null) {
      throw new IllegalStateException("AppContext.initialize has not run");
    }
    return instance;
  }

  public static Context get() {
    return getInstance().context;
  }

  public static Context getContext() {
    return get();
  }

  public static Context context() {
    return get();
  }

  public static Resources getResources() {
    return get().getResources();
  }

  /** Whether the installed build is debuggable. */
  public boolean isDebugMode() {
    // Tests only the FLAG_DEBUGGABLE bit of the held context's application info; other flags do
    // not affect the result.
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }
}
