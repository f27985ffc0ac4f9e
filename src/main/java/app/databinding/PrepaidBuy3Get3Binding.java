/*
 * Binds a status card whose texts, trailing icon and visibility depend on four variables: body
 * (0x1), heading (0x2), enabled (0x4) and showIcon (0x8), with 0x10 as the full-rebind bit. Each
 * setter sets its bit under the object's lock and requests a rebind. executeBindings snapshots the
 * bits, then ORs in higher branch bits that record which choice each boolean made, and later steps
 * test those bits to decide which resource strings to load. showIcon takes priority over enabled
 * for the button, caption and footer texts. The CMS title and message feed the card only on a full
 * rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

import resources.DrawableResolver;

public class PrepaidBuy3Get3Binding extends StatusCardBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    // The trailing icon is the only view found by id, in slot 9; slots 0 to 8 are filled from
    // tagged views.
    VIEWS_WITH_IDS.put(R.id.trailing_icon, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  // one bit per variable, 0x10 requests a full rebind; higher bits select branches during a rebind
  private long mDirtyFlags = -1L;

  public PrepaidBuy3Get3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
  }
  private PrepaidBuy3Get3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[5]
      );
    this.actionButton.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.cardLayout.setTag(null);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.trailingIcon.setTag(null);
    this.captionView.setTag(null);
    this.detailView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    if (628 == variableId) {
      setBody((java.lang.String) variable);
    }
    else if (224 == variableId) {
      setHeading((java.lang.String) variable);
    }
    else if (402 == variableId) {
      // setEnabled takes a primitive, so a null Boolean for this id throws NullPointerException on
      // unboxing.
      setEnabled((java.lang.Boolean) variable);
    }
    else if (706 == variableId) {
      setShowIcon((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBody(@Nullable java.lang.String body) {
    this.body = body;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(628);
    super.requestRebind();
  }
  @Override
  public void setHeading(@Nullable java.lang.String heading) {
    this.heading = heading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(224);
    super.requestRebind();
  }
  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(402);
    super.requestRebind();
  }
  @Override
  public void setShowIcon(boolean showIcon) {
    this.showIcon = showIcon;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(706);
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
    java.lang.String body = this.body;
    java.lang.String heading = this.heading;
    boolean enabled = this.enabled;
    boolean showIcon = this.showIcon;
    // The detail text needs the body, so it is rebuilt when body (0x1) or the full-rebind bit
    // (0x10) is set; 0x40 then marks that the body was read.
    long bodyFlags = dirtyFlags & 0x11L;
    java.lang.String detailText;
    if (bodyFlags != 0) {
      if (bodyFlags != 0) {
        dirtyFlags |= 0x40L;
      }
      detailText = this.detailView.getResources().getString(2131951850, body);
    }
    else {
      detailText = null;
    }
    // 0x1e covers heading, enabled, showIcon and the full rebind, which are the inputs of the
    // footer; 0x400 or 0x200 records whether showIcon was on.
    long iconFlags = dirtyFlags & 0x1eL;
    Drawable iconDrawable;
    if (iconFlags != 0) {
      if (iconFlags != 0) {
        if (showIcon) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      // 0x1c covers the button and caption inputs. With showIcon off, 0x800 and 0x2000 request the
      // enabled-dependent button and caption strings below.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (showIcon) {
          dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
        }
        else {
          dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
        }
      }
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= showIcon ? 0x400000L : 0x200000L;
      }
      // The icon drawable depends only on showIcon, so it is resolved only when showIcon (0x8) or
      // the full-rebind bit is set.
      if ((dirtyFlags & 0x18L) != 0) {
        iconDrawable = DrawableResolver.getDrawable(this.trailingIcon.getContext(), showIcon ? 2131231480 : 2131231481);
      }
      else {
        iconDrawable = null;
      }
    }
    else {
      iconDrawable = null;
    }
    long rebindFlags = dirtyFlags & 0x10L;
    if (rebindFlags != 0) {
      if (rebindFlags != 0) {
        dirtyFlags |= 0x100L;
      }
      if ((dirtyFlags & 0x10L) != 0) {
        dirtyFlags |= !TextUtils.isEmpty(CMS.getValue(CmsKey.PREPAID_BUY_3_GET_3_TITLE)) ? 0x10000L : 0x8000L;
      }
    }
    // showDetail is true only when the body was read this pass and is non-null; an empty string
    // still shows the detail view.
    boolean showDetail = (dirtyFlags & 0x40L) != 0 && body != null;
    java.lang.String captionText;
    java.lang.String buttonText;
    // 0x2a00 can be set only when showIcon was off, because 0x200, 0x800 and 0x2000 are set only
    // in that branch; otherwise the caption and button texts stay null.
    if ((0x2a00L & dirtyFlags) != 0) {
      if ((dirtyFlags & 0x2000L) != 0) {
        dirtyFlags |= enabled ? 0x40000L : 0x20000L;
      }
      if ((dirtyFlags & 0x200L) != 0) {
        if (enabled) {
          dirtyFlags |= 0x100000L;
        }
        else {
          dirtyFlags |= 0x80000L;
        }
      }
      if ((dirtyFlags & 0x800L) != 0) {
        dirtyFlags |= enabled ? 0x1000000L : 0x800000L;
      }
      captionText = (dirtyFlags & 0x2000L) != 0 ? this.captionView.getResources().getString(enabled ? 2131954426 : 2131954430) : null;
      if ((dirtyFlags & 0x800L) != 0) {
        buttonText = enabled ? this.actionButton.getResources().getString(2131954425) : this.actionButton.getResources().getString(2131954429);
      }
      else {
        buttonText = null;
      }
    }
    else {
      captionText = null;
      buttonText = null;
    }
    long detailFlags = 0x11L & dirtyFlags;
    if (detailFlags == 0) {
      showDetail = false;
    }
    long textFlags = dirtyFlags & 0x1cL;
    java.lang.String actionButtonText;
    java.lang.String captionViewText;
    if (textFlags != 0) {
      // showIcon overrides enabled: with the icon shown, the button and caption get fixed strings
      // whatever enabled is.
      actionButtonText = showIcon ? this.actionButton.getResources().getString(2131954431) : buttonText;
      captionViewText = showIcon ? this.captionView.getResources().getString(2131954432) : captionText;
    }
    else {
      actionButtonText = null;
      captionViewText = null;
    }
    // The footer text is chosen in priority order. If showIcon is on, a fixed string is used.
    // Otherwise, if enabled is true, the string is formatted with heading; if enabled is false,
    // another fixed string is used. Example: showIcon false, enabled true and heading "Plan A" set
    // 0x200 and 0x100000, so the heading-formatted string is used.
    java.lang.String footerText = (dirtyFlags & 0x100000L) != 0 ? this.footerView.getResources().getString(2131954428, heading) : null;
    if ((dirtyFlags & 0x200L) != 0) {
      if (!enabled) {
        footerText = this.footerView.getResources().getString(2131954395);
      }
    }
    else {
      footerText = null;
    }
    // When none of the footer inputs changed, footerText is reset to null and the footer view is
    // left untouched below.
    long footerFlags = 0x1eL & dirtyFlags;
    if (footerFlags != 0) {
      if (showIcon) {
        footerText = this.footerView.getResources().getString(2131954433);
      }
    }
    else {
      footerText = null;
    }
    // Views are written last, each only when its own input bits are set. Example: a heading-only
    // change (0x2) passes only the 0x1e footer test, so just the footer is rewritten.
    if (textFlags != 0) {
      TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
      TextViewBindingAdapter.setText(this.captionView, captionViewText);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      CmsKey messageKey = CmsKey.PREPAID_BUY_3_GET_3_MESSAGE;
      TextAttributeAdapter.setTextValue(this.subtitleView, CMS.getValue(messageKey), null);
      CmsKey titleKey = CmsKey.PREPAID_BUY_3_GET_3_TITLE;
      TextAttributeAdapter.setTextValue(this.titleView, CMS.getValue(titleKey), null);
      // The card is visible only when both the CMS title and the CMS message are non-empty.
      ViewBindingAdapters.setVisible(this.cardLayout, !TextUtils.isEmpty(CMS.getValue(titleKey)) && !TextUtils.isEmpty(CMS.getValue(messageKey)));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.trailingIcon, iconDrawable);
    }
    if (detailFlags != 0) {
      ViewBindingAdapters.setVisible(this.detailView, showDetail);
      TextAttributeAdapter.setTextValue(this.detailView, detailText, null);
    }
    if (footerFlags != 0) {
      TextViewBindingAdapter.setText(this.footerView, footerText);
    }
  }
}
