/*
 * Binds a confirmation screen with a header view, three text views, three buttons and an animation
 * view. Four string setters record one dirty bit each (0x1 footerText, 0x2 secondaryText, 0x4
 * primaryText, 0x8 tertiaryText) and request a rebind. executeBindings then writes only the texts
 * whose own bit or the full-rebind bit 0x10 is set. Button labels, heading and paragraph come from
 * CMS lookups and are written only on a full rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;


public class DonateDataConfirmationBinding extends LottieButtonsBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    // Only the animation view is found by id; it sits in slot 9 of the ten-slot bindings array,
    // while slots 0 to 8 come from tagged views.
    VIEWS_WITH_IDS.put(R.id.animation_view, 9);
  }
  // views
  @NonNull
  private final LinearLayout containerLayout;
  @NonNull
  private final HeaderContentAppearanceView headerView;
  @NonNull
  private final TextView paragraphView;
  @NonNull
  private final TextView subtitleView;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final TextView linkView;

  // one bit per variable, 0x10 requests a full rebind
  private long mDirtyFlags = -1L;

  public DonateDataConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
  }
  private DonateDataConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[6]
      , (android.widget.Button) bindings[7]
      , (android.widget.Button) bindings[8]
      , (com.airbnb.lottie.LottieAnimationView) bindings[9]
      );
    // The three buttons are stored by the superclass constructor, so their tags are cleared here
    // through the inherited fields.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.headerView = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[1];
    this.headerView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.linkView = (android.widget.TextView) bindings[4];
    this.linkView.setTag(null);
    this.paragraphView = (android.widget.TextView) bindings[5];
    this.paragraphView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x10 is enough, because every test in executeBindings includes that bit.
        mDirtyFlags = 0x10L;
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
    // Ids other than the four handled ones return false, telling the caller that this binding has
    // no such variable.
    boolean variableSet = true;
    if (772 == variableId) {
      setFooterText((java.lang.String) variable);
    }
    else if (154 == variableId) {
      setSecondaryText((java.lang.String) variable);
    }
    else if (198 == variableId) {
      setPrimaryText((java.lang.String) variable);
    }
    else if (167 == variableId) {
      setTertiaryText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFooterText(@Nullable java.lang.String footerText) {
    this.footerText = footerText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(772);
    super.requestRebind();
  }
  @Override
  public void setSecondaryText(@Nullable java.lang.String secondaryText) {
    this.secondaryText = secondaryText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }
  @Override
  public void setPrimaryText(@Nullable java.lang.String primaryText) {
    this.primaryText = primaryText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(198);
    super.requestRebind();
  }
  @Override
  public void setTertiaryText(@Nullable java.lang.String tertiaryText) {
    this.tertiaryText = tertiaryText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(167);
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
      // Bits are cleared under the lock, so texts set while views are being updated are kept for
      // the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String footerText = this.footerText;
    java.lang.String secondaryText = this.secondaryText;
    java.lang.String primaryText = this.primaryText;
    java.lang.String tertiaryText = this.tertiaryText;
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setText(this.firstButton, CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_BUTTON));
      TextViewBindingAdapter.setText(this.secondButton, CMS.getValue(CmsKey.DONATE_DATA_VIDEO_LINK_TEXT));
      TextViewBindingAdapter.setText(this.thirdButton, CMS.getValue(CmsKey.DONATE_DATA_SET_REMINDER));
      // Notification state is read only on a full rebind, so the reminder button's visibility
      // changes only after invalidateAll runs again.
      boolean androidAppNotificationManagerAreNotificationsEnabled = PushHelper.areNotificationsEnabled();
      // The third button is shown only while notifications are off.
      ViewBindingAdapters.setVisible(this.thirdButton, !(androidAppNotificationManagerAreNotificationsEnabled));
      this.headerView.setTitle(CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_HEADING));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paragraphView, CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_PARAGRAPH));
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // footerText is written into the header view's primary text; no separate footer view is
      // bound.
      this.headerView.setPrimaryText(footerText);
    }
    // Example: calling setPrimaryText and then setTertiaryText leaves bits 0x4 and 0x8 set, so
    // titleView and linkView are updated while the header and subtitle keep their current text.
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, primaryText);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, secondaryText);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkView, tertiaryText);
    }
  }
}
