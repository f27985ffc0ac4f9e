/*
 * Wraps one ViewPager2 for data binding, with no bindable variables; callers set its adapter
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding4 extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  protected ViewPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
