/*
 * Binds two string variables, a detail and a subtitle, onto two text views under a LinearLayout
 * root, and sets the detail view's content description from a string resource formatted with the
 * detail. Each setter stores its value in an inherited field, sets its own dirty bit and asks for
 * a rebind. executeBindings later reads and clears the bits under the object lock and updates only
 * the views whose inputs changed. invalidateAll sets a separate bit that makes both views refresh,
 * and the constructor relies on it for the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccessibleLabelBinding extends TextPairBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Registers the divider under slot 3 of the bindings array, so mapBindings places it there and
    // the constructor can hand it to the superclass.
    sViewsWithIds.put(R.id.text_divider, 3);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final android.widget.TextView detailText;

  @NonNull
  private final android.widget.TextView subtitleText;

  // dirty bits of pending bindings
  private long mDirtyFlags = -1L;

  public AccessibleLabelBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a four-slot array. Slots 0 to 2 hold the tagged root, detail and subtitle
    // views, and slot 3 holds the divider from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AccessibleLabelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // mapBindings found these views by their tags, so the tags are cleared after lookup;
    // setRootTag then marks the root with this binding.
    this.rootLayout.setTag(null);
    this.detailText = (android.widget.TextView) bindings[1];
    this.detailText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[2];
    this.subtitleText.setTag(null);
    setRootTag(root);
    // The dirty bits start as all ones, so the first executeBindings pass updates every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Bit 0x4 alone is enough because both update masks in
        // executeBindings include it.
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
    // Dispatches by variable id with an unchecked cast: 783 goes to setDetail and 476 to
    // setSubtitle. Any other id changes nothing and returns false.
    boolean variableSet = true;
    if (783 == variableId) {
      setDetail((String) variable);
    }
    else if (476 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDetail(String Detail) {
    // The detail is kept in the inherited headline field, which executeBindings reads back.
    this.headline = Detail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(783);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(476);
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
        // Takes a snapshot of the bits and clears them under the lock, so a setter that runs
        // during the update sets a fresh bit and causes another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String detail = null;
    java.lang.String detailContentDescription = null;
    java.lang.String subtitle = null;

    detail = this.headline;
    subtitle = this.subtitle;

    // Mask 0x5 covers the detail bit and the refresh-all bit. Example: after only setSubtitle,
    // dirtyFlags is 0x2 and 0x2 & 0x5 is 0, so the detail text and its description are left as
    // they are.
    if ((dirtyFlags & 0x5L) != 0) {
          detailContentDescription = this.detailText.getResources().getString(2131951658, detail);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) { this.detailText.setContentDescription(detailContentDescription);
}

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detail);
    }
    // Mask 0x6 covers the subtitle bit plus the refresh-all bit.
    if ((dirtyFlags & 0x6L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): detail
      flag 1 (0x2L): subtitle
      flag 2 (0x4L): null
  flag mapping end*/
}
