/*
 * Holds an icon, a RelativeLayout container and a CardView, bound to one PlanTile value through an
 * abstract setter that a subclass provides.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.subscription.model.PlanTile;

public abstract class PlanTileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView tileIcon;

    @NonNull
    public final RelativeLayout tileContainer;

    @NonNull
    public final CardView card;

    /**
     * The value is set only through a subclass's setPlanTile, and getPlanTile returns null until
     * then. The three view arguments all have different types, so a misordered call does not
     * compile.
     */
    @Bindable
    protected PlanTile planTile;

    protected PlanTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView tileIcon, RelativeLayout tileContainer, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tileIcon = tileIcon;
        this.tileContainer = tileContainer;
        this.card = card;
    }

    public abstract void setPlanTile(PlanTile planTile);

    @Nullable
    public PlanTile getPlanTile() {
        return planTile;
    }
}
