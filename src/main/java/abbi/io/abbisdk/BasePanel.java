/*
 * Builds the panel chrome on top of the base container. A header row holds the subclass's icon,
 * the subclass's title and a menu image, and an empty vertical panelContainer sits beneath it for
 * subclasses to fill. buildButtons and createActionBar turn ActionButtonItems into a row of
 * equal-width tappable cells. saveAll expands the panel and can also dismiss it.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A power-mode panel over a walkthrough's steps (preview, edit): a header with the panel's icon,
 * its main title and a menu button, an action bar of buttons, and the steps' grid.
 */
public abstract class BasePanel extends PromotionViewBase {

    /** the listener of a panel: its steps and its dismissal */
    public interface PanelListener extends PromotionViewBase.StepListener {
    }

    protected LinearLayout panelContainer;
    protected View actionBar;
    protected View panelLayout;
    protected ImageView menuButton;

    public BasePanel(Context context, Promotion2 promotion, PanelListener listener, boolean deselectable) {
        super(context, promotion, listener, deselectable);

        // createIcon and getMainTitle are called during this constructor, before a subclass's own
        // field initializers run, so their implementations must not depend on subclass instance
        // fields.
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // One 32 dp size is shared by the icon and the menu button, so both ends of the header are
        // the same square.
        int size = ViewUtils.dpToPx(32);
        header.addView(createIcon(context), new LinearLayout.LayoutParams(size, size));
        TextView mainTitle = new TextView(context);
        mainTitle.setText(getMainTitle());
        mainTitle.setTextColor(Color.parseColor(UiDefaults.hintColor));
        mainTitle.setPadding(ViewUtils.dpToPx(8), 0, 0, 0);
        // Zero width with weight 1 makes the title take all the space left between the icon and
        // the menu button.
        header.addView(mainTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        menuButton = new ImageView(context);
        AssetsCache.getInstance().loadImage(ImageAssets.filterListPath, menuButton);
        header.addView(menuButton, new LinearLayout.LayoutParams(size, size));

        panelContainer = new LinearLayout(context);
        panelContainer.setOrientation(LinearLayout.VERTICAL);
        // Indices 0 and 1 place the header and the panel container ahead of any children the
        // container already holds.
        container.addView(header, 0);
        container.addView(panelContainer, 1);
    }

    protected abstract ImageView createIcon(Context context);

    protected abstract String getMainTitle();

    /**
     * A row of the given buttons, each an icon above its title.
     */
    protected View buildButtons(Context context, List<ActionPanel.ActionButtonItem> items) {
        // With an empty list, the row is returned with no cells.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (ActionPanel.ActionButtonItem item : items) {
            LinearLayout button = new LinearLayout(context);
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            AssetsCache.getInstance().loadImage(item.getIconPath(), icon);
            int size = ViewUtils.dpToPx(24);
            button.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextColor(Color.parseColor(UiDefaults.primaryColor));
            title.setTextSize(11);
            button.addView(title);
            // The listener is set on the whole cell, so a tap on either the icon or the title
            // triggers it.
            button.setOnClickListener(item.getListener());
            // Every cell has zero width and weight 1, so three items each get a third of the row,
            // each 56 dp tall.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(56), 1f));
        }
        return row;
    }

    protected View createActionBar(Context context, List<ActionPanel.ActionButtonItem> items) {
        View bar = buildButtons(context, items);
        // Matching the parent's width lets the weighted cells share the full width, not just the
        // width their content would need.
        bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /**
     * Ends the edits: discarded edits close the panel, saved ones leave it open on the grid.
     */
    protected void saveAll(boolean close) {
        // Expansion happens in both cases; when close is true, dismiss runs after it.
        setExpanded(true);
        if (close) {
            dismiss();
        }
    }
}
