/*
 * Binds three strings, a BSB, an account number and an account holder name, into three custom
 * edit-text views. Each setter stores its string, sets one dirty bit, notifies the property id and
 * requests a rebind. executeBindings takes and clears the bitmask under the lock and pushes only
 * the changed strings into their inputs. invalidateAll sets a separate full-refresh bit that
 * updates all three inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.widgets.edittexts.AccountHolderNameEditText;
import au.com.velnelor.express.views.widgets.edittexts.BSBEditText;
import au.com.velnelor.express.views.widgets.edittexts.BankAccountNumberEditText;

public class BankDetailsFormBinding extends AccountDetailsBinding2 {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The two labels and the error-message view are looked up by id into array slots 4, 5 and 6.
    // The root layout and the three inputs fill slots 0 to 3.
    sViewsWithIds.put(R.id.accountNameLabel, 4);
    sViewsWithIds.put(R.id.accountNameErrorMessage, 5);
    sViewsWithIds.put(R.id.bankDetailsLabel, 6);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * Bits: 0x1 BSB, 0x2 account number, 0x4 account name, 0x8 full refresh.
   */
  private long mDirtyFlags = -1L;

  public BankDetailsFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BankDetailsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the name, number and BSB inputs from slots 1, 3 and 2. It then
    // receives the error message, name label and details label from slots 5, 4 and 6. The argument
    // order must match its constructor parameters.
    super(bindingComponent, root, 0, (AccountHolderNameEditText) bindings[1], (BankAccountNumberEditText) bindings[3], (BSBEditText) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6]);
    this.accountNameInput.setTag(null);
    this.accountNumberInput.setTag(null);
    this.bsbInput.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // Returns false for an unknown id. A value of the wrong type makes the cast throw
    // ClassCastException.
    if (83 == variableId) {
      setBsb((String) variable);
    }
    else if (7 == variableId) {
      setAccountNumber((String) variable);
    }
    else if (6 == variableId) {
      setAccountName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBsb(String Bsb) {
    this.mBsb = Bsb;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public void setAccountNumber(String AccountNumber) {
    this.mAccountNumber = AccountNumber;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setAccountName(String AccountName) {
    this.mAccountName = AccountName;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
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
    java.lang.String bsb = this.mBsb;
    java.lang.String accountNumber = this.mAccountNumber;
    java.lang.String accountName = this.mAccountName;
    // 0xc covers the name bit 0x4 and the full-refresh bit 0x8. For example, a mask of 0x4 passes
    // here but fails both 0xa and 0x9, so only the name input is rewritten.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.accountNameInput, accountName);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.accountNumberInput, accountNumber);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.bsbInput, bsb);
    }
  }
}
