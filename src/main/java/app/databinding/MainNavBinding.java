/*
 * Base binding of a screen with two bottom navigation bars, a content area, a bottom progress bar
 * and a divider. The constructor only stores the views that the subclass's mapping passes in. A
 * bindable loading flag and the abstract setBusy are left for the concrete subclass to implement
 * and bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class MainNavBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView primaryNav;

    @NonNull
    public final BottomNavigationView secondaryNav;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar loadingIndicatorBottom;

    @NonNull
    public final View navBarDivider;

    /**
     * Bindable and protected so the subclass can store it and raise change notices for it; nothing
     * in this class writes it.
     */
    @Bindable
    protected boolean loading;

    protected MainNavBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView primaryNav, BottomNavigationView secondaryNav, ConstraintLayout contentLayout, ProgressBar loadingIndicatorBottom, View navBarDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryNav = primaryNav;
        this.secondaryNav = secondaryNav;
        this.contentLayout = contentLayout;
        this.loadingIndicatorBottom = loadingIndicatorBottom;
        this.navBarDivider = navBarDivider;
    }

    /**
     * Abstract, so the concrete binding supplies how the flag is stored and what it drives.
     */
    public abstract void setBusy(boolean Busy);
}
