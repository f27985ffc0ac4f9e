package au.com.velnelor.express.views.layouts;

import res.Attr;
import core.AppContext;
import res.Ids;
import res.LayoutIds;
import res.StyleableIds;

import app.ui.widget.AccessibleLinearLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Layout showing an icon together with a title and a description.
 */
public class ImageContentView extends AccessibleLinearLayout {
    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public ImageContentView(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.IMAGE_CONTENT_STYLE);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public ImageContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateChild(LayoutIds.IMAGE_CONTENT_LAYOUT);
        TypedArray a = obtainStyledAttrs(attrs, defStyleAttr, StyleableIds.IMAGE_CONTENT_STYLEABLE);
        // A null drawable is passed on when the attribute is absent.
        setImageDrawableById(Ids.ICON, a.getDrawable(StyleableIds.ICON_DRAWABLE_ATTR));
        setIconDescription(a.getString(StyleableIds.ICON_DESCRIPTION_ATTR));
        setIconRotation(a.getFloat(StyleableIds.ICON_ROTATION_ATTR, 0));
        // Both are sentinels. Gravity 0 keeps the layout's gravity, and a top margin of -1 keeps
        // the existing margin, so a real margin of -1 px can't be set from XML.
        setIconLayout(a.getInt(StyleableIds.ICON_GRAVITY_ATTR, 0),
                      (int) a.getDimension(StyleableIds.ICON_TOP_MARGIN_ATTR, -1.0F));

        // The icon is tinted unless tinting is disabled, and it defaults to black when no colour
        // is given.
        if (!a.getBoolean(StyleableIds.ICON_TINT_DISABLED_ATTR, false)) {
            setIconColorFilter(a.getColor(StyleableIds.ICON_COLOR_ATTR,
                                          getResources().getColor(android.R.color.black)));
        }

        setTextById(Ids.IMAGE_TITLE, a.getString(StyleableIds.IMAGE_TITLE_ATTR));
        setTextById(Ids.IMAGE_DESCRIPTION, a.getString(StyleableIds.DESCRIPTION_ATTR));
        setTitleDescription(a.getString(StyleableIds.TITLE_DESCRIPTION_ATTR));
        setLabelDescription(a.getString(StyleableIds.DESCRIPTION_CONTENT_DESC_ATTR));
        // -1 when the attribute is absent, which leaves the title's bottom margin untouched.
        setIconBottomMargin((int) a.getDimension(StyleableIds.ICON_BOTTOM_MARGIN_ATTR, -1.0F));
        setTextStyle(Ids.IMAGE_TITLE, a.getResourceId(StyleableIds.TITLE_RES_ATTR, 0));
        setTextStyle(Ids.IMAGE_DESCRIPTION, a.getResourceId(StyleableIds.DESCRIPTION_RES_ATTR, 0));
        a.recycle();
        // A separate lookup for the platform paddingBottom alone. Index 0 is that attribute.
        final TypedArray paddingAttrs = obtainStyledAttrs(attrs, defStyleAttr,
                                                          new int[]{android.R.attr.paddingBottom});

        // An explicit bottom padding clears the padding of the inner content view
        if (paddingAttrs.getDimension(0, -1.0F) != -1.0F) {
            findChildView(Ids.CONTENT_PADDING_VIEW).setPadding(0, 0, 0, 0);
        }

