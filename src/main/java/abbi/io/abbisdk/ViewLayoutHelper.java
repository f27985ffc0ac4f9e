/*
 * Builds Android views for promotion elements from parsed style properties and places them inside
 * a parent of known pixel size. createElementView parses a widget's style and picks a view kind
 * from the widget type. It then runs shared helpers: setupTextView and applyFont for text,
 * applyBackground for fill and border layers, applyTextShadow and applyGravity for text paint and
 * alignment, and layoutView, which turns sizes, anchors and alignments into RelativeLayout width,
 * height and margins. applyShadow draws a shadow on a separate view that is stacked beneath the
 * element in a wrapping layout. Every method is static and no fields are kept, so nothing is
 * shared between calls except the singletons they consult.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.CallToAction.CtaListener;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import abbi.io.abbisdk.ElementProperties.GradientSpec;
import abbi.io.abbisdk.ElementProperties.ShadowSpec;
import abbi.io.abbisdk.model.Promotion2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Declares only static methods and no fields. Size expressions are always resolved against the
 * parent's layout params through SdkUtils.parseDimension.
 */
public class ViewLayoutHelper {

    /**
     * Joins the two style names with an underscore so their order doesn't matter: bold with italic
     * in either order gives BOLD_ITALIC. Any other pair, such as bold_bold, gives NORMAL. A null
     * name concatenates as the text null, which also ends in NORMAL.
     */
    private static int getFontStyle(ElementProperties properties) {
        String key = properties.getPrimaryFontStyle() + "_" + properties.getSecondaryFontStyle();
        switch (key) {
            case "italic_none":
            case "none_italic":
                return Typeface.ITALIC;
            case "bold_none":
            case "none_bold":
                return Typeface.BOLD;
            case "bold_italic":
            case "italic_bold":
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }

    /**
     * Builds an 80 by 80 pixel close image pinned to the parent's top right with 20 pixel top and
     * right margins. Its action is the close link with action id -1. On any exception the failure
     * is logged and null is returned, so callers must check the result.
     */
    public static AccessibleImageView createCloseButton(Context context, long promotionId, CtaListener listener) {
        try {
            RelativeLayout.LayoutParams buttonParams;
            buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.topMargin = 20;
            buttonParams.rightMargin = 20;
            buttonParams.width = 80;
            buttonParams.height = 80;
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // createView passes null properties, so the image gets no style sizing and keeps the
            // fixed params set above. The image is loaded by key from AssetsCache.
            final AccessibleImageView closeBtn = createView(context, buttonParams, ImageAssets.xClosePath);
            closeBtn.setCta("abbi://close");
            closeBtn.setCtaId(-1);
            closeBtn.setPromotionId(promotionId);
            closeBtn.setContentDescription("close");
            // Accessibility follows the app definition only when one is loaded; otherwise the view
            // keeps its own default.
            final AppDefinition appDefinition = AppInspector.getInstance().getAppData();
            if (appDefinition != null) {
                closeBtn.setAppAccessibilityEnabled(appDefinition.isAccessibilityEnabled());
            }

            // Without a listener the action fields are still set, but no listener is registered
            // and the view isn't made clickable here.
            if(listener != null) {
                closeBtn.setClickable(true);
                closeBtn.setCtaListener(listener);
            }
            // Uses the same marker tag that createElementView puts on every element it returns.
            closeBtn.setTag("WALKME_VIEW");

            return closeBtn;

        } catch (Exception e) {
            Logger.log("Failed creating 'X' button. message: %s. promotionId: %l. ",
                    e.getMessage(), promotionId);
        }
        return null;
    }


    /**
     * Resolves a pixel size from the style before asking the cache to load the image at that size.
     * An auto side is derived from the other side and the aspect ratio. With height 300 and ratio
     * 1.5, an auto width becomes 450. With width 300 and ratio 1.5, an auto height becomes 200.
     * The int casts truncate any fraction.
     */
    private static AccessibleImageView createSizedView(Context context, ViewGroup.LayoutParams buttonParams, RelativeLayout.LayoutParams parentLayoutParams, String key, ElementProperties properties) {
        AccessibleImageView v = new AccessibleImageView(context, properties);
        v.setLayoutParams(buttonParams);
        int width;
        int height;
        if (properties.getWidth().equals("auto")) {
            width = (int) (SdkUtils.parseDimension("height", properties.getHeight(), parentLayoutParams.height) * properties.getAspectRatio());
        } else {
            width = SdkUtils.parseDimension("width", properties.getWidth(), parentLayoutParams.width);
        }
        if (properties.getHeight().equals("auto")) {
            height = (int) (SdkUtils.parseDimension("width", properties.getWidth(), parentLayoutParams.width) / properties.getAspectRatio());
        } else {
            height = SdkUtils.parseDimension("height", properties.getHeight(), parentLayoutParams.height);
        }
        AssetsCache.getInstance().loadImageSized(key, v, width, height);
        return v;
    }

    /**
     * Unsized variant: keeps the given layout params and loads the image by key with no target
     * size.
     */
    private static AccessibleImageView createView(Context context, ViewGroup.LayoutParams buttonParams, String key) {
        AccessibleImageView v = new AccessibleImageView(context, null);
        v.setLayoutParams(buttonParams);
        AssetsCache.getInstance().loadImage(key, v);
        return v;
    }

    /**
     * Returns a new bitmap, enlarged by the border width on every side, with the source clipped to
     * a rounded rectangle and an optional border stroked around it. A 100 by 50 bitmap with border
     * 4 yields a 108 by 58 output, and the image is drawn into the rectangle from (4,4) to
     * (104,54). With null properties there is no padding and no border, and every corner uses
     * pxToDp of 0.
     */
    public static Bitmap applyRoundedCorners(Bitmap bitmap, ElementProperties properties) {
        // The border width doubles as padding, so the stroke drawn later has room inside the
        // output.
        int pixels = properties != null ? properties.getBorderWidth() : 0;

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + pixels * 2, bitmap.getHeight() + pixels * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(pixels, pixels, bitmap.getWidth() + pixels, bitmap.getHeight() + pixels);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the output to fully transparent, so pixels outside the rounded shape stay clear.
        canvas.drawARGB(0, 0, 0, 0);
        // Only this paint's alpha matters. The mask drawn with it decides where the SRC_IN draw
        // below keeps bitmap pixels.
        paint.setColor(0xff424242);

        float[] radii;
        // Per-corner radii take priority over the single radius. Each value is truncated to int
        // before ViewUtils.pxToDp converts it.
        if (properties != null && properties.getCornerRadii() != null) {
            radii = properties.getCornerRadii().getValues();
            for (int i = 0; i < radii.length; i++) {
                radii[i] = ViewUtils.pxToDp((int) radii[i]);
            }
        } else {
            // Otherwise one radius fills all eight Path slots: an x and a y for each of the four
            // corners.
            float r = properties != null && properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0;
            float cornerRadius = ViewUtils.pxToDp((int) r);
            radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        }

        Path p = new Path();
        // Path reads the radii as top-left, top-right, bottom-right and bottom-left, each as an
        // x,y pair.
        p.addRoundRect(rectF, radii, Path.Direction.CW);

        // Draws the opaque rounded mask that defines the visible area.
        canvas.drawPath(p, paint);


        // SRC_IN keeps incoming pixels only where the mask is already painted, which clips the
        // image to the rounded shape. The mode is set after the mask draw so the mask itself
        // renders normally.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // A null source rect draws the whole bitmap. The target rect has the bitmap's own size, so
        // the image is not scaled.
        canvas.drawBitmap(bitmap, null, rect, paint);

        // The border is stroked along the path enlarged by half its width, and only when a border
        // color is given.
        if (properties != null && properties.getBorderWidth() > 0) {
            int strokeWidth = properties.getBorderWidth();
            Paint strokePaint = new Paint();
            strokePaint.setStrokeWidth(strokeWidth);

            // With no border color nothing is stroked, and the padding band added around the image
            // stays transparent.
            if (properties.getBorderColor() != null) {
                strokePaint.setColor(properties.getBorderColor());
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setAntiAlias(true);
                // Centres the stroke on the padding band. With border 4 the left edge moves from 4
                // to 2, so the 4 pixel stroke spans 0 to 4 and fills the band exactly.
                rectF.top -= ((float) pixels) / 2;
                rectF.left -= ((float) pixels) / 2;
                rectF.bottom += ((float) pixels) / 2;
                rectF.right += ((float) pixels) / 2;
                // Reuses the path object; reset drops the mask shape before the enlarged outline
                // is added.
                p.reset();
                p.addRoundRect(rectF, radii, Path.Direction.CW);
                canvas.drawPath(p, strokePaint);
            }
        }

        return output;
    }


    /**
     * Builds a shader that spans the element's resolved pixel box, using the same auto width and
     * height rules as createSizedView. Returns null when the spec has no type or no colors, when
     * the type is neither linear nor radial, when a radial spec has no position, or when any step
     * throws.
     */
    private static Shader createGradient(RelativeLayout.LayoutParams parentLayoutParams, ElementProperties properties, GradientSpec gradientSpec) {
        try {
            if (gradientSpec.getType() != null && gradientSpec.getColors() != null) {
                int[] colors = gradientSpec.getColors();
                int width;
                int height;
                if (properties.getWidth().equals("auto")) {
                    width = (int) (SdkUtils.parseDimension("height", properties.getHeight(), parentLayoutParams.height) * properties.getAspectRatio());
                } else {
                    width = SdkUtils.parseDimension("width", properties.getWidth(), parentLayoutParams.width);
                }
                if (properties.getHeight().equals("auto")) {
                    height = (int) (SdkUtils.parseDimension("width", properties.getWidth(), parentLayoutParams.width) / properties.getAspectRatio());
                } else {
                    height = SdkUtils.parseDimension("height", properties.getHeight(), parentLayoutParams.height);
                }
                if (gradientSpec.getType().equals("linear")) {
                    // getAlignedOffset supplies the start x,y and end x,y of the gradient line for
                    // the direction within the box. Null positions spread the colors evenly, and
                    // CLAMP extends the end colors past the line's ends.
                    int[] pos = ViewUtils.getAlignedOffset(gradientSpec.getDirection(), width, height);
                    return new LinearGradient(
                            pos[0],
                            pos[1],
                            pos[2],
                            pos[3],
                            colors,
                            null,
                            Shader.TileMode.CLAMP);
                } else if (gradientSpec.getType().equals("radial") && gradientSpec.getPosition() != null) {

                    // For radial gradients the position string chooses the centre point inside the
                    // box.
                    int[] pos = ViewUtils.getAlignedOffset(gradientSpec.getPosition(), width, height);
                    // The radius is the smaller of the parsed width and height: a 400 by 200 box
                    // gives 200.
                    int radius = Math.min(SdkUtils.parseDimension("width", properties.getWidth(), parentLayoutParams.width), SdkUtils.parseDimension("height", properties.getHeight(), parentLayoutParams.height));

                    if (gradientSpec.getPosition().equals("center")) {
                        return new RadialGradient(pos[0], pos[1], radius, colors, null, Shader.TileMode.CLAMP);
                    } else {
                        // Any position other than center gets a radius 1.5 times larger, so 200
                        // becomes 300. The compound assignment narrows the double result back to
                        // int.
                        radius *= 1.5;
                        return new RadialGradient(pos[0], pos[1], radius, colors, null, Shader.TileMode.CLAMP);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("failed to create gradient color " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns null on an empty family or on any failure, and setTypeface then falls back to the
     * default face. Only Roboto with a weight is mapped to a system family; every other family
     * goes through FontManager.
     */
    public static Typeface loadTypeface(Context context, ElementProperties properties) {
        String fontFamily;
        try {
            fontFamily = properties.getFontFamily();
            if (TextUtils.isEmpty(fontFamily))
                return null;
            // The Roboto match ignores case. Roboto without a weight goes through FontManager like
            // any other family.
            if (fontFamily.equalsIgnoreCase("roboto") && properties.getFontWeight() != null) {
                return getRobotoTypeface(properties.getFontWeight());
            } else {
                return FontManager.getInstance().getTypeface(context, fontFamily);
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
            return null;
        }
    }

    /**
     * Maps a weight name to a system sans-serif family, and unknown names fall back to plain
     * sans-serif. The lookup is case sensitive, so Bold misses the map and also gets NORMAL style.
     * Only the exact name bold is given BOLD style, because it maps to the same family as regular.
     */
    private static Typeface getRobotoTypeface(String fontWeight) {
        // The map is rebuilt on every call, as an anonymous HashMap subclass filled by an
        // initializer block.
        Map<String, String> fontMap = new HashMap<String, String>() {{
            put("ultralight", "sans-serif-thin");
            put("thin", "sans-serif-thin");
            put("semibold", "sans-serif-medium");
            put("medium", "sans-serif-medium");
            put("light", "sans-serif-light");
            put("bold", "sans-serif");
            put("heavy", "sans-serif-black");
            put("black", "sans-serif-black");
            put("regular", "sans-serif");
        }};

        String font = fontMap.containsKey(fontWeight) ? fontMap.get(fontWeight) : "sans-serif";

        return Typeface.create(font, "bold".equals(fontWeight) ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Builds one element view from the widget's type. It returns null for mask, for unknown types,
     * for a url widget that isn't on a PromotionStep, and whenever anything throws, since the
     * outer catch logs and returns null. Buttons, images, rects and text-like items are built
     * here, while group, input and url are handed to other factories. When the style has a shadow,
     * the view is wrapped in a RelativeLayout that holds the shadow first. Each non-null result is
     * tagged with the shared marker.
     */
    public static View createElementView(final Context context, Promotion2 promotion2, Widget elementData, RelativeLayout.LayoutParams parentLayoutParams, boolean tablet, CtaListener callback) {
        try {
            final Promotion2 promotion = promotion2;
            View view = null;
            // The style text is parsed once into the properties that every helper below reads.
            final ElementProperties props = StyleParser.parse(elementData.getStyle());
            final RelativeLayout.LayoutParams overlayParams;
            switch (elementData.getType()) {
                case "btn":
                    ButtonView btn = new ButtonView(context, null, android.R.style.Holo_ButtonBar);
                    // A translation for the text key wins; an empty or missing one falls back to
                    // the widget's raw text.
                    String text = Translator2.getInstance().translate(elementData.getTranslationData(), "text"); // Translate
                    if (TextUtils.isEmpty(text)) text = elementData.getText(); // Use elementData
                    CharSequence sequence;
                    // Rich text carries its own styling and click spans, so the font is applied
                    // only on the plain path.
                    if (elementData.getRichText() != null) {
                        sequence = RichTextParser.buildRichText(elementData.getRichText(), promotion.getPromotionId(), callback);
                    } else {
                        applyFont(context, btn, props);
                        // On this path the text must be non-null. It is trimmed first so
                        // surrounding spaces don't stop a bracketed resource name from matching.
                        sequence = resolveText(context, text.trim());
                    }
                    btn.setText(sequence);
                    applyTextShadow(btn, parentLayoutParams, props);
                    applyGravity(btn, props);

                    // A font size of 0 means unset and leaves the button's default size. Otherwise
                    // the dp size is converted to pixels and applied with COMPLEX_UNIT_PX, so it
                    // isn't scaled a second time.
                    if (props.getFontSize() != 0) {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dpToPx(props.getFontSize()));

                    }
                    if (props.getTextColor() != null) {
                        // Color.parseColor throws on a malformed value, and that aborts the whole
                        // element through the outer catch.
                        btn.setTextColor(Color.parseColor(props.getTextColor().trim()));
                    }
                    // applyBackground also sizes and positions the button through layoutView.
                    applyBackground(btn, parentLayoutParams, props);
                    // An image in the button style replaces the look. The spoken label joins the
                    // translated or style label with the resolved button text, so label Next and
                    // text Go give Next Go.
                    if (props.getButtonStyle() != null && !TextUtils.isEmpty(props.getButtonStyle().getImage())) {
                        btn.setStyle(props.getButtonStyle());
                        String btnImageKey = props.getButtonStyle().getImage();
                        AssetsCache.getInstance().loadImage(btnImageKey, btn);
                        if (!TextUtils.isEmpty(props.getButtonStyle().getAccessibilityLabel())) {
                            String acc = Translator2.getInstance().translate(elementData.getTranslationData(), "accessibilityLabel"); // Translate
                            btn.setContentDescription((TextUtils.isEmpty(acc) ? props.getButtonStyle().getAccessibilityLabel() : acc) + " " + resolveText(context, text.trim()));
                        }
                    }

                    // Action fields are set only when a link is present. The listener is attached
                    // only when one is given.
                    if (!TextUtils.isEmpty(elementData.getCta())) {
                        btn.setCta(elementData.getCta());
                        btn.setCtaId(elementData.getCtaId());
                        btn.setPromotionId(elementData.getPromotionId());
                        if (callback != null) {
                            btn.setCtaListener(callback);
                        }
                    }
                    // Clearing the transformation method shows the text as written, without the
                    // default all-caps transform.
                    btn.setTransformationMethod(null);
                    // The flags are OR-ed onto the existing ones, so an underline set by applyFont
                    // survives.
                    btn.setPaintFlags(btn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    btn.setFocusable(true);

                    // Buttons with the submit link are reported, as an Enableable, to a listener
                    // that is also a TrackerEventListener.
                    if ("abbi://submit".equals(elementData.getCta()) && callback instanceof TrackerEventListener) {
                        ((TrackerEventListener)callback).onSessionEvent((Enableable) btn);
                    }

                    view = btn;

                    break;
                case "img":

                    // The params start as wrap content; layoutView then replaces width, height and
                    // margins from the style.
                    overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    String elementUrl = elementData.getUrl();

                    String accessibilityText = null;
                    if (!TextUtils.isEmpty(props.getAccessibilityLabel())) {
                        accessibilityText = Translator2.getInstance().translate(elementData.getTranslationData(), "accessibilityLabel"); // Translate
                        if (TextUtils.isEmpty(accessibilityText)) accessibilityText = props.getAccessibilityLabel();
                    }

                    // Urls ending in gif try an animated view first. If that throws, view stays
                    // null and the static image path below runs instead.
                    if (elementUrl.endsWith("gif")) {
                        try {
                            GifImageView gv = new GifImageView(context, null, props, elementUrl);
                            view = gv;
                            gv.setLayoutParams(overlayParams);
                            layoutView(view, overlayParams, parentLayoutParams, props);
                            if (!TextUtils.isEmpty(accessibilityText)) {
                                gv.setContentDescription(accessibilityText);
                                gv.setFocusable(true);
                            }
                            gv.setScaleType(props.getScaleType());
                            // A missing alpha means fully opaque.
                            gv.setAlpha(props.getAlpha() != null ? props.getAlpha() : 1);
                        } catch (Exception ex) {
                            Logger.log(ex.getMessage());
                            view = null;
                        }
                    }
                    // Also reached for every url that doesn't end in gif.
                    if (view == null) {
                        final AccessibleImageView image1 = ViewLayoutHelper.createSizedView(context, overlayParams, parentLayoutParams, elementUrl, props);
                        view = image1;
                        image1.setScaleType(props.getScaleType());
                        image1.setAlpha(props.getAlpha() != null ? props.getAlpha() : 1);
                        layoutView(view, overlayParams, parentLayoutParams, props);
                        if (!TextUtils.isEmpty(accessibilityText)) {
                            image1.setContentDescription(accessibilityText);
                            image1.setFocusable(true);
                        }
                    }
                    break;

                case "text":
                    TextView tv = new TextView(context);
                    view = tv;
                    // Plain text views share setupTextView with the checkbox and radio items
                    // below.
                    setupTextView(context, tv, elementData, props, promotion, parentLayoutParams, tablet, callback);

                    break;
                case "checkbox-item":

                    AppCompatCheckBox cbTextView = new AppCompatCheckBox(context);
                    view = cbTextView;
                    setupTextView(context, cbTextView, elementData, props, promotion, parentLayoutParams, tablet, callback);
                    // The indicator is sized to half the font size in pixels: if dpToPx returns 40
                    // for the font size, the icon is 20 pixels square.
                    setButtonIcon(context, cbTextView, android.R.attr.listChoiceIndicatorMultiple, ViewUtils.dpToPx((int) props.getFontSize()) / 2);

                    break;
                case "radio-item":

                    AppCompatRadioButton rbTextView = new AppCompatRadioButton(context);
                    view = rbTextView;
                    setupTextView(context, rbTextView, elementData, props, promotion, parentLayoutParams, tablet, callback);
                    setButtonIcon(context, rbTextView, android.R.attr.listChoiceIndicatorSingle, ViewUtils.dpToPx((int) props.getFontSize()) / 2);

                    break;

                case "rect":

                    // A rect becomes a plain area that has only a background and a border, and it
                    // can be clickable.
                    CtaPromotionView cta_layout = new CtaPromotionView(context);
                    view = cta_layout;
                    applyBackground(cta_layout, parentLayoutParams, props);

                    if (!TextUtils.isEmpty(elementData.getCta())) {
                        cta_layout.setCta(elementData.getCta());
                        cta_layout.setCtaId(elementData.getCtaId());
                        cta_layout.setPromotionId(elementData.getPromotionId());
                        if (callback != null) {
                            cta_layout.setClickable(true);
                            cta_layout.setCtaListener(callback);
                            final AppDefinition app_def = AppInspector.getInstance().getAppData();
                            if (app_def != null) cta_layout.setAppAccessibilityEnabled(app_def.isAccessibilityEnabled());
                        }
                        // The none link keeps the action fields but removes the area from focus
                        // and from accessibility.
                        if (elementData.getCta().equals("abbi://none")) {
                            cta_layout.setFocusable(false);
                            cta_layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        }
                    }

                    // Rects with the submit link are reported the same way as submit buttons.
                    if("abbi://submit".equals(elementData.getCta()) && callback instanceof TrackerEventListener) {
                        ((TrackerEventListener)callback).onSessionEvent((Enableable) cta_layout);
                    }

                    break;
                case "group":
                    // Groups and inputs are built by other factories that receive the same
                    // listener and parent params.
                    view = ElementViewFactory.createView(context, promotion, elementData, parentLayoutParams, callback);
                    break;
                case "input":
                    view = WidgetFactory.createWidgetView(context, promotion, elementData, parentLayoutParams, callback);
                    break;

                case "url":
                    Promotion2 urlPromotion = promotion;
                    // A walkthrough uses its current step. The url view is created only when that
                    // promotion is a PromotionStep; otherwise view stays null.
                    if (promotion.isWalkthrough()) {
                        StepPromotion promotion1 = (StepPromotion) promotion;
                        urlPromotion = promotion1.getCurrentStep();
                    }
                    if (urlPromotion instanceof PromotionStep) {
                        view = new PromotionView2(context, (PromotionStep) urlPromotion, props, elementData, callback);
                        applyBackground(view, parentLayoutParams, props);
                    }
                    break;
                case "mask":
                    // A mask produces no view, so it also skips the shadow wrap and the tag.
                    return null;
            }
            if (view != null) {
                try {
                    // The container wraps its content and adds the shadow first, so the element
                    // draws above it. A failure here is logged and the unwrapped view is still
                    // returned.
                    if (props.getShadow() != null) {
                        RelativeLayout container = new RelativeLayout(context);
                        container.setLayoutParams(new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT));

                        FrameLayout shadowView = new FrameLayout(context);
                        // applyShadow gives the shadow view its own params, enlarged for the blur,
                        // while the element keeps the params set during its own layout.
                        ViewLayoutHelper.applyShadow(shadowView, parentLayoutParams, props);
                        container.addView(shadowView);
                        container.addView(view);
                        view = container;
                    }
                } catch (Exception e) {
                    Logger.log("failed to add shadow " + e.getMessage());
                }
                view.setTag("WALKME_VIEW");
            }
            return view;

        } catch (Exception e) {
            Logger.log(e);
        }

        return null;
    }


    /**
     * Returns text unchanged unless it is wrapped in brackets. For a bracketed name whose resource
     * is missing or empty, the name without brackets is returned, so [welcome] becomes welcome.
     * Any exception returns an empty string.
     */
    private static String resolveText(Context context, String text) {
        try{
            // "[name]" refers to a string resource of the host app
            if (text.startsWith("[") && text.endsWith("]")) {
                // replace strips every bracket, including any inside the name, not only the outer
                // pair.
                text = text.replace("[", "");
                text = text.replace("]", "");
                final Resources res = context.getResources();
                int txtId = res.getIdentifier(text, "string", context.getPackageName());
                // getIdentifier returns 0 when no such resource exists, which keeps the
                // bracket-free name.
                if (txtId > 0) {
                    String stringFromId = res.getString(txtId);
                    if (!"".equals(stringFromId))
                        text = stringFromId;
                }
            }
        } catch (Exception ex) {
            Logger.log("txt: %s. error: %s", text, ex.getMessage());
            return "";
        }

        return text;
    }

    /**
     * Resolves a theme attribute to its drawable and wraps it in a LayerDrawable that reports size
     * as both intrinsic width and height, which sets the size of the compound button's indicator.
     * The drawable is loaded through the system resources, so the attribute must resolve to a
     * framework resource. Failures are logged and the button keeps its default indicator.
     */
    private static void setButtonIcon(final Context context, final CompoundButton btn, int id, final int size) {
        try {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(id, value, true);
            final int drawableId = value.resourceId;
            Resources res = Resources.getSystem();
            Drawable drawable = res.getDrawable(drawableId, context.getTheme());
            if (drawable != null) {

                // Overriding the intrinsic sizes scales the indicator without changing the source
                // drawable.
                LayerDrawable drawableLayer = new LayerDrawable(new Drawable[]{drawable}) {
                    @Override
                    public int getIntrinsicHeight() {
                        return size;
                    }

                    @Override
                    public int getIntrinsicWidth() {
                        return size;
                    }
                };
                btn.setButtonDrawable(drawableLayer);
            }

        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * A null typeface from loadTypeface makes setTypeface use the default face with the style from
     * getFontStyle. Underline replaces all paint flags rather than adding to them, and both
     * callers OR the anti-alias and subpixel flags back in afterwards.
     */
    private static void applyFont(Context context, TextView tv, ElementProperties properties) {
        final String fontFamilyName = properties.getFontFamily();
        try {
            tv.setTypeface(ViewLayoutHelper.loadTypeface(context, properties), getFontStyle(properties));
            if ("underline".equals(properties.getTextDecoration())){
                tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        } catch (Exception e) {
            Logger.logError("==ERR Failed to apply custom font [" + fontFamilyName + "] ==> Default Font" + e.getLocalizedMessage());
        }
    }

    /**
     * Sets up a text view along one of two paths. Rich text fills its parent with its own spans,
     * while plain text is translated, resolved, sized and colored from the style. Both paths then
     * add the translated hint, the text shadow or gradient, and the alignment. The LinearLayout
     * params set on the rich path are replaced by the RelativeLayout params that applyBackground
     * assigns.
     */
    public static void setupTextView(final Context context, final TextView tv, Widget elementData, ElementProperties props, Promotion2 promotion, RelativeLayout.LayoutParams parentLayoutParams, boolean tablet, final CtaListener callback) {

        if (elementData.getRichText() != null) {
            final SpannableStringBuilder sequence = RichTextParser.buildRichText(elementData.getRichText(), promotion.getPromotionId(), callback);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tv.setText(sequence);
            try {
                // The link movement method is installed only when some span is clickable. If the
                // span scan fails it is installed anyway, so links stay usable.
                Object[] spans = sequence.getSpans(0, sequence.length(), Object.class);
                for (Object obj : spans) {
                    if (obj instanceof ClickableSpan) {
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    }
                }
            } catch (Exception e) {
                Logger.log("failed to get all the objectSpans " + e.getMessage());
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }

            applyBackground(tv, parentLayoutParams, props);
            tv.setFocusable(true);

        } else {
            // This gravity is provisional; applyGravity at the end resets it from the text
            // alignment.
            tv.setGravity(Gravity.CENTER);
            tv.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            tv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
            tv.setSingleLine(false);
            // setLines fixes both the minimum and the maximum at 5, and setMaxLines then raises
            // the maximum, so the view is five to ten lines tall.
            tv.setLines(5);
            tv.setMaxLines(10);
            tv.setFocusable(true);

            applyFont(context, tv, props);

            String text = Translator2.getInstance().translate(elementData.getTranslationData(), "text"); // Translate
            if (TextUtils.isEmpty(text)) text = elementData.getText(); // Use elementData

            tv.setText(resolveText(context, text));

            // Unlike the button path, the size is applied without a zero check.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dpToPx(props.getFontSize()));
            final String textColor = props.getTextColor();
            // Color values of two characters or fewer are ignored as unset. Longer ones go to
            // Color.parseColor, which throws on a bad value.
            if (textColor != null && textColor.length() > 2) {
                tv.setTextColor(Color.parseColor(props.getTextColor()));
            }
            applyBackground(tv, parentLayoutParams, props);
            if (props.getBackgroundColor() == null) {
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // Accessibility Hint
        if (!TextUtils.isEmpty(props.getAccessibilityHint())) {
            String acc = Translator2.getInstance().translate(elementData.getTranslationData(), "accessibilityHint"); // Translate
            // A translated hint wins over the style's hint.
            tv.setHint(TextUtils.isEmpty(acc) ? props.getAccessibilityHint() : acc);
        }

        applyTextShadow(tv, parentLayoutParams, props);
        applyGravity(tv, props);
        // OR-ing keeps any underline flag that applyFont set.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    /**
     * Builds a LayerDrawable of up to two rounded shapes: a fill, where a gradient takes priority
     * over a flat color, and a stroke when the border width is positive. It always lays the view
     * out through layoutView and sets new RelativeLayout params on it, so it positions the view
     * even when there is no fill or border.
     */
    public static void applyBackground(View view, RelativeLayout.LayoutParams parentLayoutParams, ElementProperties properties) {
        ArrayList<Drawable> layers = new ArrayList<>();
        ShapeDrawable sd = new ShapeDrawable();
        ShapeDrawable strokeShape = new ShapeDrawable();

        // Eight radii, an x and a y per corner, as RoundRectShape expects. Per-corner radii win
        // over the single radius, and both are used as given with no dp conversion.
        float[] radius = properties.getCornerRadii() != null ? properties.getCornerRadii().getValues() :
                new float[]{
                        properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                        properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                        properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                        properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                        properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                        properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                        properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                        properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0
                };
        sd.setShape(new RoundRectShape(radius, null, null));

        // A gradient layer is added even when its shader can't be built; the shape is then left
        // with its default paint.
        if (properties.getBackgroundGradient() != null) {
            final Shader shader = createGradient(parentLayoutParams, properties, properties.getBackgroundGradient());
            if (shader != null) {
                sd.getPaint().setShader(shader);
            }
            layers.add(sd);
        } else if (properties.getBackgroundColor() != null) {
            sd.getPaint().setColor(properties.getBackgroundColor());
            // A flat color is also set as the plain view background before the layer drawable is
            // installed below.
            view.setBackgroundColor(properties.getBackgroundColor());
            layers.add(sd);
        }

        int strokeWidth = properties.getBorderWidth();
        if (strokeWidth > 0) {
            try {
                strokeShape.setShape(new RoundRectShape(radius, null, radius));
                // The stroke paint style draws only the outline of the rounded shape.
                strokeShape.getPaint().setStyle(Paint.Style.STROKE);
                strokeShape.getPaint().setStrokeWidth(strokeWidth);

                // A border gradient wins over a border color; with neither, the paint keeps its
                // default color.
                if (properties.getBorderGradient() != null) {
                    final Shader shader = createGradient(parentLayoutParams, properties, properties.getBorderGradient());
                    if (shader != null) {
                        strokeShape.getPaint().setShader(shader);
                    }

                } else if (properties.getBorderColor() != null) {
                    strokeShape.getPaint().setColor(properties.getBorderColor());
                }
                layers.add(strokeShape);
            } catch (Exception ex) {
                strokeShape.setShape(new RoundRectShape(radius, null, radius));
                strokeShape.getPaint().setStyle(Paint.Style.STROKE);
                strokeShape.getPaint().setColor(Color.WHITE);
                strokeShape.getPaint().setStrokeWidth(strokeWidth);
            }
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // layoutView fills width, height and margins from the style, measured against the parent
        // size.
        layoutView(view, layoutParams, parentLayoutParams, properties);

        view.setLayoutParams(layoutParams);

        if (layers.size() > 0) {
            Drawable[] layerList = layers.toArray(new Drawable[layers.size()]);
            LayerDrawable layerDrawable = new LayerDrawable(layerList);
            // A half-stroke inset keeps the stroke inside the view: width 6 gives an inset of 3,
            // and a stroke centred on that edge spans 0 to 6. An odd width such as 5 gives 2,
            // because integer division truncates.
            int offset = strokeWidth > 0 ? strokeWidth / 2 : 0;


            // Every layer is inset by half the stroke width.
            for (int i = 0; i < layerList.length; i++) {
                layerDrawable.setLayerInset(i, offset, offset, offset, offset);
            }

            ViewUtils.setViewBackground(view, layerDrawable);
        }
    }

    /**
     * Turns the style's size and placement into width, height and margins on layoutParams, all
     * relative to the parent's pixel size. An auto side is derived from the other side and the
     * aspect ratio. If parsing throws or yields 0 or less, the measured or current size is used
     * instead. Placement starts from x and y, then applies the bottom, top, left and right
     * anchors, where a negative value means unset. Vertical and horizontal alignment override the
     * result when the view is smaller than the parent, and the right and bottom margins fill the
     * rest.
     */
    private static void layoutView(View view, RelativeLayout.LayoutParams layoutParams, RelativeLayout.LayoutParams parentLayoutParams, ElementProperties props) {
        int width = 0;
        int height = 0;
        int measuredWidth;
        int measuredHeight;

        try {
            if (props.getWidth().equals("auto")) {
                width = (int) (SdkUtils.parseDimension("height", props.getHeight(), parentLayoutParams.height) * props.getAspectRatio());
            } else {
                width = SdkUtils.parseDimension("width", props.getWidth(), parentLayoutParams.width);
            }

            if (props.getHeight().equals("auto")) {
                height = (int) (SdkUtils.parseDimension("width", props.getWidth(), parentLayoutParams.width) / props.getAspectRatio());
            } else {
                height = SdkUtils.parseDimension("height", props.getHeight(), parentLayoutParams.height);
            }
            // UNSPECIFIED used as the whole spec sets no size limit, so the measured size is the
            // view's natural content size.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            measuredWidth = view.getMeasuredWidth();
            measuredHeight = view.getMeasuredHeight();

        } catch (Exception ignore) {
            // When parsing or measuring throws, the current size is used, which is 0 for a view
            // that hasn't been laid out yet.
            measuredWidth = view.getWidth();
            measuredHeight = view.getHeight();
        }

        if (width > 0) {
            layoutParams.width = width;
        } else {
            layoutParams.width = measuredWidth;
            width = measuredWidth;
        }

        if (height > 0) {
            layoutParams.height = height;
        } else {
            layoutParams.height = measuredHeight;
            height = measuredHeight;
        }

        // x and y are the starting margins; the anchors and alignment below may override them.
        int marginLeft = props.getX();
        int marginTop = props.getY();
        // Bottom anchoring example: y 0, parent height 800, element height 100 and bottom 20 give
        // marginTop 800 − 100 − 20 = 680. A positive y is used in place of the element height.
        if (props.getBottom() >= 0) {
            if (marginTop > 0) {
                marginTop = parentLayoutParams.height - marginTop - props.getBottom();
            } else {
                marginTop = (parentLayoutParams.height - height) - props.getBottom();
            }
        }
        // top is applied after bottom, so it wins when both are set.
        if (props.getTop() >= 0) {
            marginTop = props.getTop();
        }

        // left is applied before right, so a set right overrides it.
        if (props.getLeft() >= 0) {
            marginLeft = props.getLeft();
        }

        if (props.getRight() >= 0) {
            // Example: parent width 1000, element width 200 and right 30 give marginLeft 1000 − 200 − 30 = 770.
            marginLeft = (parentLayoutParams.width - width) - props.getRight();
        }
        //Alignment, center, in parent
        boolean ch = false, cv = false;
        // When both alignments and both offsets are given, the anchor results are dropped, and
        // alignment plus offset alone decide the position.
        if (props.getVerticalAlign() != null && props.getHorizontalAlign() != null && props.getOffsetY() != null && props.getOffsetX() != null) {
            marginLeft = 0;
            marginTop = 0;
        }
        // Alignment applies only when the view is smaller than the parent on that axis, and an
        // explicit align wins over the default one. With parent height 800 and height 200, middle
        // gives 400 − 100 = 300, and then the offset is added.
        if ((height < parentLayoutParams.height)) {
            String verticalAlignment = props.getVerticalAlign() != null ? props.getVerticalAlign() : props.getDefaultVerticalAlign();
            if (verticalAlignment != null) {
                switch (verticalAlignment) {
                    case "middle":
                        marginTop = (parentLayoutParams.height / 2) - (height / 2);
                        cv = true;
                        break;
                    case "bottom":
                        marginTop = parentLayoutParams.height - height;
                        cv = true;
                        break;
                    case "top":
                        marginTop = 0;
                        cv = true;
                        break;
                }
                if (cv) {
                    String expr = props.getOffsetY();
                    // With an explicit align, the offset expression is parsed against the parent
                    // height. With only the default align, y is used as the offset. An
                    // unrecognised value leaves the margin as it was and adds no offset.
                    marginTop += props.getVerticalAlign() != null ? SdkUtils.parseDimension("y", expr, parentLayoutParams.height) : props.getY();
                }
            }

        }
        if (width < parentLayoutParams.width) {
            // With parent width 1000 and width 300, center gives 500 − 150 = 350, and then the x
            // offset is added.
            String horizontalAlignment = props.getHorizontalAlign() != null ? props.getHorizontalAlign() : props.getDefaultHorizontalAlign();
            if (horizontalAlignment != null) {
                switch (horizontalAlignment) {
                    case "left":
                        marginLeft = 0;
                        ch = true;
                        break;
                    case "center":
                        marginLeft = (parentLayoutParams.width / 2) - (width / 2);
                        ch = true;
                        break;
                    case "right":
                        marginLeft = parentLayoutParams.width - width;
                        ch = true;
                        break;
                }
                if (ch) {
                    String expr = props.getOffsetX();
                    marginLeft += props.getHorizontalAlign() != null ? SdkUtils.parseDimension("x", expr, parentLayoutParams.width) : props.getX();
                }
            }
        }
        // Negative margins are clamped to 0, so the element never starts above or left of the
        // parent.
        marginLeft = Math.max(marginLeft, 0);
        marginTop = Math.max(marginTop, 0);
        int marginRight, marginBottom;
        // The right and bottom margins take up the rest of the parent, and are 0 when the view is
        // as large as the parent or larger. With parent 1000, width 300 and left 350, the right
        // margin is 350.
        marginRight = (parentLayoutParams.width > layoutParams.width) ? parentLayoutParams.width - layoutParams.width - Math.max(marginLeft, 0) : 0;
        marginBottom = (parentLayoutParams.height > layoutParams.height) ? parentLayoutParams.height - layoutParams.height - Math.max(marginTop, 0) : 0;

        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
    }

    /**
     * Sets horizontal text alignment from textAlign, which must be non-null because a switch on a
     * null string throws. Left and right also set padding of textPadding dp on that side and clear
     * the other three sides. Any other value centres the text. An EditText keeps its default
     * vertical gravity, while other text views are also centred vertically.
     */
    private static void applyGravity(TextView view, ElementProperties properties) {
        if (view == null || properties == null) return;
        String align = properties.getTextAlign();
        switch (align) {
            case "left":
                view.setGravity(view instanceof EditText ? Gravity.LEFT : Gravity.LEFT | Gravity.CENTER_VERTICAL);
                view.setPadding(ViewUtils.dpToPx(properties.getTextPadding()), 0, 0, 0);
                break;
            case "right":
                view.setGravity(view instanceof EditText ? Gravity.RIGHT : Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                view.setPadding(0, 0, ViewUtils.dpToPx(properties.getTextPadding()), 0);
                break;
            default:
                view.setGravity(view instanceof EditText ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
        }
    }


    /**
     * Puts the shadow layer on the view's text paint. When a text gradient can be built, its
     * shader colours the glyphs in place of the text colour. The gradient spans the element's
     * resolved box, not the text bounds.
     */
    private static void applyTextShadow(TextView view, RelativeLayout.LayoutParams parentLayoutParams, ElementProperties properties) {
        if (properties.getTextShadow() != null) {
            ShadowSpec shadow = properties.getTextShadow();
            view.getPaint().setShadowLayer(shadow.getRadius(), shadow.getOffsetX(), shadow.getOffsetY(), shadow.getColor());
        }
        if (properties.getTextGradient() != null) {
            final Shader shader = createGradient(parentLayoutParams, properties, properties.getTextGradient());
            if (shader != null) {
                view.getPaint().setShader(shader);
            }

        }
    }

    /**
     * Makes v a transparent rounded shape that only casts a shadow, and grows v's layout so the
     * blur and offset aren't clipped. Each side gains offset, and the side the shadow moves toward
     * also gains the shadow offset. With radius 10 and offsetX 4, offset is 15 and the width grows
     * by 34. The left margin drops by 15 and the right by 19, and the shape is inset 15 on the
     * left and 19 on the right, so it lines up with the element.
     */
    public static void applyShadow(View v, RelativeLayout.LayoutParams parentLayoutParams, ElementProperties properties) {
        final ShadowSpec shadow = properties.getShadow();
        if (shadow != null) {
            ShapeDrawable sd = new ShapeDrawable();
            float[] radius = properties.getCornerRadii() != null ? properties.getCornerRadii().getValues() :
                    new float[]{
                            properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                            properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                            properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                            properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                            properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                            properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                            properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0,
                            properties.getCornerRadius() != 0 ? properties.getCornerRadius() : 0
                    };

            // The cast truncates: radius 5 gives 7.
            int offset = (int) (shadow.getRadius() * 1.5);

            sd.setShape(new RoundRectShape(radius, null, null));
            // The fill is transparent, so only the shadow layer is visible.
            sd.getPaint().setColor(Color.TRANSPARENT);
            sd.getPaint().setShadowLayer(shadow.getRadius(), shadow.getOffsetX(), shadow.getOffsetY(), shadow.getColor());

            // A software layer makes the paint's shadow layer render on the shape, since hardware
            // acceleration may skip shadows on non-text drawing.
            v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            // layoutView computes the element's own box first; the lines below grow that box for
            // the shadow.
            layoutView(v, layoutParams, parentLayoutParams, properties);

            layoutParams.width += offset * 2 + Math.abs(shadow.getOffsetX());
            layoutParams.height += offset * 2 + Math.abs(shadow.getOffsetY());

            layoutParams.setMargins(
                    layoutParams.leftMargin - offset - (shadow.getOffsetX() < 0 ? Math.abs(shadow.getOffsetX()) : 0),
                    layoutParams.topMargin - offset - (shadow.getOffsetY() < 0 ? Math.abs(shadow.getOffsetY()) : 0),
                    layoutParams.rightMargin - offset - (shadow.getOffsetX() > 0 ? Math.abs(shadow.getOffsetX()) : 0),
                    layoutParams.bottomMargin - offset - (shadow.getOffsetY() > 0 ? Math.abs(shadow.getOffsetY()) : 0));

            v.setLayoutParams(layoutParams);

            Drawable[] layers = {sd};


            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // The insets mirror the margin changes, so the shape sits exactly over the element's
            // original box.
            layerDrawable.setLayerInset(0,
                    offset + (shadow.getOffsetX() < 0 ? Math.abs(shadow.getOffsetX()) : 0),
                    offset + (shadow.getOffsetY() < 0 ? Math.abs(shadow.getOffsetY()) : 0),
                    offset + (shadow.getOffsetX() > 0 ? Math.abs(shadow.getOffsetX()) : 0),
                    offset + (shadow.getOffsetY() > 0 ? Math.abs(shadow.getOffsetY()) : 0));

            ViewUtils.setViewBackground(v, layerDrawable);

        }
    }
}
