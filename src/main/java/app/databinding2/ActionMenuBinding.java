package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the action menu sheet (action_menu): a title, a caption, a link and the grid of menu
 * items. Nothing is bound from variables; the sheet sets the views itself.
 */
public abstract class ActionMenuBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView captionText;

    public final TextView linkText;

    public final RecyclerView menuList;

    protected ActionMenuBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            TextView captionText, TextView linkText, RecyclerView menuList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.captionText = captionText;
        this.linkText = linkText;
        this.menuList = menuList;
    }
}
