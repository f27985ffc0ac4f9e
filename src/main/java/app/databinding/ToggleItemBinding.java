/*
 * Abstract binding for a toggle row that holds two icons and a title view, plus an enabled flag
 * and a subtitle that a subclass stores through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ToggleItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected String mSubtitle;

    /**
     * Both icons are ImageViews, so swapping those arguments compiles but binds the wrong view to
     * each field.
     */
    protected ToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView primaryIcon
        , ImageView secondaryIcon
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
    }
    public abstract void setEnabled(boolean Enabled);
    public abstract void setSubtitle(@Nullable String Subtitle);
    /**
     * Returns the stored flag, which is false until a subclass setter writes it.
     */
    public boolean isEnabled() {
        return mEnabled;
    }

}
