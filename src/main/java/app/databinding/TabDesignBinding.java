/*
 * Binding base carrying a data-pack adapter and two boxed flags, enabled and visible, with
 * abstract setters and plain getters. The flags are Boolean rather than boolean, so each can be
 * null as well as true or false.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.DataPackAdapter;

public abstract class TabDesignBinding extends ViewDataBinding {
    @Bindable
    protected DataPackAdapter tabDesign;
    /**
     * Before any setter runs, both flags are null, not false, and unboxing them without a check
     * throws NullPointerException.
     */
    @Bindable
    protected Boolean enabledFlag;
    @Bindable
    protected Boolean visibleFlag;

    protected TabDesignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTabDesign(DataPackAdapter tabDesign);

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setEnabledFlag(Boolean enabledFlag);

    @Nullable
    public DataPackAdapter getTabDesign() {
        return tabDesign;
    }

    @Nullable
    public Boolean getVisibleFlag() {
        return visibleFlag;
    }

    @Nullable
    public Boolean getEnabledFlag() {
        return enabledFlag;
    }
}
