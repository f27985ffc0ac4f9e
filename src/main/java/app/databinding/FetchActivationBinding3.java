/*
 * Abstract binding that exposes one icon view and two bindable fields, activation details and a
 * title; a subclass implements the setters, and the getters return the stored fields directly,
 * null until a setter stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails;

public abstract class FetchActivationBinding3 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;
    /**
     * Protected so the subclass setter can store it for the getter below.
     */
    @Bindable
    protected FetchActivationDetails mActivationDetails;
    @Bindable
    protected String mTitle;

    protected FetchActivationBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    public abstract void setActivationDetails(@Nullable FetchActivationDetails ActivationDetails);
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public FetchActivationDetails getActivationDetails() {
        return mActivationDetails;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
