/*
 * Binds a tabbed pager layout made of a TabLayout, a ViewPager2 and a constraint Barrier, with no
 * variables; any link between tabs and pager pages has to be made on these view references.
 */
package app.databinding;

public abstract class TabPagerBinding3 extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.Barrier barrier;

  public final com.google.android.material.tabs.TabLayout tabs;
  public final androidx.viewpager2.widget.ViewPager2 pager;

  /**
   * Order is barrier, tabs, then pager.
   */
  protected TabPagerBinding3(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , androidx.constraintlayout.widget.Barrier barrier
    , com.google.android.material.tabs.TabLayout tabs
    , androidx.viewpager2.widget.ViewPager2 pager
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.barrier = barrier;

    this.tabs = tabs;

    this.pager = pager;

  }
}
