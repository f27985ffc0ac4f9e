/*
 * Abstract binding base that exposes a constraint content layout, header and footer frame
 * containers and a nested scroll view as public final fields. Subclasses locate these views and
 * hand them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableContentBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;

    public final FrameLayout headerContainer;

    public final FrameLayout footerContainer;

    public final NestedScrollView scrollView;

    protected ScrollableContentBinding(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout contentLayout,
            FrameLayout headerContainer,
            FrameLayout footerContainer,
            NestedScrollView scrollView) {
        // The four views are stored exactly as passed, with no lookup or null check here.
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.scrollView = scrollView;
    }
}
