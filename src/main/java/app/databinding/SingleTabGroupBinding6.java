/*
 * Wraps a single-tab group widget with bindable active and selected flags that are set through
 * abstract setters. Only the selected flag has a getter, which returns false until a subclass
 * stores a value.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public abstract class SingleTabGroupBinding6 extends ViewDataBinding {
    public final SingleTabGroup tabGroup;

    @Bindable
    protected boolean mActive;

    @Bindable
    protected boolean mSelected;

    protected SingleTabGroupBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        SingleTabGroup tabGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabGroup = tabGroup;
    }

    public abstract void setActive(boolean active);

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }
}
