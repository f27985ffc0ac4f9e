/*
 * Renders one Menu object into a row made of an icon, title, subtitle, label, badge, toggle switch
 * and two trailing image views, and stores the menu id as the root's tag. setMenu sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots those bits and reads every Menu
 * property once. It then ORs extra bits (0x4 up to 0x8000000) into its local copy to record which
 * branch each derived value takes, and reads them back when choosing resources. All view writes
 * happen in one final block gated on bits 0x1 or 0x2, and two fixed tints are applied only on a
 * full pass.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

public class MenuItemBinding extends MenuBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  // views
  private final ImageView mboundView1;
  private final LinearLayout mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private final ImageView mboundView6;

  public MenuItemBinding(
    @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MenuItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 0, 3, 7, 8 and 9 go to the superclass, whose rootLayout, title, icon, chevron and
    // toggle fields are cleared below. Note that mboundView3 and mboundView4 hold slots 4 and 5,
    // not 3 and 4.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[0]
      , (TextView) bindings[3]
      , (ImageView) bindings[7]
      , (ImageView) bindings[8]
      , (ToggleSwitch) bindings[9]
      );
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[5];
    this.mboundView4.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.icon.setTag(null);
    this.chevron.setTag(null);
    this.toggle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
      // Only id 469 is handled, and the value is cast to Menu. Null is accepted and binds as a row
      // of defaults.
      if (469 == variableId) {
        setMenu((Menu) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMenu(Menu Menu) {
    this.menu = Menu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(469);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // field/variable declarations
    Menu menu = this.menu;
    // Local mask of the two stored bits. When it is zero, every derived value falls back to its
    // default and no view is written.
    long menuDirty = dirtyFlags & 0x3L;
    int textAppearance;
    int importantForAccessibility;
    int labelRes;
    int subtitleRes;
    int iconTintRes;
    int iconRes;
    int menuId;
    boolean labelResIsZero;
    boolean subtitleIsNull;
    boolean hasSubtitleRes;
    boolean iconTintResIsZero;
    boolean iconResIsZero;
    boolean notExternalLink;
    boolean titleIsNull;
    boolean checked;
    boolean enabled;
    boolean badgeVisible;
    boolean hasToggle;
    boolean externalLink;
    boolean hasLabelRes;
    boolean hasIcon;
    float iconMargin;
    String subtitle;
    String menuTitle;
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    if (menuDirty != 0) {
        // With a null menu, every property takes its zero, false or null default, which later
        // selects the fallback string resource for the title, label and subtitle.
        if (menu != null) {
            checked = menu.isChecked();
            enabled = menu.isEnabled();
            labelRes = menu.getSubText();
            subtitle = menu.getStringSubTitle();
            badgeVisible = menu.isBadgeVisible();
            hasToggle = menu.isShowSwitch();
            subtitleRes = menu.getSubTitle();
            checkedChangeListener = menu.getCheckedChangeListener();
            iconTintRes = menu.getIconTint();
            iconRes = menu.getIcon();
            menuId = menu.getId();
            externalLink = menu.isExternalLink();
            menuTitle = menu.getTitleText();
        }
        else {
            checked = false;
            enabled = false;
            labelRes = 0;
            badgeVisible = false;
            hasToggle = false;
            subtitleRes = 0;
            iconTintRes = 0;
            iconRes = 0;
            menuId = 0;
            externalLink = false;
            subtitle = null;
            checkedChangeListener = null;
            menuTitle = null;
        }
        // From here on, the extra bits are set only in the local dirtyFlags and never in
        // mDirtyFlags, so they last for this one pass and act as branch markers read further down.
        if (menuDirty != 0) {
            if (enabled) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // The enabled flag picks one of two text appearance style resources, and that style is
        // applied to both the title and the label.
        textAppearance = enabled ? 2132017642 : 2132017718;
        labelResIsZero = labelRes == 0;
        hasLabelRes = labelRes != 0;
        subtitleIsNull = subtitle == null;
        hasSubtitleRes = subtitleRes != 0;
        iconTintResIsZero = iconTintRes == 0;
        hasIcon = iconRes != 0;
        iconResIsZero = iconRes == 0;
        notExternalLink = !externalLink;
        titleIsNull = menuTitle == null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (labelResIsZero) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (subtitleIsNull) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (hasSubtitleRes) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (iconTintResIsZero) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (hasIcon) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (iconResIsZero) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (notExternalLink) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Bit 0x400000 (title present) later formats the content description from menuTitle. A
        // null title instead takes the fallback string for both the title text and the
        // description.
        if ((dirtyFlags & 0x3L) != 0) {
            if (titleIsNull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
            }
        }
        // the row content is indented only when an icon is shown
        iconMargin = hasIcon ? this.mboundView2.getResources().getDimension(2131165383) : 0.0f;
        // a missing title hides the root from accessibility services
        importantForAccessibility = titleIsNull ? 4 : 1;
    }
    else {
        textAppearance = 0;
        importantForAccessibility = 0;
        labelRes = 0;
        subtitleRes = 0;
        iconTintRes = 0;
        iconRes = 0;
        menuId = 0;
        labelResIsZero = false;
        subtitleIsNull = false;
        hasSubtitleRes = false;
        iconTintResIsZero = false;
        iconResIsZero = false;
        notExternalLink = false;
        titleIsNull = false;
        checked = false;
        enabled = false;
        badgeVisible = false;
        hasToggle = false;
        externalLink = false;
        hasLabelRes = false;
        hasIcon = false;
        iconMargin = 0.0f;
        subtitle = null;
        menuTitle = null;
        checkedChangeListener = null;
    }

    boolean subtitleResIsZero = false;
    // Bit 0x200000 means the string subtitle is null. Only in that case is the subtitle resource
    // read again and tested, and its zero or non-zero result is recorded as 0x80000 or 0x40000 to
    // choose the fallback text.
    if ((dirtyFlags & 0x200000L) != 0) {
        if (menu != null) {
            subtitleRes = menu.getSubTitle();
        }
        subtitleResIsZero = subtitleRes == 0;
        if ((dirtyFlags & 0x200000L) != 0) {
            if (subtitleResIsZero) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
    }

    // The drawable is loaded only when the icon resource is non-zero (bit 0x4). A zero resource
    // leaves it null, and it is nulled again below.
    Drawable iconDrawable = (dirtyFlags & 0x4L) != 0 ? AppUtils.getDrawable(iconRes) : null;
    // Bit 0x400 means there is no subtitle resource, so the subtitle is then visible only if the
    // string subtitle is non-null. A non-zero resource forces it visible just below.
    boolean subtitleVisible = (dirtyFlags & 0x400L) != 0 && subtitle != null;
    long textDirty = dirtyFlags & 0x3L;
    String titleText;
    int labelText;
    if (textDirty != 0) {
        titleText = titleIsNull ? AppUtils.getStringRes(2131956327) : menuTitle;
        // labelText is a resource id passed to setText(int). A zero labelRes is replaced with a
        // fallback resource, although the label is hidden in that case because hasLabelRes is
        // false.
        labelText = labelResIsZero ? 2131956327 : labelRes;
    }
    else {
        labelText = 0;
        titleText = null;
    }
    // A non-zero tint resource is resolved through AppUtils. Zero is replaced below by a color
    // read from the view's resources.
    int iconTint = (dirtyFlags & 0x10000L) != 0 ? AppUtils.getColor(iconTintRes) : 0;
    // Bit 0x20 means the item is not an external link, and the chevron slot is then allowed only
    // when no toggle is shown; an external link forces it to false below. For example, an internal
    // item with no toggle gives true, which sets bit 0x2000000 so that isForceHideChevron can
    // still veto it.
    boolean chevronAllowed = (dirtyFlags & 0x20L) != 0 ? !hasToggle : false;
    String titleDescription = (dirtyFlags & 0x400000L) != 0
        ? this.title.getResources().getString(2131951656, menuTitle) : null;
    if (textDirty != 0) {
        if (iconResIsZero) {
            iconDrawable = null;
        }
        if (!notExternalLink) {
            chevronAllowed = false;
        }
        if (hasSubtitleRes) {
            subtitleVisible = true;
        }
        if (iconTintResIsZero) {
            iconTint = getColorFromResource(this.mboundView1, 2131100031);
        }
        if (titleIsNull) {
            titleDescription = AppUtils.getStringRes(2131956327);
        }
        if (textDirty != 0) {
            if (chevronAllowed) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
    }
    else {
        subtitleVisible = false;
        chevronAllowed = false;
        iconTint = 0;
        titleDescription = null;
        iconDrawable = null;
    }

    // Visible only when allowed and when the menu does not force-hide it. A null menu counts as
    // not forcing.
    boolean chevronVisible = (dirtyFlags & 0x2000000L) != 0
        ? !(menu != null ? menu.isForceHideChevron() : false) : false;
    // When the string subtitle is null, a non-zero subtitle resource (bit 0x40000) is resolved to
    // text, and a zero one yields the fallback string. A non-null string subtitle is used as it
    // is.
    String subtitleResText = (dirtyFlags & 0x40000L) != 0 ? AppUtils.getStringRes(subtitleRes) : null;
    if ((dirtyFlags & 0x200000L) != 0) {
        if (subtitleResIsZero) {
            subtitleResText = AppUtils.getStringRes(2131956327);
        }
    }
    else {
        subtitleResText = null;
    }
    long bindDirty = dirtyFlags & 0x3L;
    if (bindDirty == 0 || !chevronAllowed) {
        chevronVisible = false;
    }
    String subtitleText = bindDirty != 0 ? (subtitleIsNull ? subtitleResText : subtitle) : null;

    // batch finished
    if (bindDirty != 0) {

        // Example: a menu with a non-zero icon, zero tint, a title, a null subtitle and a zero
        // subtitle resource, which is not an external link and has no toggle. It gets its icon
        // shown with the fallback tint color and the subtitle hidden. The icon view is shown
        // unless isForceHideChevron returns true.
        this.mboundView1.setEnabled(enabled);
        ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconDrawable);
        ViewBindingAdapters.setVisible(this.mboundView1, hasIcon);
        app.binding.ImageViewBindings.applyTint(this.mboundView1, iconTint,
            getColorFromResource(this.mboundView1, 2131100600));
        ViewBindingAdapters.setSpacing(this.mboundView2, iconMargin);
        TextViewBindingAdapter.setText(this.mboundView3, subtitleText);
        ViewBindingAdapters.setVisible(this.mboundView3, subtitleVisible);
        this.mboundView4.setEnabled(enabled);
        this.mboundView4.setText(labelText);
        TextAttributeAdapter.setTextAppearance(this.mboundView4, textAppearance);
        ViewBindingAdapters.setVisible(this.mboundView4, hasLabelRes);
        ViewBindingAdapters.setVisible(this.mboundView6, badgeVisible);
        // The menu id replaces the null tag set in the constructor, so it can be read back from
        // the root view.
        this.rootLayout.setTag(Integer.valueOf(menuId));
        this.title.setEnabled(enabled);
        TextViewBindingAdapter.setText(this.title, titleText);
        TextAttributeAdapter.setTextAppearance(this.title, textAppearance);
        this.icon.setEnabled(enabled);
        // this.icon follows chevronVisible while this.chevron follows externalLink. Both are never
        // shown together, because an external link forces chevronAllowed to false.
        ViewBindingAdapters.setVisible(this.icon, chevronVisible);
        this.chevron.setEnabled(enabled);
        ViewBindingAdapters.setVisible(this.chevron, externalLink);
        // The listener is detached before the checked state is set, so this programmatic change
        // does not call the menu's listener. The menu's own listener, possibly null, is attached
        // afterwards.
        this.toggle.setOnCheckedChangeListener(null);
        CompoundButtonBindingAdapter.setChecked(this.toggle, checked);
        this.toggle.setOnCheckedChangeListener(checkedChangeListener);
        ViewBindingAdapters.setVisible(this.toggle, hasToggle);
        // setImportantForAccessibility exists from API 16, so older builds skip it.
        if (getBuildSdkInt() >= 16) {

            this.rootLayout.setImportantForAccessibility(importantForAccessibility);
        }
        if (getBuildSdkInt() >= 4) {

            this.title.setContentDescription(titleDescription);
        }
    }
    // Bit 0x2 is set only by invalidateAll, so these fixed tints, which read no menu data, are
    // applied on full passes but not after setMenu alone.
    if ((dirtyFlags & 0x2L) != 0) {

        app.binding.ImageViewBindings.applyTint(this.icon,
            getColorFromResource(this.icon, 2131100031),
            getColorFromResource(this.icon, 2131100600));
        app.binding.ImageViewBindings.applyTint(this.chevron,
            getColorFromResource(this.chevron, 2131099984),
            getColorFromResource(this.chevron, 2131100600));
    }
  }
}
