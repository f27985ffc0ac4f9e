package com.evdedex.lp_structured_content.ui.visitor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.evdedex.lp_structured_content.R;
import com.evdedex.lp_structured_content.data.model.actions.BaseAction;
import com.evdedex.lp_structured_content.data.model.actions.LinkAction;
import com.evdedex.lp_structured_content.data.model.actions.PublishTextAction;
import com.evdedex.lp_structured_content.data.model.elements.SimpleElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.ElementStyle;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;
import com.evdedex.lp_structured_content.ui.OnSCActionClickListener;
import com.evdedex.lp_structured_content.ui.QRActionClickListener;

import org.json.JSONArray;

import java.util.List;

/**
 * What every view-building visitor shares: styles, content descriptions, and taps that run an
 * element's actions (each visited and handed to the action listener with the element's metadata).
 */
public abstract class BaseViewBuilderVisitor implements ElementVisitor {
    protected final Context mContext;
    protected final OnSCActionClickListener mGlobalListener;
    protected final StructuredContentContainerOperations mStructuredContentContainerOperations;
    protected final StructuredContentContainerUpdates mStructuredContentContainerUpdates;
    protected QRActionClickListener mQuickRepliesActionListener;
    protected final StringBuilder mContentDescriptionStringBuilder = new StringBuilder();
    private JSONArray mCurrentMetadata;

    protected BaseViewBuilderVisitor(Context context, OnSCActionClickListener listener,
                                     StructuredContentContainerOperations operations,
                                     StructuredContentContainerUpdates updates) {
        mContext = context;
        mGlobalListener = listener;
        mStructuredContentContainerOperations = operations;
        mStructuredContentContainerUpdates = updates;
    }

    public void setQuickRepliesActionListener(QRActionClickListener listener) {
        mQuickRepliesActionListener = listener;
    }

    /** Adds the element's description ("label tooltip, action") and returns all described so far. */
    protected String createElementContentDescription(View view, String assistText, String actionText, String tooltipText) {
        StringBuilder element = new StringBuilder();
        if (!TextUtils.isEmpty(assistText)) element.append(assistText).append(' ');
        if (!TextUtils.isEmpty(tooltipText)) element.append(tooltipText);
        if (!TextUtils.isEmpty(actionText)) element.append(", ").append(actionText);
        view.setContentDescription(element.toString().trim());
        if (mContentDescriptionStringBuilder.length() > 0) mContentDescriptionStringBuilder.append(". ");
        mContentDescriptionStringBuilder.append(element.toString().trim());
        return mContentDescriptionStringBuilder.toString();
    }

    /** Applies bold, italic, size and (outside dark mode, unless overridden) the style's colours. */
    protected void setStyle(TextView textView, ElementStyle style, boolean isButton) {
        if (style == null) return;
        int typeface = (style.isBold() ? Typeface.BOLD : 0) | (style.isItalic() ? Typeface.ITALIC : 0);
        textView.setTypeface(textView.getTypeface(), typeface);
        if ("small".equals(style.getSize())) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if ("large".equals(style.getSize())) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        boolean colorsAllowed = !mContext.getResources().getBoolean(R.bool.isDarkModeOn)
                || mContext.getResources().getBoolean(R.bool.darkMode_SC_QR_override_colors_from_LE);
        if (colorsAllowed && style.getTextColor() != null) textView.setTextColor(style.getTextColor());
        if (colorsAllowed && !isButton && style.getBackgroundColor() != null) textView.setBackgroundColor(style.getBackgroundColor());
    }

    protected void setElementClickListener(final SimpleElement element, View view) {
        final List<BaseAction> actions = element.getActions();
        if (actions != null && !actions.isEmpty()) {
            view.setOnClickListener(v -> activateActions(actions, element));
        }
    }

    protected void activateActions(List<BaseAction> actions, SimpleElement element) {
        mCurrentMetadata = element.getMetadata();
        for (BaseAction action : actions) {
            action.accept(this);
        }
    }

    @Override
    public void visit(LinkAction linkAction) {
        if (mGlobalListener != null) mGlobalListener.onSCActionClicked(linkAction, mCurrentMetadata);
    }

    @Override
    public void visit(PublishTextAction publishTextAction) {
        if (mGlobalListener != null) mGlobalListener.onSCActionClicked(publishTextAction, mCurrentMetadata);
    }

    protected static int convertDip2Pixels(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
