/*
 * Binds a bill summary card to its views. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, works out
 * derived states such as credit, overdue, not-due and direct-debit, and updates only the views
 * whose masks match. Text, visibility, colour and enabled state are derived from the bill type,
 * the summary, the error flag and the adapters. Two included bindings are registered as observed
 * children. Their refresh, pending state and lifecycle owner follow this binding.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.bill.BillHelper;
import au.com.velnelor.express.moa.bill.BillListAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import au.com.velnelor.portal.express.mobileapi.model.common.BillSummary;

import java.util.Date;

/**
 * Holds the concrete fields and dirty-bit logic behind the BillSummaryBinding layout contract; the
 * base class owns the variable fields and view references.
 */
public class BillSummaryBinding2 extends BillSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 26 binding slots; the container in slot 1 embeds two included layouts,
        // whose bindings land in slots 19 and 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1,
                new String[]{"direct_debit_header", "bill_multi_service_section"},
                new int[]{19, 20}, new int[]{R.layout.direct_debit_header, R.layout.bill_multi_service_section});
        // Maps view IDs to slots 21 to 25, so views that have an ID but no binding expression
        // still get a reference.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364210, 21);
        sViewsWithIds.put(2131362269, 22);
        sViewsWithIds.put(2131362334, 23);
        sViewsWithIds.put(2131362271, 24);
        sViewsWithIds.put(2131362308, 25);
    }

    private final LinearLayout rootLayout;
    private final TextView headerTitle;
    private final TextView overdueLabel;
    private final TextView paymentLabel;
    private final TextView infoLabel;
    private final TextView daysLabel;
    private final TextView amountLabel;
    private final TextView dueDateLabel;
    private final TextView overdueAmountLabel;
    private final TextView statusLabel;
    /**
     * Bits 0x1 and 0x2 mark changes in the two included bindings, 0x4 to 0x4000 belong one each to
     * a variable setter, and 0x8000 is a full refresh; higher bits are only ever added inside
     * executeBindings to record which branch a derived condition took.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once to fill the 26-slot array, then hands it to the private
     * constructor.
     */
    public BillSummaryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private BillSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, one for each included binding, and it
        // matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[12]
                , (FrameLayout) bindings[22]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[25]
                , (ButtonLayout) bindings[23]
                , (Button) bindings[10]
                , (Button) bindings[11]
                , (TwoTextStatusBinding) bindings[19]
                , (InfoBoxView) bindings[9]
                , (RecyclerListBinding2) bindings[20]
                , (ProgressBar) bindings[21]
                , (TextView) bindings[6]
        );
        // Clearing each bound view's tag stops it from being read again as a binding root or a
        // mapped view.
        this.container.setTag(null);
        this.headerLayout.setTag(null);
        this.messageView.setTag(null);
        this.detailsLayout.setTag(null);
        this.labelView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Registers the included binding as a child, so its changes are routed into onFieldChange
        // with local id 0; the list binding below gets id 1.
        this.setContainedBinding(this.statusBinding);
        this.buttonLayout.setTag(null);
        this.setContainedBinding(this.listBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitle = (TextView) bindings[13];
        this.headerTitle.setTag(null);
        this.overdueLabel = (TextView) bindings[14];
        this.overdueLabel.setTag(null);
        this.paymentLabel = (TextView) bindings[15];
        this.paymentLabel.setTag(null);
        this.infoLabel = (TextView) bindings[17];
        this.infoLabel.setTag(null);
        this.daysLabel = (TextView) bindings[3];
        this.daysLabel.setTag(null);
        this.amountLabel = (TextView) bindings[4];
        this.amountLabel.setTag(null);
        this.dueDateLabel = (TextView) bindings[5];
        this.dueDateLabel.setTag(null);
        this.overdueAmountLabel = (TextView) bindings[7];
        this.overdueAmountLabel.setTag(null);
        this.statusLabel = (TextView) bindings[8];
        this.statusLabel.setTag(null);
        this.valueView.setTag(null);
        // invalidateAll comes last, after every view field is assigned, because the rebind it
        // schedules touches all of them.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Field id 0 signals that every property changed, so any whole-object change of the header
     * binding sets bit 0x1; other field ids are ignored and return false.
     */
    private boolean onDirectDebitHeader(TwoTextStatusBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onMultiService(RecyclerListBinding2 viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the menu adapter and sets bit 0x1000; executeBindings then refills the container
     * using it together with the item listener.
     */
    @Override
    public void setAdapter(MenuAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called during this pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once here; the local contentDescription holds the value from
        // setContentDescription and the local subtitle holds the value from setSubtitle.
        String label = this.label;
        ViewGroupBindings.ItemClickListener action = this.item;
        BillHelper.BillType billType = this.billType;
        TextAttributeAdapter.OnLinkClickListener style = this.textStyle;
        boolean expanded = this.expanded;
        String contentDescription = this.subtitle;
        boolean isDetailEnabled = this.showDetails;
        String subtitle = this.contentDescription;
        boolean hasError = this.hasError;
        BillListAdapter billInfoAdapter = this.billInfo;
        MenuAdapter adapter = this.adapter;
        BillSummary summary = this.billSummary;
        boolean enabled = this.enabled;
        String labelStr;
        // The label is formatted into a resource string only when the label changed or on a full
        // refresh; otherwise it stays null and is not applied.
        if ((dirtyFlags & 0x8004L) != 0L) {
            labelStr = this.labelView.getResources().getString(2131952311, label);
        } else {
            labelStr = null;
        }
        // Flags above 0x8000 record which branch of each derived bill-type condition is taken
        boolean isCredit;
        boolean isDirectDebit;
        boolean isTotallyOverdue;
        int amountAppearance;
        boolean isNotDue;
        boolean isPartiallyOverdue;
        // For example, setBillType with ACC_CR sets 0x10: isCredit becomes true, bits 0x20000,
        // 0x20000000, 0x80000 and 0x200000000 are added, and the credit text appearance is picked
        // for the amount.
        if ((dirtyFlags & 0xe210L) != 0L) {
            if ((dirtyFlags & 0xa210L) != 0L) {
                isCredit = billType == BillHelper.BillType.ACC_CR;
                if ((dirtyFlags & 0x8010L) != 0L) {
                    if (isCredit) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x20000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x10000000L;
                    }
                }
                // Re-tested after the previous step has added bits, so the credit or non-credit
                // branch bit is recorded for later blocks that read only that bit.
                if ((dirtyFlags & 0xa210L) != 0L) {
                    if (isCredit) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xa010L) != 0L) {
                    if (isCredit) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x8010L) != 0L) {
                    amountAppearance = isCredit ? 2132017706 : 2132017743;
                } else {
                    amountAppearance = 0;
                }
            } else {
                isCredit = false;
                amountAppearance = 0;
            }
            // The three equality checks run only for bill-type changes or a full refresh; when
            // only expanded changes they stay false here and isPartiallyOverdue is filled in
            // further down.
            if ((dirtyFlags & 0x8010L) != 0L) {
                isPartiallyOverdue = billType == BillHelper.BillType.PARTIALLY_OVERDUE;
                isNotDue = billType == BillHelper.BillType.NOT_DUE;
                isDirectDebit = billType == BillHelper.BillType.DIRECT_DEBIT;
            } else {
                isPartiallyOverdue = false;
                isDirectDebit = false;
                isNotDue = false;
            }
            // Also runs when only expanded (0x4000) changes, because the overdue colour depends on
            // both the bill type and expanded.
            if ((dirtyFlags & 0xc010L) != 0L) {
                isTotallyOverdue = billType == BillHelper.BillType.TOTALLY_OVERDUE;
                if (isTotallyOverdue) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            } else {
                isTotallyOverdue = false;
            }
        } else {
            amountAppearance = 0;
            isTotallyOverdue = false;
            isCredit = false;
            isPartiallyOverdue = false;
            isNotDue = false;
            isDirectDebit = false;
        }
        String daysRemaining;
        Date dueDate;
        String dueMessage;
        String overdueAmountMessage;
        String dueDateMessage;
        // These run when the summary, the content-description value or a full refresh is dirty; a
        // null summary yields null days and due date, and those nulls are still passed to DateUtil
        // and the formatter.
        if ((dirtyFlags & 0xa080L) != 0L) {
            if (summary != null) {
                daysRemaining = summary.getDaysRemaining();
                dueDate = summary.getDueDate();
            } else {
                daysRemaining = null;
                dueDate = null;
            }
            String dueDateFormatted = DateUtil.formatDate(dueDate);
            // Due-date and overdue-amount text depend only on the summary, so a change to the
            // content-description value alone rebuilds only dueMessage.
            long summaryFlags = dirtyFlags & 0xa000L;
            if (summaryFlags != 0L) {
                dueDateMessage = this.dueDateLabel.getResources().getString(2131952368, dueDateFormatted);
            } else {
                dueDateMessage = null;
            }
            dueMessage = this.valueView.getResources().getString(
                    2131952375,
                    daysRemaining, dueDateFormatted, contentDescription);
            if (summaryFlags != 0L) {
                String overdueAmount = summary != null ? summary.getCurrentOverdueAmount() : null;
                overdueAmountMessage = this.overdueAmountLabel.getResources().getString(2131952377, overdueAmount);
            } else {
                overdueAmountMessage = null;
            }
        } else {
            dueDateMessage = null;
            overdueAmountMessage = null;
            dueMessage = null;
            daysRemaining = null;
            dueDate = null;
        }
        boolean buttonsEnabled;
        // Both action buttons are enabled exactly when hasError is false.
        if ((dirtyFlags & 0x8400L) != 0L) {
            buttonsEnabled = !hasError;
        } else {
            buttonsEnabled = false;
        }
        boolean hasBillInfo;
        boolean noBillInfo;
        // Details are shown when a bill-info adapter is set, and infoLabel is shown in its place
        // when it is null.
        if ((dirtyFlags & 0x8800L) != 0L) {
            hasBillInfo = billInfoAdapter != null;
            noBillInfo = !hasBillInfo;
        } else {
            hasBillInfo = false;
            noBillInfo = false;
        }
        // Bit 0x100000 means the bill is not totally overdue, so partial overdue is recomputed
        // here; this covers passes where only expanded changed and the earlier check was skipped.
        if ((dirtyFlags & 0x100000L) != 0L) {
            isPartiallyOverdue = billType == BillHelper.BillType.PARTIALLY_OVERDUE;
        }
        // True only when the non-credit branch was taken and the type is DUE; credit is merged in
        // below.
        boolean isDueOrCredit = (dirtyFlags & 0x10000000L) != 0L && billType == BillHelper.BillType.DUE;
        boolean hasSubtitle;
        // Non-credit bills use the setSubtitle value when it is non-empty (bit 0x800000000) and
        // fall back to the days-remaining text otherwise (bit 0x400000000).
        if ((dirtyFlags & 0x40000L) != 0L) {
            hasSubtitle = !TextUtils.isEmpty(subtitle);
            if (hasSubtitle) {
                dirtyFlags |= 0x800000000L;
            } else {
                dirtyFlags |= 0x400000000L;
            }
        } else {
            hasSubtitle = false;
        }
        if ((dirtyFlags & 0x100000000L) != 0L) {
            isNotDue = billType == BillHelper.BillType.NOT_DUE;
        }
        String currentAmountMessage;
        String currentAmountDue;
        // Bit 0x80000 is set only for credit bills; their amount line shows the current amount
        // due.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (summary != null) {
                currentAmountDue = summary.getCurrentAmountDue();
            } else {
                currentAmountDue = null;
            }
            currentAmountMessage = this.amountLabel.getResources().getString(2131952298, currentAmountDue);
        } else {
            currentAmountMessage = null;
            currentAmountDue = null;
        }
        boolean isOverdue;
        // Overdue means totally or partially overdue; this drives the status binding's loading
        // flag and the message colour.
        if ((dirtyFlags & 0xc010L) != 0L) {
            isOverdue = isTotallyOverdue || isPartiallyOverdue;
            if (isOverdue) {
                dirtyFlags |= 0x80000000L;
            } else {
                dirtyFlags |= 0x40000000L;
            }
        } else {
            isOverdue = false;
        }
        // isDueOrCredit ends true for DUE or ACC_CR, and its branch bit is recorded.
        if ((dirtyFlags & 0x8010L) != 0L) {
            if (isCredit) {
                isDueOrCredit = true;
            }
            dirtyFlags |= isDueOrCredit ? 0x800000L : 0x400000L;
        } else {
            isDueOrCredit = false;
        }
        boolean isCreditOrNotDue;
        // Credit and not-due bills show a fixed resource string in messageView instead of an
        // amount.
        if ((dirtyFlags & 0xa010L) != 0L) {
            isCreditOrNotDue = isCredit || isNotDue;
            dirtyFlags |= isCreditOrNotDue ? 0x2000000L : 0x1000000L;
        } else {
            isCreditOrNotDue = false;
        }
        boolean amountVisible;
        if ((dirtyFlags & 0x8010L) != 0L) {
            // The amount line is visible for DUE, credit and direct-debit bills.
            amountVisible = isDueOrCredit || isDirectDebit;
        } else {
            amountVisible = false;
        }
        String amountMessage;
        if ((dirtyFlags & 0x800000000L) != 0L) {
            amountMessage = this.amountLabel.getResources().getString(2131952376, subtitle);
        } else {
            amountMessage = null;
        }
        String daysRemainingMessage;
        // Entered when the days-remaining fallback or the plain amount is needed; the summary is
        // read again because the earlier read ran only under the 0xa080 mask.
        if ((dirtyFlags & 0x401000000L) != 0L) {
            if ((dirtyFlags & 0x400000000L) != 0L) {
                if (summary != null) {
                    daysRemaining = summary.getDaysRemaining();
                    dueDate = summary.getDueDate();
                }
                String dueDateFormatted = DateUtil.formatDate(dueDate);
                daysRemainingMessage = this.amountLabel.getResources().getString(
                        2131952374, daysRemaining, dueDateFormatted);
            } else {
                daysRemainingMessage = null;
            }
            // A bill that is neither credit nor not-due shows the summary's current amount due in
            // messageView.
            if ((dirtyFlags & 0x1000000L) != 0L && summary != null) {
                currentAmountDue = summary.getCurrentAmountDue();
            }
        } else {
            daysRemainingMessage = null;
        }
        boolean overdueHighlighted;
        // Highlighting applies only while collapsed: an overdue bill with expanded set to false
        // gets the highlight colour.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            overdueHighlighted = !expanded;
        } else {
            overdueHighlighted = false;
        }
        // Replaces the amount with the fixed string for credit or not-due bills; outside this mask
        // the value is cleared, so messageView text is not written.
        if ((dirtyFlags & 0xa010L) != 0L) {
            if (isCreditOrNotDue) {
                currentAmountDue = this.messageView.getResources().getString(2131952323);
            }
        } else {
            currentAmountDue = null;
        }
        int textColor;
        // A non-overdue bill never highlights, whatever expanded says; example: TOTALLY_OVERDUE
        // with expanded false picks the first colour resource, any other case picks the second.
        if ((dirtyFlags & 0xc010L) != 0L) {
            if (!isOverdue) {
                overdueHighlighted = false;
            }
            dirtyFlags |= overdueHighlighted ? 0x8000000L : 0x4000000L;
            textColor = ViewDataBinding.getColorFromResource(this.messageView,
                    overdueHighlighted ? 2131100567 : 2131100583);
        } else {
            textColor = 0;
        }
        // For non-credit bills the amount text is the setSubtitle value, or the days-remaining
        // text if that is empty.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (!hasSubtitle) {
                amountMessage = daysRemainingMessage;
            }
        } else {
            amountMessage = null;
        }
        long amountTextFlags = dirtyFlags & 0xa210L;
        // For credit bills the current-amount text overrides whatever was chosen above.
        if (amountTextFlags != 0L) {
            if (isCredit) {
                amountMessage = currentAmountMessage;
            }
        } else {
            amountMessage = null;
        }
        // The container is refilled when the menu adapter, the item listener or everything is
        // dirty.
        if ((dirtyFlags & 0x9008L) != 0L) {
            app.binding.ViewGroupBindings.populateAdapter(this.container, adapter, action);
        }
        if ((dirtyFlags & 0xa010L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, currentAmountDue);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            this.messageView.setTextColor(textColor);
        }
        // The details list and the fallback info label always switch together, so exactly one of
        // them is visible.
        if ((dirtyFlags & 0x8800L) != 0L) {
            ViewBindingAdapters.setVisible(this.detailsLayout, hasBillInfo);
            app.binding.ViewGroupBindings.populateAdapter(this.detailsLayout, billInfoAdapter, null);
            ViewBindingAdapters.setVisible(this.infoLabel, noBillInfo);
        }
        // The same raw label is also pushed into the header's included binding as its message.
        if ((dirtyFlags & 0x8004L) != 0L) {
            TextAttributeAdapter.setTextValue(this.labelView, labelStr, null);
            this.statusBinding.setMessage(label);
        }
        if ((dirtyFlags & 0x8400L) != 0L) {
            this.primaryButton.setEnabled(buttonsEnabled);
            this.secondaryButton.setEnabled(buttonsEnabled);
        }
        // Secondary button visibility follows the field written by setExpanded.
        if ((dirtyFlags & 0x8040L) != 0L) {
            ViewBindingAdapters.setVisible(this.secondaryButton, enabled);
        }
        // The included header's enabled state follows the value written by setShowDetails.
        if ((dirtyFlags & 0x8100L) != 0L) {
            this.statusBinding.setEnabled(isDetailEnabled);
        }
        // Bill-type-driven visibility: daysLabel for totally overdue, dueDateLabel for direct
        // debit, overdueAmountLabel and valueView for partially overdue, and statusLabel for
        // not-due bills.
        if ((dirtyFlags & 0x8010L) != 0L) {
            this.statusBinding.setLoading(isOverdue);
            ViewBindingAdapters.setVisible(this.daysLabel, isTotallyOverdue);
            TextAttributeAdapter.setTextAppearance(this.amountLabel, amountAppearance);
            ViewBindingAdapters.setVisible(this.amountLabel, amountVisible);
            ViewBindingAdapters.setVisible(this.dueDateLabel, isDirectDebit);
            ViewBindingAdapters.setVisible(this.overdueAmountLabel, isPartiallyOverdue);
            ViewBindingAdapters.setVisible(this.statusLabel, isNotDue);
            ViewBindingAdapters.setVisible(this.valueView, isPartiallyOverdue);
        }
        // The button row's visibility follows the field written by setEnabled.
        if ((dirtyFlags & 0xc000L) != 0L) {
            ViewBindingAdapters.setVisible(this.buttonLayout, expanded);
        }
        // The header title and the two accessibility descriptions are fixed resources, so they are
        // set only on a full refresh.
        if ((dirtyFlags & 0x8000L) != 0L) {
            TextAttributeAdapter.setTextValue(this.headerTitle,
                    this.headerTitle.getResources().getString(2131952379), null);
            // View.setContentDescription needs API level 4, hence the version guard.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.overdueLabel.setContentDescription(this.overdueLabel.getResources()
                        .getString(2131951659, this.overdueLabel.getResources().getString(2131952381)));
                this.paymentLabel.setContentDescription(this.paymentLabel.getResources()
                        .getString(2131951658, this.paymentLabel.getResources().getString(2131952385)));
            }
        }
        // The overdue label text carries the textStyle link listener, so it is reapplied whenever
        // that listener changes.
        if ((dirtyFlags & 0x8020L) != 0L) {
            TextAttributeAdapter.setTextValue(this.overdueLabel,
                    this.overdueLabel.getResources().getString(2131952380), style);
        }
        // The amount label is written only for bill-type, summary, setSubtitle or full-refresh
        // changes, matching the masks that built amountMessage.
        if (amountTextFlags != 0L) {
            TextAttributeAdapter.setTextValue(this.amountLabel, amountMessage, null);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            TextAttributeAdapter.setTextValue(this.dueDateLabel, dueDateMessage, null);
            TextAttributeAdapter.setTextValue(this.overdueAmountLabel, overdueAmountMessage, null);
        }
        if ((dirtyFlags & 0xa080L) != 0L) {
            TextAttributeAdapter.setTextValue(this.valueView, dueMessage, null);
        }
        // The included bindings run after this one has pushed its values into them, so they bind
        // with up-to-date input.
        ViewDataBinding.executeBindingsOn(this.statusBinding);
        ViewDataBinding.executeBindingsOn(this.listBinding);
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, report the
     * property id, then request a rebind.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(186);
        super.requestRebind();
    }

    /**
     * Pending work in either included binding also counts, so callers waiting for a settled layout
     * wait for the children too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.statusBinding.hasPendingBindings()) {
            return true;
        }
        if (this.listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The value is stored in the contentDescription field (bit 0x200); it decides between the
     * custom amount text and the days-remaining text.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.contentDescription = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(226);
        super.requestRebind();
    }

    /**
     * Replaces all bits with 0x8000 instead of adding to them; every mask in executeBindings
     * contains 0x8000, and the child bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8000L;
        }
        this.statusBinding.invalidateAll();
        this.listBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Bit 0x400 feeds only the enabled state of the two action buttons.
     */
    @Override
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(416);
        super.requestRebind();
    }

    /**
     * The value is stored in the subtitle field (bit 0x80) and becomes the third format argument
     * of the due message in valueView.
     */
    @Override
    public void setContentDescription(String contentDescription) {
        this.subtitle = contentDescription;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(438);
        super.requestRebind();
    }

    @Override
    public void setItem(ViewGroupBindings.ItemClickListener item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    public void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle) {
        this.textStyle = textStyle;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(518);
        super.requestRebind();
    }

    /**
     * The value is stored in the expanded field (bit 0x4000), which shows the button row and turns
     * off overdue highlighting.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.expanded = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(692);
        super.requestRebind();
    }

    /**
     * The value is stored in the enabled field (bit 0x40), which controls only the secondary
     * button's visibility.
     */
    @Override
    public void setExpanded(boolean expanded) {
        this.enabled = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(730);
        super.requestRebind();
    }

    /**
     * Local id 0 is the header's included binding and local id 1 is the list's included binding,
     * as registered in the constructor; any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDirectDebitHeader((TwoTextStatusBinding) object, fieldId);
            case 1:
                return onMultiService((RecyclerListBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2000 refreshes every summary-derived text: amount, due date, overdue amount and the
     * due message.
     */
    @Override
    public void setBillSummary(BillSummary billSummary) {
        this.billSummary = billSummary;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(757);
        super.requestRebind();
    }

    @Override
    public void setBillInfo(BillListAdapter billInfo) {
        this.billInfo = billInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(758);
        super.requestRebind();
    }

    /**
     * Bit 0x10 appears in most masks, since bill type drives the visibility, colour, text
     * appearance and amount text.
     */
    @Override
    public void setBillType(BillHelper.BillType billType) {
        this.billType = billType;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(814);
        super.requestRebind();
    }

    /**
     * The owner is passed down so LiveData in the included layouts is observed with the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statusBinding.setLifecycleOwner(lifecycleOwner);
        this.listBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare; Boolean values are unboxed, so null throws for the boolean variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (65 == variableId) {
            setLabel((String) value);
        } else if (450 == variableId) {
            setItem((ViewGroupBindings.ItemClickListener) value);
        } else if (814 == variableId) {
            setBillType((BillHelper.BillType) value);
        } else if (518 == variableId) {
            setTextStyle((TextAttributeAdapter.OnLinkClickListener) value);
        } else if (730 == variableId) {
            setExpanded((Boolean) value);
        } else if (438 == variableId) {
            setContentDescription((String) value);
        } else if (186 == variableId) {
            setShowDetails((Boolean) value);
        } else if (226 == variableId) {
            setSubtitle((String) value);
        } else if (416 == variableId) {
            setHasError((Boolean) value);
        } else if (758 == variableId) {
            setBillInfo((BillListAdapter) value);
        } else if (16 == variableId) {
            setAdapter((MenuAdapter) value);
        } else if (757 == variableId) {
            setBillSummary((BillSummary) value);
        } else if (692 == variableId) {
            setEnabled((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