        paddingAttrs.recycle();
    }

    /**
     * Sets the label description to be used by text-to-speech
     *
     * @param description the description text.
     */
    public void setLabelDescription(String description) {
        // Null leaves the existing content description in place. An empty string is still applied.
        if (description != null) {
            findChildView(Ids.IMAGE_DESCRIPTION).setContentDescription(description);
        }
    }

    /**
     * Sets the view clickable.
     *
     * @param title    specifies if the title is clickable or the description.
     * @param listener the on-click listener.
     * @return the image content view.
     */
    public ImageContentView setClickable(boolean title, View.OnClickListener listener) {
        ((TextView) findChildView(title ? Ids.IMAGE_TITLE : Ids.IMAGE_DESCRIPTION)).setOnClickListener(listener);
        // Returns this view so that calls can be chained.
        return this;
    }

    /**
     * Sets the title's bottom margin; -1 leaves it unchanged.
     *
     * @param bottomMargin the title's bottom margin.
     */
    public void setIconBottomMargin(int bottomMargin) {
        // Despite the method name, the margin is applied to the title, below it.
        TextView title = (TextView) findChildView(Ids.IMAGE_TITLE);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();

        // The int is compared with -1.0F after promotion, so only exactly -1 is skipped.
        if (bottomMargin != -1.0F) {
            titleParams.setMargins(titleParams.leftMargin, titleParams.topMargin, titleParams.rightMargin,
                                   bottomMargin);
        }

        // The params are reassigned even when unchanged, which requests a layout.
        title.setLayoutParams(titleParams);
    }

    /**
     * Sets the icon's colour filter.
     *
     * @param color the icon's colour filter.
     */
    public void setIconColorFilter(int color) {
        ((ImageView) findChildView(Ids.ICON)).setColorFilter(color);
    }

    /**
     * Sets the colour of the icon.
     *
     * @param color the icon's colour.
     */
    public void setIconColor(int color) {
        // Same as setIconColorFilter; it tints the drawable and does not replace it.
        setIconColorFilter(color);
    }

    /**
     * Sets the icon's drawable resource.
     *
     * @param resource the icon's drawable resource.
     */
    public void setIconResource(int resource) {
        // 0 is ignored and keeps the current icon. The drawable is loaded through
        // AppContext.getContext() rather than this view's context, so themed values resolve
        // against that context.
        if (resource != 0) {
            setImageDrawableById(Ids.ICON,
                                 ContextCompat.getDrawable(AppContext.getContext(), resource));
        }
    }

    /**
     * Sets the icon's drawable.
     *
     * @param drawable the icon's drawable.
     */
    public void setIconDrawable(Drawable drawable) {
        // Null is ignored, so the icon can't be cleared through this method.
        if (drawable != null) {
            setImageDrawableById(Ids.ICON, drawable);
        }
    }

    /**
     * Sets the icon's description for accessibility.
     *
     * @param iconDescription the icon's description.
     */
    public void setIconDescription(String iconDescription) {
        // Null leaves the existing description unchanged.
        if (iconDescription != null) {
            findChildView(Ids.ICON).setContentDescription(iconDescription);
        }
    }

    /**
     * Sets the icon's layout position.
     *
     * @param gravity   the icon's gravity.
     * @param topMargin the icon's top margin.
     */
    public void setIconLayout(int gravity, int topMargin) {
        ImageView icon = (ImageView) findChildView(Ids.ICON);
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) icon.getLayoutParams();

        // 0 keeps the gravity from the layout.
        if (gravity != 0) {
            iconParams.gravity = gravity;
        }

        // -1 keeps the existing top margin.
        if (topMargin != -1.0F) {
            iconParams.setMargins(iconParams.leftMargin, topMargin, iconParams.rightMargin, iconParams.bottomMargin);
        }

        icon.setLayoutParams(iconParams);
    }

    /**
     * Sets the icon's rotation.
     *
     * @param rotationDegrees the number of degrees to be rotated.
     */
    public void setIconRotation(float rotationDegrees) {
        // Sets an absolute angle; repeated calls don't add up.
        findChildView(Ids.ICON).setRotation(rotationDegrees);
    }

    /**
     * Sets the title's text appearance.
     *
     * @param res the title's text appearance.
     */
    public void setTitleRes(int res) {
        setTextStyle(Ids.IMAGE_TITLE, res);
    }

    /**
     * Sets the title's text.
     *
     * @param title the title's text.
     */
    public void setTitle(CharSequence title) {
        setTextById(Ids.IMAGE_TITLE, title);
    }

    /**
     * Sets the title's description for accessibility.
     *
     * @param description the title's description.
     */
    public void setTitleDescription(String description) {
        // Null leaves the existing description unchanged.
        if (description != null) {
            findChildView(Ids.IMAGE_TITLE).setContentDescription(description);
        }
    }

    /**
     * Sets the description's text appearance.
     *
     * @param res the description's text appearance.
     */
    public void setDescriptionRes(int res) {
        setTextStyle(Ids.IMAGE_DESCRIPTION, res);
    }

    /**
     * Sets the description's text .
     *
     * @param description the description's text.
     */
    public void setDescription(CharSequence description) {
        setTextById(Ids.IMAGE_DESCRIPTION, description);
    }
}
