/*
 * Binds a payment summary panel of five text views whose strings and visibility depend on three
 * variables. These are a text style listener (bit 0x1), a compact flag stored in the inherited
 * mEnabled field (0x2) and a visible flag (0x4); invalidateAll sets 0x8. executeBindings first
 * turns those input bits into branch bits on a local copy of the flags, which choose the resource
 * strings to load. It then writes only the views whose inputs changed. The label, detail and
 * secondary strings switch on visible, while compact hides the value view and picks the secondary
 * wording.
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

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class PaymentSummaryBinding extends TextStyleBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView detailView;

  @NonNull
  private final TextView hintView;

  @NonNull
  private final TextView labelView;

  @NonNull
  private final TextView secondaryView;

  @NonNull
  private final TextView valueView;

  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewIds = null;
  }

  public PaymentSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, all found by binding tag, since neither included layouts nor view ids are
    // declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
  }

  private PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);
    this.valueView = (TextView) bindings[2];
    this.valueView.setTag(null);
    this.secondaryView = (TextView) bindings[3];
    this.secondaryView.setTag(null);
    this.hintView = (TextView) bindings[4];
    this.hintView.setTag(null);
    this.detailView = (TextView) bindings[5];
    this.detailView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (519 == variableId) {
      setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
    }
    else if (330 == variableId) {
      // Unboxing a null variable for compact or visible throws NullPointerException.
      setCompact((boolean) variable);
    }
    else if (362 == variableId) {
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener textStyle) {
    this.mTextStyle = textStyle;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(519);
    super.requestRebind();
  }
  @Override
  public void setVisible(boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(362);
    super.requestRebind();
  }
  /**
   * The compact value is kept in the inherited mEnabled field and read back as mEnabledCompact
   * during binding.
   */
  public void setCompact(boolean compact) {
    this.mEnabled = compact;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(330);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String labelViewAndroidStringPostPaidPaymentSummaryPaymentFirstLabel = (java.lang.String) null;
    java.lang.String detailViewAndroidStringPostPaidPaymentSummaryCatchupMessage = (java.lang.String) null;
    au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textStyle = this.mTextStyle;
    java.lang.String secondaryViewAndroidStringPostPaidPaymentSummarySecondaryPaidMessage = (java.lang.String) null;
    java.lang.String secondaryViewAndroidStringPostPaidPaymentSummarySecondaryNotPaidMessage = (java.lang.String) null;
    boolean mEnabledCompact = this.mEnabled;
    boolean visibleViewGoneValueViewStartVisibleDetailViewStartHintViewStartMVisible = this.mVisible;
    boolean valueViewVisible = false;

    // Branch bits are ORed into the local copy only; they steer which strings this pass loads and
    // are discarded when the pass ends.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xcL) != 0) {
        if (visibleViewGoneValueViewStartVisibleDetailViewStartHintViewStartMVisible) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {
        if (visibleViewGoneValueViewStartVisibleDetailViewStartHintViewStartMVisible) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      // 0xf covers every input bit, so whenever any input changed exactly one of 0x2000 (visible)
      // or 0x1000 (not visible) is set. The secondary string picked at the end is therefore always
      // one that was loaded, never left null.
      if ((dirtyFlags & 0xfL) != 0) {
        if (visibleViewGoneValueViewStartVisibleDetailViewStartHintViewStartMVisible) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }

      if ((dirtyFlags & 0xcL) != 0) {
        // The label depends only on visible, so it is refreshed on a visible change or a full
        // rebind, never for a style or compact change.
        labelViewAndroidStringPostPaidPaymentSummaryPaymentFirstLabel = visibleViewGoneValueViewStartVisibleDetailViewStartHintViewStartMVisible ? labelView.getResources().getString(2131951725) : labelView.getResources().getString(2131951921);
      }
      if ((dirtyFlags & 0xdL) != 0) {
        // 0xd includes the style bit because the detail text is applied with textStyle, so a style
        // change reloads and reapplies it.
        detailViewAndroidStringPostPaidPaymentSummaryCatchupMessage = visibleViewGoneValueViewStartVisibleDetailViewStartHintViewStartMVisible ? detailView.getResources().getString(2131951724) : detailView.getResources().getString(2131951919);
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0x2000L) != 0) {
        if(mEnabledCompact) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x1000L) != 0) {
        if(mEnabledCompact) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
      if ((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= 0x400L;
      }

      // Compact hides the value view: compact true gives false here.
      valueViewVisible = !mEnabledCompact;
    }
    // The secondary message depends on both flags; a style-only change still reaches this block
    // because 0x1 is in 0xf and so sets 0x1000 or 0x2000.
    if ((dirtyFlags & 0x3000L) != 0) {
      if ((dirtyFlags & 0x2000L) != 0) {
        if(mEnabledCompact) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x1000L) != 0) {
        if(mEnabledCompact) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
      // text used while visible
      if ((dirtyFlags & 0x2000L) != 0) {
        // Example: visible true and compact true load the compact paid message; with compact false
        // this loads the same resource that the not-visible case below uses when not compact.
        secondaryViewAndroidStringPostPaidPaymentSummarySecondaryPaidMessage = mEnabledCompact ? secondaryView.getResources().getString(2131951723) : secondaryView.getResources().getString(2131951917);
      }
      // text used while not visible
      if ((dirtyFlags & 0x1000L) != 0) {
        secondaryViewAndroidStringPostPaidPaymentSummarySecondaryNotPaidMessage = mEnabledCompact ? secondaryView.getResources().getString(2131951918) : secondaryView.getResources().getString(2131951917);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextAttributeAdapter.setTextValue(this.labelView, labelViewAndroidStringPostPaidPaymentSummaryPaymentFirstLabel, null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The value view's content description is set only on full invalidation and only on build
      // SDK 4 or higher.
      if (getBuildSdkInt() >= 4) {
        this.valueView.setContentDescription(valueView.getResources().getString(2131951658, valueView.getResources().getString(2131951841)));
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewBindingAdapters.setVisible(this.valueView, valueViewVisible);
      // Hint and detail are hidden whenever compact changes or a full rebind runs, whatever
      // visible holds.
      ViewBindingAdapters.setVisible(this.hintView, false);
      ViewBindingAdapters.setVisible(this.detailView, false);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // Example: setTextStyle alone sets 0x1; with visible false the pass set 0x1000, loaded the
      // not-visible message, and reapplies it here with the new style.
      TextAttributeAdapter.setTextValue(this.secondaryView, ((visibleViewGoneValueViewStartVisibleDetailViewStartHintViewStartMVisible) ? (secondaryViewAndroidStringPostPaidPaymentSummarySecondaryPaidMessage) : (secondaryViewAndroidStringPostPaidPaymentSummarySecondaryNotPaidMessage)), textStyle);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Set with textStyle whenever style, visible or a full rebind changes, even though the
      // compact branch keeps this view hidden.
      TextAttributeAdapter.setTextValue(this.detailView, detailViewAndroidStringPostPaidPaymentSummaryCatchupMessage, textStyle);
    }
  }
}
