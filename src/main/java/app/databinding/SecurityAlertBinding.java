/*
 * Abstract binding base for a security alert: title and message text views separated by a divider
 * view. It has bindable slots for a MaliciousActivityList, a DebouncedClickListener and an int
 * count. Subclasses implement the setters, and the activity list and count can be read back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.MaliciousActivityList;

public abstract class SecurityAlertBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView message;
    @Bindable
    protected MaliciousActivityList mActivities;
    /**
     * Kept for the subclass to wire to views; there is no getter for it here.
     */
    @Bindable
    protected DebouncedClickListener mState;
    /**
     * A primitive int, so getCount returns 0 until a subclass sets it; this class checks no range.
     */
    @Bindable
    protected int mCount;

    protected SecurityAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, View divider, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.divider = divider;
        this.message = message;
    }

    public abstract void setActivities(@Nullable MaliciousActivityList activities);

    public abstract void setState(@Nullable DebouncedClickListener state);

    public abstract void setCount(int count);

    @Nullable
    public MaliciousActivityList getActivities() {
        return mActivities;
    }

    public int getCount() {
        return mCount;
    }
}
