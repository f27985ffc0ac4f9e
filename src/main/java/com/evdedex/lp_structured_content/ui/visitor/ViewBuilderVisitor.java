/*
 * Turns a tree of structured-content elements into an Android view hierarchy using visitor double
 * dispatch. Each visit builds the view for one element type, sets its corners, borders and colors,
 * wires clicks and accessibility text, and appends it to mViewGroup, the group currently being
 * filled. Layout and carousel visits save that group, put their own container in its place, and
 * then attach the container to the saved group and restore it. Layouts fill their container by
 * calling accept on each child; carousels hand their list to a pager adapter instead. The first
 * visit that finds no group creates the root, reports a width factor to the update listener, and
 * leaves that root for getViewGroup.
 */
package com.evdedex.lp_structured_content.ui.visitor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evdedex.lp_structured_content.R;
import com.evdedex.lp_structured_content.data.model.actions.BaseAction;
import com.evdedex.lp_structured_content.data.model.elements.BaseElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.ButtonElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.ElementStyle;
import com.evdedex.lp_structured_content.data.model.elements.basic.ImageElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.MapElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.TextElement;
import com.evdedex.lp_structured_content.data.model.elements.complex.CarouselElement;
import com.evdedex.lp_structured_content.data.model.elements.complex.LayoutElement;
import com.evdedex.lp_structured_content.data.model.elements.complex.QuickRepliesElement;
import com.evdedex.lp_structured_content.logger.SCLogHandler;
import com.evdedex.lp_structured_content.ui.OnSCActionClickListener;
import com.evdedex.lp_structured_content.ui.customlayout.RoundedCornersLayout;
import com.evdedex.lp_structured_content.ui.quickreplies.QuickRepliesControl;
import com.evdedex.lp_structured_content.ui.viewpager.CustomViewPageOperation;
import com.evdedex.lp_structured_content.ui.viewpager.CustomViewPager;
import com.evdedex.lp_structured_content.ui.viewpager.CustomViewPagerAdapter;
import com.evdedex.lp_structured_content.ui.viewpager.ViewPagerPageListener;

import java.util.List;

/**
 * A visitor for building Views.
 * This class implements visit(...) which builds a View for a given SC element.
 */
