/*
 * Base binding for a searchable list screen. It exposes the icon, title, subtitle, search field
 * and RecyclerView from the layout, and declares bindable loading, text and showHint values for a
 * subclass to read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding3 extends ViewDataBinding{
  
  public final ImageView icon;
  
  public final RecyclerView list;
  
  @Bindable
  protected boolean loading;
  
  public final EditText searchField;
  
  public final TextView subtitle;
  
  @Bindable
  protected String text;
  
  public final TextView title;
  
  @Bindable
  protected boolean showHint;
  
  /**
   * Title comes before subtitle in this argument list; since both are TextViews, passing them in
   * the wrong order still compiles but binds the wrong view.
   */
  protected SearchListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, EditText searchField,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.searchField = searchField;
    this.subtitle = subtitle;
    this.title = title;
  }
}
