/*
 * Abstract base for a paging layout made of a ViewPager, a circle page indicator and a next
 * button, each exposed as a public final field. It declares no bindable variables, so the views
 * are driven directly by whoever holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class CarouselBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final au.com.velnelor.express.views.widgets.CirclePageIndicator pageIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    protected CarouselBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.Button nextButton
        , @NonNull androidx.viewpager.widget.ViewPager pager
        , @NonNull au.com.velnelor.express.views.widgets.CirclePageIndicator pageIndicator) {
        super(_bindingComponent, _root, localFieldCount);
        this.nextButton = nextButton;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
    }

}