public class ViewBuilderVisitor extends
        BaseViewBuilderVisitor {

    //region private fields
    // Parent ViewGroup view, to which all Views created by visiting nodes will be attached.
    private ViewGroup mViewGroup = null;
    //endregion

    private CustomViewPageOperation mCustomViewPageOperation;

    /**
     * Constructor
     *
     * @param context                       - needed for finding resources from application.
     * @param mOnSCActionClickListener      - this is the action click listener, each element (that can be clicked) will be connected to this listener.
     * @param operations                    - need to have business logic here.
     * @param structuredContentContainerUpdates - notified when the container size changes.
     */
    public ViewBuilderVisitor(@NonNull Context context,
                       @Nullable OnSCActionClickListener mOnSCActionClickListener,
                       @Nullable StructuredContentContainerOperations operations,
                       @Nullable StructuredContentContainerUpdates structuredContentContainerUpdates){
        // The base class keeps these arguments. This class reads them as mContext,
        // mStructuredContentContainerOperations and mStructuredContentContainerUpdates.
        super( context, mOnSCActionClickListener, operations ,structuredContentContainerUpdates );
    }

    /**
     * @return the result view group from the visitor
     */
    public ViewGroup getViewGroup() {
        // Null until a visit creates a root. After a top-level visit it holds a LinearLayout for
        // basic elements and layouts, the pager for a carousel, or the quick-replies control.
        return mViewGroup;
    }

    /**
     * Once this is set, image loading in visit(ImageElement) goes through it instead of the
     * container operations. Images visited before the call are not affected.
     */
    public void setCustomViewPageOperation(CustomViewPageOperation operation){
        mCustomViewPageOperation = operation;
    }

    //region private methods
    private void addElementContentDescription(View view, String assistText, String actionText, String tooltipText) {
        // The base class composes the string from the label, action and tooltip parts. It is set
        // on mViewGroup, the group currently being filled; view is only passed on to the composing
        // method.
        final String contentDescriptionString = createElementContentDescription(view, assistText, actionText, tooltipText);
        mViewGroup.setContentDescription(contentDescriptionString);
    }

    /**
     * If TextView element was added after Button or ImageView or MapView,
     * Add extra padding to TextView element top
     *
     * @param textView - TextView that need to be formatted
     */
    private void addPaddingTop(TextView textView) {
        // This must run before the text view is added, so the last child is still its preceding
        // sibling. On an empty group, getChildAt(-1) returns null and the padding is left alone.
        View previousView = mViewGroup.getChildAt(mViewGroup.getChildCount() - 1);
        if (previousView != null && (previousView instanceof Button || previousView instanceof ImageView || previousView instanceof MapView)) {
            // Only the top padding changes, and it is tripled: for example, 4 becomes 12.
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop() * 3, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Inflate vertical or horizontal separator in given index location.
     * There are different cases when we need to inflate a separator.
     * these cased are handled in if condition.
     *
     * @param layoutInflater - system service to inflate view (separator)
     * @param index          - location to inflate separator
     * @param isVerticalSeparator - the type of the orientation (vertical of horizontal)
     * @return - relevant index, separator view will be added one index location after given index.
     */
    private int addSeparator(LayoutInflater layoutInflater, int index, boolean isVerticalSeparator)
    {
        int separatorLayoutResId;

        // A vertical separator divides the children of a horizontal layout. A horizontal one
        // divides the rows of a vertical layout.
        if(isVerticalSeparator) {
            separatorLayoutResId = R.layout.lp_structured_content_bubble_vertical_separator;
        } else {
            separatorLayoutResId = R.layout.lp_structured_content_bubble_horizontal_separator;
        }

        // Take "current" and "next" views, to help decide if we need to create a separator
        // Get current element
        View currentElement = mViewGroup.getChildAt(index);
        // Get next element (view will be null if index is higher than number of children in layout)
        View nextElement = mViewGroup.getChildAt(index + 1);

        // Add a separator only before a button, image, map or nested layout,
        // before a TextView when the separator is vertical, or between a non-text view and a TextView
        if ( (nextElement == null || nextElement.getId() != R.id.button_element) &&
                !(nextElement instanceof Button) && !(nextElement instanceof MapView) &&
                !(nextElement instanceof ImageView) && !(nextElement instanceof LinearLayout ) &&
                !( (nextElement instanceof TextView) && isVerticalSeparator) &&
                !(!(currentElement instanceof TextView) && (nextElement instanceof TextView))) {
            // Reached when no separator is due, including when there is no next child, so nothing
            // is ever added after the last child. For example, two TextViews in a row of a
            // vertical layout get nothing between them. A TextView only triggers a separator when
            // the separator is vertical or when it follows a non-text view.
            return index;
        }

        // Passing mViewGroup as the root with attachToRoot false gives the separator layout params
        // suited to the group without adding it yet.
        View separatorView = layoutInflater.inflate(separatorLayoutResId, mViewGroup, false);
        separatorView.setBackgroundColor(separatorView.getResources().getColor(R.color.structured_content_border_color));
        // The separator goes right after the current child. Returning the incremented index makes
        // the caller's loop step over it. For children A and B, a call with 0 puts the separator
        // at 1 and returns 1, and the loop then moves on to 2, which is B.
        index++;
        mViewGroup.addView(separatorView, index);

        return index;
    }

    /**
     * The parameter shadows the field of the same name, so this styles the layout passed in, not
     * the group currently being filled. The padding keeps children inside the border line, and the
     * margin applies only when the element sits inside a parent layout.
     */
    private void applyBorderWithPaddingsAndMargins(LayoutElement element, ViewGroup mViewGroup) {
        mViewGroup.setBackground(mContext.getResources().getDrawable(R.drawable.vertical_border_line));
        applyPaddingAroundBorder(mViewGroup);
        setElementMargin(element, mViewGroup);
    }

    /**
     * Picks one of six flag patterns by position (first, last or middle) and orientation. For a
     * vertical list of three, the flags are (false,true,true,true), then (false,true,false,true),
     * then (true,true,false,true). The middle pattern clears both flags that the first and last
     * patterns clear. With two items only the first and last patterns are used; the caller handles
     * a single item.
     */
    private void applyCornersByIndexAndOrientation(int index, boolean isVerticalOrientation, int numberOfElementsInList, BaseElement baseElement) {
        if (index == 0) {
            if (isVerticalOrientation) {
                baseElement.setAllowedBorders(false,true, true, true);
            }
            else {
                baseElement.setAllowedBorders(true, true, true, false);
            }
        } else if (index == numberOfElementsInList - 1) {
            if (isVerticalOrientation) {
                baseElement.setAllowedBorders(true, true, false, true);
            }
            else {
                baseElement.setAllowedBorders(true, false, true, true);
            }
        } else {
            if (isVerticalOrientation) {
                baseElement.setAllowedBorders(false, true, false, true);
            }
            else {
                baseElement.setAllowedBorders(true, false, true, false);
            }
        }
    }

    /**
     * Insets all four sides by the border width dimension, truncated to whole pixels, so children
     * do not cover the line the background draws.
     */
    private void applyPaddingAroundBorder(ViewGroup viewGroup) {
        int widthInPixel = (int) mContext.getResources().getDimension(R.dimen.structured_content_border_width);
        viewGroup.setPadding(widthInPixel, widthInPixel, widthInPixel, widthInPixel);
    }

    private void applyRoundedCorners(LayoutElement layoutElement, BaseElement baseElement, int index, int numberOfElementsInList) {
        // The orientation, index and count start out as the child's position in this layout. The
        // branch below may replace them.
        boolean isVerticalOrientation = layoutElement.isVerticalOrientation();

        // Handle nested layouts
        if ((layoutElement.getParentElement() != null) &&
            (layoutElement.getParentElement() instanceof LayoutElement)) {
            LayoutElement parentElement = (LayoutElement) layoutElement.getParentElement();
            // The parent counts as bordered here when it is vertical, has a border line, and its
            // border style is anything except borderLess.
            boolean isHorizontalInVertical =
                parentElement.hasBoarderLine() && parentElement.isVerticalOrientation() &&
                !parentElement.getVerticalBorder().equalsIgnoreCase("borderLess");
            // For a horizontal layout inside a bordered parent, the position of this layout within
            // the parent replaces the child's own position. Every child in the row then gets the
            // flags for the row's slot. For example, a row that is last of three in a vertical
            // parent gives each of its children the vertical last pattern.
            if (!layoutElement.isVerticalOrientation()) {
                if (parentElement.getVerticalBorder().equalsIgnoreCase("border") || isHorizontalInVertical) {
                    List<BaseElement> parentListOfElement = parentElement.getElementList();
                    numberOfElementsInList = parentListOfElement.size();
                    index = parentListOfElement.indexOf(layoutElement);
                    isVerticalOrientation = ((LayoutElement) layoutElement.getParentElement()).isVerticalOrientation();
                }
            }
        }

        // if there is only one item, allow all borders
        if (numberOfElementsInList == 1) {
            // With one item, all four flags are set to true, whatever the orientation or index.
            baseElement.setAllowedBorders(true, true, true, true);
        }
        // if there is more than one, apply in relation to its position, index and orientation
        else {
            applyCornersByIndexAndOrientation(index, isVerticalOrientation, numberOfElementsInList, baseElement);
        }
    }

    // Horizontal inset that keeps the text clear of a rounded corner with the given radius
    private int calculatePadding(int radius, int verticalPadding) {

        // Computes how far the arc of a corner with this radius lies from the straight side, at
        // the height where text begins. With radius 20 and padding 8, the offset is 12, sqrt(400 -
        // 144) is 16, and the result is 4. Padding at or above the radius gives 0.
        int offset = radius - verticalPadding;
        if (offset < 0) {
            return 0;
        }
        return radius - ((int) Math.sqrt(Math.pow(radius, 2.0d) - Math.pow(offset, 2.0d)));
    }

    private int calculateTextPadding(int paddingTop, int paddingBottom, int radius) {
        // Uses the larger inset needed at either the top or bottom corner. With radius 20, top 8
        // and bottom 12, the insets are 4 and 20 - 18 = 2, so the result is 4.
        return Math.max(calculatePadding(radius, paddingTop), calculatePadding(radius, paddingBottom));
    }

    private void createViewGroupIfMissing() {
        // Only a basic element visited with no enclosing group reaches this. Later elements append
        // to the same vertical LinearLayout. Layouts, carousels and quick replies create their own
        // roots instead.
        if(mViewGroup == null) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(params);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.vertical_border_line));
            mViewGroup = linearLayout;
            // A root made here reports the single-element width factor. A top-level carousel and
            // quick replies report the carousel factor instead.
            setSCContainerSize(R.dimen.single_element_percent_width);
        }
    }

    private float getBorderRadius(BaseElement baseElement, float originalBorderRadius)  {
        float borderRadius;
        // Any parent shrinks the radius by the border width, so the curve sits inside the parent's
        // border line. A radius of 12 with a width of 2 gives 10.
        if ((baseElement.getParentElement() != null)) {
            float borderWidth = mContext.getResources().getDimension(R.dimen.structured_content_border_width);
            borderRadius = originalBorderRadius - borderWidth;
        } else {
            borderRadius = originalBorderRadius;
        }
        return borderRadius;
    }

    private float getBorderWidth(BaseElement baseElement) {
        // When the parent layout draws a border line, the holder draws none (width 0). In every
        // other case the holder uses the border width dimension.
        if ((baseElement.getParentElement() != null) && (baseElement.getParentElement() instanceof LayoutElement)) {
            if (((LayoutElement) baseElement.getParentElement()).hasBoarderLine()) {
                return 0f;
            }
        }
        return mViewGroup.getResources().getDimension(R.dimen.structured_content_border_width);
    }

    private String getImageAction(ImageElement element, Resources resources) {
        String action;
        List<BaseAction> actions = element.getActions();
        // Only the first action is consulted. If it has no accessibility text, the generic link
        // string is used. With no actions the result is "", which, together with an empty tooltip,
        // hides the image from accessibility.
        if (actions != null && !actions.isEmpty()) {
            action = actions.get(0).getAccessibilityDescription();
            if (TextUtils.isEmpty(action)) {
                action = resources.getString(R.string.lp_accessibility_sc_link);
            }
        } else {
            action = "";
        }
        return action;
    }

    private void setButtonElementTextStyle(TextView textView, ElementStyle elementStyle, boolean isLink) {

        boolean isDarkModeOn = textView.getResources().getBoolean(R.bool.isDarkModeOn);
        setStyle(textView, elementStyle, true);
        // A stroke is added only to non-link buttons, and only when the button background flag is
        // on. In that case visit(ButtonElement) has set the button drawable as the background,
        // which is why the cast to GradientDrawable is used here.
        if (!isLink && mViewGroup.getResources().getBoolean(R.bool.structured_content_button_background_enabled)) {
            int widthInPixel = (int) mContext.getResources().getDimension(R.dimen.lpui_sc_button_border_width);
            GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
            // mutate() gives this view its own drawable state, so changing the stroke does not
            // recolor other views built from the same drawable resource.
            gradientDrawable.mutate();
            int color;
            // The default text color is used in dark mode unless the override flag is set, and
            // also whenever the style has no text color. Otherwise the style's text color is used.
            if ((isDarkModeOn && !textView.getResources().getBoolean(R.bool.darkMode_SC_QR_override_colors_from_LE))
                    || elementStyle.getTextColor() == null) {
                color = ContextCompat.getColor(mContext, R.color.sc_buttonElement_text_color);
            } else {
                color = elementStyle.getTextColor();
            }
            gradientDrawable.setStroke(widthInPixel, color);
        }
    }

    private void setButtonHolderStyle(RelativeLayout relativeLayout, ElementStyle elementStyle) {
        boolean isDarkModeOn = relativeLayout.getResources().getBoolean(R.bool.isDarkModeOn);
        GradientDrawable mutate = (GradientDrawable) relativeLayout.getBackground();
        mutate.mutate();
        int color;
        // The style's background color is used when it exists and either dark mode is off or the
        // override flag is on. Otherwise the default button background color is used.
        if ((!isDarkModeOn || relativeLayout.getResources().getBoolean(R.bool.darkMode_SC_QR_override_colors_from_LE))
                && elementStyle.getBackgroundColor() != null) {
            color = elementStyle.getBackgroundColor();
        } else {
            color = ContextCompat.getColor(mContext, R.color.sc_buttonElement_background_color);
        }
        mutate.setColor(color);
    }

    private void setElementMargin(BaseElement element, View childView) {

        // Handles items in a nested layout
        if ( (element.getParentElement() != null) && (element.getParentElement() instanceof LayoutElement) ){
            // Nested layout
            LayoutElement currentNestedLayoutElement = (LayoutElement)(element.getParentElement());
            if (currentNestedLayoutElement != null){
                // The cast requires LinearLayout params, which the layout gets from inflation
                // under a LinearLayout root. The margins are 2 raw pixels on each side, not dp.
                // Nothing happens unless the parent is a LayoutElement.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)childView.getLayoutParams();
                params.setMargins(2, 2, 2, 2);
                childView.setLayoutParams(params);
            }
        }
    }

    /**
     * Notifies the container in order to change its width.
     * @param dimen - income size reference.
     */
    private void setSCContainerSize(@DimenRes int dimen) {
        // Nothing is reported when no update listener was given.
        if(null != mStructuredContentContainerUpdates) {
            TypedValue typedValue = new TypedValue();
            Resources resources = mContext.getResources();
            // Resolves the resource as a TypedValue so it can be read as a plain float width
            // factor rather than a scaled dimension.
            resources.getValue(dimen, typedValue, true);
            float containerWidthScaleFactor = typedValue.getFloat();
            mStructuredContentContainerUpdates.onChangeContainerSize(containerWidthScaleFactor);
        }
    }
    //endregion

    //region InteractiveContentVisitor interface
    @Override
    public void visit(ButtonElement buttonElement) {
        // Creates the root first if this button is visited at the top level, so mViewGroup is
        // never null below.
        createViewGroupIfMissing();
        // Create button and set its texts
        RelativeLayout buttonHolder = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.lp_structured_content_bubble_element_button, mViewGroup, false);

        TextView textView = buttonHolder.findViewById(R.id.button_text);
        // A positive count fixes the number of text lines. Zero or a negative count leaves the
        // layout's own setting.
        int structured_content_button_no_text_lines = mContext.getResources().getInteger(R.integer.structured_content_button_no_text_lines);
        if (structured_content_button_no_text_lines > 0) {
            textView.setLines(structured_content_button_no_text_lines);
        }

        float bottomLeftRadius = 0.0f;
        float topLeftRadius = 0.0f;
        float topRightRadius = 0.0f;
        float bottomRightRadius = 0.0f;

        boolean mAllowBorderBottom = buttonElement.mAllowBorderBottom;
        boolean mAllowBorderLeft = buttonElement.mAllowBorderLeft;
        boolean mAllowBorderTop = buttonElement.mAllowBorderTop;
        boolean mAllowBorderRight = buttonElement.mAllowBorderRight;

        // A corner gets a radius when its two adjacent flags are equal, whether both true or both
        // false. For example, bottom true and left false leaves the bottom-left corner square at
        // 0.
        if (mAllowBorderBottom == mAllowBorderLeft) {
            bottomLeftRadius = mContext.getResources().getDimension(R.dimen.structured_content_bottom_left_radius);
            bottomLeftRadius = getBorderRadius(buttonElement, bottomLeftRadius);
        }
        if (mAllowBorderLeft == mAllowBorderTop) {
            topLeftRadius = mContext.getResources().getDimension(R.dimen.structured_content_top_left_radius);
            topLeftRadius = getBorderRadius(buttonElement, topLeftRadius);
        }
        if (mAllowBorderTop == mAllowBorderRight) {
            topRightRadius = mContext.getResources().getDimension(R.dimen.structured_content_top_right_radius);
            topRightRadius = getBorderRadius(buttonElement, topRightRadius);
        }
        if (mAllowBorderRight == mAllowBorderBottom) {
            bottomRightRadius = mContext.getResources().getDimension(R.dimen.structured_content_bottom_right_radius);
            bottomRightRadius = getBorderRadius(buttonElement, bottomRightRadius);
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.structured_content_background_color));
        gradientDrawable.setStroke(0, 0);
        // GradientDrawable takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        buttonHolder.setBackground(gradientDrawable);

        textView.setText(buttonElement.getTitle());

        GradientDrawable mutate = new GradientDrawable();
        int paddingTop = textView.getPaddingTop();
        int paddingBottom = textView.getPaddingBottom();
        int paddingSide;
        // There are three text styles. A link of class "text" gets an extra paint flag, a plain
        // background and no side padding. A bordered button, used when the background flag is on
        // or the class is "button", gets the button drawable and a side inset derived from its
        // corner radius. Anything else is plain with no side padding.
        if (buttonElement.isLink() && buttonElement.getButtonClass().equals("text")) {
            paddingSide = 0;
            textView.setPaintFlags(8 | textView.getPaintFlags());
            textView.setBackground(mutate);
        } else if (mViewGroup.getResources().getBoolean(R.bool.structured_content_button_background_enabled) || buttonElement.getButtonClass().equals("button")) {
            paddingSide = calculateTextPadding(paddingTop, paddingBottom, mContext.getResources().getDimensionPixelSize(R.dimen.lpui_sc_button_border_radius));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lp_structured_content_button));
        } else {
            paddingSide = 0;
            textView.setBackground(mutate);
        }
        // The top and bottom padding come from the inflated layout and are kept; only the sides
        // change.
        textView.setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);
        ElementStyle style = buttonElement.getStyle();

        // The holder is recolored only for classes other than "button". A "button" class keeps the
        // background color set above.
        if (!buttonElement.getButtonClass().equals("button")) {
            setButtonHolderStyle(buttonHolder, style);
        }

        // This must run after the text view's background is set, because the method reads that
        // background back.
        setButtonElementTextStyle(textView, style, buttonElement.isLink());
        setElementClickListener(buttonElement, buttonHolder);

        String accessibilityTooltip;
        String tooltip = buttonElement.getTooltip();
        // With no tooltip, the button title serves as the spoken tooltip.
        if (TextUtils.isEmpty(tooltip)) {
            accessibilityTooltip = buttonElement.getTitle();
        } else {
            accessibilityTooltip = tooltip;
        }
        addElementContentDescription(buttonHolder, "", buttonElement.getAccessibilityActionString(), accessibilityTooltip);

        // Handle parent layout's orientation
        if (mViewGroup instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) mViewGroup;
            LinearLayout.LayoutParams layoutParams;
            // A vertical parent gives the button full width. A horizontal parent gives it zero
            // width and a weight, so buttons share the row. visit(LayoutElement) later overwrites
            // these weights for horizontal layouts.
            if (layout.getOrientation() == LinearLayout.VERTICAL) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            }
            layoutParams.weight = 1.0f;
            layout.addView(buttonHolder, layoutParams);
        } else {
            mViewGroup.addView(buttonHolder);
        }
    }

    @Override
    public void visit(ImageElement imageElement) {
        createViewGroupIfMissing();
        // Create the image holder
        RoundedCornersLayout imageHolder = (RoundedCornersLayout) LayoutInflater.from(mContext).inflate(R.layout.lp_structured_content_bubble_element_image, mViewGroup, false);
        ImageView imageView = imageHolder.findViewById(R.id.image_element);
        float bottomLeftRadius = 0.0f;
        float topLeftRadius = 0.0f;
        float topRightRadius = 0.0f;
        float bottomRightRadius = 0.0f;

        // Calculate relevant radius for each corner based on the border borderNess
        boolean mAllowBorderBottom = imageElement.mAllowBorderBottom;
        boolean mAllowBorderLeft = imageElement.mAllowBorderLeft;
        boolean mAllowBorderTop = imageElement.mAllowBorderTop;
        boolean mAllowBorderRight = imageElement.mAllowBorderRight;

        // Unlike buttons and text, each corner here depends on a single flag. Bottom drives
        // bottom-left, left drives top-left, top drives top-right, and right drives bottom-right.
        if (mAllowBorderBottom) {
            bottomLeftRadius = mContext.getResources().getDimension(R.dimen.structured_content_bottom_left_radius);
            bottomLeftRadius = getBorderRadius(imageElement, bottomLeftRadius);
        }
        if (mAllowBorderLeft) {
            topLeftRadius = mContext.getResources().getDimension(R.dimen.structured_content_top_left_radius);
            topLeftRadius = getBorderRadius(imageElement, topLeftRadius);
        }
        if (mAllowBorderTop) {
            topRightRadius = mContext.getResources().getDimension(R.dimen.structured_content_top_right_radius);
            topRightRadius = getBorderRadius(imageElement, topRightRadius);
        }
        if (mAllowBorderRight) {
            bottomRightRadius = mContext.getResources().getDimension(R.dimen.structured_content_bottom_right_radius);
            bottomRightRadius = getBorderRadius(imageElement, bottomRightRadius);
        }

        // The holder draws its own border only when the parent layout has no border line.
        // Otherwise the width is 0.
        float borderWidth = getBorderWidth(imageElement);
        int borderColor = mViewGroup.getResources().getColor(R.color.structured_content_border_color);

        imageHolder.setCornersRadius(bottomLeftRadius, topLeftRadius, topRightRadius, bottomRightRadius);
        imageHolder.setBorders(mAllowBorderBottom, mAllowBorderLeft, mAllowBorderTop, mAllowBorderRight);
        imageHolder.setBorderColor(borderColor);
        imageHolder.setBorderWidth(borderWidth);

        // The page operation takes priority over the container operations. If both are null, no
        // image is loaded.
        if (mCustomViewPageOperation != null) {
            mCustomViewPageOperation.loadImage(imageView, imageElement.getUrl());
        } else if (mStructuredContentContainerOperations != null){
            mStructuredContentContainerOperations.startImageLoading(imageView, imageElement.getUrl());
        }
        setElementClickListener(imageElement,imageHolder);

        String accessibilityTooltip = imageElement.getTooltip();
        String accessibilityAction = getImageAction(imageElement, mContext.getResources());
        // If both tooltip and image action are empty, hide the image from accessibility services.
        if (TextUtils.isEmpty(accessibilityTooltip) && TextUtils.isEmpty(accessibilityAction)) {
            ViewCompat.setImportantForAccessibility(imageView, 2);
            ViewCompat.setImportantForAccessibility(imageHolder, 2);
        } else {
            // Only the inner image view is marked with the second value. The combined label,
            // action and tooltip text is passed to the content description.
            ViewCompat.setImportantForAccessibility(imageView, 1);
            String imageLabel = mContext.getString(R.string.lp_accessibility_sc_image);
            addElementContentDescription(imageView, imageLabel, accessibilityAction, imageElement.getTooltip());
        }
        mViewGroup.addView(imageHolder);
    }

    @Override
    public void visit(MapElement mapElement) {
        createViewGroupIfMissing();
        // Create the map holder
        RoundedCornersLayout mapHolder = (RoundedCornersLayout) LayoutInflater.from(mContext).inflate(R.layout.lp_structured_content_bubble_element_map, mViewGroup, false);
        final MapView mapElementView = mapHolder.findViewById(R.id.map_view_element);
        float bottomLeftRadius = 0.0f;
        float topLeftRadius = 0.0f;
        float topRightRadius = 0.0f;
        float bottomRightRadius = 0.0f;

        // Calculate relevant radius for each corner based on the border borderNess
        boolean mAllowBorderBottom = mapElement.mAllowBorderBottom;
        boolean mAllowBorderLeft = mapElement.mAllowBorderLeft;
        boolean mAllowBorderTop = mapElement.mAllowBorderTop;
        boolean mAllowBorderRight = mapElement.mAllowBorderRight;

        if (mAllowBorderBottom) {
            bottomLeftRadius = mContext.getResources().getDimension(R.dimen.structured_content_bottom_left_radius);
            bottomLeftRadius = getBorderRadius(mapElement, bottomLeftRadius);
        }
        if (mAllowBorderLeft) {
            topLeftRadius = mContext.getResources().getDimension(R.dimen.structured_content_top_left_radius);
            topLeftRadius = getBorderRadius(mapElement, topLeftRadius);
        }
        if (mAllowBorderTop) {
            topRightRadius = mContext.getResources().getDimension(R.dimen.structured_content_top_right_radius);
            topRightRadius = getBorderRadius(mapElement, topRightRadius);
        }
        if (mAllowBorderRight) {
            bottomRightRadius = mContext.getResources().getDimension(R.dimen.structured_content_bottom_right_radius);
            bottomRightRadius = getBorderRadius(mapElement, bottomRightRadius);
        }

        // The corner radii and border are computed exactly as for images.
        float borderWidth = getBorderWidth(mapElement);
        int borderColor = mViewGroup.getResources().getColor(R.color.structured_content_border_color);

        mapHolder.setCornersRadius(bottomLeftRadius, topLeftRadius, topRightRadius, bottomRightRadius);
        mapHolder.setBorders(mAllowBorderBottom, mAllowBorderLeft, mAllowBorderTop, mAllowBorderRight);
        mapHolder.setBorderColor(borderColor);
        mapHolder.setBorderWidth(borderWidth);

        // If the inflated holder has no map view, nothing is added to the group for this element.
        if (mapElementView != null) {
            // Forward the lifecycle creation call the MapView needs before it can render
            mapElementView.onCreate(null);
            addElementContentDescription(mapElementView, mContext.getString(R.string.lp_accessibility_sc_map),
                    mapElement.getAccessibilityActionString(), mapElement.getTooltip());
            // The callback runs later, once the map is ready. The location, actions and content
            // description are all read at that time, not when this method returns.
            mapElementView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    MapsInitializer.initialize(mContext.getApplicationContext());

                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    googleMap.getUiSettings().setMapToolbarEnabled(false);

                    LatLng location = new LatLng(mapElement.getLatitude(), mapElement.getLongitude());

                    //Mark destination point
                    Marker mapMarker = googleMap.addMarker(new MarkerOptions().position(location));
                    mapMarker.setTitle(mapElementView.getResources().getString(R.string.lp_accessibility_sc_destination));

                    //Move the camera to be centered on that point
                    int zoomLevel = mViewGroup.getResources().getInteger(R.integer.structured_content_map_zoom);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));

                    // On map clicked: pass actions to callback.
                    final List<BaseAction> actions = mapElement.getActions();
                    // Click handling is registered only when actions is non-null. An empty list
                    // still registers both listeners.
                    if (actions != null) {
                        mapElementView.setOnClickListener(v -> activateActions(actions, mapElement));

                        googleMap.setOnMarkerClickListener(marker -> {
                            activateActions(actions, mapElement);
                            // Returning false lets the map still run its default marker-click
                            // behavior after the actions fire.
                            return false;
                        });
                    }

                    // Copies the map view's current content description to the map, or "" when it
                    // has none.
                    final CharSequence contentDescription = mapElementView.getContentDescription();
                    String contentDescriptionStr = contentDescription == null ? "" : contentDescription.toString();
                    googleMap.setContentDescription(contentDescriptionStr);
                }
            });

            SCLogHandler.INSTANCE.d("ViewBuilderVisitor", "onGlobalLayout: setting PreDraw listener ");
            // Width is only known once layout has run, so the height is set just before the first
            // draw.
            mapElementView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Set the map height to two thirds of its width
                    ViewGroup.LayoutParams params = mapElementView.getLayoutParams();
                    SCLogHandler.INSTANCE.d("ViewBuilderVisitor", "onGlobalLayout: map dimensions: Height= " + mapElementView.getHeight() + ", Width=" + mapElementView.getWidth());
                    // Integer arithmetic: a width of 300 gives a height of 200, and a width of 301
                    // also gives 200.
                    params.height = mapElementView.getWidth() * 2 / 3;
                    SCLogHandler.INSTANCE.d("ViewBuilderVisitor", "onGlobalLayout: map dimensions (after change): Height= " + mapElementView.getHeight() + ", Width=" + mapElementView.getWidth());
                    mapElementView.setLayoutParams(params);
                    // Removing the listener makes the resize happen once. Returning true lets the
                    // current frame draw.
                    mapElementView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

            // add the created view to the parent VG.
            mViewGroup.addView(mapHolder);
        }
    }

    @Override
    public void visit(TextElement textElement) {
        createViewGroupIfMissing();
        // Set the text
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.lp_structured_content_bubble_element_text_view, mViewGroup, false);
        textView.setText(textElement.getText());

        float bottomLeftRadius = 0.0f;
        float topLeftRadius = 0.0f;
        float topRightRadius = 0.0f;
        float bottomRightRadius = 0.0f;

        // Calculate relevant radius for each corner based on the border borderNess
        boolean mAllowBorderBottom = textElement.mAllowBorderBottom;
        boolean mAllowBorderLeft = textElement.mAllowBorderLeft;
        boolean mAllowBorderTop = textElement.mAllowBorderTop;
        boolean mAllowBorderRight = textElement.mAllowBorderRight;

        // The same equal-adjacent-flags rule as for buttons decides which corners are rounded.
        if (mAllowBorderBottom == mAllowBorderLeft) {
            bottomLeftRadius = mContext.getResources().getDimension(R.dimen.structured_content_bottom_left_radius);
            bottomLeftRadius = getBorderRadius(textElement, bottomLeftRadius);
        }
        if (mAllowBorderLeft == mAllowBorderTop) {
            topLeftRadius = mContext.getResources().getDimension(R.dimen.structured_content_top_left_radius);
            topLeftRadius = getBorderRadius(textElement, topLeftRadius);
        }
        if (mAllowBorderTop == mAllowBorderRight) {
            topRightRadius = mContext.getResources().getDimension(R.dimen.structured_content_top_right_radius);
            topRightRadius = getBorderRadius(textElement, topRightRadius);
        }
        if (mAllowBorderRight == mAllowBorderBottom) {
            bottomRightRadius = mContext.getResources().getDimension(R.dimen.structured_content_bottom_right_radius);
            bottomRightRadius = getBorderRadius(textElement, bottomRightRadius);
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(mContext.getResources().getColor(R.color.structured_content_background_color));
        gradientDrawable.setStroke(0, 0);
        gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        // Each text view gets its own fresh drawable, so the corner radii are never shared between
        // views.
        textView.setBackground(gradientDrawable);

        // Set the style, if exists
        setStyle(textView, textElement.getStyle(), false);

        // Ensure safe distance between the textView and button/map/image
        addPaddingTop(textView);

        String accessibilityTooltip;
        String tooltip = textElement.getTooltip();
        // With no tooltip, the text itself is spoken as the tooltip.
        if (TextUtils.isEmpty(tooltip)) {
            accessibilityTooltip = textElement.getText();
        } else {
            accessibilityTooltip = tooltip;
        }
        String textLabel = mContext.getString(R.string.lp_accessibility_sc_text);
        // Text elements pass an empty action part.
        addElementContentDescription(textView, textLabel, "", accessibilityTooltip);
        mViewGroup.addView(textView);
    }

    @Override
    public void visit(CarouselElement carouselElement) {
        // The element's padding is in dp and is converted to pixels below before being used as the
        // page margin.
        int margin = carouselElement.getPadding();
        // The throwaway LinearLayout root gives the pager LinearLayout params without attaching it
        // anywhere.
        CustomViewPager pager = (CustomViewPager) LayoutInflater.from(mContext).inflate(R.layout.lp_structured_content_bubble_carousel, new LinearLayout(mContext), false);

        // Lets pages draw into the pager's padding instead of being clipped at it.
        pager.setClipToPadding(false);

        int pixels = convertDip2Pixels(pager.getContext(), margin);
        pager.setPageMargin(pixels);

        // A null list counts as zero items for the accessibility delegate.
        int totalItems = carouselElement.getElementList() != null ? carouselElement.getElementList().size() : 0;
        pager.setAccessibilityDelegate(new AccessibilityDelegateForSc(totalItems));
        pager.addOnPageChangeListener(new ViewPagerPageListener(mStructuredContentContainerOperations));
        pager.setActivated(true);

        // Save the existing ViewGroup, add the pager and set it as a ViewGroup to this visitor,
        // so that we will attach the elements to the pager and not to the previous ViewGroup
        ViewGroup tempViewGroup = mViewGroup;

        // From here until the end of this method, mViewGroup is the pager. At the top level it
        // stays the pager and becomes the root.
        mViewGroup = pager;
        // Only a top-level carousel changes the width of the container
        if(null == tempViewGroup) {
            setSCContainerSize(R.dimen.carousel_element_percent_width);
            // in any other case - use the given width, which was already set.
        }

        SCLogHandler.INSTANCE.d("ViewBuilderVisitor", "Creating CustomViewPagerAdapter in carousel. Total elements: " + carouselElement.getElementList().size());
        // The adapter builds the pages from the element list, so this visitor does not visit the
        // carousel's children itself.
        CustomViewPagerAdapter viewPagerAdapter = new CustomViewPagerAdapter(mContext, carouselElement.getElementList(),
                mStructuredContentContainerOperations, mGlobalListener);
        pager.setAdapter(viewPagerAdapter);
        // Attach the pager to the previous ViewGroup, then set it to the original mViewGroup to avoid future mess
        if (tempViewGroup != null) {
            // When nested, the pager is appended to the enclosing group and the original group is
            // restored, so later siblings go to the right place.
            tempViewGroup.addView(pager);

            // Reset back the original ViewGroup back
            mViewGroup = tempViewGroup;
        }
    }

    @Override
    public void visit(LayoutElement layoutElement) {
        SCLogHandler.INSTANCE.d("ViewBuilderVisitor", "Visited LayoutElement element");
        String verticalBorderStyle = layoutElement.getVerticalBorder();
        // The orientation chooses between the vertical and horizontal layout resources.
        int layoutId = layoutElement.isVerticalOrientation() ? R.layout.lp_structured_content_bubble_layout_vertical : R.layout.lp_structured_content_bubble_layout_horizontal;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflating under a throwaway LinearLayout gives the layout LinearLayout params, which
        // setElementMargin casts to.
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(layoutId, new LinearLayout(mContext), false);
        ViewGroup previousViewGroup = mViewGroup;

        // At the top level, a vertical layout with dropShadow gets the shadow. Every other style
        // except borderLess gets the border, including empty, "border" and a horizontal
        // dropShadow.
        if(previousViewGroup == null) {
            if (layoutElement.isVerticalOrientation() && verticalBorderStyle.equals("dropShadow")) {
                layout.setBackground(mContext.getResources().getDrawable(R.drawable.shadow));
            } else if (!verticalBorderStyle.equals("borderLess")) {
                applyBorderWithPaddingsAndMargins(layoutElement, layout);
            }
            mViewGroup = layout;
            previousViewGroup = null;
            setSCContainerSize(R.dimen.single_element_percent_width);
        } else {
            // A nested layout is decorated only for the exact styles dropShadow and border. Any
            // other style leaves it undecorated.
            mViewGroup = layout;
            if (verticalBorderStyle.equals("dropShadow")) {
                layout.setBackground(mContext.getResources().getDrawable(R.drawable.shadow));
            } else if (verticalBorderStyle.equals("border")) {
                applyBorderWithPaddingsAndMargins(layoutElement, layout);
            }
        }

        for (int i = 0; i < layoutElement.getElementList().size(); i++) {

            BaseElement element = layoutElement.getElementList().get(i);

            // Corner flags must be set before accept, because each child's visit reads them. When
            // the style is borderLess or dropShadow, or there is no border line, all four flags
            // are cleared.
            if ( !verticalBorderStyle.equals("borderLess") && !verticalBorderStyle.equals("dropShadow")
                    && layoutElement.hasBoarderLine() ) {
                applyRoundedCorners(layoutElement, element, i, layoutElement.getElementList().size());
            } else {
                element.setAllowedBorders(false, false, false, false);
            }
            SCLogHandler.INSTANCE.d("ViewBuilderVisitor", "ViewBuilderVisitorAccepting element. i = " + i + "Element type: " + element.getType());
            // Because mViewGroup is now this layout, the child's visit appends its view here. A
            // nested layout recurses through the same save, fill and restore steps.
            element.accept(this);
        }

        /* Check after inflate elements if we need to add a separator in specific location.
         * Add separator vertically or horizontally, depended on element's vertical or horizontal orientation ,
         * if it is vertical we add separator in horizontal orientation and vice versa */
        if (layoutElement.isVerticalOrientation()) {
            // getChildCount is re-read on every pass, so separators inserted by addSeparator are
            // counted, and the returned index skips over them.
            for (int i = 0; i < mViewGroup.getChildCount(); i++) {
                if (!verticalBorderStyle.equals("borderLess")) {
                    i = addSeparator(layoutInflater, i,false);
                }
            }
        } else {
            int percentagesCounter = 0;
            // percentagesCounter advances once per original child, because the returned index
            // skips each inserted separator. Children beyond the percentages list get a weight of
            // 1.
            for (int i = 0; i < mViewGroup.getChildCount(); i++) {
                View view = mViewGroup.getChildAt(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
                if (layoutElement.getPercentages().size() > 0 && percentagesCounter < layoutElement.getPercentages().size()) {
                    // The weight is (100 - percentage) / 100. Percentages of 30 and 70 give
                    // weights 0.7 and 0.3.
                    layoutParams.weight = (100 - layoutElement.getPercentages().get(percentagesCounter)) / 100f;
                } else {
                    layoutParams.weight = 1f;
                }
                view.setLayoutParams(layoutParams);
                // Vertical separators are added when the style is empty but the layout has a
                // border line, or when the style is non-empty and not borderLess.
                if ((verticalBorderStyle.isEmpty() && layoutElement.hasBoarderLine()) ||
                    (!verticalBorderStyle.isEmpty() && !verticalBorderStyle.equals("borderLess"))) {
                    i = addSeparator(layoutInflater, i, true);
                }
                percentagesCounter++;
            }
        }
        // A nested layout is appended to its parent group, and that parent becomes the current
        // group again. At the top level the layout stays as the root.
        if (previousViewGroup != null) {
            previousViewGroup.addView(mViewGroup);
            mViewGroup = previousViewGroup;
        }
        // The accumulated description from the base class is set on whichever group is current
        // after the restore.
        mViewGroup.setContentDescription(mContentDescriptionStringBuilder.toString());
    }

    @Override
    public void visit(QuickRepliesElement quickRepliesElement) {
        QuickRepliesControl quickRepliesControl = (QuickRepliesControl) LayoutInflater.from(mContext).inflate(
                R.layout.lp_structured_content_bubble_element_quick_replies,
                new LinearLayout(mContext), false);
        // The control receives the element along with the global and quick-replies listeners held
        // by the base class.
        quickRepliesControl.setQuickRepliesElement(quickRepliesElement,
                0, mGlobalListener, mQuickRepliesActionListener);
        // Only a top-level quick-replies element becomes the root and reports the carousel width
        // factor.
        if(null == mViewGroup){
            mViewGroup = quickRepliesControl;
            setSCContainerSize(R.dimen.carousel_element_percent_width);
        }
        if (null != mStructuredContentContainerOperations) {
            // The container operations are told that quick replies have loaded, if they were
            // given.
            mStructuredContentContainerOperations.onQuickRepliesLoaded();
        }
    }
    //endregion

    private class AccessibilityDelegateForSc extends View.AccessibilityDelegate {
        //region fields
        private final int totalItems;
        /**
         * Tracks whether the offscreen page limit has already been raised, so it is raised at most
         * once per pager.
         */
        private boolean setOffScreenPageLimit;
        private final int displayWidthInPixels;
        //endregion

        AccessibilityDelegateForSc(int total) {
            totalItems = total;
            setOffScreenPageLimit = false;
            // Taken once from the system display metrics when the pager's delegate is created.
            displayWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            // Only accessibility-focus events on a CustomViewPager host move the pager; all other
            // events just pass through.
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && host instanceof CustomViewPager) {
                CustomViewPager pager = (CustomViewPager) host;
                int pagerWidth = pager.getWidth();
                int childLeft = child.getLeft();
                // For any child not at the left edge, the scroll is reduced by the width the
                // display has beyond the pager. With a display of 1080, a pager of 900 and a child
                // at 1800, the remainder is 180 and the pager scrolls to 1620. A child at 0
                // scrolls to 0.
                int remainder = childLeft > 0 ? displayWidthInPixels - pagerWidth : 0;
                pager.scrollTo(childLeft - remainder, 0);
                if (!setOffScreenPageLimit) {
                    // On the first focus, the offscreen limit is raised to the item count, so more
                    // pages stay created while focus moves through them.
                    pager.setOffscreenPageLimit(totalItems);
                    setOffScreenPageLimit = true;
                }
            }
            // The event is always passed on to the default delegate, whether or not the pager was
            // scrolled.
            return super.onRequestSendAccessibilityEvent(host, child, event);
        }
    }
}
