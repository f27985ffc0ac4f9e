package abbi.io.abbisdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * The content box of a campaign step: its style (size, background, border) and the views of
 * the widgets on the step's canvas. For accessibility it reads as the text of its widgets.
 * A light box (a tooltip's) takes the size but draws no background of its own.
 */
public class AccessibilityMarkerView extends RelativeLayout {

    public AccessibilityMarkerView(Context context, PromotionStep promotion, ElementProperties properties, boolean lite,
                                   ViewGroup.LayoutParams parentParams, CallToAction.CtaListener listener) {
        super(context);
        RelativeLayout.LayoutParams parent = parentParams instanceof RelativeLayout.LayoutParams
                ? (RelativeLayout.LayoutParams) parentParams
                : parentParams != null ? new RelativeLayout.LayoutParams(parentParams)
                : new RelativeLayout.LayoutParams(ViewUtils.getScreenSize().x, ViewUtils.getScreenSize().y);
        if (properties != null) {
            ViewLayoutHelper.applyBackground(this, parent, properties);
            if (lite) {
                setBackground(null);
            }
        } else {
            setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        List<Widget> widgets = promotion != null ? promotion.getCanvasWidgets() : null;
        StringBuilder description = new StringBuilder();
        if (widgets != null) {
            RelativeLayout.LayoutParams own = (RelativeLayout.LayoutParams) getLayoutParams();
            for (Widget widget : widgets) {
                if (widget == null) continue;
                View child = widget instanceof WidgetGroup
                        ? ElementViewFactory.createView(context, promotion, widget, own, listener)
                        : ViewLayoutHelper.createElementView(context, promotion, widget, own, false, listener);
                if (child != null) {
                    addView(child);
                }
                if (!TextUtils.isEmpty(widget.getText())) {
                    if (description.length() > 0) description.append(". ");
                    description.append(widget.getText());
                }
            }
        }
        if (description.length() > 0) {
            setContentDescription(description);
        }
    }
}
