/*
 * Shows the fields of a DocumentData record in a table and ties an agreement checkbox to a
 * confirmed flag, which also enables the accept button. setDocument sets dirty bit 0x2 and
 * setChecked sets bit 0x1. executeBindings takes a snapshot of the bits and reads the document; as
 * it goes, it sets extra bits above 0x4 that decide which derived values, the passport flag and
 * the number label, get computed. On the one-time pass it installs a checkbox listener that writes
 * the checked state back through setChecked, which closes a two-way loop that rebinds the button
 * and the checkbox. The one-time bit 0x4 lies inside both the document mask 0x6 and the confirmed
 * mask 0x5, so invalidateAll refreshes everything.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;

import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.mids.service.model.DocumentData;

public class DocumentDetailsBinding extends DocumentDataBinding {
  private static final IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdMap;
  
  // Bit 0: confirmed, bit 1: document, bit 2: one-time bindings; higher bits track derived values.
  private long dirtyFlags;
  
  private InverseBindingListener checkedListener;
  
  private final ConstraintLayout rootLayout;
  
  private final TableRow passportRow;
  
  private final TextView issuingCountryText;
  
  private final TableRow addressRow;
  
  private final TextView addressText;
  
  private final TextView documentTypeText;
  
  private final TextView firstNameText;
  
  private final TextView lastNameText;
  
  private final TextView birthDateText;
  
  private final TextView documentNumberText;
  
  private final TableRow stateRow;
  
  private final TextView stateText;
  
  static {
    viewIdMap = new SparseIntArray();
    // Seven views are found by id and placed in slots 16 to 22 of the 23-slot array, while slots 0
    // to 15 come from binding tags.
    viewIdMap.put(2131363781, 16);
    viewIdMap.put(2131363758, 17);
    viewIdMap.put(2131363741, 18);
    viewIdMap.put(2131363740, 19);
    viewIdMap.put(2131363742, 20);
    viewIdMap.put(2131363780, 21);
    viewIdMap.put(2131363672, 22);
  }
  
  public DocumentDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
  }
  
  private DocumentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button)bindings[15], (Button)bindings[22], (AppCompatCheckBox)bindings[14], (TableLayout)bindings[19], (TableLayout)bindings[18], (TableRow)bindings[20], (TextView)bindings[1], (TextView)bindings[6], (TextView)bindings[17], (TextView)bindings[21], (TextView)bindings[16]);
    // The -1 lasts only until invalidateAll at the end of the constructor resets the flags to the
    // one-time bit.
    this.dirtyFlags = -1L;
    // Two-way binding: pushes the checkbox state back into the confirmed variable.
    this.checkedListener = new InverseBindingListener() {
        public void onChange() {
          // On each change it reads the box's current state and passes it to setChecked, which
          // sets bit 0 and requests a rebind.
          boolean checked = DocumentDetailsBinding.this.agreeCheckBox.isChecked();
          DocumentDetailsBinding documentDetailsBinding = DocumentDetailsBinding.this;
          boolean confirmed = documentDetailsBinding.confirmed;
          if (documentDetailsBinding != null)
            documentDetailsBinding.setChecked(checked); 
        }
      };
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.passportRow = (TableRow)bindings[10];
    this.passportRow.setTag(null);
    this.issuingCountryText = (TextView)bindings[11];
    this.issuingCountryText.setTag(null);
    this.addressRow = (TableRow)bindings[12];
    this.addressRow.setTag(null);
    this.addressText = (TextView)bindings[13];
    this.addressText.setTag(null);
    this.documentTypeText = (TextView)bindings[2];
    this.documentTypeText.setTag(null);
    this.firstNameText = (TextView)bindings[3];
    this.firstNameText.setTag(null);
    this.lastNameText = (TextView)bindings[4];
    this.lastNameText.setTag(null);
    this.birthDateText = (TextView)bindings[5];
    this.birthDateText.setTag(null);
    this.documentNumberText = (TextView)bindings[7];
    this.documentNumberText.setTag(null);
    this.stateRow = (TableRow)bindings[8];
    this.stateRow.setTag(null);
    this.stateText = (TextView)bindings[9];
    this.stateText.setTag(null);
    this.acceptButton.setTag(null);
    this.agreeCheckBox.setTag(null);
    this.nameText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void setDocument(DocumentData document) {
    this.document = document;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(195);
    super.requestRebind();
  }
  
  /**
   * This setter is also reached from the checkbox listener, and notifyPropertyChanged(185) matches
   * the 185 branch in setVariable.
   */
  public void setChecked(boolean checked) {
    this.confirmed = checked;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    boolean confirmed = this.confirmed;
    DocumentData documentData = this.document;
    // The mask 0x6 covers the document bit or the one-time bit.
    long documentDirty = dirty & 0x6L;
    String formattedAddress;
    boolean documentTypeLicence;
    String documentTypeLabel;
    boolean hasAddress;
    boolean hasIssuingState;
    boolean hasIssuingCountry;
    String firstName;
    String lastName;
    String issuingState;
    String birthDate;
    String issuingCountry;
    String documentNumber;
    if (documentDirty != 0L) {
      String dateOfBirth;
      // A null document yields null texts and a false licence flag, which clears every field view.
      if (documentData != null) {
        formattedAddress = documentData.getFormattedAddress();
        firstName = documentData.getFirstName();
        lastName = documentData.getLastName();
        issuingState = documentData.getIssuingState();
        dateOfBirth = documentData.getDateOfBirth();
        issuingCountry = documentData.getIssuingCountry();
        documentTypeLicence = documentData.isDocumentTypeLicence();
        documentNumber = documentData.getDocumentNumber();
      } else {
        formattedAddress = null;
        firstName = null;
        lastName = null;
        issuingState = null;
        dateOfBirth = null;
        issuingCountry = null;
        documentTypeLicence = false;
        documentNumber = null;
      } 
      // Records which branch of the document type applies: a licence sets 0x100 and 0x400, and any
      // other type sets 0x80 and 0x200. Of these four bits, only 0x200 is tested later.
      if (documentDirty != 0L)
        if (documentTypeLicence) {
          dirty = dirty | 0x100L | 0x400L;
        } else {
          dirty = dirty | 0x80L | 0x200L;
        }  
      boolean addressEmpty = TextUtils.isEmpty(formattedAddress);
      boolean issuingStateEmpty = TextUtils.isEmpty(issuingState);
      // The date of birth passes through DateUtil before it is shown, and a null date goes in as
      // null.
      birthDate = DateUtil.reformatMastercardDateAsDobYear(dateOfBirth);
      boolean issuingCountryEmpty = TextUtils.isEmpty(issuingCountry);
      // The type label is one of two string resources, chosen by the licence flag.
      documentTypeLabel = this.documentTypeText.getResources().getString(documentTypeLicence ? 2131955480 : 2131955481);
      hasAddress = !addressEmpty;
      hasIssuingState = !issuingStateEmpty;
      hasIssuingCountry = !issuingCountryEmpty;
      // Bit 0x40 marks a present issuing country and bit 0x20 an absent one. Because of this, the
      // 0x240 test below reads the passport flag only when the document is not a licence or does
      // have a country.
      if ((dirty & 0x6L) != 0L) {
        if (hasIssuingCountry) {
          dirty |= 0x40L;
        } else {
          dirty |= 0x20L;
        } 
      } 
    } else {
      hasAddress = false;
      firstName = null;
      documentTypeLabel = null;
      hasIssuingState = false;
      formattedAddress = null;
      documentTypeLicence = false;
      hasIssuingCountry = false;
      lastName = null;
      issuingState = null;
      birthDate = null;
      issuingCountry = null;
      documentNumber = null;
    } 
    boolean documentTypePassport;
    String documentNumberLabel;
    // Example: for a non-licence document with a country, dirty gains 0x200 and 0x40, so
    // isDocumentTypePassport is read and the label resource depends on it. For a licence without a
    // country, neither bit is set and the flag stays false.
    if ((0x240L & dirty) != 0L) {
      if (documentData != null) {
        documentTypePassport = documentData.isDocumentTypePassport();
      } else {
        documentTypePassport = false;
      } 
      // Bits 0x10 and 0x8 record the passport outcome, but nothing later in this method tests
      // them.
      if ((0x200L & dirty) != 0L) {
        if (documentTypePassport) {
          dirty |= 0x10L;
        } else {
          dirty |= 0x8L;
        } 
      } 
      if ((0x200L & dirty) != 0L) {
        documentNumberLabel = this.dateText.getResources().getString(documentTypePassport ? 2131955486 : 2131953027);
      } else {
        documentNumberLabel = null;
      } 
    } else {
      documentTypePassport = false;
      documentNumberLabel = null;
    } 
    long documentBindingsDirty = dirty & 0x6L;
    if (documentBindingsDirty != 0L) {
      // The passport row is only shown when an issuing country is present.
      if (!hasIssuingCountry)
        documentTypePassport = false; 
      // A licence always gets its own number label here, which replaces the null it was left with
      // because bit 0x200 was not set for it.
      if (documentTypeLicence)
        documentNumberLabel = this.dateText.getResources().getString(2131955485); 
    } else {
      documentTypePassport = false;
      documentNumberLabel = null;
    } 
    // All document views are written together. Each table row is shown or hidden by its emptiness
    // check; for example, a blank formatted address hides addressRow.
    if (documentBindingsDirty != 0L) {
      ViewBindingAdapters.setVisible(this.passportRow, documentTypePassport);
      TextViewBindingAdapter.setText(this.issuingCountryText, issuingCountry);
      ViewBindingAdapters.setVisible(this.addressRow, hasAddress);
      TextViewBindingAdapter.setText(this.addressText, formattedAddress);
      TextViewBindingAdapter.setText(this.documentTypeText, documentTypeLabel);
      TextViewBindingAdapter.setText(this.firstNameText, firstName);
      TextViewBindingAdapter.setText(this.lastNameText, lastName);
      TextViewBindingAdapter.setText(this.birthDateText, birthDate);
      TextViewBindingAdapter.setText(this.documentNumberText, documentNumber);
      ViewBindingAdapters.setVisible(this.stateRow, hasIssuingState);
      TextViewBindingAdapter.setText(this.stateText, issuingState);
      TextViewBindingAdapter.setText(this.dateText, documentNumberLabel);
    } 
    // The mask 0x5 covers the confirmed bit or the one-time bit, and the accept button is enabled
    // exactly when the box is checked.
    if ((dirty & 0x5L) != 0L) {
      this.acceptButton.setEnabled(confirmed);
      CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, confirmed);
    } 
    // The inverse listener is attached once per invalidateAll, not on each change of confirmed.
    if ((dirty & 0x4L) != 0L) {
      CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.checkedListener);
      // On SDK 4 and above, the name label's content description is built by formatting one string
      // resource with another.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        String contentDescription = this.nameText.getResources().getString(2131951658, new Object[] { this.nameText.getResources().getString(2131955488) });
        this.nameText.setContentDescription(contentDescription);
      } 
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the one-time bit is set, but because it lies in both masks 0x6 and 0x5, the next pass
      // also rebinds the document views and the checkbox.
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (185 == variableId) {
      // Id 185 expects a Boolean, and unboxing a null variable here would throw.
      setChecked(((Boolean)variable).booleanValue());
      return true;
    } 
    if (195 == variableId) {
      setDocument((DocumentData)variable);
      return true;
    } 
    return false;
  }
}
