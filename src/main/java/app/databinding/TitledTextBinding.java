/*
 * Binds a title, a subtitle and an int named textColor onto a row with two text views and an icon.
 * Each setter sets one dirty bit (0x1 subtitle, 0x2 textColor, 0x4 title) and invalidateAll sets
 * 0x8. executeBindings checks each value's bit together with 0x8 and updates only the matching
 * view. The subtitle goes into the private titleText view and the title into the superclass
 * textView; textColor sets both the icon's source resource and its visibility.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;

public class TitledTextBinding extends TitleTextBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ImageView iconView;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView titleText;
  private long mDirtyFlags = -1L;

  public TitledTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TitledTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is the text view kept by the superclass; slots 0 to 2 are kept here.
    super(bindingComponent, root, 0,
        (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    // The title uses binding id 149, both here and in setVariable.
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setTextColor(int textColor) {
    this.textColor = textColor;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(301);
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
      // 0x8 is the full bit, and it is part of every mask below.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (149 == variableId) {
      setTitle((String) variable);
    } else if (301 == variableId) {
      setTextColor((Integer) variable);
    } else if (280 == variableId) {
      setSubtitle((String) variable);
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

    String subtitle = this.subtitle;
    int textColor = this.textColor;
    String title = this.title;
    // the icon is only shown when a resource is set
    boolean colorVisible = (dirtyFlags & 0xaL) != 0 && textColor != 0;

    // 0x9 is the subtitle bit or the full bit.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, subtitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Source and visibility both follow the same int under mask 0xa.
      ImageViewBindings.setSrcResource(this.iconView, textColor);
      ViewBindingAdapters.setVisible(this.iconView, colorVisible);
    }
    // 0xc is the title bit or the full bit.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.textView, title);
    }
  }
}
