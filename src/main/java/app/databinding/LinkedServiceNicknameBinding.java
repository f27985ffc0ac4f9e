/*
 * Binds a nickname-edit layout whose only bound output is a content description on the title view,
 * set on each full refresh from two resource strings. The nickname and linked-service setters
 * store their values without marking dirty bits or requesting a rebind, and executeBindings reads
 * neither value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinkedServiceNicknameBinding extends NicknameEditBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Five layout ids fill slots 2 to 6, matching the ImageView, two TextViews, edit text and
    // Button passed to the superclass.
    sViewIds.put(2131364427, 2);
    sViewIds.put(2131364428, 3);
    sViewIds.put(2131363990, 4);
    sViewIds.put(2131363988, 5);
    sViewIds.put(2131362387, 6);
  }
  // views
  private final LinearLayout rootLayout;
  /**
   * Starts with every bit set until the constructor's invalidateAll stores 0x4, the only bit this
   * binding tests.
   */
  private long mDirtyFlags = -1L;

  public LinkedServiceNicknameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
  }
  private LinkedServiceNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.Button) bindings[6],
        (au.com.velnelor.express.moa.serviceswitcher.NicknameEditText) bindings[5],
        (android.widget.TextView) bindings[4],
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3]);
    this.titleView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Accepts only the nickname and linked-service ids; any other id returns false.
    if (662 == variableId) {
      setNickname((java.lang.String) variable);
    }
    else if (449 == variableId) {
      setLinkedService((au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Both setters only store the value: no bit is set and no rebind is requested, so a change here
   * alone never causes executeBindings to run.
   */
  public void setLinkedService(au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService LinkedService) {
    this.linkedService = LinkedService;
  }
  public void setNickname(java.lang.String Nickname) {
    this.nickname = Nickname;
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
    // Runs only on a full refresh, and only when the build SDK level is at least 4.
    if ((dirtyFlags & 0x4L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
        TextView titleView = this.titleView;
        // Formats one resource string with a second resource string as its argument, reading both
        // through the title view's resources.
        titleView.setContentDescription(titleView.getResources().getString(2131951656, this.titleView.getResources().getString(2131952454)));
    }
  }
}
