/*
 * Binds a card-payment form from five inputs: a holder name, a number text, a busy flag, a
 * MaskedCreditCard and a save-card flag. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits, derives labels and
 * visibility from the changed inputs, and applies them only to the affected views. The save-card
 * flag swaps the card details view for the CVV, card, link and divider group. The busy flag swaps
 * the card layout and the footer. The number text drives the name row, the empty-number hint and
 * the error message.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;


public class CreditCardDetailsBinding extends CardDetailsBinding5 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Three layout ids go to slots 13, 14 and 15, which the constructor passes to the superclass
    // as a TextView and two Buttons.
    sViewIds.put(2131362606, 13);
    sViewIds.put(2131362389, 14);
    sViewIds.put(2131362374, 15);
  }
  // views
  private final FrameLayout cardLayout;
  private final TextView titleView;
  private final ImageContentView cardView;
  /**
   * Starts with every bit set until invalidateAll replaces it with 0x40. The bits are 0x1
   * holderName, 0x2 numberText, 0x4 busy, 0x8 card, 0x10 saveCardEnabled and 0x40 full refresh.
   */
  private long mDirtyFlags = -1L;

  public CreditCardDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // The array has sixteen slots: indices 0 to 12 hold tagged views and 13 to 15 come from
    // sViewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewIds));
  }
  private CreditCardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[15],
        (android.widget.Button) bindings[14],
        (au.com.velnelor.express.views.layouts.CardDetailsView) bindings[8],
        (android.widget.TextView) bindings[13],
        (au.com.velnelor.express.views.widgets.edittexts.CardCVVEditText) bindings[12],
        (au.com.velnelor.express.views.widgets.edittexts.AmountEditText) bindings[5],
        (android.widget.LinearLayout) bindings[0],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1],
        (AppCompatTextView) bindings[11],
        (android.view.View) bindings[10],
        (android.widget.TextView) bindings[3]);
    this.cardDetails.setTag(null);
    this.cvvInput.setTag(null);
    this.amountInput.setTag(null);
    this.cardLayout = (android.widget.FrameLayout) bindings[4];
    this.cardLayout.setTag(null);
    this.titleView = (android.widget.TextView) bindings[7];
    this.titleView.setTag(null);
    this.cardView = (au.com.velnelor.express.views.layouts.ImageContentView) bindings[9];
    this.cardView.setTag(null);
    this.container.setTag(null);
    this.errorText.setTag(null);
    this.expiryText.setTag(null);
    this.nameText.setTag(null);
    this.linkText.setTag(null);
    this.divider.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // Triggers the initial full bind so every view is populated before first display.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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
    // An unknown id returns false. The busy and saveCardEnabled values arrive boxed and are
    // unboxed by their setters.
    if (36 == variableId) {
      setHolderName((java.lang.String) variable);
    }
    else if (66 == variableId) {
      setNumberText((java.lang.String) variable);
    }
    else if (207 == variableId) {
      setBusy((java.lang.Boolean) variable);
    }
    else if (138 == variableId) {
      setCardValue((MaskedCreditCard) variable);
    }
    else if (749 == variableId) {
      setSaveCardEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores its field, sets its bit under the lock, notifies observers of its property
   * id and then requests a rebind.
   */
  @Override
  public void setHolderName(java.lang.String HolderName) {
    this.holderName = HolderName;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setNumberText(java.lang.String NumberText) {
    this.mNumberText = NumberText;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setSaveCardEnabled(boolean saveCardEnabled) {
    this.mSaveCardEnabled = saveCardEnabled;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(749);
    super.requestRebind();
  }
  @Override
  public void setBusy(boolean Busy) {
    this.busy = Busy;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(207);
    super.requestRebind();
  }
  @Override
  public void setCardValue(MaskedCreditCard CardValue) {
    this.card = CardValue;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(138);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the bits atomically, so a setter running during this pass schedules another
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String holderName = this.holderName;
    java.lang.String numberText = this.mNumberText;
    boolean busy = this.busy;
    MaskedCreditCard card = this.card;
    boolean saveCardEnabled = this.mSaveCardEnabled;
    boolean numberEmpty;
    java.lang.String numberLabel;
    boolean hasNumber;
    if ((dirtyFlags & 0x42L) != 0) {
        // The name label is a formatted resource string that takes the number text as its
        // argument, read through nameText's resources.
        numberLabel = nameText.getResources().getString(2131956530, numberText);
        hasNumber = !TextUtils.isEmpty(numberText);
        numberEmpty = !hasNumber;
    }
    else {
        hasNumber = false;
        numberEmpty = false;
        numberLabel = null;
    }
    long busyFlags = dirtyFlags & 0x46L;
    boolean notBusy;
    if (busyFlags != 0) {
        // Mask 0x46 covers number, busy and full refresh, because the error message depends on
        // both inputs. Not busy adds bit 0x100 and busy adds bit 0x80.
        notBusy = !busy;
        if (busyFlags != 0) {
            if (notBusy) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
    }
    else {
        notBusy = false;
    }
    java.lang.String expiryLabel;
    java.lang.String cardNumberLabel;
    java.lang.String imageDescription;
    int drawable;
    if ((dirtyFlags & 0x48L) != 0) {
        java.lang.String cardNumber;
        java.lang.String expiry;
        // A null card yields drawable 0 and null strings, and those nulls are still formatted into
        // the number and expiry labels.
        if (card != null) {
            cardNumber = card.getCardNumber();
            expiry = card.getExpiry();
            imageDescription = card.getImageDescription();
            drawable = card.getDrawable();
        }
        else {
            drawable = 0;
            cardNumber = null;
            expiry = null;
            imageDescription = null;
        }
        cardNumberLabel = cardView.getResources().getString(2131956435, cardNumber);
        expiryLabel = cardView.getResources().getString(2131956369, expiry);
    }
    else {
        drawable = 0;
        expiryLabel = null;
        cardNumberLabel = null;
        imageDescription = null;
    }
    long saveCardFlags = dirtyFlags & 0x50L;
    java.lang.String titleText;
    boolean saveCardDisabled;
    if (saveCardFlags != 0) {
        if (saveCardFlags != 0) {
            // Bit 0x400 or 0x200 records which branch saveCardEnabled took, and the title string
            // is picked from two resources in the same way.
            dirtyFlags |= saveCardEnabled ? 0x400L : 0x200L;
        }
        saveCardDisabled = !saveCardEnabled;
        if (saveCardEnabled) {
            titleText = titleView.getResources().getString(2131956568);
        }
        else {
            titleText = titleView.getResources().getString(2131956566);
        }
    }
    else {
        saveCardDisabled = false;
        titleText = null;
    }
    // Recomputes the empty check when not busy, because a pass where only busy changed skips the
    // 0x42 block and would leave numberEmpty false. Example: with numberText="" and busy flipping
    // to false, this step sets numberEmpty=true and the error text appears.
    if ((dirtyFlags & 0x100L) != 0) {
        hasNumber = !TextUtils.isEmpty(numberText);
        numberEmpty = !hasNumber;
    }
    long messageFlags = dirtyFlags & 0x46L;
    boolean showMessage;
    if (messageFlags != 0) {
        // The error is shown only when not busy and the number is null or empty; while busy it
        // stays hidden.
        showMessage = notBusy ? numberEmpty : false;
    }
    else {
        showMessage = false;
    }
    if ((dirtyFlags & 0x50L) != 0) {
        // With save-card off only cardDetails shows; with it on, the CVV input, card view, link
        // and divider show instead.
        ViewBindingAdapters.setVisible(this.cardDetails, saveCardDisabled);
        ViewBindingAdapters.setVisible(this.cvvInput, saveCardEnabled);
        TextViewBindingAdapter.setText(this.titleView, titleText);
        ViewBindingAdapters.setVisible(this.cardView, saveCardEnabled);
        ViewBindingAdapters.setVisible(this.linkText, saveCardEnabled);
        ViewBindingAdapters.setVisible(this.divider, saveCardEnabled);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        // The same holder name text is written to both the amount input and the footer.
        TextViewBindingAdapter.setText(this.amountInput, holderName);
        TextViewBindingAdapter.setText(this.footerText, holderName);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        // When busy, the card layout shows and the footer hides; when not busy, the reverse.
        ViewBindingAdapters.setVisible(this.cardLayout, busy);
        ViewBindingAdapters.setVisible(this.footerText, notBusy);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        this.cardView.setIconResource(drawable);
        this.cardView.setIconDescription(imageDescription);
        this.cardView.setDescription(expiryLabel);
        this.cardView.setTitle(cardNumberLabel);
    }
    if (messageFlags != 0) {
        ViewBindingAdapters.setVisible(this.errorText, showMessage);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        // expiryText and nameText are complementary: an empty number shows expiryText, and any
        // non-empty number shows nameText with its formatted label.
        ViewBindingAdapters.setVisible(this.expiryText, numberEmpty);
        ViewBindingAdapters.setVisible(this.nameText, hasNumber);
        TextAttributeAdapter.setTextValue(this.nameText, numberLabel, null);
    }
  }
}
