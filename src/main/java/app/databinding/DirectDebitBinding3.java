/*
 * Binds a direct debit screen: a CreditCardAdapter, an account number string and two flags are the
 * bound values, and a title, list, footer and note view are fixed at construction. Four abstract
 * setters are left to a subclass; only account and saved can be read back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.subscription.directdebit.CreditCardAdapter;

public abstract class DirectDebitBinding3 extends ViewDataBinding {
  /**
   * Named account but typed as CreditCardAdapter; getAccount returns it, null until set.
   */
  @Bindable
  protected CreditCardAdapter account;

  @Bindable
  protected String accountNumber;

  /**
   * editable and saved both start as false; editable can be set but has no reader.
   */
  @Bindable
  protected boolean editable;

  @Bindable
  protected boolean saved;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView note;

  /**
   * The subclass must pass views in title, list, footer, note order, and they cannot be replaced
   * afterwards.
   */
  protected DirectDebitBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RecyclerView list, TextView footer, TextView note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.list = list;
    this.footer = footer;
    this.note = note;
  }

  public abstract void setAccount(@Nullable CreditCardAdapter account);

  public abstract void setAccountNumber(@Nullable String accountNumber);

  public abstract void setEditable(boolean editable);

  public abstract void setSaved(boolean saved);

  @Nullable
  public CreditCardAdapter getAccount() {
    return this.account;
  }

  public boolean isSaved() {
    return this.saved;
  }
}
