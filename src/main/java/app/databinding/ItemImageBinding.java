/*
 * Exposes a container and a fixed-ratio image view, and keeps an ActivationDetailAdapter item that
 * subclasses set through setItem and any caller can read back through getItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import fetchtv.ActivationDetailAdapter;

public abstract class ItemImageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FixedRatioImageView image;
    @Bindable
    protected ActivationDetailAdapter item;

    protected ItemImageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, FixedRatioImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
    }

    public abstract void setItem(@Nullable ActivationDetailAdapter item);

    /**
     * Returns the field directly, so the result is null until a subclass assigns it.
     */
    @Nullable
    public ActivationDetailAdapter getItem() {
        return item;
    }
}
