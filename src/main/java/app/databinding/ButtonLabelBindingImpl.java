/*
 * Binds two strings into the label and value of one LabelValueAppearanceView under a LinearLayout
 * root that also holds a button. The two string setters store a field, set a dirty bit, notify
 * observers and request a rebind. executeBindings later takes and clears the bits under the
 * object's lock and pushes only the texts whose inputs changed. The other three setters store a
 * value without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class ButtonLabelBindingImpl extends ButtonTextBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the button, in slot 2, is found by id; the constructor reads the root from slot 0 and
    // the label row from slot 1.
    sViewsWithIds.put(2131362374, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final LabelValueAppearanceView valueView;

  /**
   * Pending-change bits: 0x1 from setSubtitle, 0x2 from setTitle, 0x4 from invalidateAll. The
   * field starts as all ones, but the constructor's invalidateAll overwrites it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ButtonLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: root, label row and button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ButtonLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueView = (LabelValueAppearanceView) bindings[1];
    this.valueView.setTag(null);
    setRootTag(root);
    // Schedules a first full bind, so the label and value are set even if neither string setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; bit 0x4 alone matches both masks in executeBindings (0x4 & 0x7
        // and 0x4 & 0x6 are nonzero), so every text is recomputed.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ids 149 and 590 are accepted; any other id returns false, telling the caller
    // the value was not applied.
    if (149 == variableId) {
      setSubtitle((java.lang.String) variable);
    } else if (590 == variableId) {
      setTitle((java.lang.String) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
    this.title = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.subtitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(590);
    super.requestRebind();
  }

  /**
   * These three setters only store the field: no dirty bit is set, no rebind is requested and
   * executeBindings never reads them.
   */
  @Override
  public void setSelected(boolean Selected) {
    this.selected = Selected;
  }

  @Override
  public void setActionText(@Nullable java.lang.String ActionText) {
    this.actionText = ActionText;
  }

  @Override
  public void setShowDetails(boolean ShowDetails) {
    this.showDetails = ShowDetails;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting the flags under the lock means a setter running during the bind leaves
    // its bit for the next pass instead of losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String valueViewLabel = null;
        java.lang.String valueViewValue = null;

        // Example: after only setSubtitle, dirtyFlags is 0x1; 0x1 & 0x7 is nonzero so the label is
        // rebuilt, but 0x1 & 0x6 is zero so the value text stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        // The value text is formatted from subtitle alone, the field setTitle
                        // writes, so it needs only bit 0x2 or 0x4.
                        valueViewValue = valueView.getResources().getString(2131957287, subtitle);
                }

                // The label is formatted from both fields, so any dirty bit rebuilds it.
                valueViewLabel = valueView.getResources().getString(2131957286, title, subtitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.valueView.setLabel(valueViewLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.valueView.setValue(valueViewValue);
        }
  }
  /* flag mapping
      flag 0 (0x1L): Subtitle
      flag 1 (0x2L): Title
      flag 2 (0x4L): null
    flag mapping end*/
}
