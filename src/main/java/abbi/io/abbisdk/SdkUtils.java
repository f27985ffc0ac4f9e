/*
 * Static helpers shared by the SDK: they convert layout values between percent, dp and pixels,
 * build input and image views, and find the resumed activity and views by recorded path. They also
 * number views for accessibility focus order and capture a JPEG screenshot with a highlighted
 * rectangle. String utilities cover numeric checks, Base64, URL-to-screen-name conversion, SHA-512
 * and parsing interaction markers. Many helpers catch exceptions, log them, and return a fallback
 * such as null, false, an empty string or the unconverted input instead of throwing.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SdkUtils {

    /**
     * "x" scales by screen width and "y" by screen height, so 50 with "x" on a 1080-wide screen
     * gives 540; any other dimension returns the value truncated to int, and a null dimension
     * throws.
     */
    public static int percentToPx(float value, String dimension) {

        if(dimension.equals("x")) {
            value = value * ViewUtils.getScreenSize().x / 100.0F;
        }

        return (int) (dimension.equals("y") ? value * ViewUtils.getScreenSize().y / 100.0F : value);
    }

    /**
     * Returns 0 for a null value and -1 when the value ends in neither "px" nor "%"; a non-numeric
     * number throws NumberFormatException.
     */
    public static int parseDimension( String dimension, String value, int maxSize) {

        if(value == null) { return 0; }

        double percentage = -1;

        // A "px" value is treated as dp and converted with dpToPx for the listed position, size
        // and font dimensions; for any other dimension the raw number is returned.
        if(value.endsWith("px")) {

            value = value.replace("px", "");
            percentage = Double.parseDouble(value);

            if(dimension.equals("x")
        || dimension.equals("y")
        || dimension.equals("width")
        || dimension.equals("height")
        || dimension.equals("top")
        || dimension.equals("bottom")
        || dimension.equals("left")
        || dimension.equals("right")
        ||
        dimension.equals("fontSize")) {

                Application app = SdkApi.getApp();

                Context context = null;
                if(app != null){
                    context = app.getApplicationContext();
                } else {
                    Activity activity = AppInspector.getInstance().getActivity();
                    context = activity;
                }

                percentage = ViewUtils.dpToPx( percentage );

            }

        }
        // For x/width and y/height a percentage is taken of maxSize, so "25%" with maxSize 800
        // gives 200; other dimensions return the bare percentage number.
        if(value.endsWith("%")) {
            value = value.replace("%", "");
            percentage = Double.parseDouble(value);

            if( dimension.equals("x") || dimension.equals("width") ) {
                percentage = (percentage * maxSize) / 100;
            }

            if( dimension.equals("y") || dimension.equals("height")) {
                percentage = (percentage * maxSize) / 100;
            }
        }

        return (int) percentage;

    }

    /**
     * Wraps a single-line EditText in a full-width vertical LinearLayout and returns both, so
     * callers can add the container to a dialog and read the text later.
     */
    public static InputHolder createInputField(Context context, String placeholder, String existingText) {

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);

        EditText editText = new EditText(context);
        editText.setMaxLines(1);
        editText.setSingleLine(true);

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(UiDefaults.SPACING_LARGE, UiDefaults.SPACING_MEDIUM, UiDefaults.SPACING_LARGE, 0);
        editText.setLayoutParams(p);

        editText.setHint(placeholder);
        if(!TextUtils.isEmpty(existingText)) {
            editText.setText(existingText);
            // The cursor is placed after the prefilled text, so typing continues at the end.
            editText.setSelection(existingText.length());
        }

        editText.setTextColor(Color.parseColor(UiDefaults.textColor));
        int color = Color.parseColor(UiDefaults.borderColor);
        editText.setHintTextColor(color);

        int padding = UiDefaults.SPACING_SMALL;
        editText.setPadding(padding, padding, padding, padding);
        editText.setBackgroundColor(Color.WHITE);
        editText.requestFocus();

        // The 1-pixel border uses the same border color as the hint text, with a 2-pixel corner
        // radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(1, color);
        drawable.setCornerRadius(2);

        ViewUtils.setViewBackground(editText, drawable);

        layout.addView(editText);

        return new InputHolder(layout, editText);

    }

    /**
     * Reads ActivityThread's private activity records by reflection and returns the activity of
     * the first record whose paused flag is false. If several records are unpaused, the map's
     * iteration order decides which one is returned. Null is returned when none is found or any
     * reflective step fails.
     */
    public static Activity getCurrentActivity() {

        Activity result = null;

        try {

            Class activityThreadClass = Class.forName("android.app.ActivityThread");

            Object activityThread = activityThreadClass.getMethod("currentActivityThread")
                    .invoke(null);

            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);

            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");

                pausedField.setAccessible(true);

                if (!pausedField.getBoolean(activityRecord)) {

                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    result = (Activity) activityField.get(activityRecord);

                    Logger.d("===getActivity  , activity found :" + result.toString());
                    break;
                }
            }

        } catch (Exception e) {
            Logger.d("===ERR Failed getActivity  , msg : " + e.getLocalizedMessage());
        }

        return result;

    }

    public static Bitmap decodeSampledBitmap(byte[] data) {

        Bitmap result = null;

        if(data != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inSampleSize 2 halves width and height, so the bitmap holds a quarter of the pixels;
            // null data gives null.
            opts.inSampleSize = 2;
            result = BitmapFactory.decodeByteArray(data, 0 , data.length, opts);
        }

        return result;
    }

    public static Point getScreenSize(WindowManager wm) {

        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        size = new Point(size.x, size.y);

        return size;
    }

    /**
     * Takes the last AccessibilityMarkerView among decorView's direct children, or decorView
     * itself when there is none. It numbers that group's focusable views starting at focusToCtaId
     * and returns the last view numbered. That can be null when nothing is focusable; decorView is
     * returned when it is not a ViewGroup.
     */
    public static View findAccessibilityView(View decorView, long focusToCtaId) {

        View lastAccessibleMarkerView = decorView;
        try {

            if ( !(decorView instanceof ViewGroup) ) {
                return lastAccessibleMarkerView;
            }

            for (int i = 0; i < ((ViewGroup) decorView).getChildCount(); i++) {

                View child = ((ViewGroup) decorView).getChildAt(i);
                if (child instanceof AccessibilityMarkerView) {
                    lastAccessibleMarkerView = child;
                }
            }

            lastAccessibleMarkerView = setAccessibilityOrder(( ViewGroup) lastAccessibleMarkerView, (int) focusToCtaId);

        } catch (Exception e) {
            Logger.error("failed to get Accessibility View To Focus " +e.getMessage());
        }

        return lastAccessibleMarkerView;

    }

    /**
     * The first path entry describes the root: when its id matches decorView, decorView is
     * returned, and when its id is resolved, the view is found by id. Otherwise the walk goes down
     * by child index, using entries from getIndexOfListInPath()-1 down to 1; for example, index 3
     * uses entries 2 then 1. An empty path throws at get(0).
     */
    public static View findViewByPath(View decorView, ElementDescription elementDescription) {

        if(elementDescription == null || elementDescription.getPath() == null) {
            return null;
        }

        MappedView root = elementDescription.getPath().get(0);
        if(root.matchesId(decorView.getId())) {
            Logger.d("Item has no sons.");
            return decorView;
        }

        if(root.isIdResolved()) {
            return root.findViewIn(decorView);
        }

        View rootView = decorView;

        for(int i = elementDescription.getIndexOfListInPath() -1 ; i > 0; i--) {

            View parent = rootView;
            MappedView item = elementDescription.getPath().get(i);
            rootView = (( ViewGroup) parent).getChildAt(item.getIndexOfChild());

        }

        return rootView;
    }

    /**
     * Walks direct children forward and skips AccessibleImageViews whose CTA id is -1. The first
     * focusable child gets focusToCtaId; each later one gets the previous id + 1 and is set to be
     * traversed before the previous view. With 100 and three focusable children, the ids are 100,
     * 101 and 102, and 102 is traversed before 101, which is traversed before 100.
     */
    private static View setAccessibilityOrder(ViewGroup p, int focusToCtaId) {

        View lastChild = null;

        try {

            int childs = p.getChildCount();
            for (int i = 0; i < childs; i++) {

                View v = p.getChildAt(i);
                if (v instanceof AccessibleImageView) {

                    AccessibleImageView ac = (AccessibleImageView) v;
                    if (ac.getCtaId() == -1) {
                        continue;
                    }
                }

                if (v.isFocusable()) {

                    if (lastChild == null) {
                        v.setId(focusToCtaId);
                        lastChild = v;
                        continue;
                    }

                    v.setId(lastChild.getId() + 1);
                    v.setAccessibilityTraversalBefore(lastChild.getId());
                    lastChild = v;

                } else if (v instanceof ViewGroup) {

                    // Numbering continues from the last id assigned; startId only matters when no
                    // focusable view has been numbered yet.
                    int startId = (lastChild != null) ? lastChild.getId() : focusToCtaId;
                    lastChild = setAccessibilityOrderBackward((ViewGroup) v, startId, lastChild);

                }
            }

        } catch (Exception e) {
            Logger.error("failed to setAccessibilityOrder " +e.getMessage());
        }

        return lastChild;
    }

    /**
     * Uses the same numbering as setAccessibilityOrder but visits children from last to first and
     * recurses into nested groups; unlike the forward walk, it does not skip any
     * AccessibleImageView. The result is the last view numbered, or the incoming lastChild if
     * nothing here is focusable.
     */
    private static View setAccessibilityOrderBackward(ViewGroup p, int startId, View lastChild) {

        try {

            for (int i = p.getChildCount() - 1; i >= 0; i--) {

                View v = p.getChildAt(i);
                if (v.isFocusable()) {

                    if (lastChild == null) {
                        v.setId(startId);
                        lastChild = v;
                        continue;
                    }

                    v.setId(lastChild.getId() + 1);
                    v.setAccessibilityTraversalBefore(lastChild.getId());
                    lastChild = v;

                } else if (v instanceof ViewGroup) {

                    int childId = (lastChild != null) ? lastChild.getId() : startId;
                    lastChild = setAccessibilityOrderBackward((ViewGroup) v, childId, lastChild);

                }
            }

        } catch (Exception e) {
            Logger.error("failed to set Accessibility Order " +e.getMessage());
        }

        return lastChild;
    }

    public static ImageButton createImageButton(int padding, String url, Context context) {

        ImageButton button = new ImageButton(context);
        AssetsCache.getInstance().loadImage(url, button);

        button.setPadding(padding, padding, padding, padding);

        return button;
    }

    public static ImageView createImageView(int padding, String url, ViewGroup.LayoutParams layout, Context context) {

        ImageView imageView = new ImageView(context);
        AssetsCache.getInstance().loadImage(url, imageView);

        if(layout != null) {
            imageView.setLayoutParams(layout);
        }

        imageView.setPadding(padding, padding, padding, padding);

        return imageView;
    }

    /**
     * Joins the last indexFrom items, so [a, b, c, d] with 2 and "/" gives "c/d". An indexFrom
     * larger than the list joins everything. A negative indexFrom or a null list hits the empty
     * catch, and "" is returned.
     */
    public static String joinLastItems(List items, int indexFrom, String separator) {

        String result = "";
        List itemsSubList;
        try {

            int startElementIndex = Math.max(items.size() - indexFrom, 0);
            itemsSubList = items.subList(startElementIndex, items.size());

            result = TextUtils.join(separator, itemsSubList);

        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns null when the input is null, is not valid Base64, or does not decode to a JSON
     * object.
     */
    public static JSONObject decodeBase64Json(String base64String) {

        JSONObject result = null;

        try {
            byte[] data = Base64.decode(base64String.getBytes(), Base64.DEFAULT);
            String strJson = new String(data, "UTF-8");
            result = new JSONObject(strJson);

        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Draws dialogView into a mutable copy of the blank dialog bitmap and dims the main canvas
     * with light gray in DARKEN mode. It then draws the dialog image at its screen location, so it
     * appears over the dimmed main content.
     */
    private static void drawDialogOnScreen(Canvas mainCanvas, Bitmap dialogBitmap, View dialogView) {

        try {

            Bitmap.Config conf = dialogBitmap.getConfig();
            Bitmap localBitmap = dialogBitmap.copy( conf != null ? conf : Bitmap.Config.ARGB_8888, true);
            Canvas canvas2 = new Canvas(localBitmap);
            canvas2.drawColor(Color.WHITE, PorterDuff.Mode.DARKEN);

            dialogView.draw(canvas2);

            mainCanvas.drawColor(Color.LTGRAY, PorterDuff.Mode.DARKEN);
            int[] loc = ViewUtils2.getScreenLocation(dialogView);
            mainCanvas.drawBitmap(localBitmap, loc[0], loc[1], null);

        } catch (Exception e) {
            Logger.error("failed to add dialog to screen " +e.getMessage());
        }
    }

    /**
     * A framework action bar counts only when it has no custom view. For an AppCompatActivity, the
     * support action bar must exist. Otherwise a public getSupportActionBar method is looked up by
     * reflection. A null activity, an exception in the first checks, or a failed lookup gives
     * false.
     */
    public static boolean isActionBarActivity(Activity activity){

        if (activity == null) {
            return false;
        }

        try {

            if (activity.getActionBar() != null){
                return activity.getActionBar().getCustomView() == null;
            } else if (activity instanceof AppCompatActivity) {
                return ((AppCompatActivity)activity).getSupportActionBar() != null;
            }

        } catch (Exception e) {
            Logger.error("==ERR isActionBarActivity " + e.getLocalizedMessage());
            return false;
        }

        try {
            Method getSupportActionBar = activity.getClass().getMethod("getSupportActionBar");
            if (getSupportActionBar != null) {
                return getSupportActionBar.invoke(activity) != null;
            }

        } catch (Throwable ignored) {
        }

        return false;
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean permissionGranted = false;
        try {
            // Checks the permission for this app's own package; any failure yields false.
            int res = context.getPackageManager().checkPermission(permission, context.getPackageName());
            permissionGranted = res == PackageManager.PERMISSION_GRANTED;
        }
        catch(Exception e) {
            Logger.error("Failed to check permissions [" + permission +"] , " +e.getMessage());
        }
        return permissionGranted;
    }

    private static byte[] compressToJpeg(Bitmap image) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 100, so the result has no alpha channel.
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Returns null when there is no app data, when the screenshot mode is "off", when there is no
     * current activity, or when anything fails. The main content is drawn on white, the dialog
     * layer is added when present, and highlightRect is outlined in red with a 10-pixel stroke
     * before JPEG encoding.
     */
    public static byte[] takeScreenshot(RectF highlightRect) {

        byte[] screenshot = null;

        try {

            AppDefinition data = AppInspector.getInstance().getAppData();
            if(data == null || data.getScreenshotMode().equals("off")) { return null; }

            Activity activity = AppInspector.getInstance().getActivity();
            if(activity == null) { return null; }

            // The main content is the first child of the window's root view, while the possible
            // dialog is the first child of the view that ViewUtils.getDecorView returns.
            View mainView = ((ViewGroup) activity.getWindow().getDecorView().getRootView()).getChildAt(0);

            ViewGroup group = (ViewGroup) ViewUtils.getDecorView(activity);
            View dialogView = group.getChildAt(0);

            Bitmap mainBM = Bitmap.createBitmap(mainView.getWidth(), mainView.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap secondBM = null;
            // When the first child of getDecorView differs from the main content view, it is
            // drawn as a dialog over the main view.
            if(mainView != dialogView) {
                secondBM = Bitmap.createBitmap(dialogView.getWidth(), dialogView.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Bitmap.Config conf = mainBM.getConfig();

            mainBM = mainBM.copy( conf != null ? conf : Bitmap.Config.ARGB_8888, true);
            Canvas mainCanvas = new Canvas(mainBM);

            mainCanvas.drawColor(Color.WHITE);
            mainView.draw(mainCanvas);

            if(secondBM != null) {
                drawDialogOnScreen(mainCanvas, secondBM, dialogView);
            }

            Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            myPaint.setColor(Color.RED);
            myPaint.setStrokeWidth(10);
            myPaint.setStyle(Paint.Style.STROKE);

            mainCanvas.drawRect(highlightRect, myPaint);

            screenshot = compressToJpeg(mainBM);

        } catch (Exception e) {
            Logger.error("failed to take a screenshot " +e.getMessage());
        }

        return screenshot;

    }

    /**
     * Inverse of percentToPx: 540 with "x" on a 1080-wide screen gives 50. Any other dimension
     * returns the value unchanged, and a null dimension is caught and logged, leaving the value
     * unchanged.
     */
    public static float pxToPercent(float value, String d) {

        try {

            if (d.equals("x")) {
                value = (value * 100) / ViewUtils.getScreenSize().x;
            }

            if (d.equals("y")) {
                value = (value * 100) / ViewUtils.getScreenSize().y;
            }

        } catch (Exception e) {
            Logger.error("Failed to convert px to % "+e.getMessage());

        }

        return value;

    }

    public static String encodeDeviceInfo() {

        String serializedInfo = null;

        try {

            String userId = IdStore.getUserId();
            String sessionId = IdStore.getSessionId();

            // Encoded as "userId;sessionId" without line wrapping; a null id is concatenated as
            // the text "null", and null is returned only if encoding throws.
            String rawdata = userId + ";" + sessionId;
            serializedInfo = Base64.encodeToString( rawdata.getBytes("UTF-8"), Base64.NO_WRAP);

        }catch (Exception e) {
            Logger.error(e.getMessage());
        }

        return serializedInfo;
    }

    public static String base64Encode(String data )
    {
        String base64 = null;
        try{
            // Base64.DEFAULT breaks the output into lines and ends it with a newline, unlike the
            // NO_WRAP form used in encodeDeviceInfo.
            base64 = Base64.encodeToString(data.getBytes("UTF-8"), Base64.DEFAULT);
        }
        catch(Exception e) {
            Logger.error("base64encode Exception: "+e);
        }
        return base64;
    }

    /**
     * Accepts an optional leading '-', then either "0x" followed by at least one hex digit, or a
     * decimal with at most one dot before any exponent. An exponent needs digits before it and may
     * carry a sign, and one trailing d/D/f/F is allowed, or l/L when there is no exponent. So
     * "1.5e-3", "-0x1F" and "12L" are true, while "", "-", "0x" and "1e" are false; a null string
     * throws.
     */
    public static boolean isNumeric(String str)
    {
        if ("".equals(str))
        {
            return false;
        }
        int numOfStartIndex = 0;
        char[] strArr = str.toCharArray();
        int sum = strArr.length;

        if(strArr[0] == '-') {
            numOfStartIndex++;
        }

        //hexadecimal
        if(strArr.length > numOfStartIndex+1 && strArr[numOfStartIndex] == '0' && strArr[numOfStartIndex+1] == 'x')
        {
            numOfStartIndex+=2;
            if(numOfStartIndex == strArr.length){
                return false;
            }
            for (int i = numOfStartIndex; i < strArr.length; i++)
            {
                if ((strArr[i] >= '0' && strArr[i] <= '9')
                        || (strArr[i] >= 'a' && strArr[i] <= 'f') || (strArr[i] >= 'A' && strArr[i] <= 'F'))
                {
                    continue;
                }
                return false;
            }
            return true;
        }

        boolean numberFound = false;
        boolean dotFound = false;
        boolean exponentFound = false;
        // a sign is only accepted right after an exponent
        boolean signAllowed = false;

        int i = numOfStartIndex;
        // The loop checks every character but the last one, which is judged by the block that
        // follows.
        for (; i < sum-1 || (i < sum && signAllowed && !numberFound); i++) {
            if (strArr[i] >= '0' && strArr[i] <= '9') {
                signAllowed = false;
                numberFound = true;
            } else if (strArr[i] == '.') {
                if (dotFound || exponentFound) {
                    return false;
                }
                dotFound = true;
            } else if (strArr[i] == 'e' || strArr[i] == 'E') {
                if (exponentFound) {
                    return false;
                }
                if (!numberFound) {
                    return false;
                }
                signAllowed = true;
                exponentFound = true;
            } else if (strArr[i] == '+' || strArr[i] == '-') {
                if (!signAllowed) {
                    return false;
                }
                signAllowed = false;
                numberFound = false;
            } else {
                return false;
            }
        }

        // The last character decides the result: a digit always completes a number. A trailing
        // exponent is rejected, and a type suffix needs digits before it; for example, in "1e+5"
        // the '5' returns true.
        if (i < strArr.length) {
            if (strArr[i] >= '0' && strArr[i] <= '9') {
                return true;
            }
            if (strArr[i] == 'e' || strArr[i] == 'E') {
                return false;
            }
            if (!signAllowed && (strArr[i] == 'd' || strArr[i] == 'D' || strArr[i] == 'f' || strArr[i] == 'F')) {
                return numberFound;
            }
            if (strArr[i] == 'l' || strArr[i] == 'L') {
                return numberFound && !exponentFound;
            }
            return false;
        }
        // Reached only when no character is left for the final check, as for "-", which returns
        // false because no digit was seen.
        return !signAllowed && numberFound;
    }
    

    /**
     * Cuts the URL at its first '?' and URL-encodes the rest as UTF-8, so "/home/list?id=3"
     * becomes "%2Fhome%2Flist"; on failure the cut URL is returned unencoded, and null gives null.
     */
    public static String urlToScreenName( String url ) {

        String result;
        if(url == null) { return null; }

        try {

            int endIndexOfScreenName = url.indexOf("?");
            if(endIndexOfScreenName != -1) {
                url = url.substring(0, endIndexOfScreenName);
            }

            result = URLEncoder.encode(url, "utf-8");

        } catch (Exception e) {
            Logger.error("getScreenNameFromURL: error parsing webview url" + e.getMessage());
            result = url;
        }

        return result;
    }

    /**
     * Collects the text inside the parentheses after each marker, so
     * "ELEMENT_WAS_INTERACTED(btn1)" adds "btn1". All matches for the first marker come first,
     * then the second, then the third. The lazy group stops at the first ')', and a null or empty
     * response gives an empty list.
     */
    public static List<String> extractInteractedElements(String response)  {

        List<String> result = new ArrayList<>();

        String patterns[] = new String[] { "ELEMENT_WAS_INTERACTED" , "ELEMENT_WAS_NOT_INTERACTED", "ELEMENT_IS_INTERACTED" };

        for(String pattern: patterns) {

            if (!TextUtils.isEmpty(response) && response.contains(pattern)) {
                Pattern p = Pattern.compile(pattern + "\\((.*?)\\)");
                Matcher m = p.matcher(response);
                while (m.find()) {
                    result.add(m.group(1));
                }
            }
        }

        return result;
    }

    public static class InputHolder {

        private LinearLayout layout;
        private EditText editText;

        public InputHolder(LinearLayout layout, EditText editText) {
            this.layout = layout;
            this.editText = editText;
        }

        public LinearLayout getLayout() {
            return layout;
        }
        public EditText getEditText() {
            return editText;
        }
    }


    public static String sha512(String str){

         String result = null;

        try {

         MessageDigest sha = MessageDigest.getInstance("SHA-512");

            // getBytes() uses the platform default charset, so the hash depends on that encoding
            // for non-ASCII input; a null string is caught and yields null.
            byte[] digest = sha.digest(str.getBytes());

            StringBuilder sb = new StringBuilder();
            for(int i=0; i< digest.length ;i++){
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // byte 0x0A becomes "0a"; the 64-byte digest gives 128 lowercase hex characters.
                sb.append(Integer.toString((digest[i]&0xff)+0x100, 16).substring(1));
            }

            result = sb.toString();

        } catch (Exception e) {
            Logger.error("failed to generate sha512 " +e.getMessage());
        }

        return result;
    }

}
