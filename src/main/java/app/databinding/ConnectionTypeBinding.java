/*
 * Binds a connection type chooser: a title and two RecyclerViews are fixed at construction, and
 * two ConnectionTypeAdapter values are the bound inputs. Each bound value has an abstract setter
 * for a subclass to implement and a getter that returns the stored reference, null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeAdapter;

public abstract class ConnectionTypeBinding extends ViewDataBinding {
  /**
   * Both bound values share the ConnectionTypeAdapter type but are held in separate fields, so
   * changing one leaves the other as it was.
   */
  @Bindable
  protected ConnectionTypeAdapter selectedType;

  @Bindable
  protected ConnectionTypeAdapter defaultType;

  @NonNull
  public final TextView titleText;

  /**
   * The two lists are separate RecyclerViews, and each one needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  protected ConnectionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView primaryList, RecyclerView secondaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  public abstract void setSelectedType(@Nullable ConnectionTypeAdapter selectedType);

  public abstract void setDefaultType(@Nullable ConnectionTypeAdapter defaultType);

  @Nullable
  public ConnectionTypeAdapter getSelectedType() {
    return selectedType;
  }

  @Nullable
  public ConnectionTypeAdapter getDefaultType() {
    return defaultType;
  }
}
