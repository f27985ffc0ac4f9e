/*
 * Shows a person's verified details from an Attributes object: the full name, a last-verified date
 * from the legal-name entries, and a date of birth. setAttributes stores the object, sets bit 0x1
 * and requests a rebind. executeBindings reads the lists, reformats both dates through DateUtil
 * and writes three text views. The constructor calls invalidateAll, whose bit 0x2 is part of the
 * update test, so the first pass fills all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.mids.service.model.Attributes;
import au.com.velnelor.express.moa.mids.service.model.VerifiedDetail;

import java.util.List;

public class VerifiedDetailsBinding extends AttributesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views at slots 4 and 5, passed to the superclass as its second TextView and its
     * View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dob_text, 4);
        sViewsWithIds.put(R.id.verified_text, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final TextView dateofbirthText;

    public VerifiedDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views, which the private constructor casts by slot position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VerifiedDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.dateofbirthText = (TextView) bindings[3];
        this.dateofbirthText.setTag(null);
        this.nameText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of both tests in executeBindings, so replacing the pending bits with
                // it loses nothing.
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
        // Only the attributes id is handled here. Any other id returns false.
        boolean variableSet = true;
        if (47 == variableId) {
            setAttributes((Attributes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttributes(@Nullable Attributes Attributes) {
        this.attributes = Attributes;
        synchronized(this) {
            // Bit 0x1 reruns all three text updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared under the lock, and attributes is read once into
        // a local.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Attributes attributes = this.attributes;
        String dateOfBirthText = null;
        String attributesFormattedFullName;
        String lastVerifiedText;

        if ((dirtyFlags & 0x3L) != 0) {
            List<VerifiedDetail> attributesLegalName;
            List<VerifiedDetail> attributesDateOfBirth;
            // With null attributes the name and both lists are null, so the name view gets null
            // and both dates are reformatted from null.
            if (attributes != null) {
                attributesFormattedFullName = attributes.getFormattedFullName();
                attributesLegalName = attributes.getLegalName();
                attributesDateOfBirth = attributes.getDateOfBirth();
            } else {
                attributesFormattedFullName = null;
                attributesLegalName = null;
                attributesDateOfBirth = null;
            }
            VerifiedDetail attributesLegalName0 = null;
            // Only the first entry of each list is read. A null or empty list leaves the value
            // null.
            if (attributesLegalName != null && !attributesLegalName.isEmpty()) {
                attributesLegalName0 = attributesLegalName.get(0);
            }
            VerifiedDetail attributesDateOfBirth0 = null;
            if (attributesDateOfBirth != null && !attributesDateOfBirth.isEmpty()) {
                attributesDateOfBirth0 = attributesDateOfBirth.get(0);
            }
            // The last-verified date comes from the first legal-name entry, not from a
            // date-of-birth entry.
            String lastVerifiedDate = attributesLegalName0 != null ? attributesLegalName0.getLastVerifiedDate() : null;
            if (attributesDateOfBirth0 != null) {
                dateOfBirthText = attributesDateOfBirth0.getValue();
            }
            // The two dates use different DateUtil conversions: the verified date takes the
            // contract-date form and the birth date the dob form.
            lastVerifiedText = DateUtil.reformatOutageDateAsContractDate(lastVerifiedDate);
            String formattedDateOfBirth = DateUtil.reformatMastercardDateAsDob(dateOfBirthText);
            // dateOfBirthText is reused: it held the raw value, and now holds the resource string
            // with the formatted date inserted, which is what the view shows.
            dateOfBirthText = dateofbirthText.getResources().getString(2131955350, formattedDateOfBirth);
        } else {
            attributesFormattedFullName = null;
            lastVerifiedText = null;
        }
        // All three views update together on every attributes change or full pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateofbirthText, dateOfBirthText);
            TextViewBindingAdapter.setText(this.nameText, attributesFormattedFullName);
            TextViewBindingAdapter.setText(this.unitText, lastVerifiedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attributes
        flag 1 (0x2L): null
    flag mapping end*/
}
