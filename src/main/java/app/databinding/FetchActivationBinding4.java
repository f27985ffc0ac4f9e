/*
 * Binds a FetchActivationDetails model and a title string to an icon, a type text and a name text.
 * Each setter stores its value in an inherited field, sets a dirty bit, notifies and requests a
 * rebind. executeBindings takes and clears the mask under the lock, derives the type string from
 * the model, and writes only the views whose bits are set. The icon tint depends on no variable,
 * so it is applied only on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails;
import app.binding.ImageViewBindings;

public class FetchActivationBinding4 extends FetchActivationBinding3 {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 4, found by id, is the only view handed to the superclass. Slots 0 to 3 stay private to
    // this class.
    sViewsWithIds.put(R.id.fetchBoxTextLayout, 4);
  }

  // views
  private final LinearLayout rootLayout;

  private final ImageView iconView;

  private final TextView stbTypeView;

  private final TextView nameView;

  /**
   * 0x1 activation details, 0x2 title, 0x4 full refresh, which the constructor sets through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FetchActivationBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FetchActivationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.stbTypeView = (TextView) bindings[2];
    this.stbTypeView.setTag(null);
    this.nameView = (TextView) bindings[3];
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (237 == variableId) {
      setActivationDetails((FetchActivationDetails) variable);
    }
    else if (598 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivationDetails(FetchActivationDetails ActivationDetails) {
    this.mActivationDetails = ActivationDetails;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(237);
    super.requestRebind();
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(598);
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
    au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails activationDetails = this.mActivationDetails;
    // Stays null when the model is null, so the type view is then given null text instead of the
    // code failing on the getter.
    java.lang.String stbType = null;
    java.lang.String title = this.mTitle;
    if ((dirtyFlags & 0x5L) != 0) {

      // The getter runs only when the model bit or the full-refresh bit is set and the model
      // exists. A mask of 0x2 skips it, and also skips the 0x5 write below.
      if (activationDetails != null) {

        stbType = activationDetails.getStbType();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Both tint arguments read the same color resource through the icon view. The tint runs only
      // on the 0x4 full-refresh bit.
      ImageViewBindings.applyTint(this.iconView, getColorFromResource(this.iconView, 2131099751), getColorFromResource(this.iconView, 2131099751));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.stbTypeView, stbType);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: setTitle("Box") gives a mask of 0x2. Since 0x2 & 0x6 is nonzero, the name view
      // gets the title, while 0x2 & 0x5 and 0x2 & 0x4 are both 0.
      TextViewBindingAdapter.setText(this.nameView, title);
    }
  }
}
