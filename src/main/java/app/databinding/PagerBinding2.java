/*
 * Base binding for a paged layout that pairs a ViewPager2 with a TabLayout. It also holds date of
 * birth and email fields; title, subtitle, footer and hint text views; a next button; and a
 * RelativeLayout. It carries one WelcomeSlideType value, set through setSlide, and otherwise gives
 * typed access to the ten views, which the constructor assigns from its arguments in order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.com.velnelor.express.common.messaging.WelcomeSlideType;
import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerBinding2 extends ViewDataBinding {
    @Bindable
    protected WelcomeSlideType slide;

    public final Button nextButton;

    public final DateOfBirthEditText dateOfBirthField;

    public final TextView titleView;

    public final TextView subtitleView;

    public final EmailEditText emailField;

    public final TextView footerView;

    public final TextView hintView;

    public final ViewPager2 pager;

    public final TabLayout tabLayout;

    public final RelativeLayout rootLayout;

    protected PagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button nextButton, DateOfBirthEditText dateOfBirthField, TextView titleView, TextView subtitleView, EmailEditText emailField, TextView footerView, TextView hintView, ViewPager2 pager, TabLayout tabLayout, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.dateOfBirthField = dateOfBirthField;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.emailField = emailField;
        this.footerView = footerView;
        this.hintView = hintView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * No getter is provided, so the stored slide is reachable only through the protected field,
     * from subclasses or code in this package.
     */
    public abstract void setSlide(WelcomeSlideType slide);
}
