/*
 * Abstract binding base for a launch pad tile: title and subtitle text, an icon, a RelativeLayout
 * and a CardView, all fixed at construction, plus one bindable LaunchPadType. A concrete subclass
 * implements setType, and getType returns mType as that implementation last stored it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.launchpad.LaunchPadType;

public abstract class LaunchPadItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CardView card;
    /**
     * Never assigned in this class, so getType returns null until a subclass stores a type.
     */
    @Bindable
    protected LaunchPadType mType;

    protected LaunchPadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ImageView icon, TextView subtitle, RelativeLayout container,
            CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.container = container;
        this.card = card;
    }

    public abstract void setType(@Nullable LaunchPadType type);

    @Nullable
    public LaunchPadType getType() {
        return mType;
    }

}
