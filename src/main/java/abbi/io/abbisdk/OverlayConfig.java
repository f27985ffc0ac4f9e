/*
 * Holds the display settings of one overlay, most fixed at construction and a few (type,
 * visibility, level, modal, highlighted) changeable through setters. Besides plain getters it
 * derives two values: a colour string picked from the theme number, and a check that the type is
 * one of three accepted codes.
 */
package abbi.io.abbisdk;

import android.graphics.Point;

public class OverlayConfig extends LayoutAlignment {

    private boolean visible;
    /**
     * Highlighted, modal and level are not constructor arguments, so they stay false, false and 0
     * until their setters run.
     */
    private boolean highlighted;
    private boolean modal;

    private int type;
    private int level;

    private boolean cancelable;
    private int theme;
    private String label;
    private String title;
    /**
     * Boxed, so a badge may be absent (null) rather than a number.
     */
    private Integer badge;
    private Point anchor;
    private boolean animated;
    private boolean skippable;
    private boolean persistent;

    public OverlayConfig(int type, String title, boolean visible, boolean cancelable, Point anchor, Integer badge, int theme, boolean animated, String label, boolean skippable, boolean persistent) {
        this.type = type;
        this.title = title;
        this.visible = visible;
        this.cancelable = cancelable;
        this.anchor = anchor;
        this.badge = badge;
        this.theme = theme;
        this.animated = animated;
        this.label = label;
        this.skippable = skippable;
        this.persistent = persistent;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getType() {
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public String getTitle() {
        return title;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getLevel() {
        return level;
    }

    public Point getAnchor() {
        return anchor;
    }

    public boolean isModal() {
        return modal;
    }

    public Integer getBadge() {
        return badge;
    }

    public String getThemeColor() {

        // Theme 0 and theme 1 map to fixed hex colour strings; any other theme, for example 2,
        // yields null, so callers must handle a missing colour.
        switch (theme) {
            case 0:
                return "#01b768";
            case 1:
                return "#c479a0";
            default:
                return null;
        }
    }

    public boolean isAnimated() {

        return animated;
    }

    public boolean isHighlighted() {

        return highlighted;
    }

    public String getLabel() {

        return label;
    }

    public int getTheme() {

        return theme;
    }

    public boolean isSkippable() {

        return skippable;
    }

    public boolean hasValidType() {

        // Only types 6, 0 and 1 pass; the check uses the current value, so a later setType call
        // can change the outcome.
        return type == 6 || type == 0 || type == 1;
    }

    public boolean isPersistent() {

        return persistent;
    }
}
