/*
 * Tracks which bindable values changed in a bit mask and applies only the affected view updates on
 * the next binding pass. Each setter stores its value, sets its own bit, notifies observers and
 * requests a rebind. executeBindings takes and clears the mask under the instance lock, then works
 * out visibility and spacing from the values it reads. Bit 0x40 means a full refresh and is part
 * of every check, so invalidateAll reapplies every view.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.layouts.CheckBoxView;

import app.binding.ImageViewBindings;
import app.binding.ViewBindingAdapters;
import app.BR;
import res.Dimen;
import res.Id2;
import resources.StringIds;

public class ButtonsLayoutBindingImpl extends ButtonsLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the container and the list are found by view id, at slots 9 and 10. The other slots are
    // found through the layout's binding tags.
    sViewsWithIds.put(Id2.container, 9);
    sViewsWithIds.put(Id2.recyclerView, 10);
  }

  private final LinearLayout rootLayout;
  private final ScrollView scrollView;
  private final ImageView iconView;
  /**
   * Bits: 0x1 checkbox label, 0x2 primary text, 0x4 secondary text, 0x8 icon, 0x10 footer, 0x20
   * title, 0x40 full refresh. Higher bits exist only in executeBindings' local copy. The
   * constructor's invalidateAll replaces the initial -1 with 0x40.
   */
  private long dirtyFlags = -1;

  public ButtonsLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
        sIncludes, sViewsWithIds));
  }

  private ButtonsLayoutBindingImpl(
      DataBindingComponent bindingComponent,
      View view,
      Object[] bindings) {
    // Slot 0 is the root, slot 1 the icon and slot 3 the scroll view; this class keeps those three
    // privately and hands the rest to the base class.
    super(bindingComponent, view, 0, (ButtonLayout) bindings[6],
        (CheckBoxView) bindings[5], (FrameLayout) bindings[9],
        (TextView) bindings[2], (Button) bindings[7],
        (Button) bindings[8], (RecyclerView) bindings[10],
        (TextView) bindings[4]);
    // The binding tags are no longer needed after lookup, so they are cleared. setRootTag then
    // records this binding on the root view.
    this.buttonLayout.setTag(null);
    this.checkBox.setTag(null);
    this.titleView.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    iconView = (ImageView) bindings[1];
    iconView.setTag(null);
    scrollView = (ScrollView) bindings[3];
    scrollView.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.footerView.setTag(null);
    setRootTag(view);
    // Makes the first pass write every view even if no variable has been set.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
                                  int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variable, Object variableValue) {
    // Dispatches a generic variable id to its typed setter. A wrong value type throws
    // ClassCastException, and an unknown id returns false without changing anything.
    boolean variableSet = true;
    if (BR.checkBoxLabel == variable) {
      setCheckBoxLabel((CharSequence) variableValue);
    } else if (BR.primaryButtonText == variable) {
      setPrimaryButtonText((CharSequence) variableValue);
    } else if (BR.secondaryButtonText == variable) {
      setSecondaryButtonText((CharSequence) variableValue);
    } else if (BR.icon == variable) {
      setIcon((Drawable) variableValue);
    } else if (BR.footer == variable) {
      setFooter((CharSequence) variableValue);
    } else if (BR.title == variable) {
      setTitle((CharSequence) variableValue);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckBoxLabel(CharSequence checkBoxLabel) {
    this.checkBoxLabel = checkBoxLabel;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.checkBoxLabel);
    super.requestRebind();
  }

  @Override
  public void setFooter(CharSequence footer) {
    this.footer = footer;
    synchronized (this) {
      dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(BR.footer);
    super.requestRebind();
  }

  @Override
  public void setSecondaryButtonText(CharSequence secondaryButtonText) {
    this.secondaryButtonText = secondaryButtonText;
    synchronized (this) {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(BR.secondaryButtonText);
    super.requestRebind();
  }

  @Override
  public void setPrimaryButtonText(CharSequence primaryButtonText) {
    this.primaryButtonText = primaryButtonText;
    synchronized (this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(BR.primaryButtonText);
    super.requestRebind();
  }

  @Override
  public void setTitle(CharSequence title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 0x20;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
    synchronized (this) {
      dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The mask is read and reset in one synchronized block. A setter that runs during this pass
    // sets its bit again and schedules another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CharSequence checkBoxLabel = this.checkBoxLabel;
    CharSequence primaryButtonText = this.primaryButtonText;
    CharSequence secondaryButtonText = this.secondaryButtonText;
    Drawable icon = this.icon;
    CharSequence footer = this.footer;
    CharSequence title = this.title;

    // Each mask pairs a value's bit with 0x40. For example, setPrimaryButtonText leaves 0x2, and
    // 0x2 & 0x42 is non-zero, so the primary button is recomputed.
    long primaryTextDirty = dirtyFlags & 0x42L;
    float primaryButtonSpacing = 0f;
    boolean buttonLayoutVisible = false;
    boolean primaryTextEmpty;
    boolean hasPrimaryText;
    if (primaryTextDirty != 0) {
      primaryTextEmpty = TextUtils.isEmpty(primaryButtonText);
      hasPrimaryText = !primaryTextEmpty;
      dirtyFlags |= hasPrimaryText ? 0x400L : 0x200L;
      if (hasPrimaryText) {
        // Spacing takes the resource dimension only when there is primary text. Otherwise it stays
        // 0 and is still applied below.
        primaryButtonSpacing = this.primaryButton.getResources().getDimension(Dimen.buttonSpacing);
      }
    } else {
      hasPrimaryText = false;
      primaryTextEmpty = false;
    }

    // Includes the primary bit 0x2 because the button layout's visibility depends on both texts.
    long secondaryTextDirty = dirtyFlags & 0x46L;
    boolean secondaryTextEmpty;
    boolean hasSecondaryText;
    if (secondaryTextDirty != 0) {
      secondaryTextEmpty = TextUtils.isEmpty(secondaryButtonText);
      dirtyFlags |= secondaryTextEmpty ? 0x100L : 0x80L;
      // Only used when 0x44 is set, which is the only case where the secondary button is updated.
      hasSecondaryText = (dirtyFlags & 0x44L) != 0 && !secondaryTextEmpty;
    } else {
      secondaryTextEmpty = false;
      hasSecondaryText = false;
    }

    long iconDirty = dirtyFlags & 0x48L;
    // The icon view is shown only when the icon is non-null. In the same way, a null or empty
    // footer hides the footer view.
    boolean iconVisible = iconDirty != 0 && icon != null;
    long footerDirty = dirtyFlags & 0x50L;
    boolean footerVisible = footerDirty != 0 && !TextUtils.isEmpty(footer);
    long titleDirty = dirtyFlags & 0x60L;
    String titleContentDescription = null;
    if (titleDirty != 0) {
      // Formats the title string resource with the title as its argument. It is rebuilt whenever
      // the title bit or the full-refresh bit is set.
      titleContentDescription = titleView.getResources().getString(StringIds.titleDescription, title);
    }
    // When only the secondary text changed, primaryTextEmpty was left false above, and this check
    // sets its real value. Example: with flags 0x4, an empty secondary text and a null primary
    // text, 0x100 is added, primaryTextEmpty becomes true, and the button layout below is hidden.
    if ((dirtyFlags & 0x100L) != 0) {
      primaryTextEmpty = TextUtils.isEmpty(primaryButtonText);
    }

    if (secondaryTextDirty != 0) {
      // the button layout is hidden only when both button texts are empty
      if (secondaryTextEmpty) {
        buttonLayoutVisible = primaryTextEmpty;
      }
      buttonLayoutVisible = !buttonLayoutVisible;
      ViewBindingAdapters.setVisible(this.buttonLayout, buttonLayoutVisible);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      this.checkBox.setLabel(checkBoxLabel);
    }
    if (titleDirty != 0) {
      // The text is always set, but the content description is set only when the build SDK value
      // is at least 4.
      if (getBuildSdkInt() >= 4) {
        titleView.setContentDescription(titleContentDescription);
      }
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if (iconDirty != 0) {
      ImageViewBindings.setSrcDrawable(iconView, icon);
      ViewBindingAdapters.setVisible(iconView, iconVisible);
    }
    // Scrolling is turned on only during a full refresh, since no variable drives it.
    if ((dirtyFlags & 0x40L) != 0) {
      ViewBindingAdapters.setScrollOption(this.scrollView, true);
    }
    // Spacing, text and visibility of the primary button change together. Empty text gives false
    // visibility and zero spacing.
    if ((dirtyFlags & 0x42L) != 0) {
      ViewBindingAdapters.setSpacing(this.primaryButton, primaryButtonSpacing);
      TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
      ViewBindingAdapters.setVisible(this.primaryButton, hasPrimaryText);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
      ViewBindingAdapters.setVisible(this.secondaryButton, hasSecondaryText);
    }
    if (footerDirty != 0) {
      ViewBindingAdapters.setVisible(this.footerView, footerVisible);
      TextAttributeAdapter.setTextValue(this.footerView, footer, null);
    }
  }
}
