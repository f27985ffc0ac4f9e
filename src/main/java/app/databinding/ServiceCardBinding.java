/*
 * Binds a service card with a heading, a subheading, two lists and a title that depends on whether
 * the service is prepaid. Setters for the two MenuAdapters, the click listener and the two strings
 * each set one dirty bit (0x1 primaryAdapter, 0x2 heading, 0x4 listItem, 0x8 secondaryAdapter,
 * 0x10 subheading) and request a rebind, while 0x20 forces everything. executeBindings fills each
 * list container through ViewGroupBindings.populateAdapter when its adapter or the shared listener
 * changes. It shows the value view only when the primary adapter has items.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.util.Service;

import app.binding.ViewGroupBindings;
import app.binding.ViewGroupBindings.ItemClickListener;
import swipe.ActionListener;

public class ServiceCardBinding extends AdapterListBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    // Five views are found by id, in slots 7 to 11 of the twelve-slot bindings array; slots 0 to 6
    // come from tagged views.
    VIEWS_WITH_IDS.put(R.id.title_layout, 7);
    VIEWS_WITH_IDS.put(R.id.row_one, 8);
    VIEWS_WITH_IDS.put(R.id.divider, 9);
    VIEWS_WITH_IDS.put(R.id.list_layout_two, 10);
    VIEWS_WITH_IDS.put(R.id.sync_manage_service, 11);
  }
  // views
  @NonNull
  private final TextView primaryText;
  @NonNull
  private final TextView secondaryText;
  @NonNull
  private final RelativeLayout rootLayout;

  // one bit per variable, 0x20 requests a full rebind
  private long mDirtyFlags = -1L;

  public ServiceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
  }
  private ServiceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (androidx.cardview.widget.CardView) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[11]
      );
    this.titleView.setTag(null);
    this.rowTwo.setTag(null);
    this.valueView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryText = (android.widget.TextView) bindings[1];
    this.primaryText.setTag(null);
    this.secondaryText = (android.widget.TextView) bindings[2];
    this.secondaryText.setTag(null);
    this.rowFour.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is needed, since every test in executeBindings includes it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (464 == variableId) {
      setPrimaryAdapter((au.com.velnelor.express.moa.adapters.MenuAdapter) variable);
    }
    else if (528 == variableId) {
      setHeading((java.lang.String) variable);
    }
    else if (472 == variableId) {
      setListItem((ItemClickListener) variable);
    }
    else if (663 == variableId) {
      setSecondaryAdapter((au.com.velnelor.express.moa.adapters.MenuAdapter) variable);
    }
    else if (64 == variableId) {
      setSubheading((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrimaryAdapter(@Nullable au.com.velnelor.express.moa.adapters.MenuAdapter primaryAdapter) {
    this.primaryAdapter = primaryAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(464);
    super.requestRebind();
  }
  @Override
  public void setHeading(@Nullable java.lang.String heading) {
    this.heading = heading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(528);
    super.requestRebind();
  }
  @Override
  public void setListItem(@Nullable ItemClickListener listItem) {
    this.listItem = listItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(472);
    super.requestRebind();
  }
  @Override
  public void setSecondaryAdapter(@Nullable au.com.velnelor.express.moa.adapters.MenuAdapter secondaryAdapter) {
    this.secondaryAdapter = secondaryAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(663);
    super.requestRebind();
  }
  @Override
  public void setSubheading(@Nullable java.lang.String subheading) {
    this.subheading = subheading;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActionListener primaryAdapter = this.primaryAdapter;
    java.lang.String heading = this.heading;
    ItemClickListener listItem = this.listItem;
    MenuAdapter secondaryAdapter = this.secondaryAdapter;
    java.lang.String subheading = this.subheading;
    // hasPrimaryItems is computed only when the primary adapter bit or the full-rebind bit is set,
    // and a null adapter counts as zero items. Example: an adapter with three items gives true; an
    // empty or null adapter gives false.
    boolean hasPrimaryItems = ((dirtyFlags & 0x25L) != 0) && ((dirtyFlags & 0x21L) != 0)
        && ((primaryAdapter != null) ? (primaryAdapter.getCount()) : (0)) > 0;
    long rebindFlags = dirtyFlags & 0x20L;
    if (rebindFlags != 0 && rebindFlags != 0) {
      dirtyFlags |= Service.isPrepaid() ? 0x80L : 0x40L;
    }
    // 0x2c combines the listItem, secondaryAdapter and full-rebind bits, which are the inputs of
    // the second list.
    long secondaryFlags = dirtyFlags & 0x2cL;
    if ((dirtyFlags & 0x30L) != 0) {
      // subheading goes into titleView when its bit or the full-rebind bit is set (0x30).
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subheading);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      // The listener is shared, so a listItem change (0x4) repopulates both lists, not just this
      // one.
      app.binding.ViewGroupBindings.populateAdapter(this.rowTwo, primaryAdapter, listItem);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The content description is set only on a full rebind, and only where the build SDK is at
      // least 4.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        TextView valueView = this.valueView;
        valueView.setContentDescription(valueView.getResources()
            .getString(2131951658, this.valueView.getResources().getString(2131955924)));
      }
      Resources resources;
      int titleId;
      // Prepaid status is read only on a full rebind, so a later change of service type shows up
      // only after invalidateAll.
      if (Service.isPrepaid()) {
        resources = this.primaryText.getResources();
        titleId = 2131956305;
      }
      else {
        resources = this.primaryText.getResources();
        titleId = 2131956296;
      }
      TextViewBindingAdapter.setText(this.primaryText, resources.getString(titleId));
    }
    if ((dirtyFlags & 0x21L) != 0) {
      ViewBindingAdapters.setVisible(this.valueView, hasPrimaryItems);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // heading is written to the secondaryText view when its bit 0x2 or the full-rebind bit is
      // set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, heading);
    }
    if (secondaryFlags != 0) {
      app.binding.ViewGroupBindings.populateAdapter(this.rowFour, secondaryAdapter, listItem);
    }
  }
}
