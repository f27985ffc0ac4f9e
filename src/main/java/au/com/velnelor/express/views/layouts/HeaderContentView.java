package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.Ids;
import res.LayoutIds;
import res.StyleableIds;

import app.ui.widget.AccessibleLinearLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layout showing a label, a title and several lines of text, with an optional
 * default text used for empty values.
 */
public class HeaderContentView extends AccessibleLinearLayout {
    /**
     * Holds the id of the last view that was left empty because no default text existed yet. 0
     * means none. Only one id is kept.
     */
    private int defaultTextRes;
    private String defaultText;
    /**
     * Pairs index by index with the attribute arrays here and in subclasses, so the order must not
     * change independently.
     */
    protected int[]  viewIds;

    /**
     * Constructor
     *
     * @param context the layout's context
     * @param as      attrubutes to be overwritten
     */
    public HeaderContentView(Context context, AttributeSet as) {
        this(context, as, Attr.HEADER_CONTENT_STYLE);
    }

    /**
     * Constructor
     *
     * @param context  the layout's context
     * @param as       attributes to be overwritten
     * @param styleRes the default style of the view
     */
    public HeaderContentView(final Context context,
                             final AttributeSet as,
                             final int styleRes) {
        super(context, as, styleRes);
        inflateChild(LayoutIds.HEADER_CONTENT_LAYOUT);
        final TypedArray a = obtainStyledAttrs(as, styleRes, StyleableIds.HEADER_STYLEABLE);
        // Null when the attribute is absent.
        defaultText = a.getString(StyleableIds.DEFAULT_TEXT_ATTR);
        // The default-text view stays hidden unless the attribute is true.
        setViewVisible(Ids.DEFAULT_TEXT_VIEW, a.getBoolean(StyleableIds.DEFAULT_TEXT_VISIBLE_ATTR, false));
        a.recycle();

        // Index i of viewIds pairs with index i of each resAttrs array below.
        viewIds = new int[]{Ids.PRIMARY_TEXT, Ids.SECONDARY_TEXT, Ids.TERTIARY_TEXT, Ids.QUATERNARY_TEXT,
                            Ids.QUINARY_TEXT, Ids.LABEL, Ids.MIDDLE_TEXT, Ids.TITLE};
        int[] resAttrs = new int[]{StyleableIds.PRIMARY_TEXT_ATTR, StyleableIds.SECONDARY_TEXT_ATTR,
                                   StyleableIds.TERTIARY_TEXT_ATTR, StyleableIds.QUATERNARY_TEXT_ATTR,
                                   StyleableIds.QUINARY_TEXT_ATTR, StyleableIds.LABEL_ATTR,
                                   StyleableIds.MIDDLE_TEXT_ATTR, StyleableIds.TITLE_ATTR};

        // Text is applied before the appearances.
        applyTextAttributes(as, styleRes, viewIds, resAttrs);
        resAttrs = new int[]{StyleableIds.PRIMARY_APPEARANCE_ATTR, StyleableIds.SECONDARY_APPEARANCE_ATTR,
                             StyleableIds.TERTIARY_APPEARANCE_ATTR, StyleableIds.QUATERNARY_APPEARANCE_ATTR,
                             StyleableIds.QUINARY_APPEARANCE_ATTR, StyleableIds.LABEL_APPEARANCE_ATTR,
                             StyleableIds.MIDDLE_APPEARANCE_ATTR, StyleableIds.TITLE_APPEARANCE_ATTR};
        applyResourceAttributes(as, styleRes, viewIds, resAttrs);
    }

    /**
     * Empty or null text is replaced by defaultText when that is non-empty. Otherwise the empty
     * text is still set, and the view id is remembered for setDefaultText. Example: setTitle(null)
     * with no default records TITLE, and a later setDefaultText("N/A") fills the title.
     */
    private void setTextOrDefault(CharSequence text, int resId) {
        if (TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(defaultText)) {
                defaultTextRes = resId;
            } else {
                text = defaultText;
            }
        } else if (defaultTextRes == resId) {
            defaultTextRes = 0;
        }

        setTextById(resId, text);
    }

    /**
     * Sets the label text.
     *
     * @param text the label text.
     */
    public void setLabel(CharSequence text) {
        setTextOrDefault(text, Ids.LABEL);
    }

    /**
     * Sets the title text.
     *
     * @param text the title text.
     */
    public void setTitle(CharSequence text) {
        setTextOrDefault(text, Ids.TITLE);
    }

    /**
     * Sets the primary text.
     *
     * @param text the primary text.
     */
    public void setPrimaryText(CharSequence text) {
        // The primary, secondary, tertiary, quaternary and quinary setters bypass the default-text
        // fallback.
        setTextById(Ids.PRIMARY_TEXT, text);
    }

    /**
     * Sets the secondary text.
     *
     * @param text the secondary text.
     */
    public void setSecondaryText(CharSequence text) {
        setTextById(Ids.SECONDARY_TEXT, text);
    }

    /**
     * Sets the tertiary text.
     *
     * @param text the tertiary text.
     */
    public void setTertiaryText(CharSequence text) {
        setTextById(Ids.TERTIARY_TEXT, text);
    }

    /**
     * Sets the quaternary text.
     *
     * @param text the quaternary text.
     */
    public void setQuaternaryText(CharSequence text) {
        setTextById(Ids.QUATERNARY_TEXT, text);
    }

    /**
     * Sets the quinary text.
     *
     * @param text the quinary text.
     */
    public void setQuinaryText(CharSequence text) {
        setTextById(Ids.QUINARY_TEXT, text);
    }

    /**
     * Sets the action listener.
     *
     * @param listener the action listener.
     */
    public void setActionListener(View.OnClickListener listener) {
        setClickListenerRecursive(this, listener);
    }

    /**
     * Sets the default text.
     *
     * @param text the default text.
     */
    @SuppressLint("ResourceType")
    public void setDefaultText(String text) {
        // Stored for later setTextOrDefault calls as well.
        this.defaultText = text;

        // 0 means no view is waiting for a default.
        if (defaultTextRes > 0) {
            setTextById(defaultTextRes, text);
        }
    }

    /**
     * Sets the middle text.
     *
     * @param text the middle text.
     */
    public void setFooterText(CharSequence text) {
        // The footer is the middle text view, and it uses the default-text fallback.
        setTextOrDefault(text, Ids.MIDDLE_TEXT);
    }
}
