/*
 * Binds a header view and two buttons to three values: an add-on, a game path status and an action
 * label. Subclasses implement the setters that store those values and update the views, and the
 * getters here read the protected fields back. ViewDataBinding's constructor receives the root
 * before the three views are stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon;

public abstract class HeaderAppearanceBinding2 extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @Bindable
    protected DataTopUpAddon addon;
    @Bindable
    protected GamePathStatus status;
    @Bindable
    protected String actionLabel;

    protected HeaderAppearanceBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView
            , android.widget.Button primaryButton
            , android.widget.Button secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    public abstract void setAddon(@Nullable DataTopUpAddon addon);
    /**
     * Returns the last addon set, or null before any call.
     */
    @Nullable
    public DataTopUpAddon getAddon() { return addon; }
    public abstract void setStatus(@Nullable GamePathStatus status);
    public abstract void setActionLabel(@Nullable String actionLabel);

    /**
     * Like getActionLabel below, this returns the field directly. Nothing in this class assigns
     * it, so it stays null until a subclass stores a value.
     */
    @Nullable
    public GamePathStatus getStatus() {
        return status;
    }

    @Nullable
    public String getActionLabel() {
        return actionLabel;
    }
}
