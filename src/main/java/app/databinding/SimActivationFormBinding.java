/*
 * Binds a form of name, licence, address, country code and date-of-birth fields, plus labels, a
 * submit button and a progress bar, from ten variables. Each setter stores its value, sets one
 * dirty bit and schedules a rebind. executeBindings takes and clears the bits under a lock and
 * derives values only for the groups whose inputs changed. It writes each view only when the bit
 * of one of that view's inputs, or the full-refresh bit 0x400, is set. The middle name label
 * depends on two variables, and the salutation label also reads a network setting at bind time.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.velnelor.express.moa.activation.SimActivationActivity;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.edittexts.NameEditText;

import network.NetworkSettings;

public class SimActivationFormBinding extends SimActivationDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 22 to 27 are found by view id. Slots 1 to 21 carry binding tags from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(2131363127, 23);
        sViewsWithIds.put(2131363847, 24);
        sViewsWithIds.put(2131362932, 25);
        sViewsWithIds.put(2131362685, 26);
        sViewsWithIds.put(2131363275, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SimActivationFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 slots are the root at 0 plus the 27 child views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SimActivationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (au.com.velnelor.express.views.widgets.edittexts.LicenceCardNumFieldEditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (au.com.velnelor.express.views.widgets.edittexts.VerifyIdFieldEditText) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (au.com.velnelor.express.views.widgets.edittexts.NameEditText) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (au.com.velnelor.express.views.widgets.edittexts.NameEditText) bindings[11]
            , (android.widget.ProgressBar) bindings[18]
            , (au.com.velnelor.express.views.widgets.edittexts.CountryCodeEditText) bindings[15]
            , (au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (au.com.velnelor.express.views.widgets.edittexts.NameEditText) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (au.com.velnelor.express.views.widgets.edittexts.AddressAutoCompleteTextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (au.com.velnelor.express.views.widgets.edittexts.SalutationEditText) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Each tagged view has its binding tag cleared once captured. The six views found by id
        // keep their tags.
        this.submitButton.setTag(null);
        this.titleView.setTag(null);
        this.errorView.setTag(null);
        this.licenceCardNumField.setTag(null);
        this.licenceLabel.setTag(null);
        this.verifyIdField.setTag(null);
        this.firstNameField.setTag(null);
        this.firstNameLabel.setTag(null);
        this.middleNameLabel.setTag(null);
        this.lastNameField.setTag(null);
        this.progressBar.setTag(null);
        this.countryCodeField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.middleNameField.setTag(null);
        this.salutationLabel.setTag(null);
        this.addressLabel.setTag(null);
        this.countryLabel.setTag(null);
        this.addressField.setTag(null);
        this.genderLabel.setTag(null);
        this.salutationField.setTag(null);
        this.emailLabel.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, and every view update test includes it (for example 0x401 for
                // the error view), so one pass redraws the whole form. Bits set earlier are
                // overwritten, but the full refresh covers them.
                mDirtyFlags = 0x400L;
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
        // Unknown ids return false and change nothing. For the boolean ids, a null value throws
        // NullPointerException on unboxing. A value of the wrong type throws ClassCastException.
        if (409 == variableId) {
            setFocused((boolean) variable);
        }
        else if (383 == variableId) {
            setNameValid((boolean) variable);
        }
        else if (649 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (194 == variableId) {
            setDocType((au.com.velnelor.express.views.widgets.edittexts.NameEditText.DocType) variable);
        }
        else if (518 == variableId) {
            setTextAttribute((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else if (346 == variableId) {
            setAddressValid((boolean) variable);
        }
        else if (345 == variableId) {
            setHelpVisible((boolean) variable);
        }
        else if (178 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (308 == variableId) {
            setIdType((au.com.velnelor.express.moa.activation.SimActivationActivity.IdType) variable);
        }
        else if (397 == variableId) {
            setTermsAccepted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFocused(boolean Focused) {
        // Every setter follows the same order: store the field, set the property's bit under the
        // lock, notify observers of that id, then schedule a rebind. Several setter calls made
        // before the pass runs are applied in that one pass.
        this.mFocused = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    @Override
    public void setNameValid(boolean NameValid) {
        this.mNameValid = NameValid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(383);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(649);
        super.requestRebind();
    }
    @Override
    public void setDocType(@Nullable au.com.velnelor.express.views.widgets.edittexts.NameEditText.DocType DocType) {
        this.mDocType = DocType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setTextAttribute(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener TextAttribute) {
        this.mTextAttribute = TextAttribute;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }
    @Override
    public void setAddressValid(boolean AddressValid) {
        this.mAddressValid = AddressValid;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }
    @Override
    public void setHelpVisible(boolean HelpVisible) {
        this.mHelpVisible = HelpVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(345);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setIdType(@Nullable au.com.velnelor.express.moa.activation.SimActivationActivity.IdType IdType) {
        this.mIdType = IdType;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }
    @Override
    public void setTermsAccepted(boolean TermsAccepted) {
        this.mTermsAccepted = TermsAccepted;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(397);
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
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean focused = mFocused;
        boolean nameValid = mNameValid;
        java.lang.String subtitle = mSubtitle;
        NameEditText.DocType docType = mDocType;
        TextAttributeAdapter.OnLinkClickListener textAttribute = mTextAttribute;
        boolean addressValid = mAddressValid;
        boolean helpVisible = mHelpVisible;
        java.lang.String title = mTitle;
        SimActivationActivity.IdType idType = mIdType;
        boolean termsAccepted = mTermsAccepted;

        int docTypeOrdinal;
        // 0x408 means docType or full refresh. A null docType yields 0, which is also the ordinal
        // of the first constant.
        if ((dirtyFlags & 0x408L) != 0 && docType != null) {
            docTypeOrdinal = docType.ordinal();
        } else {
            docTypeOrdinal = 0;
        }

        java.lang.String submitButtonText;
        java.lang.String emailLabelText;
        boolean notHelpVisible;
        // 0x450 covers helpVisible, textAttribute and full refresh. The email text is passed along
        // with the link listener, so a listener change alone also rebuilds it. The submit text and
        // notHelpVisible are needed only under 0x440.
        if ((dirtyFlags & 0x450L) != 0) {
            if ((dirtyFlags & 0x440L) != 0) {
                if (helpVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {
                if (helpVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x440L) != 0) {
                submitButtonText = helpVisible ? submitButton.getResources().getString(2131952491) : submitButton.getResources().getString(2131951938);
                notHelpVisible = !helpVisible;
            }
            else {
                notHelpVisible = false;
                submitButtonText = null;
            }
            // The email text is chosen from two string resources by helpVisible, even when only
            // textAttribute changed.
            if (helpVisible) {
                emailLabelText = emailLabel.getResources().getString(2131951937);
            }
            else {
                emailLabelText = emailLabel.getResources().getString(2131951940);
            }
        }
        else {
            notHelpVisible = false;
            emailLabelText = null;
            submitButtonText = null;
        }

        boolean notAddressValid;
        // 0x420 means addressValid or full refresh. The four views updated later are visible only
        // while the address is not valid.
        if ((dirtyFlags & 0x420L) != 0) {
            notAddressValid = !addressValid;
        }
        else {
            notAddressValid = false;
        }

        boolean internationalPassport;
        // 0x500 means idType or full refresh. The comparison is by identity, so a null idType
        // gives false and hides the title, the country code field and the footer.
        if ((dirtyFlags & 0x500L) != 0 && idType == SimActivationActivity.IdType.PASSPORT_INTERNATIONAL) {
            internationalPassport = true;
        }
        else {
            internationalPassport = false;
        }

        float licenceLabelPaddingTop = 0.0F;
        java.lang.String licenceLabelText;
        boolean notTermsAccepted;
        // 0x640 covers helpVisible, termsAccepted and full refresh, the inputs of the middle name
        // label. The licence label's text and padding depend on termsAccepted alone and are tested
        // with 0x600 inside this block.
        if ((dirtyFlags & 0x640L) != 0) {
            if ((dirtyFlags & 0x600L) != 0) {
                if (termsAccepted) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x600L) != 0) {
                if (termsAccepted) {
                    // When the terms are accepted, the top padding comes from a dimension
                    // resource. Otherwise it stays 0, and that 0 is still written below, which
                    // resets the padding.
                    licenceLabelPaddingTop = licenceLabel.getResources().getDimension(2131165384);
                }
                licenceLabelText = licenceLabel.getResources().getString(termsAccepted ? 2131951847 : 2131951827);
            }
            else {
                licenceLabelText = null;
            }
            // This is computed for every 0x640 case, including a change to help alone, because the
            // middle name label needs it then too.
            notTermsAccepted = !termsAccepted;
            if ((dirtyFlags & 0x640L) != 0) {
                // Bit 0x10000 records that the terms are not accepted. The next block reads that
                // bit.
                if (notTermsAccepted) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            notTermsAccepted = false;
            licenceLabelPaddingTop = 0.0F;
            licenceLabelText = null;
        }
        // If only termsAccepted changed (bits 0x200), 0x440 is clear and notHelpVisible was left
        // false. Here it is recomputed. Example: terms false and help false give notHelpVisible
        // true, so the middle name label is shown.
        if ((dirtyFlags & 0x10000L) != 0) {
            if ((dirtyFlags & 0x440L) != 0) {
                if (helpVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {
                if (helpVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            notHelpVisible = !helpVisible;
        }
        // The test for middleNameLabelVisible groups as (flags set and notTermsAccepted) ?
        // notHelpVisible : false. It is therefore false when neither input nor full refresh
        // changed.
        long middleNameLabelFlags = dirtyFlags & 0x640L;
        // the middle name label shows only while the terms are not accepted and help is hidden
        boolean middleNameLabelVisible = middleNameLabelFlags != 0 && notTermsAccepted ? notHelpVisible : false;

        // These writes are limited to 0x440, the case in which submitButtonText and notHelpVisible
        // were computed from helpVisible.
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
            ViewBindingAdapters.setVisible(this.licenceLabel, notHelpVisible);
            ViewBindingAdapters.setVisible(this.verifyIdField, notHelpVisible);
            ViewBindingAdapters.setVisible(this.addressLabel, notHelpVisible);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            ViewBindingAdapters.setVisible(this.titleView, internationalPassport);
            ViewBindingAdapters.setVisible(this.countryCodeField, internationalPassport);
            ViewBindingAdapters.setVisible(this.footerLabel, internationalPassport);
        }
        // 0x401 means focused or full refresh. All three views take focused directly as their
        // visibility.
        if ((dirtyFlags & 0x401L) != 0) {
            ViewBindingAdapters.setVisible(this.errorView, focused);
            ViewBindingAdapters.setVisible(this.licenceCardNumField, focused);
            ViewBindingAdapters.setVisible(this.firstNameLabel, focused);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.licenceLabel, licenceLabelPaddingTop);
            TextViewBindingAdapter.setText(this.licenceLabel, licenceLabelText);
        }
        // The same ordinal goes to all three name fields.
        if ((dirtyFlags & 0x408L) != 0) {
            this.firstNameField.setDocType(docTypeOrdinal);
            this.lastNameField.setDocType(docTypeOrdinal);
            this.middleNameField.setDocType(docTypeOrdinal);
        }
        if (middleNameLabelFlags != 0) {
            ViewBindingAdapters.setVisible(this.middleNameLabel, middleNameLabelVisible);
        }
        // The progress bar follows nameValid directly.
        if ((dirtyFlags & 0x402L) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, nameValid);
        }
        // This tests 0x400 alone, so the idiom is checked only on a full refresh. A later change
        // to NetworkSettings shows only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindingAdapters.setVisible(this.salutationLabel, !TextUtils.isEmpty(NetworkSettings.getIdiom()));
        }
        // 0x410 means textAttribute or full refresh. The idiom is read again here and shown with
        // the current listener, which may be null.
        if ((dirtyFlags & 0x410L) != 0) {
            TextAttributeAdapter.setTextValue(this.salutationLabel, NetworkSettings.getIdiom(), textAttribute);
        }
        // The title is shown with no link listener.
        if ((dirtyFlags & 0x480L) != 0) {
            TextAttributeAdapter.setTextValue(this.addressLabel, title, null);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            ViewBindingAdapters.setVisible(this.countryLabel, notAddressValid);
            ViewBindingAdapters.setVisible(this.addressField, notAddressValid);
            ViewBindingAdapters.setVisible(this.genderLabel, notAddressValid);
            ViewBindingAdapters.setVisible(this.salutationField, notAddressValid);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.addressField, subtitle);
        }
        // The text chosen by helpVisible above is shown together with the current listener.
        if ((dirtyFlags & 0x450L) != 0) {
            TextAttributeAdapter.setTextValue(this.emailLabel, emailLabelText, textAttribute);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): focused
        flag 1 (0x2L): nameValid
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): docType
        flag 4 (0x10L): textAttribute
        flag 5 (0x20L): addressValid
        flag 6 (0x40L): helpVisible
        flag 7 (0x80L): title
        flag 8 (0x100L): idType
        flag 9 (0x200L): termsAccepted
        flag 10 (0x400L): null
    flag mapping end*/

    @Override
    public void setHasFocus(boolean HasFocus) {
        // Stores the value only. No dirty bit is set and no rebind is requested.
        this.mHasFocus = HasFocus;
    }
}
