package abbi.io.abbisdk;

import android.graphics.Point;

/**
 * The cell of one step in the flowchart grid: its type, title and place, and the state the power
 * mode list shows it in (selected, highlighted, dimmed, visible).
 */
public class GridElementCell extends LayoutAlignment {
    private final int type;
    private final String title;
    private final boolean first;
    private final boolean animated;
    private final Point position;
    private final Integer id;
    private final int theme;
    private final boolean persistent;
    private final String label;
    private final boolean cancelable;
    private final boolean skippable;
    private int level;
    private boolean modal;
    private boolean highlighted;
    private boolean visible;

    public GridElementCell(int type, String title, boolean first, boolean animated, Point position, Integer id,
                           int theme, boolean persistent, String label, boolean cancelable, boolean skippable) {
        this.type = type;
        this.title = title;
        this.first = first;
        this.animated = animated;
        this.position = position;
        this.id = id;
        this.theme = theme;
        this.persistent = persistent;
        this.label = label;
        this.cancelable = cancelable;
        this.skippable = skippable;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** the campaign type a connecting step leads to */
    public String getLabel() {
        return label;
    }

    public Integer getId() {
        return id;
    }

    public Point getPosition() {
        return position;
    }

    public Point getAnchor() {
        return position;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getTheme() {
        return theme;
    }

    public String getThemeColor() {
        return theme == 1 ? UiDefaults.roseColor : UiDefaults.primaryColor;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isModal() {
        return modal;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /** dimmed while another step is highlighted */
    public boolean isDimmed() {
        return highlighted;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
