package abbi.io.abbisdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A power-mode panel floating over the app: a title and a content area. show() puts it on the
 * current activity's window; it can be expanded (full height) or collapsed (a bar at the bottom).
 */
public abstract class MenuView extends RelativeLayout {
    private final ViewListener viewListener;
    protected TextView titleView;
    protected LinearLayout container;
    protected FrameLayout contentLayout;
    protected boolean expanded = true;
    protected int nextViewId = 1000;

    public MenuView(Context context, ViewListener listener) {
        super(context);
        this.viewListener = listener;
        setClickable(true);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ViewUtils.dpToPx(8));
        container.setBackground(background);

        titleView = new TextView(context);
        titleView.setId(nextViewId++);
        titleView.setTextColor(Color.parseColor(UiDefaults.textColor));
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dpToPx(12);
        titleView.setPadding(padding, padding, padding, padding);
        container.addView(titleView);

        contentLayout = new FrameLayout(context);
        container.addView(contentLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        addView(container);
        applySize();
    }

    private void applySize() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                expanded ? LayoutParams.MATCH_PARENT : ViewUtils.dpToPx(72));
        params.addRule(ALIGN_PARENT_BOTTOM);
        int margin = ViewUtils.dpToPx(16);
        params.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(params);
    }

    /**
     * Puts the panel on the current activity's window.
     */
    public void show() {
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity == null || activity.getWindow() == null) return;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShow();
    }

    /**
     * Takes the panel off the window and tells the listener.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onHide();
        if (viewListener != null) viewListener.onDismiss();
    }

    public void onShow() {
        setVisibility(VISIBLE);
    }

    public void onHide() {
        setVisibility(GONE);
    }

    /**
     * Collapses the panel.
     */
    public void onHide2() {
        setExpanded(false);
    }

    /**
     * Back closes the panel; a collapsed panel is only closed when asked to be.
     */
    public void onBackPressed(boolean close) {
        if (close || !expanded) {
            dismiss();
        } else {
            setExpanded(false);
        }
    }

    public void onAppBackgrounded() {
        onHide();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applySize();
    }

    public void setFocused(boolean focused) {
        setAlpha(focused ? 1f : 0.85f);
        if (focused) bringToFront();
    }

    /**
     * The title casts a shadow once the content scrolled under it.
     */
    public void setScrolledPastHeader(boolean scrolledPastHeader) {
        titleView.setElevation(scrolledPastHeader ? ViewUtils.dpToPx(4) : 0);
    }

    /**
     * An opened step menu needs the whole panel.
     */
    public void setStepMenuOpen(boolean open) {
        if (open) setExpanded(true);
    }
}
