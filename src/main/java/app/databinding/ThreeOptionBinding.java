/*
 * Groups a title label with three nested bindings of the same type, one per option tab, and has no
 * bindable variables; callers configure each tab through its own binding object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeOptionBinding extends ViewDataBinding {
    public final CardBinding2 tabOne;

    public final CardBinding2 tabTwo;

    public final CardBinding2 tabThree;

    public final TextView titleLabel;

    protected ThreeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleLabel, CardBinding2 tabOne, CardBinding2 tabTwo, CardBinding2 tabThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }
}
