package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.Ids;
import res.LayoutIds;
import res.StyleableIds;

import app.ui.tabs.ViewHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Informational Box view. This provides a box with a heading, a message and an
 * optional link, styled with a background and a background image per {@link Type}.
 */
public class InfoBoxView extends LinearLayout implements ViewHelper {
    /**
     * SUCCESS is used when neither XML nor setType supplies a type.
     */
    private Type type = Type.SUCCESS;
    private TextView linkView;

    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public InfoBoxView(Context context, AttributeSet attrs) {
        // Passing 0 means no theme default style is looked up for the box itself.
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public InfoBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateChild(LayoutIds.INFO_BOX_LAYOUT);

        final TypedArray a = obtainStyledAttrs(attrs, defStyleAttr, StyleableIds.INFO_BOX_STYLEABLE);
        // The XML integer is used directly as an ordinal, so its values must follow FAIL, SUCCESS,
        // WARNING (0, 1, 2). Any other value throws ArrayIndexOutOfBoundsException.
        type = Type.values()[a.getInt(StyleableIds.TYPE_ATTR, type.ordinal())];

        final String message = a.getString(StyleableIds.MESSAGE_ATTR);

        if (!TextUtils.isEmpty(message)) {
            setMessage(message);
        }
        int headingRes = a.getResourceId(StyleableIds.HEADING_RES_ATTR, 0);

        if (headingRes == 0) {
            TypedValue typedValue = new TypedValue();

            // The theme attribute is the fallback when no heading appearance is set in XML. If
            // it doesn't resolve, 0 is passed on.
            if (context.getTheme().resolveAttribute(Attr.INFO_BOX_THEME_ATTR, typedValue, true)) {
                headingRes = typedValue.resourceId;
            }
        }

        setHeadingRes(headingRes);

        // The heading text is null when absent.
        setTextById(Ids.LABEL, a.getString(StyleableIds.HEADING_ATTR));
        final String linkText = a.getString(StyleableIds.LINK_TEXT_ATTR);
        // Looked up here so that setLinkText and bindLinkClick can use it; both rely on the
        // constructor having run.
        linkView = (TextView) findChildView(Ids.LINK_TEXT);

        if (!TextUtils.isEmpty(linkText)) {
            setLinkText(linkText);
        }

        a.recycle();
        // Called last, once type has been resolved from XML.
        applyStyle(attrs);
    }

    /**
     * Binds a click listener to the link text.
     *
     * @param view     the info box view
     * @param listener the link click listener
     */
    @BindingAdapter("linkClick")
    public static void bindLinkClick(InfoBoxView view, View.OnClickListener listener) {
        view.linkView.setOnClickListener(listener);
    }

    /**
     * The type's style is used as the default style. Index 0 is the background and index 1 is the
     * background image. A missing entry yields null and clears that drawable.
     */
    private void applyStyle(AttributeSet attrs) {
        final TypedArray a = obtainStyledAttrs(attrs, type.styleRes,
                                               new int[]{Attr.BACKGROUND_ATTR, Attr.BACKGROUND_IMAGE_ATTR});
        setBackground(a.getDrawable(0));
        setImageDrawableById(Ids.BACKGROUND_IMAGE, a.getDrawable(1));
        a.recycle();
    }

    /**
     * Sets the heading text appearance.
     *
     * @param headingRes the heading text appearance resource.
     */
    public void setHeadingRes(int headingRes) {
        setTextStyle(Ids.LABEL, headingRes);
    }

    /**
     * Sets the link text.
     *
     * @param linkText the link text.
     */
    public void setLinkText(String linkText) {
        setTextOrHide(linkView, linkText);
    }

    /**
     * Sets the heading text.
     *
     * @param hint the heading.
     */
    public void setHeading(String hint) {
        setTextById(Ids.LABEL, hint);
    }

    /**
     * Sets the message text.
     *
     * @param hint the message.
     */
    public void setMessage(String hint) {
        setTextById(Ids.MESSAGE, hint);
    }

    /**
     * Sets the {@link Type}.
     *
     * @param type the view type.
     */
    public void setType(Type type) {
        // Null is ignored and keeps the current type.
        if (type != null) {
            this.type = type;
            // Null attrs means only the type's style and the theme supply values; attributes set
            // on the view in XML are not reapplied.
            applyStyle(null);
        }
    }

    /**
     * The types of InfoBox view states that may be represented.  This is to be set either
     * programatically or via xml in order to determine the appropriate styling.
     */
    public enum Type {
        /**
         * Represents an error state.
         */
        FAIL(Attr.FAIL_STYLE),
        /**
         * Represents the success state.
         */
        SUCCESS(Attr.SUCCESS_STYLE),
        /**
         * Represents a warning state.
         */
        WARNING(Attr.WARNING_STYLE);

        /**
         * Passed as the default style attribute when the box is styled in applyStyle.
         */
        private int styleRes;

        Type(int style) {
            this.styleRes = style;
        }
    }
}
