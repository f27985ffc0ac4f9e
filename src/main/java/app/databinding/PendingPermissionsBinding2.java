/*
 * Shows the requester of a pending permissions request: the full name in one text view and the
 * service id, passed through TextFormatter.formatPhoneNumber, in another. setRequest sets dirty
 * bit 0x1 and invalidateAll sets 0x2. executeBindings clears the bits under the lock and, if
 * either was set, rebuilds both strings from the request and applies them together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.portal.express.mobileapi.model.delegate.PendingPermissionsRequest;

public class PendingPermissionsBinding2 extends PendingPermissionsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that carry ids but no binding expressions still get slots in the mapped array: slot 3
    // for the badge icon and slot 4 for the action text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sharedDeviceBadgeIcon, 3);
    sViewsWithIds.put(R.id.actionText, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  private long mDirtyFlags = -1L;

  public PendingPermissionsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PendingPermissionsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields (0) are passed, so onFieldChange has nothing to report.
    super(bindingComponent, root, 0,
        (TextView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[2],
        (LinearLayout) bindings[3]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setRequest(@Nullable PendingPermissionsRequest request) {
    this.request = request;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 149 is this variable's binding id, the same one setVariable accepts.
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-refresh bit; either bit triggers the same single update in
      // executeBindings.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (149 == variableId) {
      setRequest((PendingPermissionsRequest) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PendingPermissionsRequest request = this.request;

    String fullName = null;
    String formattedServiceId = null;
    if ((dirtyFlags & 0x3L) != 0) {
      String lastName = null;
      String firstName = null;
      String serviceId = null;
      // With no request the three values stay null and are still passed on below.
      if (request != null) {
        // read request.getRequesterLastName()
        lastName = request.getRequesterLastName();
        // read request.getRequesterFirstName()
        firstName = request.getRequesterFirstName();
        // read request.getRequesterServiceId()
        serviceId = request.getRequesterServiceId();
      }

      // The full name is the first name, a space, then the last name: first "A" and last "B" give
      // "A B".
      String firstNameWithSpace = firstName + " ";
      formattedServiceId = TextFormatter.formatPhoneNumber(serviceId);
      fullName = firstNameWithSpace + lastName;
    }
    // This uses the same mask as the compute step, so both texts always change together.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, fullName);
      TextViewBindingAdapter.setText(this.actionText, formattedServiceId);
    }
  }
}
