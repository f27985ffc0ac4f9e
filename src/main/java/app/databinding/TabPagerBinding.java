/*
 * Abstract binding base for a tabbed pager screen. It holds a button, title and subtitle text
 * views, a Material TabLayout, a ViewPager2 and an enclosing RelativeLayout, all final and set
 * once at construction. It declares no bindable variables, and nothing here connects the tabs to
 * the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final RelativeLayout container;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, TextView title, ViewPager2 pager, TextView subtitle, TabLayout tabs,
            RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.pager = pager;
        this.subtitle = subtitle;
        this.tabs = tabs;
        this.container = container;
    }

}
