/*
 * Holds a screen with two RecyclerViews (countryList and otherList), a title, a divider and a
 * footer. It also holds four bindable values: a page index, a loading flag and two adapter
 * objects. The setters are abstract and left to a subclass; the getters here only return what is
 * stored.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.entertainment.intltalktext.AddonPacksAdapter;
import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextAddonAdapter;

public abstract class IntlTalkBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final TextView footer;

  /**
   * Defaults to 0 before setPageIndex is called; loading likewise starts false.
   */
  @Bindable
  protected int pageIndex;

  @Bindable
  protected boolean loading;

  /**
   * The two adapters have different types, AddonPacksAdapter and IntlTalkTextAddonAdapter, and
   * this class attaches neither of them to a RecyclerView.
   */
  @Bindable
  protected AddonPacksAdapter intlTalkList;

  @Bindable
  protected IntlTalkTextAddonAdapter intlTalkItem;

  /**
   * The argument order is countryList, title, divider, otherList, footer. Both lists are typed
   * RecyclerView, so passing them swapped compiles and wires the wrong list.
   */
  protected IntlTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView countryList, TextView title, View divider, RecyclerView otherList,
      TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryList = countryList;
    this.title = title;
    this.divider = divider;
    this.otherList = otherList;
    this.footer = footer;
  }

  public abstract void setPageIndex(int pageIndex);

  public abstract void setLoading(boolean loading);

  public abstract void setIntlTalkList(AddonPacksAdapter intlTalkList);

  public abstract void setIntlTalkItem(IntlTalkTextAddonAdapter intlTalkItem);

  public AddonPacksAdapter getIntlTalkList() {
    return this.intlTalkList;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  public boolean getLoading() {
    return loading;
  }

  @Nullable
  public IntlTalkTextAddonAdapter getIntlTalkItem() {
    return intlTalkItem;
  }
}
