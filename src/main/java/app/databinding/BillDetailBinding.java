/*
 * Binds a bill's details plus a set of display flags and strings to one bill layout. Each setter
 * stores its value in a superclass field, sets its own bit in dirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits, evaluates only the
 * expressions whose bits are set and writes the results to views. invalidateAll sets a bit that
 * every mask includes, so the first pass after construction writes every view. setVariable routes
 * integer variable ids to the matching setters.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.bill.BillHelper;
import au.com.velnelor.express.moa.bill.details.BillDetailModel;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;


public class BillDetailBinding extends BillDetailsBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Two view ids are mapped to binding slots 21 and 22, so mapBindings puts those views in the
     * array, and the constructor passes both to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364832, 21);
        sViewsWithIds.put(2131364432, 22);
    }

    private final TextView amountView;
    private final TextView dateView;
    private final TextView descriptionView;
    private final TextView dueDateView;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView02;
    private final TextView mboundView10;
    private final TextView referenceView;
    private final TextView statusView;

    /**
     * Pending-change bits: 1 billType, 2 empty, 4 showHeader, 8 hasCharges, 16 title, 32
     * showFooter, 64 details, 128 expanded, 256 loading, 512 message, 1024 showTotal, 2048 full
     * rebind. Higher bits are set only inside executeBindings to record which branch a condition
     * took. Every read and write holds the object lock.
     */
    private long dirtyFlags;

    public BillDetailBinding(DataBindingComponent component, View view) {
        // The array has 23 slots, indexes 0 to 22, one per bound view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, sIncludes, sViewsWithIds));
    }

    private BillDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Superclass views come from fixed slots and the rest become private fields, with the tags
        // of the bound views cleared. The -1 written to dirtyFlags is replaced by invalidateAll's
        // 2048 before any binding runs.
        super(component, root, 0, (LabelValueAppearanceView) bindings[19], (RecyclerView) bindings[11], (RecyclerView) bindings[15], (TextView) bindings[17], (TextView) bindings[16], (RecyclerView) bindings[18], (TextView) bindings[6], (TextView) bindings[5], (RecyclerView) bindings[22], (HeaderContentAppearanceView) bindings[1], (TextView) bindings[9], (RecyclerView) bindings[13], (LabelValueAppearanceView) bindings[20], (TextView) bindings[21]);
        dirtyFlags = -1;
        summaryView.setTag(null);
        listView.setTag(null);
        detailsList.setTag(null);
        amountLabel.setTag(null);
        dueLabel.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        amountView = (TextView) bindings[10];
        amountView.setTag(null);
        dueDateView = (TextView) bindings[12];
        dueDateView.setTag(null);
        descriptionView = (TextView) bindings[14];
        descriptionView.setTag(null);
        mboundView02 = (LinearLayout) bindings[2];
        mboundView02.setTag(null);
        statusView = (TextView) bindings[3];
        statusView.setTag(null);
        mboundView10 = (TextView) bindings[4];
        mboundView10.setTag(null);
        referenceView = (TextView) bindings[7];
        referenceView.setTag(null);
        dateView = (TextView) bindings[8];
        dateView.setTag(null);
        itemsList.setTag(null);
        titleLabel.setTag(null);
        subtitleLabel.setTag(null);
        header.setTag(null);
        footerLabel.setTag(null);
        footerList.setTag(null);
        totalView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetails(BillDetailModel details) {
        // Bit 64 drives every value read from the model: amounts, dates, the summary value and
        // appearance, and the root container's visibility. The id passed to notifyPropertyChanged
        // is the same one setVariable routes to this setter, as in the other setters.
        this.mDetails = details;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean checked) {
        // Bit 256 only affects summaryView's visibility.
        this.mLoading = checked;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean checked) {
        // Bit 128 shows or hides listView and amountView.
        this.mExpanded = checked;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during
            // this pass marks its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Several locals hold a different field than their names say: hasCharges is mEmpty,
        // showTotal is mShowHeader, showFooter is mHasCharges, loadingVisible is mShowFooter,
        // empty is mExpanded, expanded is mLoading and showHeader is mShowTotal. Track each local
        // by the field it reads.
        BillHelper.BillType billType = this.mBillType;
        boolean hasCharges = this.mEmpty;
        boolean showTotal = this.mShowHeader;
        boolean showFooter = this.mHasCharges;
        String title = this.mTitle;
        boolean loadingVisible = this.mShowFooter;
        BillDetailModel details = this.mDetails;
        boolean empty = this.mExpanded;
        boolean expanded = this.mLoading;
        String message = this.mMessage;
        boolean showHeader = this.mShowTotal;
        // The bits above 0x800 record which branch each conditional expression took.
        long billTypeFlags = dirtyFlags & 2049;
        boolean isNotDue;
        boolean isDue;
        if (billTypeFlags != 0) {
            isDue = billType == BillHelper.BillType.DUE;
            isNotDue = billType == BillHelper.BillType.NOT_DUE;
            if (billTypeFlags != 0) {
                if (isDue) {
                    dirtyFlags |= 0x200000;
                } else {
                    dirtyFlags |= 0x100000;
                }
            }
            if ((dirtyFlags & 524288) != 0) {
                if (isDue) {
                    dirtyFlags |= 0x8000000;
                } else {
                    dirtyFlags |= 0x4000000;
                }
            }
            if ((dirtyFlags & 2049) != 0) {
                if (isNotDue) {
                    dirtyFlags |= 0x20000;
                } else {
                    dirtyFlags |= 65536;
                }
            }
        } else {
            isDue = false;
            isNotDue = false;
        }
        String totalDescription;
        String headerDescription;
        if ((dirtyFlags & 2064) != 0) {
            // Both descriptions use the same format string resource with the title, each with a
            // different string resource as the first argument.
            totalDescription = this.totalView.getResources().getString(2131952341, AppUtils.getStringRes(2131952357), title);
            headerDescription = this.header.getResources().getString(2131952341, AppUtils.getStringRes(2131952361), title);
        } else {
            totalDescription = null;
            headerDescription = null;
        }
        // This runs when the bill type, mShowFooter or a full rebind is pending. loadingHidden is
        // true when mShowFooter is false, and that case sets bit 524288, which later gates the
        // referenceView calculation.
        long loadingFlags = dirtyFlags & 2081;
        boolean loadingHidden;
        if (loadingFlags != 0) {
            loadingHidden = !loadingVisible;
            if (loadingFlags != 0) {
                if (loadingHidden) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
        } else {
            loadingHidden = false;
        }
        long detailsFlags = dirtyFlags & 2112;
        String balanceBroughtFwd;
        String currentAmountDue;
        boolean hasBroughtFwdCredit;
        boolean hasCurrentAmountDue;
        int valueAppearance;
        boolean hasDetails;
        String summaryDescription;
        String totalAmountDueText;
        String paymentDueDate;
        String billingPeriodText;
        String paymentDueDateText;
        if (detailsFlags != 0) {
            // A null model gives null for every value and false for hasDetails, which hides the
            // root container; the format strings are still built with the null arguments.
            hasDetails = details != null;
            String totalAmountDue;
            String billingPeriod;
            if (details != null) {
                balanceBroughtFwd = details.getBalanceBroughtFwd();
                paymentDueDate = details.getPaymentDueDate();
                totalAmountDue = details.getTotalAmountDue();
                billingPeriod = details.getBillingPeriod();
                currentAmountDue = details.getCurrentAmountDue();
                hasBroughtFwdCredit = details.getHasBroughtFwdCredit();
            } else {
                balanceBroughtFwd = null;
                paymentDueDate = null;
                totalAmountDue = null;
                billingPeriod = null;
                currentAmountDue = null;
                hasBroughtFwdCredit = false;
            }
            if (detailsFlags != 0) {
                // A brought-forward credit records 0x2000000, which makes the credit string below
                // get built.
                if (hasBroughtFwdCredit) {
                    dirtyFlags |= 0x8000;
                    dirtyFlags |= 0x2000000;
                } else {
                    dirtyFlags |= 0x4000;
                    dirtyFlags |= 0x1000000;
                }
            }
            summaryDescription = this.summaryView.getResources().getString(2131952341, AppUtils.getStringRes(2131952339), balanceBroughtFwd);
            paymentDueDateText = this.dateView.getResources().getString(2131952337, paymentDueDate);
            totalAmountDueText = this.mboundView10.getResources().getString(2131952352, totalAmountDue);
            billingPeriodText = this.footerLabel.getResources().getString(2131952338, billingPeriod);
            // A null current amount records 0x1000, which is the only case where the total for
            // this bill is fetched below.
            hasCurrentAmountDue = currentAmountDue != null;
            // The summary value uses one of two text appearance resources depending on the credit
            // flag.
            valueAppearance = hasBroughtFwdCredit ? 2132017606 : 2132017694;
            if ((dirtyFlags & 2112) != 0) {
                if (hasCurrentAmountDue) {
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x1000;
                }
            }
        } else {
            billingPeriodText = null;
            summaryDescription = null;
            hasCurrentAmountDue = false;
            valueAppearance = 0;
            totalAmountDueText = null;
            paymentDueDate = null;
            hasDetails = false;
            paymentDueDateText = null;
            balanceBroughtFwd = null;
            currentAmountDue = null;
            hasBroughtFwdCredit = false;
        }
        String totalThisBill;
        // Example: a current amount of "40.00" shows "40.00" and getTotalThisBill is never called.
        // A null current amount shows getTotalThisBill instead, and with a null model the value is
        // null.
        if ((dirtyFlags & 4096) != 0 && details != null) {
            totalThisBill = details.getTotalThisBill();
        } else {
            totalThisBill = null;
        }
        boolean isAccountCredit;
        // Mask 589824 is 524288 | 65536. isAccountCredit is true only when the type is not NOT_DUE
        // and equals ACC_CR.
        if ((dirtyFlags & 589824) != 0) {
            isAccountCredit = (dirtyFlags & 65536) != 0 && billType == BillHelper.BillType.ACC_CR;
            if ((dirtyFlags & 524288) != 0) {
                // isDue is recomputed here because, when only mShowFooter changed, the bill-type
                // block above was skipped and left isDue false.
                isDue = billType == BillHelper.BillType.DUE;
                if ((dirtyFlags & 2049) != 0) {
                    if (isDue) {
                        dirtyFlags |= 0x200000;
                    } else {
                        dirtyFlags |= 0x100000;
                    }
                }
                if ((dirtyFlags & 524288) != 0) {
                    if (isDue) {
                        dirtyFlags |= 0x8000000;
                    } else {
                        dirtyFlags |= 0x4000000;
                    }
                }
            }
        } else {
            isAccountCredit = false;
        }
        String creditBalance;
        if ((dirtyFlags & 0x2000000) != 0) {
            // Example: a balance of "12.50" with a brought-forward credit yields "CR 12.50";
            // without the credit the raw balance is shown.
            creditBalance = String.format("CR %s", balanceBroughtFwd);
        } else {
            creditBalance = null;
        }
        String balanceValue;
        String amountValue;
        if ((dirtyFlags & 2112) != 0) {
            balanceValue = hasBroughtFwdCredit ? creditBalance : balanceBroughtFwd;
            amountValue = !hasCurrentAmountDue ? totalThisBill : currentAmountDue;
        } else {
            balanceValue = null;
            amountValue = null;
        }
        long typeFlags = dirtyFlags & 2049;
        // The subtitle shows for NOT_DUE or ACC_CR and the title for DUE or TOTALLY_OVERDUE. A
        // null type matches none of them, so both are hidden.
        boolean showSubtitle = typeFlags != 0 ? (isNotDue ? true : isAccountCredit) : false;
        boolean partiallyOverdue = (dirtyFlags & 0x4000000) != 0 && billType == BillHelper.BillType.PARTIALLY_OVERDUE;
        boolean totallyOverdue = (dirtyFlags & 0x100000) != 0 && billType == BillHelper.BillType.TOTALLY_OVERDUE;
        boolean showTitle = typeFlags != 0 ? (isDue ? true : totallyOverdue) : false;
        // The steps from here to the reference check leave in totallyOverdue the visibility of
        // referenceView. It is true only when mShowFooter is false and the type is DUE,
        // PARTIALLY_OVERDUE or TOTALLY_OVERDUE. Example: footer hidden with PARTIALLY_OVERDUE sets
        // 524288, then 0x4000000 because the type is not DUE, so partiallyOverdue and then
        // totallyOverdue become true. With the footer shown, 524288 is never set and the result is
        // false.
        long hiddenFlags = dirtyFlags & 524288;
        if (hiddenFlags != 0) {
            if (isDue) {
                partiallyOverdue = true;
            }
            if (hiddenFlags != 0) {
                if (partiallyOverdue) {
                    dirtyFlags |= 0x800000;
                } else {
                    dirtyFlags |= 0x400000;
                }
            }
        } else {
            partiallyOverdue = false;
        }
        if ((dirtyFlags & 0x400000) != 0) {
            totallyOverdue = billType == BillHelper.BillType.TOTALLY_OVERDUE;
        }
        if ((dirtyFlags & 524288) != 0) {
            if (partiallyOverdue) {
                totallyOverdue = true;
            }
        } else {
            totallyOverdue = false;
        }
        long referenceFlags = dirtyFlags & 2081;
        if (referenceFlags == 0 || !loadingHidden) {
            totallyOverdue = false;
        }
        if ((dirtyFlags & 2112) != 0) {
            // Content descriptions here and below are set only when the build SDK level is 4 or
            // higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.summaryView.setContentDescription(summaryDescription);
            }
            this.summaryView.setValue(balanceValue);
            this.summaryView.setValueAppearance(valueAppearance);
            // statusView gets the chosen amount, referenceView the raw due date, and dateView,
            // mboundView10 and footerLabel get the formatted strings.
            ViewBindingAdapters.setVisible(this.mboundView0, hasDetails);
            TextViewBindingAdapter.setText(this.statusView, amountValue);
            TextAttributeAdapter.setTextValue(this.mboundView10, totalAmountDueText, null);
            TextViewBindingAdapter.setText(this.referenceView, paymentDueDate);
            TextAttributeAdapter.setTextValue(this.dateView, paymentDueDateText, null);
            TextAttributeAdapter.setTextValue(this.footerLabel, billingPeriodText, null);
        }
        if ((2304 & dirtyFlags) != 0) {
            // Each block below rebinds only the views whose inputs changed. Example:
            // setLoading(true) leaves the bits at 256; 256 & 2304 is nonzero, so summaryView's
            // visibility is updated and no other block runs.
            ViewBindingAdapters.setVisible(this.summaryView, expanded);
        }
        if ((2176 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.listView, empty);
            ViewBindingAdapters.setVisible(this.amountView, empty);
        }
        if ((2050 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.detailsList, hasCharges);
            ViewBindingAdapters.setVisible(this.descriptionView, hasCharges);
        }
        // These descriptions depend on no variable, so they are written only on a full rebind.
        if ((2048 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.amountLabel.setContentDescription(this.amountLabel.getResources().getString(2131951658, AppUtils.getStringRes(2131952349)));
            this.dueLabel.setContentDescription(this.dueLabel.getResources().getString(2131951658, AppUtils.getStringRes(2131952354)));
            this.amountView.setContentDescription(this.amountView.getResources().getString(2131951658, AppUtils.getStringRes(2131952328)));
            this.dueDateView.setContentDescription(this.dueDateView.getResources().getString(2131951658, AppUtils.getStringRes(2131952347)));
            this.descriptionView.setContentDescription(this.descriptionView.getResources().getString(2131951658, AppUtils.getStringRes(2131952346)));
        }
        if ((2056 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.amountLabel, showFooter);
            ViewBindingAdapters.setVisible(this.itemsList, showFooter);
        }
        if ((2052 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.dueLabel, showTotal);
        }
        if ((3072 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.dueDateView, showHeader);
            ViewBindingAdapters.setVisible(this.footerList, showHeader);
        }
        if ((dirtyFlags & 2560) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mboundView02.setContentDescription(message);
        }
        if ((dirtyFlags & 2080) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView02, loadingVisible);
            ViewBindingAdapters.setVisible(this.dateView, loadingVisible);
            // The header is shown exactly when mboundView02 and dateView are hidden.
            ViewBindingAdapters.setVisible(this.header, loadingHidden);
        }
        if (referenceFlags != 0) {
            ViewBindingAdapters.setVisible(this.referenceView, totallyOverdue);
        }
        if ((dirtyFlags & 2049) != 0) {
            ViewBindingAdapters.setVisible(this.titleLabel, showTitle);
            ViewBindingAdapters.setVisible(this.subtitleLabel, showSubtitle);
        }
        if ((dirtyFlags & 2064) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.header.setContentDescription(headerDescription);
                this.totalView.setContentDescription(totalDescription);
            }
            this.header.setPrimaryText(title);
            this.totalView.setValue(title);
        }
    }

    @Override
    public void setEmpty(boolean checked) {
        this.mEmpty = checked;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setHasCharges(boolean visible) {
        this.mHasCharges = visible;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setShowHeader(boolean show) {
        this.mShowHeader = show;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048;
        }
        super.requestRebind();
    }

    @Override
    public void setShowTotal(boolean show) {
        this.mShowTotal = show;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(boolean show) {
        this.mShowFooter = show;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(540);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.mMessage = message;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(541);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(797);
        super.requestRebind();
    }

    @Override
    public void setBillType(BillHelper.BillType billType) {
        this.mBillType = billType;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (814 == variableId) {
            setBillType((BillHelper.BillType) variable);
        } else if (264 == variableId) {
            setEmpty((Boolean) variable);
        } else if (274 == variableId) {
            setShowHeader((Boolean) variable);
        } else if (269 == variableId) {
            setHasCharges((Boolean) variable);
        } else if (797 == variableId) {
            setTitle((String) variable);
        } else if (540 == variableId) {
            setShowFooter((Boolean) variable);
        } else if (177 == variableId) {
            setDetails((BillDetailModel) variable);
        } else if (260 == variableId) {
            setExpanded((Boolean) variable);
        } else if (259 == variableId) {
            setLoading((Boolean) variable);
        } else if (541 == variableId) {
            setMessage((String) variable);
        } else if (278 != variableId) {
            return false;
        } else {
            setShowTotal((Boolean) variable);
        }
        return true;
    }
}
