package app.session;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Taps and reads as a user does: a tap is a touch (down, then up) at the centre of a view, sent
 * through its window's root view after the view is scrolled into sight; a text is read only from a
 * view shown within its window with no other text drawn over it. Each fails where a user could not
 * do the same.
 */
public final class Finger {

    private Finger() {
    }

    /** Touches the view at its centre; the view's window decides, as for a finger, what the touch reaches. */
    public static void tap(View view) {
        int[] at = reach(view, "tap");
        if (!view.isEnabled()) {
            throw new AssertionError("not enabled: " + say(view));
        }
        View root = view.getRootView();
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        View above = windowAbove(root, x, y);
        if (above != null) {
            throw new AssertionError("the touch on " + say(view) + " lands on a window over it: " + texts(above));
        }
        View target = target(root, x, y);
        if (target == null || target != view && !sameClick(view, target) && (view.isClickable() || !contains(target, view))) {
            throw new AssertionError("the touch on " + say(view) + " lands on " + (target == null ? "nothing that takes it" : say(target)));
        }
        long down = SystemClock.uptimeMillis();
        touch(root, down, down, MotionEvent.ACTION_DOWN, x, y);
        touch(root, down, down + 50, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
        if (target instanceof AbsListView) {
            // a list clicks its row once the row has shown as pressed
            ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Lets the screen draw its frames for a moment, as a user watches it settle (a pager scrolling to the page of its tab).
     * A frame covers the whole window, as a screen draws it: a view outside the frame's canvas is skipped (quick-rejected
     * in the native drawing) and would not run its scroll for that frame.
     */
    public static void watch(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** The text of a view that is shown within its window, with no other text drawn over it. */
    public static String read(TextView view) {
        int[] at = reach(view, "read");
        View root = view.getRootView();
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        Rect mine = new Rect();
        view.getGlobalVisibleRect(mine);
        for (View other : shown) {
            Rect theirs = new Rect();
            if (other == view || !(other instanceof TextView) || ((TextView) other).getText().length() == 0
                    || !other.getGlobalVisibleRect(theirs)) {
                continue;
            }
            if (Math.min(mine.right, theirs.right) - Math.max(mine.left, theirs.left) > 4
                    && Math.min(mine.bottom, theirs.bottom) - Math.max(mine.top, theirs.top) > 4) {
                throw new AssertionError(say(view) + " is drawn over " + say(other));
            }
        }
        return view.getText().toString();
    }

    /** Scrolls the view into sight and checks it is shown, of some size and within its window; its place in the window. */
    private static int[] reach(View view, String what) {
        ShadowLooper.idleMainLooper();
        for (int frame = 0; frame < 10 && view.getRootView().isLayoutRequested(); frame++) {
            // the screen is drawn, a frame later, before a user sees it
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        if (!view.isShown()) {
            throw new AssertionError("cannot " + what + " a view that is not shown: " + say(view));
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            View box = view;
            while (box.getParent() instanceof View && (((View) box.getParent()).getWidth() == 0 || ((View) box.getParent()).getHeight() == 0)) {
                box = (View) box.getParent();
            }
            throw new AssertionError("cannot " + what + " a view of no size: " + say(view) + (box == view ? "" : ", inside " + say(box))
                    + " " + box.getWidth() + "x" + box.getHeight() + (box.getParent() instanceof View ? " in " + say((View) box.getParent()) : ""));
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean across = at[0] >= 0 && at[0] + view.getWidth() <= root.getWidth();
        boolean down = view.getHeight() > root.getHeight() || at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight();
        if (!across || !down || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("cannot " + what + " a view past its window's edge: " + say(view) + " at " + at[0] + "," + at[1]
                    + " in " + root.getWidth() + "x" + root.getHeight());
        }
        return at;
    }

    /** The view a touch at x, y in the root's window goes to: as a window hands it on, topmost first, to the first that takes it. */
    private static View target(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort(Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                View found = child.getVisibility() == View.VISIBLE && under(child, x, y) ? target(child, x, y) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** A dialog's or pop-up's window shown over the root's window that takes a touch at x, y of the root's window. */
    @SuppressWarnings("unchecked")
    private static View windowAbove(View root, int x, int y) {
        List<View> views;
        List<WindowManager.LayoutParams> params;
        try {
            WindowManagerGlobal global = WindowManagerGlobal.getInstance();
            Field v = WindowManagerGlobal.class.getDeclaredField("mViews");
            Field p = WindowManagerGlobal.class.getDeclaredField("mParams");
            v.setAccessible(true);
            p.setAccessible(true);
            views = new ArrayList<>((List<View>) v.get(global));
            params = new ArrayList<>((List<WindowManager.LayoutParams>) p.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        int[] screen = new int[2];
        root.getLocationOnScreen(screen);
        for (int i = views.indexOf(root) + 1; i > 0 && i < views.size(); i++) {
            View window = views.get(i);
            WindowManager.LayoutParams lp = params.get(i);
            if (lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION || window.getVisibility() != View.VISIBLE
                    || !window.isAttachedToWindow() || (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            int[] p = new int[2];
            window.getLocationOnScreen(p);
            int sx = screen[0] + x, sy = screen[1] + y;
            // a window that takes no focus (a field's error pop-up) is not touch-modal either: a touch outside it goes below
            if ((lp.flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0
                    || sx >= p[0] && sx < p[0] + window.getWidth() && sy >= p[1] && sy < p[1] + window.getHeight()) {
                return window;
            }
        }
        return null;
    }

    private static boolean under(View view, int x, int y) {
        int[] p = new int[2];
        view.getLocationInWindow(p);
        return x >= p[0] && x < p[0] + view.getWidth() && y >= p[1] && y < p[1] + view.getHeight();
    }

    /** A view inside the tapped one that its layout gave the same click (a layout that hands its listener to its texts). */
    private static boolean sameClick(View view, View target) {
        View.OnClickListener click = org.robolectric.Shadows.shadowOf(view).getOnClickListener();
        return click != null && contains(view, target) && org.robolectric.Shadows.shadowOf(target).getOnClickListener() == click;
    }

    private static boolean contains(View ancestor, View view) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static void touch(View root, long down, long time, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String texts(View root) {
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        StringBuilder out = new StringBuilder(say(root));
        for (View view : shown) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(" '").append(((TextView) view).getText()).append('\'');
            }
        }
        return out.toString();
    }

    private static String say(View view) {
        String id = view.getId() > 0 ? safeName(view) : String.valueOf(view.getTag());
        return view.getClass().getSimpleName() + " " + id + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
