/*
 * Base binding for a layout with two labels and a details container, holding the views passed in
 * by a subclass's constructor. Three bindable fields hold a primary text, a secondary text and a
 * details flag. Their abstract setters are left for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CharSequenceBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final LinearLayout detailsContainer;

    @Bindable
    protected CharSequence secondaryText;

    @Bindable
    protected CharSequence primaryText;

    @Bindable
    protected boolean showDetails;

    /**
     * The view references are final and set once here, while _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected CharSequenceBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryLabel, TextView secondaryLabel, LinearLayout detailsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.detailsContainer = detailsContainer;
    }

    public abstract void setSecondaryText(@Nullable CharSequence secondaryText);

    public abstract void setPrimaryText(@Nullable CharSequence primaryText);

    public abstract void setShowDetails(boolean showDetails);
}
