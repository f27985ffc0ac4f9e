/*
 * Binds a phone-entry layout with one variable, a link-click listener, which is passed with a
 * formatted label string to the label view. The setter sets bit 0x1 and invalidateAll sets bit
 * 0x2; executeBindings rebinds the label when either bit is present, and the button and phone
 * input are only looked up and handed to the superclass.
 */
package app.databinding;

import android.view.View;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class PhoneInputBindingImpl extends PhoneInputBinding3 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds
      = new android.util.SparseIntArray();

  static {
    // These views have ids but no expressions, so they take indices 2 and 3 and go straight to the
    // superclass.
    sViewsWithIds.put(R.id.phoneInput, 2);
    sViewsWithIds.put(R.id.getDetails, 3);
  }
  // views
  private final android.widget.LinearLayout mboundView0;

    public PhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
  private PhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (au.com.velnelor.express.views.widgets.edittexts.PhoneEditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.phoneLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; it differs from the setter's 0x1, and both are covered by
        // the 0x3 mask.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 519 is the generated id for the listener; any other id returns false.
    if (519 == variableId) {
      setPhoneText((TextAttributeAdapter.OnLinkClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPhoneText(TextAttributeAdapter.OnLinkClickListener PhoneText) {
    this.mPhoneText = PhoneText;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(519);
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
    TextAttributeAdapter.OnLinkClickListener phoneText = mPhoneText;
    // The label text is the same on every pass; only the listener attached to it can change.
    if ((dirtyFlags & 0x3L) != 0) {
      // The inner string resource becomes the format argument of the outer template.
      TextAttributeAdapter.setTextValue(this.phoneLabel, this.phoneLabel.getResources().getString(2131956909, this.phoneLabel.getResources().getString(2131956910)), phoneText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
