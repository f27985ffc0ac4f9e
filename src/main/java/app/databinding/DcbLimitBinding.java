/*
 * Abstract binding for a layout with cancel and confirm buttons, a ListView of limits, a title and
 * a subtitle, plus a bindable DcbLimitAdapter. A subclass passes the five views to the constructor
 * and implements setAdapter. getAdapter returns the protected adapter field, which stays null
 * until a subclass assigns it.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.moa.dcb.DcbLimitAdapter;

public abstract class DcbLimitBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.ListView limitList;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    // variables
    @Bindable
    protected DcbLimitAdapter adapter;

    protected DcbLimitBinding(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.widget.Button cancelButton
        , android.widget.Button confirmButton
        , android.widget.ListView limitList
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.limitList = limitList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * Null is accepted, so getAdapter may return null even after a call.
     */
    public abstract void setAdapter(@Nullable DcbLimitAdapter adapterDcbLimitAdapter);

    @Nullable
    public DcbLimitAdapter getAdapter() {
        return adapter;
    }
}
