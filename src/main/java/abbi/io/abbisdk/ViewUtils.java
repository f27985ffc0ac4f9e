/*
 * Static helpers that inspect and decorate the running app's view hierarchy. They cover unit and
 * color conversion, geometry in window and screen coordinates, text lookup inside views, and
 * reflective reads and writes of private framework fields such as window root views, window
 * callbacks and view listeners. Most window-level work starts in getWindowRootViews, which
 * reflects into WindowManagerGlobal's mViews and filters the result. That list feeds
 * getFrontRootView, getFrontDecorView and getCurrentRootGroup, which in turn drive
 * getTopInteractiveView, isPartialOverlay and addViewToDecor. The current activity comes from
 * AppInspector.getInstance().getActivity(), so many helpers return an empty point, null or false
 * when it is null. Most reflective helpers catch failures and return a default instead of
 * throwing.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ViewUtils {
    /**
     * Uses the system-wide density from Resources.getSystem(), not the app context, and truncates
     * toward zero. For example, 10.5 dp at density 2.75 gives 28.875, returned as 28.
     */
    public static int dpToPx(double dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Divides by the system density and truncates. For example, 100 px at density 2.75 gives
     * 36.36, returned as 36.
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (px / displayMetrics.density);
    }


    /**
     * Multiplies the existing alpha instead of replacing it and keeps RGB as is. For example, a
     * color with alpha 128 and a factor of 0.5 gives alpha 64.
     */
    public static int withAlpha(int color, float alphaFactor) {
        int originalAlpha = Color.alpha(color);
        int newAlpha = Math.round(originalAlpha * alphaFactor);
        return Color.argb(newAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * For action-bar activities, getContainerId also calls assignDecorId, which sets a fixed id on
     * the front decor view. It returns that id, so a later findViewById on the front frame finds
     * the decor itself. Other activities get the standard content id, and the decor is left
     * untouched.
     */
    public static int getContainerId(Activity activity, boolean isActionBarActivity) {
        int container = android.R.id.content;
        if (isActionBarActivity) {
            container = assignDecorId(activity);
            Logger.d("container: decor: %s", container);
        } else {
            Logger.d("container: id.content: %s", android.R.id.content);
        }
        return container;
    }

    /**
     * A drawable with no intrinsic size reports -1, for example a plain color drawable, and
     * Bitmap.createBitmap rejects that size. The exception is logged and null is returned, so
     * callers must handle null.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return bmp;
    }

    /**
     * Display.getSize reports the usable app area, which can exclude system bars (compare
     * getRealScreenSize). The result stays (0,0) when there is no current activity or the lookup
     * fails.
     */
    public static Point getScreenSize() {
        Point screenPoint = new Point();
        try {
            Context context = AppInspector.getInstance().getActivity();
            if (context != null) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getSize(screenPoint);
            }
        } catch (Exception e) {
            Logger.e("Can't get screen size: " + e.getLocalizedMessage());
        }

        return screenPoint;
    }

    /**
     * Maps a coordinate into the container view's frame. It finds the container id, looks the
     * container up in the topmost root window, and falls back to the activity decor when there is
     * no root. When the id is not found it uses the frame itself, then subtracts the container's
     * window location. It returns (0,0) with no activity or on failure.
     */
    public static Point getPointInContainer(int x, int y) {
        Point pointOnContainer = new Point();
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            if (activity != null) {
                boolean isActionBarActivity = SdkUtils.isActionBarActivity(activity);
                int containerId = getContainerId(activity, isActionBarActivity);

                View frontFrame = getFrontRootView();
                if (frontFrame == null) {
                    frontFrame = activity.getWindow().getDecorView();
                }
                // With the action-bar branch of getContainerId, this id is the one just set on the
                // front decor, so findViewById can return the frame itself.
                View container = frontFrame.findViewById(containerId);
                if (container == null)
                    container = frontFrame;
                pointOnContainer = ViewUtils.toWindowRelativePoint(container, x, y);

            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return pointOnContainer;
    }

    /**
     * Subtracts the status-bar and navigation-bar heights only when those background views sit
     * inside frontRoot, because only then do they take space in that window. For example, a
     * 1080x2400 root with a 63 px status bar and a 126 px nav bar gives 1080x2211. When either
     * dimension is 0, or frontRoot is null, it uses getScreenSize instead.
     */
    public static Point getVisibleViewSize(Activity activity, View frontRoot) {
        int height;
        int width;
        if (frontRoot != null) {
            width = frontRoot.getWidth();
            height = frontRoot.getHeight();
        } else {
            width = 0;
            height = 0;
        }
        if (width != 0 && height != 0) {
            View navBar = (activity != null) ? activity.findViewById(android.R.id.navigationBarBackground) : null;
            View statusBar = (activity != null) ? activity.findViewById(android.R.id.statusBarBackground) : null;
            int statusBarHeight = 0;
            int navBarHeight = (navBar != null && isDescendant(frontRoot, navBar)) ? navBar.getHeight() : 0;
            if (statusBar != null && isDescendant(frontRoot, statusBar)) {
                statusBarHeight = statusBar.getHeight();
            }
            // The subtraction is skipped when it would leave zero or negative height, so the full
            // height is kept rather than returning an empty size.
            if (height - statusBarHeight - navBarHeight > 0) {
                height = height - (statusBarHeight + navBarHeight);
            }
            return new Point(width, height);
        } else {
            return getScreenSize();
        }
    }

    /**
     * Subtracts the view's location in its window, not on screen, so the input must be
     * window-relative for the result to be meaningful. For example, a view at window (0,63) with
     * input (100,200) yields (100,137). On failure (0,0) is returned.
     */
    public static Point toWindowRelativePoint(View view, int screenX, int screenY) {
        Point point = new Point();
        try {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            point.x = screenX - location[0];
            point.y = screenY - location[1];
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return point;
    }

    /*
        Looks up the item view of a RecyclerView adapter position through reflection.
     */
    public static View findRecyclerItemView(int position, ViewGroup viewGroup) {
        // getMethod finds only public methods, including inherited ones. A null holder, meaning
        // the position has no laid-out view, and every reflection failure both return null.
        try {
            Method method = viewGroup.getClass().getMethod("findViewHolderForAdapterPosition", int.class);
            method.setAccessible(true);
            Object recyclerViewHolder = method.invoke(viewGroup, position);

            if (recyclerViewHolder != null) {
                // getField likewise finds only a public itemView field, searching up the holder's
                // class chain.
                Field targetField = recyclerViewHolder.getClass().getField("itemView");
                if (targetField != null) {
                    return (View) targetField.get(recyclerViewHolder);
                }
            }
        } catch (Exception e) {
            Logger.e("Error while trying to access ReyclerView via Reflaction. error: %s", e.getMessage());
        }
        return null;
    }


    /**
     * Only visible rows exist as children, so the adapter position is mapped to a child index. For
     * example, with first visible 10 and 5 children, positions 10 to 14 are available, and
     * position 12 returns child 2. Off-screen positions return null.
     */
    public static View getListItemView(int position, AdapterView adapterView) {
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        int lastVisiblePosition = firstVisiblePosition + adapterView.getChildCount() - 1;
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            return adapterView.getChildAt(position - firstVisiblePosition);
        }
        return null;
    }


    /**
     * Walks up the parent chain and stops at the first parent that is an instance of any given
     * class. It returns null when no ancestor matches, when no classes are given, or when the cast
     * to View fails.
     */
    public static View findAncestorOfTypes(View view, Class... classes) {
        try {
            boolean found = false;
            ViewParent parent = view.getParent();
            while (parent != null && !found) {
                for (Class aClass : classes) {
                    if (aClass.isInstance(parent)) {
                        found = true;
                    }
                }
                if (!found) {
                    parent = parent.getParent();
                }
            }
            return (View) parent;
        } catch (Exception ignore) {

        }

        return null;
    }

    /**
     * Checks only the direct children of root, though containsText searches each child's subtree.
     * The returned view is that top-level child, not the deepest view holding the text.
     */
    public static View findViewWithText(String text, ViewGroup root) {
        if (text == null || root == null) {
            return null;
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);
            if (containsText(view, text)) {
                return view;
            }
        }
        return null;
    }


    /**
     * Casts the decor view to ViewGroup. It returns null when the activity or its window is
     * missing.
     */
    public static ViewGroup getDecorViewGroup(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return (ViewGroup) activity.getWindow().getDecorView();
    }


    /**
     * Depth-first search for the first toolbar, matching the exact class names of the AndroidX and
     * platform toolbars. A subclass has a different name and is not matched directly.
     */
    private static ViewGroup find(ViewGroup toolbar) {
        ViewGroup viewGroup = null;
        int count = toolbar.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = toolbar.getChildAt(i);
            if (view.getClass().getName().equals("androidx.appcompat.widget.Toolbar") || view.getClass().getName().equals("android.widget.Toolbar")) {
                viewGroup = (ViewGroup) view;
            } else if (view instanceof ViewGroup) {
                viewGroup = find((ViewGroup) view);
            }
            // Stops at the first hit, so an earlier branch wins over later siblings.
            if (viewGroup != null) {
                break;
            }
        }

        return viewGroup;
    }


    /**
     * Reads the private mWindow field of the front decor view instead of using
     * activity.getWindow(), so the window hit can be a dialog's window rather than the activity's
     * own. It returns the replaced callback so the caller can restore it later. Null is returned
     * both when newCallback is already installed and on any failure.
     */
    public static Window.Callback swapWindowCallback(Window.Callback newCallback) {
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            if (activity != null) {
                View decorView = getDecorView(activity);
                if (decorView != null) {
                    Field mWindowField = decorView.getClass().getDeclaredField("mWindow");
                    mWindowField.setAccessible(true);
                    Window window = (Window) mWindowField.get(decorView);

                    Window.Callback currentCallback = window.getCallback();
                    if (currentCallback == newCallback) {
                        return null;
                    }
                    window.setCallback(newCallback);
                    return currentCallback;
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return null;
    }

    /**
     * Returns a full-size RelativeLayout whose background draws only a stroked rectangle at rect,
     * in the overlay's own coordinates. It uses the current activity as the context. The paint is
     * set up again on every draw from the captured color and width, and setAlpha and
     * setColorFilter have no effect.
     */
    public static RelativeLayout createBorderOverlay(final RectF rect, final int color, final int boarderWidth) {
        if (rect == null) return null;
        Activity activity = AppInspector.getInstance().getActivity();
        RelativeLayout overlay = new RelativeLayout(activity);
        overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setViewBackground(overlay, new Drawable() {
            Paint paint = new Paint();

            @Override
            public void draw(Canvas canvas) {
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(boarderWidth);
                canvas.drawRect(rect, paint);

            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return 0;
            }
        });

        return overlay;
    }

    /**
     * Follows three private fields in turn: TextView.mEditor, then Editor.mInputContentType, then
     * InputContentType.onEditorActionListener. It returns null when the content-type object is
     * null or a lookup fails. Error is caught as well as the checked reflection exceptions, so
     * linkage problems are logged instead of propagating.
     */
    public static TextView.OnEditorActionListener getEditorActionListener(EditText editText) {
        TextView.OnEditorActionListener listener = null;
        try {
            Field mEditorFiled = Class.forName("android.widget.TextView").getDeclaredField("mEditor");
            Object mEditorValue = null;
            if (mEditorFiled != null) {
                mEditorFiled.setAccessible(true);
                mEditorValue = mEditorFiled.get(editText);
            }

            Field mInputContentTypeFiled = Class.forName("android.widget.Editor").getDeclaredField("mInputContentType");
            Object mContentTypeValue = null;
            if (mInputContentTypeFiled != null) {
                mInputContentTypeFiled.setAccessible(true);
                mContentTypeValue = mInputContentTypeFiled.get(mEditorValue);
            }

            Field mEditorActionFiled = Class.forName("android.widget.Editor$InputContentType").getDeclaredField("onEditorActionListener");
            // The content-type object can be null, for example when no editor action listener or
            // IME settings were ever set. Reading the field from null is skipped so the method
            // simply returns null.
            if (mEditorActionFiled != null && mContentTypeValue != null) {
                mEditorActionFiled.setAccessible(true);
                listener = (TextView.OnEditorActionListener) mEditorActionFiled.get(mContentTypeValue);
            }
        } catch (NoSuchFieldException e) {
            Logger.e("getOnEditorActionListener() No Such Field. " + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger.e("getOnEditorActionListener() Illegal Access. " + e.getMessage());
        } catch (ClassNotFoundException e) {
            Logger.e("getOnEditorActionListener() Class Not Found. " + e.getMessage());
        } catch (Error e) {
            Logger.e("getOnEditorActionListener error " + e.getMessage());
        }

        return listener;
    }

    /**
     * Returns null for a null or empty string, and also when Color.parseColor rejects the string,
     * because color is still null when that exception is caught. For example, "#FF0000" with alpha
     * 0.5 becomes alpha round(127.5) = 128, giving 0x80FF0000.
     */
    public static Integer parseColorWithAlpha(String colorString, float alpha) {
        Integer color = null;
        if (TextUtils.isEmpty(colorString)) {
            return null;
        } else {
            try {
                color = Color.parseColor(colorString);
                color = withAlpha(color, alpha);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }

        return color;
    }


    /**
     * Falls back to the content description when the visible text is empty, and returns "" on any
     * failure.
     */
    private static String getViewText(TextView textView) {
        String text = "";
        try {
            text = textView.getText().toString();
            if (text.isEmpty() && textView.getContentDescription() != null) {
                text = textView.getContentDescription().toString();
            }
        } catch (Exception e) {
            Logger.e(e.toString());
            text = "";
        }
        return text;
    }

    /**
     * The canonical name is null for anonymous and local classes, so those fall back to the binary
     * name, for example Outer$1.
     */
    public static String getClassName(Class aClass) {
        return aClass.getCanonicalName() != null ? aClass.getCanonicalName() : aClass.getName();
    }

    /**
     * Handles mViews whether it holds a List or a View array. In the List case the returned list
     * is the field's own object, not a copy. Anything else, including a null field value, yields
     * an empty list, and a reflection failure yields null.
     */
    private static List<View> getWindowViews(Class windowManagerClass, Object globalObject) {
        List<View> rootViews;
        try {
            Field viewsField = windowManagerClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);
            if (viewsField.get(globalObject) instanceof List) {
                rootViews = (List<View>) viewsField.get(globalObject);
            } else if (viewsField.get(globalObject) instanceof View[]) {
                rootViews = Arrays.asList((View[]) viewsField.get(globalObject));
            } else {
                rootViews = new ArrayList<>();
            }
        } catch (Exception e) {
            rootViews = null;
        }
        return rootViews;
    }

    /**
     * Uses the front decor from getDecorView when disableDecor is set or no partial overlay is
     * showing. Otherwise it uses the activity's own decor. A view already attached to that decor
     * is left in place, and one attached elsewhere is detached first, because addView throws for a
     * view that already has a parent.
     */
    public static void addViewToDecor(Activity activity, View view, boolean disableDecor) {
        if (view == null) {
            return;
        }
        try {
            ViewGroup decor;
            if (disableDecor || !ViewUtils.isPartialOverlay()) {
                decor = (ViewGroup) getDecorView(activity);
            } else {
                decor = (ViewGroup) activity.getWindow().getDecorView();
            }
            if (view.getParent() != decor) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                decor.addView(view);
            }

        } catch (Exception e) {
            Logger.e("failed to add view to decor: %s", e.getMessage());
        }
    }

    /**
     * The parent is cast to ViewGroup. A non-ViewGroup parent throws ClassCastException, which is
     * logged and leaves the view attached.
     */
    public static void removeViewFromParent(View view) {
        try {
            if (view != null && view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        } catch (Exception e) {
            Logger.e("failed to remove view from decor: %s", e.getMessage());
        }
    }

    /**
     * Does nothing when either argument is null.
     */
    public static void setViewBackground(View view, Drawable backgroundDrawable) {
        if (view == null || backgroundDrawable == null) {
            return;
        }
        view.setBackground(backgroundDrawable);
    }

    /**
     * Same mWindow reflection as swapWindowCallback, but it acts on the given decor and returns
     * nothing. A null window is skipped silently.
     */
    public static void setWindowCallback(View decorView, Window.Callback windowCallback) {
        try {
            Field mWindowField = decorView.getClass().getDeclaredField("mWindow");
            mWindowField.setAccessible(true);
            Window window = (Window) mWindowField.get(decorView);
            if (window != null) {
                window.setCallback(windowCallback);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }


    /**
     * The JavaScript result is discarded because no callback is passed. WebView requires this call
     * on the UI thread.
     */
    public static void executeJavascript(WebView webView, String txt) {
        webView.evaluateJavascript(txt, null);
    }

    /**
     * Reads the cursor drawable resource id, loads it, tints it with SRC_IN so only the color
     * changes, and stores two copies into the Editor's mCursorDrawable array. Every failure is
     * swallowed silently, so a wrong color gives no log.
     */
    public static void setCursorColor(EditText view, int color) {
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(view);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(view);

            // Get the drawable and set a color filter
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableResId);
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            Drawable[] drawables = {drawable, drawable};

            // Set the drawables
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, drawables);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false for a null context. It reads the current configuration, so the answer follows
     * the last configuration change.
     */
    public static boolean isLandscape(Context context) {
        if (context == null) return false;
        Configuration config = context.getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Strict descendant test: the loop moves up one parent before comparing, so a view is not its
     * own descendant. Climbing stops when the parent is not a View, such as the window's view
     * root.
     */
    public static boolean isDescendant(View parent, View child) {
        boolean isDescandant = false;
        if (parent == null || child == null) {
            return isDescandant;
        }
        try {
            while (child != null && child.getParent() != null && child.getParent() instanceof View) {
                child = (View) child.getParent();
                if (child.equals(parent)) {
                    isDescandant = true;
                    break;
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return isDescandant;
    }

    /**
     * EditText is tested before TextView because it is a subclass, and it is matched by hint text
     * only, not by its typed content. The match is exact and case-sensitive. Groups recurse
     * depth-first and return true on the first matching descendant, and views of other types never
     * match.
     */
    public static boolean containsText(View view, String text) {
        if (view == null) {
            return false;
        }

        String viewTxt = "";
        if (view instanceof EditText) {
            viewTxt = getHintText((EditText) view);
        } else if (view instanceof TextView) {
            viewTxt = getViewText((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (containsText(viewGroup.getChildAt(i), text)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }

        return viewTxt.equals(text);
    }

    /**
     * Passes if the class name ends with the object's canonical name, or if the class loaded from
     * className, after any "abbi.io." prefix is removed, is assignable from the object. Any
     * exception, such as a class that cannot be loaded, gives false.
     */
    private static boolean isInstanceOfClassName(Object object, String className) {
        boolean isInstance = false;
        try {
            if (className.endsWith(object.getClass().getCanonicalName()) || Class.forName(className.replace("abbi.io.", "")).isInstance(object)) {
                isInstance = true;
            }
        } catch (Exception ignore) {
        }
        return isInstance;
    }

    /**
     * Returns {left, top, x, y} padding for eight directions in 45 degree steps, each side set to
     * the content width or height. For example, rotation 135 gives {contentWidth, 0, 0,
     * contentHeight}. Any other value falls to the default, which matches the 270 case.
     */
    public static int[] getRotationPadding(int rotation, int contentWidth, int contentHeight) {
        int xPadding, yPadding, leftPadding, topPadding;
        switch (rotation) {

            case 0:
                xPadding = contentWidth;
                yPadding = 0;
                leftPadding = 0;
                topPadding = 0;
                break;
            case 45:
                xPadding = contentWidth;
                yPadding = contentHeight;
                leftPadding = 0;
                topPadding = 0;
                break;
            case 90:
                xPadding = 0;
                yPadding = contentHeight;
                leftPadding = 0;
                topPadding = 0;
                break;
            case 135:
                xPadding = 0;
                yPadding = contentHeight;
                leftPadding = contentWidth;
                topPadding = 0;
                break;
            case 180:
                xPadding = 0;
                yPadding = 0;
                leftPadding = contentWidth;
                topPadding = 0;
                break;
            case 225:
                xPadding = 0;
                yPadding = 0;
                leftPadding = contentWidth;
                topPadding = contentHeight;
                break;
            case 270:
                xPadding = 0;
                yPadding = 0;
                leftPadding = 0;
                topPadding = contentHeight;
                break;
            case 315:
                xPadding = contentWidth;
                yPadding = 0;
                leftPadding = 0;
                topPadding = contentHeight;
                break;
            default:
                xPadding = 0;
                yPadding = 0;
                leftPadding = 0;
                topPadding = contentHeight;
        }
        return new int[]{leftPadding, topPadding, xPadding, yPadding};
    }

    /**
     * Returns {x, y} for a named corner or the center. For example, 300x200 with "center" gives
     * {150, 100}. Unknown names fall back to center, so the initial y of 50 is always overwritten.
     * A null alignment throws NullPointerException, because a switch on a null String does.
     */
    public static int[] getAlignedOffset(String alignment, int width, int height) {
        int x = 0;
        int y = 50;
        switch (alignment) {

            case "top-left":
                x = 0;
                y = 0;
                break;
            case "top-right":
                x = width;
                y = 0;
                break;
            case "bottom-left":
                x = 0;
                y = height;
                break;
            case "bottom-right":
                x = width;
                y = height;
                break;
            case "center":
                x = width / 2;
                y = height / 2;
                break;
            default:
                x = width / 2;
                y = height / 2;
                break;
        }
        return new int[]{x, y};
    }


    /**
     * Same conversion as the int overload. Java picks this one only for floating-point arguments.
     */
    public static int pxToDp(double px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (px / displayMetrics.density);
    }

    /**
     * Same as the double overload, truncating toward zero with the system density.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    /**
     * @param color    The color to scale
     * @param fraction The factor applied to the red, green and blue channels (capped at 255)
     * @return The scaled color, keeping the original alpha
     */
    public static int scaleColor(int color, float fraction) {
        // For example, color (a=128, r=64, g=128, b=200) with fraction 1.5 gives r=96, g=192, and
        // b=300 clipped to 255, with alpha unchanged.
        int alpha = Color.alpha(color);
        int red =  Math.round(Color.red(color) * fraction);
        int green = Math.round(Color.green(color) * fraction);
        int blue = Math.round(Color.blue(color) * fraction);
        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }




    /**
     * Looks up the framework dimen by name and returns 0 when the resource is absent.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0;
    }

    /**
     * Display.getRealSize includes system decoration areas, unlike getScreenSize. The result stays
     * (0,0) without an activity.
     */
    public static Point getRealScreenSize() {
        Point screenPoint = new Point();
        try {
            Context context = AppInspector.getInstance().getActivity();
            if (context != null) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getRealSize(screenPoint);
            }
        } catch (Exception e) {
            Logger.e("Can't get screen size: " + e.getLocalizedMessage());
        }

        return screenPoint;
    }

    /**
     * Scans the filtered root windows from the last (topmost) to the first and takes the first
     * match, so newer windows win. The activity's own decor is the fallback, which requires a
     * non-null activity when nothing matches.
     */
    public static View getFrontDecorView(Activity activity, boolean includePopup) {
        View foundDecor = null;
        List<View> rootViews = getWindowRootViews();

        for (int i = rootViews.size() - 1; i >= 0; i--) {
            View decorView = rootViews.get(i);
            // Popup windows count only when the caller asks for them.
            if (includePopup && decorView.getClass().toString().contains("PopupDecorView")) {
                foundDecor = decorView;
                break;
            } else if (isInDialogFragment(decorView)) {
                foundDecor = decorView;
                break;
            } else if (decorView.getClass().toString().contains("DecorView") && !decorView.getClass().toString().contains("PopupDecorView")) {
                // For a regular decor, the owner is judged from the first child's context.
                View viewGroup = ((ViewGroup) decorView).getChildAt(0);
                if (viewGroup != null && viewGroup.getContext() != null) {
                    if (viewGroup.getContext() instanceof Activity) {
                        // An activity window qualifies only while it has focus and is not
                        // finishing, which skips background or closing activities.
                        if (((Activity) viewGroup.getContext()).hasWindowFocus() && !((Activity) viewGroup.getContext()).isFinishing()) {
                            foundDecor = decorView;
                            break;
                        }
                    } else if (!(viewGroup.getContext() instanceof Activity) && (decorView.getTag() == null || !decorView.getTag().equals("WALKME_VIEW"))) {
                        foundDecor = decorView;
                        break;
                    }
                }
            }
        }
        if (foundDecor == null) {
            foundDecor = activity.getWindow().getDecorView();
        }
        return foundDecor;
    }

    /**
     * Tries the framework "action_bar" id first. If that finds no ViewGroup, it searches the whole
     * window from the content view's root for a toolbar by class name.
     */
    public static ViewGroup findActionBar(Activity activity) {
        if (activity == null) {
            return null;
        }

        ViewGroup resultBar = null;
        int resId = activity.getResources().getIdentifier("action_bar", "id", "android");
        if (resId != 0) {
            View bar = activity.findViewById(resId);
            if (bar instanceof ViewGroup)
                resultBar = (ViewGroup) bar;
        }

        if (resultBar == null) {
            View content = activity.findViewById(android.R.id.content);
            ViewGroup decorView = (ViewGroup) content.getRootView();
            resultBar = find(decorView);
        }
        return resultBar;
    }

    /**
     * The rectangle starts at the window location from ViewUtils2 and spans the view's current
     * size. For example, a view at (40,300) sized 200x80 gives RectF(40,300,240,380).
     */
    public static RelativeLayout createOverlayForView(View viewRef, final int color, final int boarderWidth) {
        final int[] pos = ViewUtils2.getWindowLocation(viewRef);
        final int startX = pos[0];
        final int startY = pos[1];
        return createBorderOverlay(new RectF(startX, startY, startX + viewRef.getWidth(), startY + viewRef.getHeight()), color, boarderWidth);
    }


    /**
     * Ids above 1000 are resolved as resource ids to their entry name, and if that fails the
     * numeric id is used as text. Smaller ids, including the no-id value -1, fall back to the
     * class simple name.
     */
    public static String getViewName(View view) {
        String name = "";
        if (view.getId() > 1000) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                name = view.getId() + "";
                Logger.e("exception. message: %s", e.getMessage());
            }
        } else {
            name = view.getClass().getSimpleName();
        }
        return name;
    }



    /**
     * A null hint throws inside toString, which is caught, so "" is returned.
     */
    private static String getHintText(EditText editText) {
        String text = "";
        try {
            text = editText.getHint().toString();
        } catch (Exception ignored) {
        }
        return text;
    }


    /**
     * Returns the top of the window's visible display frame, usually the space taken by the status
     * bar. It returns 0 for a null activity or on failure.
     */
    public static int getVisibleFrameTop(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int result = 0;
        try {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            result = rect.top;
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Integer division truncates, so 1999 ms becomes 1 second.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Unlike getScreenSize, it uses the given context and returns null rather than (0,0) when the
     * context is null or the lookup fails.
     */
    public static Point getDisplaySize(Context context) {
        WindowManager windowManager;
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                return size;
            }
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * Reads View.mListenerInfo, then its mOnTouchListener. When the listener-info object is null,
     * no lookup is done and null is returned.
     */
    public static View.OnTouchListener getOnTouchListener(View mView) {
        View.OnTouchListener listener = null;
        try {
            Field listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");

            Object listenerInfoValue = null;
            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                listenerInfoValue = listenerInfoField.get(mView);
            }

            Field onTouchListenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnTouchListener");
            if (onTouchListenerField != null && listenerInfoValue != null) {
                onTouchListenerField.setAccessible(true);
                listener = (View.OnTouchListener) onTouchListenerField.get(listenerInfoValue);
            }
        } catch (NoSuchFieldException e) {
            Logger.e("getOnTouchListener() No Such Field. " + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger.e("getOnTouchListener() Illegal Access. " + e.getMessage());
        } catch (ClassNotFoundException e) {
            Logger.e("getOnTouchListener() Class Not Found. " + e.getMessage());
        }
        return listener;
    }

    /**
     * Resolves mOnFocusChangeListener on the runtime class of the listener-info object and catches
     * every exception, so failures give null.
     */
    public static View.OnFocusChangeListener getOnFocusChangeListener(View view) {
        View.OnFocusChangeListener listener = null;
        try {
            Field listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
            listenerInfoField.setAccessible(true);
            Object listenerInfoValue = listenerInfoField.get(view);
            if (listenerInfoValue != null) {
                Field onTouchListenerField = listenerInfoValue.getClass().getDeclaredField("mOnFocusChangeListener");
                onTouchListenerField.setAccessible(true);
                listener = (View.OnFocusChangeListener) onTouchListenerField.get(listenerInfoValue);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return listener;
    }

    /**
     * Front decor with popups excluded.
     */
    public static View getDecorView(Activity activity) {
        return ViewUtils.getFrontDecorView(activity, false);
    }


    /**
     * True whenever getTopInteractiveView finds a popup, dialog or other non-activity window in
     * front.
     */
    public static boolean hasFloatingWindow() {
        return getTopInteractiveView() != null;
    }

    /**
     * Sets a fixed id on the current front decor each time it is called. The id can move to a
     * different decor as windows change.
     */
    private static int assignDecorId(Activity activity) {
        int decorId = ViewIds.abbi_ABPromotionLoader_randomId;
        getDecorView(activity).setId(decorId);
        return decorId;
    }

    /**
     * Unwraps the chain of ContextWrapper base contexts until it reaches an Activity. An
     * application context or any non-wrapper context yields null.
     */
    public static Activity getHostActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True only when the top interactive window's class name contains PopupDecorView.
     */
    public static boolean isPopupShowing() {
        boolean result = false;
        View decor = getTopInteractiveView();
        if (decor != null && decor.getClass().toString().contains("PopupDecorView")) {
            result = true;
        }
        return result;
    }

    /**
     * Groups are searched depth-first and stop at the first child with non-empty text. EditText
     * again contributes only its hint. Results longer than 128 characters are cut; for example, a
     * 200-character label returns its first 128 characters.
     */
    public static String getTextContent(View view) {
        String text = "";
        try {
            if (view instanceof EditText) {
                text = getHintText((EditText) view);
            } else if (view instanceof TextView) {
                text = getViewText((TextView) view);
            } else if (view instanceof ViewGroup) {
                ViewGroup vg = ((ViewGroup) view);
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    text = getTextContent(child);
                    if (!TextUtils.isEmpty(text)) {
                        break;
                    }
                }
            }
            if (text != null && text.length() > 128) {
                return text.substring(0, 128);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return text;
    }

    /**
     * A floating window always counts as partial. Otherwise the front root's area is compared with
     * 70 percent of the screen area. For example, on a 1080x2400 screen the threshold is
     * 1,814,400, and a 900x1200 root at 1,080,000 is partial. With no activity the screen is
     * (0,0), so nothing is partial.
     */
    public static boolean isPartialOverlay() {
        boolean partialOverlay = hasFloatingWindow();
        if (!partialOverlay) {
            View frontView = getFrontRootView();
            if (frontView != null) {
                Point size = getScreenSize();
                float screenSize = size.x * size.y;
                float frontSize = frontView.getWidth() * frontView.getHeight();
                partialOverlay = (frontSize < (screenSize * 0.7f));
            }
        }
        return partialOverlay;
    }

    /**
     * Prefers visible text and falls back to the id entry name or class name.
     */
    public static String getViewLabel(View view) {
        String label = "";
        String textContent = getTextContent(view);
        if (!TextUtils.isEmpty(textContent)) {
            label = textContent;
        } else {
            label = getViewName(view);
        }
        if (label == null) {
            return "";
        } else {
            return label;
        }
    }

    /**
     * Includes popups. A front window whose screen location is not (0,0), such as a centred
     * dialog, counts as offset.
     */
    public static boolean hasWindowOffset() {
        boolean hasWindowOffset = false;
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity != null) {
            View decorView = getFrontDecorView(activity, true);
            if (decorView == null) {
                return hasWindowOffset;
            }
            int[] screenLocation = ViewUtils2.getScreenLocation(decorView);
            hasWindowOffset = (screenLocation[0] != 0) || (screenLocation[1] != 0);
        }
        return hasWindowOffset;
    }

    /**
     * When the window location is 0 on an axis but the view's own position inside its parent is
     * positive, that position is used instead. This covers views whose window location is not yet
     * known. For example, location (0,0) with getX 24 gives left 24.
     */
    public static Rect getViewRectInWindow(View view) {
        int startX = 0;
        int startY = 0;
        int[] position = new int[2];
        view.getLocationInWindow(position);
        if (position[0] == 0 && view.getX() > 0) {
            startX = (int) view.getX();
        } else {
            startX = position[0];
        }

        if (position[1] == 0 && view.getY() > 0) {
            startY = (int) view.getY();
        } else {
            startY = position[1];
        }
        return new Rect(startX, startY, startX + view.getWidth(), startY + view.getHeight());
    }

    /**
     * The front window counts if it is a popup, a dialog-fragment root or contains a DialogLayout.
     * Otherwise its first child's context decides: an Activity gives null, and a ContextWrapper
     * counts only if its base context is not an Activity. Any other non-null context counts. An
     * empty window gives null.
     */
    public static View getTopInteractiveView() {
        View interactiveView = null;
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity != null) {
            View decorView = getFrontDecorView(activity, true);
            if (decorView == null) {
                return null;
            }
            if (decorView.getClass().toString().contains("PopupDecorView") || isInDialogFragment(decorView) || findDialogLayout(decorView) != null) {
                interactiveView = decorView;
            } else {
                View child = ((ViewGroup) decorView).getChildAt(0);
                Context context = null;
                if (child != null) {
                    context = child.getContext();
                    if (context instanceof Activity) {
                        return null;
                    } else if (context instanceof ContextWrapper) {
                        return (!(((ContextWrapper) child.getContext()).getBaseContext() instanceof Activity)) ? decorView : null;
                    }
                }
                if (context != null) {
                    interactiveView = decorView;
                }
            }
        }
        return interactiveView;
    }

    /**
     * Same fallback as getViewRectInWindow but in screen coordinates. The fallback value is
     * truncated to int before being stored.
     */
    public static RectF getViewRectOnScreen(View view) {
        float startX = 0;
        float startY = 0;
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        if (position[0] == 0 && view.getX() > 0) {
            startX = (int) view.getX();
        } else {
            startX = position[0];
        }

        if (position[1] == 0 && view.getY() > 0) {
            startY = (int) view.getY();
        } else {
            startY = position[1];
        }
        return new RectF(startX, startY, startX + view.getWidth(), startY + view.getHeight());
    }

    /**
     * The last entry is the most recently added window that survived filtering. The list from
     * getWindowRootViews is never null, but it is empty without an activity.
     */
    public static View getFrontRootView() {
        View root = null;
        try {
            List<View> rootViews = getWindowRootViews();
            if (!rootViews.isEmpty()) {
                root = rootViews.get(rootViews.size() - 1);
            }
        } catch (Exception e) {
            Logger.e("failed to getFrontRootView " + e.getMessage());
        }
        return root;
    }

    /**
     * NoSuchFieldException is expected for views that are not decor views, because mWindow is
     * looked up only on the exact runtime class. It is therefore not logged.
     */
    public static Window.Callback getWindowCallback(View view) {
        try {
            Field mWindowField = view.getClass().getDeclaredField("mWindow");
            mWindowField.setAccessible(true);
            Window window = (Window) mWindowField.get(view);
            if (window != null) {
                return window.getCallback();
            }
        } catch (Exception e) {
            if (!(e instanceof NoSuchFieldException)) {
                Logger.e(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Gets the WindowManagerGlobal singleton reflectively and reads its root views. It keeps only
     * usable roots and falls back to the activity decor when none remain. The order of mViews is
     * kept, so callers treat the last entry as the topmost window.
     */
    @SuppressLint("PrivateApi")
    public static List<View> getWindowRootViews() {
        List<View> rootViews = null;
        try {
            Class windowManagerClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = windowManagerClass.getMethod("getInstance");
            Object globalObject = getInstance.invoke(null);
            rootViews = getWindowViews(windowManagerClass, globalObject);
        } catch (Exception e) {
            Logger.e(e.toString());
        }


        List<View> invokedViews = new ArrayList<>();
        if (rootViews != null) {
            for (View view : rootViews) {
                try {
                    if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                        Context context = ((ViewGroup) view).getChildAt(0).getContext();
                        // Windows of finishing activities are skipped so a closing screen is never
                        // chosen.
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            continue;
                        }
                    }
                    // Roots of 10 px or less per side are dropped. Roots without an mWindow field
                    // throw here and are handled in the catch.
                    if (view.getWidth() > 10 && view.getHeight() > 10) {
                        Field mWindowField = view.getClass().getDeclaredField("mWindow");
                        mWindowField.setAccessible(true);
                        Window window = (Window) mWindowField.get(view);
                        if (window != null) {
                            invokedViews.add(view);
                        }
                    }
                } catch (Exception e) {
                    try {
                        // A root that lacks mWindow is still kept when its first child is a popup
                        // background view, so popups stay in the list.
                        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 && ((ViewGroup) view).getChildAt(0).getClass().toString().contains("PopupBackgroundView")) {
                            invokedViews.add(view);
                        }
                    } catch (Exception e1) {
                        Logger.e("Failed to get root " + e1.getMessage());
                    }
                }
            }

        }
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            // Ensures callers get at least the current activity's decor when filtering removed
            // everything.
            if (invokedViews.isEmpty() && activity != null) {
                invokedViews.add(activity.getWindow().getDecorView());
            }
        } catch (Exception e) {
            Logger.e("failed to add decorView " + e.getMessage());
        }
        return invokedViews;
    }

    /**
     * Maps densityDpi to a resource bucket name. Any value not listed, such as 440, and any
     * failure or missing app give the default "xhdpi".
     */
    public static String getDensityName() {
        String densityName = "xhdpi";
        try {
            Application app = SdkApi.getApp();
            Context context = app != null ? app.getApplicationContext() : null;
            if (context != null) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int densityDpi = displayMetrics.densityDpi;
                switch (densityDpi) {
                    case DisplayMetrics.DENSITY_XXXHIGH:
                    case DisplayMetrics.DENSITY_560:
                        densityName = "xxxhdpi";
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                    case DisplayMetrics.DENSITY_TV:
                        densityName = "hdpi";
                        break;
                    case DisplayMetrics.DENSITY_MEDIUM:
                        densityName = "mdpi";
                        break;
                    case DisplayMetrics.DENSITY_400:
                    case DisplayMetrics.DENSITY_420:
                    case DisplayMetrics.DENSITY_360:
                    case DisplayMetrics.DENSITY_XXHIGH:
                        densityName = "xxhdpi";
                        break;
                    case DisplayMetrics.DENSITY_XHIGH:
                    case DisplayMetrics.DENSITY_280:
                        densityName = "xhdpi";
                        break;
                }
            }
        } catch (Exception ex) {
            Logger.e(ex.toString());
        }

        return densityName;
    }

    /**
     * The class is also accepted by name suffix, so a matching canonical name counts even when the
     * library class cannot be loaded.
     */
    public static boolean isRecyclerView(View view) {
        return isInstanceOfClassName(view, "androidx.recyclerview.widget.RecyclerView");
    }


    /**
     * Climbs until the parent's class name contains DecorView or the current view is a
     * DialogLayout. It returns the highest view below the window decor. A detached view is
     * returned unchanged.
     */
    public static View findDialogRoot(View view) {
        while (view.getParent() instanceof View && !view.getParent().getClass().toString().contains("DecorView") && !view.getClass().toString().contains("DialogLayout")) {
            try {
                view = (View) view.getParent();
            } catch (Exception ignore) {
            }
        }
        return view;
    }

    /**
     * Parses both strings as ints, so "9" sorts before "10", unlike plain string order. A
     * non-numeric string makes compare throw NumberFormatException.
     */
    public static Comparator<String> numericStringComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String str1, String str2) {
                int a = Integer.parseInt(str1);
                int b = Integer.parseInt(str2);
                if (a == b)
                    return 0;
                return a > b ? 1 : -1;
            }
        };
    }

    /**
     * Pre-order depth-first search by class-name substring. It returns the view itself when it
     * matches, otherwise the first matching descendant, or null.
     */
    public static View findDialogLayout(View view) {
        if (view.getClass().toString().contains("DialogLayout")) {
            return view;
        }
        View dialogView = null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dialogView = findDialogLayout(group.getChildAt(i));
                if (dialogView != null) {
                    return dialogView;
                }
            }
        }
        return dialogView;
    }

    /**
     * Same container lookup as getPointInContainer, applied to the topmost root. When the id is
     * not found it returns the root itself. A root that is not a ViewGroup throws
     * ClassCastException, which is caught, so null is returned; null also comes back with no roots
     * or no activity.
     */
    public static ViewGroup getCurrentRootGroup() {
        ViewGroup container = null;
        try {
            List<View> rootViews = getWindowRootViews();
            if (!rootViews.isEmpty()) {
                View frontFrame = rootViews.get(rootViews.size() - 1);
                Activity activity = AppInspector.getInstance().getActivity();
                if (activity != null) {
                    boolean isActionBarActivity = SdkUtils.isActionBarActivity(activity);
                    int containerId = getContainerId(activity, isActionBarActivity);
                    container = (ViewGroup) frontFrame.findViewById(containerId);
                    if (container == null) {
                        container = (ViewGroup) frontFrame;
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return container;
    }

    /**
     * Check if the given view is the root view of a dialog fragment.
     *
     * @param decorView view to check if it is located inside the dialog
     * @return true if the given decorView is a root view of the dialog
     */
    private static boolean isInDialogFragment(View decorView) {
        // Checks three sources in turn: AndroidX fragments of a FragmentActivity, the platform
        // back stack, and, on API 26+, the platform fragment list. A match needs a dialog fragment
        // with a view whose root view is decorView. A fragment without a view is skipped.
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    List<Fragment> fragmentList = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
                    if (fragmentList != null && !fragmentList.isEmpty()) {
                        for (Fragment fragment : fragmentList) {
                            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.getView() != null) {
                                if (decorView.equals(fragment.getView().getRootView())) {
                                    return true;
                                }
                            }
                        }
                    }
                }

                FragmentManager fragmentManager = activity.getFragmentManager();
                if (fragmentManager == null) {
                    return false;
                } else {
                    // Exceptions from the back-stack loop are ignored so the platform fragment
                    // list can still be checked.
                    try {
                        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                            android.app.Fragment fragment = fragmentManager
                                    .findFragmentById(fragmentManager.getBackStackEntryAt(i).getId());

                            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                                if (decorView.equals(fragment.getView().getRootView())) {
                                    return true;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    // FragmentManager.getFragments on the platform manager exists only from API
                    // 26, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        List<android.app.Fragment> fragments = fragmentManager.getFragments();
                        if (fragments != null && !fragments.isEmpty()) {
                            for (android.app.Fragment fragment : fragments) {
                                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                                    if (decorView.equals(fragment.getView().getRootView())) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return false;
    }

}
