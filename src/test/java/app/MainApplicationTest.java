/*
 * Checks that Robolectric builds the manifest's application class, that its set-up makes it the
 * AppContext, and that the global font configuration is enabled with its default font path and
 * text style.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import core.AppContext;
import font.injection.FontConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  @Test
  public void applicationFromManifestStartsAndDoesItsSetUp() {
    Application application = RuntimeEnvironment.getApplication();
    // The failure message is the class that was actually built.
    assertTrue(application.getClass().getName(), application instanceof MainApplication);
    // assertSame requires the very same instance, not merely an equal one.
    assertSame(application, AppContext.get());
    assertEquals("My Velnelor", AppContext.getResources().getString(R.string.app_name));
    FontConfig fonts = FontConfig.getInstance();
    assertEquals("fonts/regular.ttf", fonts.getDefaultFontPath());
    assertEquals(R.style.TextAppearance_TabularPlans_PrimaryLabels, fonts.getDefaultStyleRes());
    assertTrue(fonts.isEnabled());
  }
}
