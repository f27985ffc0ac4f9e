/*
 * Abstract binding for a tabbed screen: header and content constraint layouts, a ViewPager2 pager,
 * a TabLayout, and title and subtitle texts. It only stores these references and has no bound
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A view of tabs
 */
public abstract class TabPagerBinding2 extends ViewDataBinding {
  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  /**
   * Nothing here links the tabs to the pager; only the references are stored.
   */
  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final TextView titleText;

  public final TextView subtitleText;

  protected TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, ViewPager2 pager,
      TabLayout tabs, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
