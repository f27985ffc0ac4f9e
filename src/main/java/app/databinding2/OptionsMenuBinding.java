package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the options menu sheet (options_menu_2): a title, a dismiss button with its icon, the
 * menu list and a cancel button shown only while cancelVisible is set.
 */
public abstract class OptionsMenuBinding extends ViewDataBinding {

    public final TextView titleText;

    public final FrameLayout dismissButton;

    public final ImageView iconView;

    public final RecyclerView menuList;

    public final Button closeButton;

    @Bindable
    protected boolean cancelVisible;

    protected OptionsMenuBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            FrameLayout dismissButton, ImageView iconView, RecyclerView menuList, Button closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.dismissButton = dismissButton;
        this.iconView = iconView;
        this.menuList = menuList;
        this.closeButton = closeButton;
    }

    public abstract void setCancelVisible(boolean cancelVisible);

    public boolean getCancelVisible() {
        return cancelVisible;
    }
}
