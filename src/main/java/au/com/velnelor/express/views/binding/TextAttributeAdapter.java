package au.com.velnelor.express.views.binding;

import res.Attr;
import resources.StringIds;

import util.AlertHelper;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.BindingAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import org.xml.sax.XMLReader;

public class TextAttributeAdapter {
    /**
     * Tints all compound drawables (start, top, end, bottom) of the TextView.
     * @param textView
     * @param color
     */
    @BindingAdapter("drawableTint")
    public static void setDrawableTint(TextView textView, @ColorInt int color) {
        // Relative order is start, top, end, bottom, so the tint follows layout direction; null
        // slots are skipped.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                Drawable wrappedDrawable = DrawableCompat.wrap(drawables[i]);
                drawables[i] = wrappedDrawable;
                // mutate() keeps the tint off other drawables loaded from the same resource.
                DrawableCompat.setTint(drawables[i].mutate(), color);
            }
        }
    }

    /**
     * Tints the end compound drawable of the TextView.
     * @param textView
     * @param color
     */
    @BindingAdapter("drawableTintEnd")
    public static void setDrawableTintEnd(TextView textView, @ColorInt int color) {
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        // Index 2 is the end slot in relative order; the other three are left as they are.
        if (drawables[2]!=null) {
                Drawable wrappedDrawable = DrawableCompat.wrap(drawables[2]);
                drawables[2] = wrappedDrawable;
                DrawableCompat.setTint(drawables[2].mutate(), color);
        }
    }

    /**
     * Letters, colons and spaces are kept in order and moved in front of all digits; commas from
     * the grouping become spaces. With no digits the input comes back unchanged, and more digits
     * than a long holds makes parseLong throw NumberFormatException.
     */
    public static String formatNumber(String input, String format) {
        if(!TextUtils.isEmpty(input)) {
            String s = input.replaceAll("\\D+","");
            String alpha = input.replaceAll("[^A-Za-z: ]","");
            if (!TextUtils.isEmpty(s)) {
                NumberFormat decimalFormat = new DecimalFormat(format);
                input = String.format("%s%s", alpha, decimalFormat.format(Long.parseLong(s)).replaceAll(",", " "));
            }

        }
        return input;
    }

    /**
     * Formats the digits of the input with the pattern ####,####,##,
     * using spaces as group separators.
     * @param view
     * @param input
     */
    @BindingAdapter("fourDigits")
    public static void setFourDigits(TextView view, String input) {
        // Empty input leaves the TextView's current text in place.
        if(!TextUtils.isEmpty(input)) {
            input = formatNumber(input, "####,####,##");
            view.setText(input);
        }
    }

    /**
     * Formats the digits of the input with the pattern ####,###,###,
     * using spaces as group separators.
     * @param view
     * @param input
     */
    @BindingAdapter("fourDigitsService")
    public static void setFourDigitsService(TextView view, String input) {
        if(!TextUtils.isEmpty(input)) {
            input = formatNumber(input, "####,###,###");
            view.setText(input);
        }
    }

    /**
     * Binding content description html
     * @param parent
     * @param contentDescription
     * @param onLinkClickListener
     */
    @BindingAdapter(value = {"contentDescriptionHtml","contentDescriptionTextClick"}, requireAll = false)
    public static void setContentDescriptionHtml(ViewGroup parent, CharSequence contentDescription, OnLinkClickListener onLinkClickListener){
        // An empty description leaves the existing content description untouched.
        if(!TextUtils.isEmpty(contentDescription)){
            parent.setContentDescription(buildLinkedText(parent.getContext(),contentDescription,onLinkClickListener,null));
        }
    }

    /**
     * Load and parses Html text into a TextView.
     * NOTE : Set a textClick on an object (i.e. binding.setTextClick()) to override the default link
     * click behaviour of opening the link in the browser. Leave as null to allow default behaviour.
     *
     * @param textView     TextView to set the HTML text.
     * @param htmlText     HTML text to be parsed and formatted into the TextView.
     * @param onLinkClickListener It is used to override the default link click behaviour of opening the link in the browser.
     */
    @BindingAdapter(value = {"html","textClick"}, requireAll = false)
    public static void setHtml(TextView textView, CharSequence htmlText, OnLinkClickListener onLinkClickListener) {
        applyHtml(textView, htmlText, onLinkClickListener, null);
    }

    /**
     * Load and parses Html text into a TextView using a specified link colour instead of the default.
     *
     * @param textView            TextView to set the HTML text.
     * @param htmlText            HTML text to be parsed and formatted into the TextView.
     * @param onLinkClickListener It is used to override the default link click behaviour of opening the link in the browser.
     * @param linkTextColor       Optional link colour to be used, uses the default if not set.
     */
    @BindingAdapter({"html", "textClick", "linkTextColor"})
    public static void setHtmlWithLinkColor(TextView textView, CharSequence htmlText, OnLinkClickListener onLinkClickListener, Integer linkTextColor) {
        applyHtml(textView, htmlText, onLinkClickListener, linkTextColor);
    }

    /** A tag such as <b>, </a> or <br/>: text holding one is shown as HTML. */
    private static final java.util.regex.Pattern HTML_TAG = java.util.regex.Pattern.compile("</?[a-zA-Z][^>]*>");

    /**
     * Sets text that may hold HTML: with a tag it is parsed like {@link #setHtml}, else set as is.
     */
    @BindingAdapter(value = {"textValue", "textClick"}, requireAll = false)
    public static void setTextValue(TextView textView, CharSequence text, OnLinkClickListener onLinkClickListener) {
        if (text != null && HTML_TAG.matcher(text).find()) {
            applyHtml(textView, text, onLinkClickListener, null);
        } else {
            textView.setText(text);
        }
    }

    /** Like {@link #setTextValue}, and hides the view while the text is empty. */
    @BindingAdapter(value = {"textValueOrHide", "textClick"}, requireAll = false)
    public static void setTextValueOrHide(TextView textView, CharSequence text, OnLinkClickListener onLinkClickListener) {
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        setTextValue(textView, text, onLinkClickListener);
    }

    private static void applyHtml(TextView textView, CharSequence htmlText, OnLinkClickListener onLinkClickListener, Integer linkTextColor){
        // Empty HTML leaves the current text and movement method unchanged.
        if(!TextUtils.isEmpty(htmlText)) {
            // The movement method lets the clickable spans built below receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(buildLinkedText(textView.getContext(),htmlText,onLinkClickListener,linkTextColor));
            ViewCompat.enableAccessibleClickableSpanSupport(textView);
        }
    }

    /**
     * To set the TextAppearance on a TextView
     *
     * @param view      TextView
     * @param styleResId  id of textAppearance style
     */
    @BindingAdapter("textAppearance")
    public static void setTextAppearance(TextView view, @StyleRes int styleResId) {
        // A zero style id is ignored, so an unset binding does nothing.
        if (view != null && styleResId != 0) {
            TypedArray typedArray = view.getContext().obtainStyledAttributes(styleResId, new int[] {Attr.fontAsset, android.R.attr.alpha});
            // The font asset and alpha are read before the appearance is applied, because the
            // appearance itself does not carry them.
            String fontFamilyString = typedArray.getString(0);
            // Alpha defaults to 1, fully opaque, when the style does not set it.
            Float alpha = typedArray.getFloat(1, 1);
            typedArray.recycle();
            Typeface typeface;
            if (fontFamilyString != null) {
                typeface = Typeface.createFromAsset(view.getResources().getAssets(), fontFamilyString);
            } else {
                // The current typeface is captured before the style is applied and set again
                // afterwards, so a style without a font asset keeps the existing font.
                typeface = view.getTypeface();
            }
            TextViewCompat.setTextAppearance(view, styleResId);
            view.setTypeface(typeface);
            view.setAlpha(alpha);
        }
    }

    @BindingAdapter("strikeThrough")
    public static void setStrikeThrough(TextView view, boolean strikeThrough) {
        setPaintFlag(view, strikeThrough, Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Removes the html tags from the given text and sets it on the TextView.
     *
     * @param textView  TextView on which the formatted text has to be set
     * @param htmlText  Text with html tags without line breaks
     */
    @BindingAdapter("striptags")
    public static void setStripTags(TextView textView, String htmlText) {
        if (!TextUtils.isEmpty(htmlText)) {
            // The lazy match removes each tag on its own, so "<b>a</b> and <i>b</i>" gives "a and
            // b" rather than cutting out everything between the first "<" and the last ">".
            textView.setText(htmlText.replaceAll("\\<.*?>", ""));
        }
    }

    /**
     * Parses HTML and loads into a {@link Spannable}.
     *
     * @param context             The context used to load resources.
     * @param source              The HTML text to be parsed.
     * @param onLinkClickListener It is used to override the default link click behaviour of opening the link in the browser.
     * @param linkTextColor       The color to use as the link text colour.
     * @return The formatted {@link Spannable}.
     */
    private static Spannable buildLinkedText(Context context, CharSequence source, OnLinkClickListener onLinkClickListener, Integer linkTextColor) {
        // Copying into a SpannableString makes the spans mutable so they can be swapped below.
        Spannable sequence = new SpannableString(HtmlCompat.fromHtml(source.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY, null, new UlTagHandler()));
        String fontFamilyName = context.getResources().getString(StringIds.styleSpanFont);
        // When the font name resource is empty, bold and italic spans stay as plain StyleSpans.
        if (!TextUtils.isEmpty(fontFamilyName)) {
            // getSpans returns an array, so removing spans inside the loop is allowed.
            StyleSpan[] spannables = sequence.getSpans(0, sequence.length(), StyleSpan.class);
            for (StyleSpan parentSpan : spannables) {
                int from = sequence.getSpanStart(parentSpan);
                int to = sequence.getSpanEnd(parentSpan);
                sequence.removeSpan(parentSpan);
                // The replacement covers the same range and keeps the original style value.
                sequence.setSpan(new AssetStyleSpan(parentSpan.getStyle()).loadTypeface(context.getResources().getAssets(), fontFamilyName), from, to, 0);
            }
        }
        URLSpan[] spans = sequence.getSpans(0, sequence.length(), URLSpan.class);
        if (spans.length > 0) {
            for (URLSpan span : spans) {
                int start = sequence.getSpanStart(span);
                int end = sequence.getSpanEnd(span);
                sequence.removeSpan(span);
                ClickableUrlSpan clickableSpan = new ClickableUrlSpan(span.getURL());
                // Without a listener the span falls back to its own link handling in onClick.
                if (onLinkClickListener != null) {
                    clickableSpan.setListener(onLinkClickListener);
                }
                sequence.setSpan(clickableSpan, start, end, 0);
                TypedValue value = new TypedValue();
                // An explicit colour wins over the theme's link colour; with neither, only the
                // span's default drawing applies.
                if (linkTextColor != null) {
                    sequence.setSpan(new ForegroundColorSpan(linkTextColor), start, end, 0);
                } else if (context.getTheme().resolveAttribute(Attr.linkColor, value, true)) {
                    sequence.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, value.resourceId)), start, end, 0);
                }
            }
        }
        return sequence;
    }

    /**
     * OR sets the given flags and AND NOT clears them; all other paint flags are kept.
     */
    private static void setPaintFlag(TextView view, boolean enabled, int flags) {
        if (enabled) {
            view.setPaintFlags(view.getPaintFlags() | flags);
        } else {
            view.setPaintFlags(view.getPaintFlags() & ~flags);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(View view, String url);
    }

    /**
     * Renders bold and italic with a font loaded from assets. Without a loaded typeface it behaves
     * as a plain StyleSpan.
     */
    private static class AssetStyleSpan extends StyleSpan {
        public static final Creator<AssetStyleSpan> CREATOR = new Creator<AssetStyleSpan>() {
            @Override
            public AssetStyleSpan createFromParcel(Parcel source) {
                // Only the style is read, so a span restored from a parcel has no typeface and
                // draws as a StyleSpan.
                int style = source.readInt();
                return new AssetStyleSpan(style);
            }

            @Override
            public AssetStyleSpan[] newArray(int size) {
                return new AssetStyleSpan[size];
            }
        };
        private Typeface typeface;

        AssetStyleSpan(int style) {
            super(style);
        }

        /**
         * Only called once typeface is non-null.
         */
        private void applyTypeface(Paint paint) {
            int oldStyle;
            Typeface typeface = paint.getTypeface();
            if (typeface == null) {
                oldStyle = 0;
            } else {
                oldStyle = typeface.getStyle();
            }
            // Styles the current paint font or this span has but the asset font lacks are faked. Example: a
            // BOLD_ITALIC paint font (3) with a regular asset font (0) gives fake = 3, so fake
            // bold is set and the text is skewed.
            int fake = (oldStyle | getStyle()) & ~this.typeface.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(this.typeface);
        }

        AssetStyleSpan loadTypeface(AssetManager assetManager, String typefaceName) {
            typeface = Typeface.createFromAsset(assetManager, typefaceName);
            return this;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (typeface == null) {
                super.updateDrawState(ds);
            } else {
                applyTypeface(ds);
            }
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            if (typeface == null) {
                super.updateMeasureState(paint);
            } else {
                applyTypeface(paint);
            }
        }
    }

    /**
     * Tracks open ul, ol and dd tags so that each closing li inside a ul becomes a bulleted line,
     * indented by nesting depth.
     */
    private static class UlTagHandler implements Html.TagHandler {
        private Vector<String> openTags = new Vector<>();

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (HtmlTags.UL.name().equalsIgnoreCase(tag) || HtmlTags.OL.name().equalsIgnoreCase(tag) || HtmlTags.DD.name().equalsIgnoreCase(tag)) {
                if (opening) {
                    openTags.add(tag);
                } else {
                    // Removes the first equal entry; equal tag names can be swapped for each
                    // other, so the depth count stays correct.
                    openTags.remove(tag);
                }
            } else if (HtmlTags.LI.name().equalsIgnoreCase(tag) && !opening && !openTags.isEmpty() && HtmlTags.UL.name().equalsIgnoreCase(openTags.lastElement())) {
                // The newline ends the item. split drops trailing empty strings, so the last
                // element is the item's own line.
                output.append("\n");
                String[] split = output.toString().split("\n");
                int lastIndex = split.length - 1;
                // Example: output "a\nitem\n" has length 7 and last line "item", so start = 7 - 4
                // - 1 = 2, the first character of "item".
                int start = output.length() - split[lastIndex].length() - 1;
                // The gap grows by 15 for each open list, e.g. 30 inside two nested lists.
                output.setSpan(new BulletSpan(openTags.size() * 15), start, output.length(), 0);
            }
        }

        private enum HtmlTags {
            UL, LI, OL, DD
        }

    }

    private static class ClickableUrlSpan extends URLSpan {
        public static final Creator<ClickableUrlSpan> CREATOR = new Creator<ClickableUrlSpan>() {
            @Override
            public ClickableUrlSpan createFromParcel(Parcel source) {
                // Only the URL is read, so a span restored from a parcel has no listener.
                String url = source.readString();
                return new ClickableUrlSpan(url);
            }

            @Override
            public ClickableUrlSpan[] newArray(int size) {
                return new ClickableUrlSpan[size];
            }
        };

        private OnLinkClickListener listener;

        ClickableUrlSpan(String url) {
            super(url);
        }

        private void callSuperOnClick(View widget) {
            super.onClick(widget);
        }

        public void setListener(OnLinkClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // An empty URL skips both the listener and the external link handler.
            if (!TextUtils.isEmpty(this.getURL())) {
                if (listener != null) {
                    listener.onLinkClick(widget, this.getURL());
                } else {
                    // The default URLSpan open action is passed as a callback instead of running
                    // at once.
                    AlertHelper.handleExternalLink(widget.getContext(),() -> callSuperOnClick(widget));
                }
            } else {
                super.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Runs after super, which turns underlining on, so links use colour only.
            ds.setUnderlineText(false);
        }
    }
}
