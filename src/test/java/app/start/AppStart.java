package app.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start (README): Robolectric is the host. The Application named in the manifest is
 * created, then the launcher activity (or -Dapp.start=ACTIVITY_CLASS, or -Dapp.start=URI for a
 * deep link) is opened as a phone would; the visible texts are printed and the screen is written
 * to -Dapp.screenshot (default target/start/screen.png). Run by the Maven profile "start". The
 * back-end stand-ins of stubs/ run on 127.0.0.1 meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

  @Test
  public void start() throws Exception {
    // the back ends the app talks to, stand-ins on this machine (README); the app's own back end
    // on the port that app.config.AppConfigImpl uses by default
    backend.Backend api = backend.Backend.start(Integer.getInteger("backend.port", 8080));
    abbi.backend.CampaignBackend guidance = new abbi.backend.CampaignBackend();
    guidance.start();
    System.setProperty("abbi.host", guidance.getBaseUrl());
    com.evdedex.backend.MessagingBackend messaging =
        com.evdedex.backend.MessagingBackend.start(com.evdedex.backend.MessagingBackend.DEFAULT_PORT);
    try {
      open();
    } finally {
      messaging.stop();
      guidance.stop();
      api.stop();
    }
  }

  private void open() throws Exception {
    android.app.Application app = RuntimeEnvironment.getApplication();
    System.out.println("APP: " + app.getClass().getName() + " started");
    // the manifest's start-up provider (WorkManager, process lifecycle), as a phone creates it
    Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
    Intent intent = startIntent(app);
    if (intent == null) {
      System.out.println("APP: the manifest names no launcher activity: nothing to open");
      return;
    }
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    ShadowLooper.idleMainLooper();
    // an activity that forwards at once: follow the started ones to the screen in front
    Intent next;
    while ((next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null
        && next.getComponent() != null) {
      System.out.println("APP: " + activity.getClass().getSimpleName() + " opened " + next.getComponent().getClassName());
      @SuppressWarnings("unchecked")
      Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      activity = Robolectric.buildActivity(nextType, next).setup().get();
      ShadowLooper.idleMainLooper();
    }
    System.out.println("SCREEN: " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    writePng(root, new File(System.getProperty("app.screenshot", "target/start/screen.png")));
  }

  private static Intent startIntent(android.app.Application app) {
    String start = System.getProperty("app.start", "").trim();
    if (start.contains(":")) {
      Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(start)).setPackage(app.getPackageName());
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
      if (found.isEmpty()) {
        throw new IllegalArgumentException("no activity of the manifest handles " + start);
      }
      return view.setClassName(app, found.get(0).activityInfo.name);
    }
    if (!start.isEmpty()) {
      return new Intent().setClassName(app, start);
    }
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    return found.isEmpty() ? null : main.setClassName(app, found.get(0).activityInfo.name);
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        System.out.println("TEXT: " + text);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }

  private static void writePng(View root, File file) throws Exception {
    int width = Math.max(root.getWidth(), 1);
    int height = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getAbsoluteFile().getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("PNG: " + file.getPath() + " (" + width + "x" + height + ")");
  }
}
