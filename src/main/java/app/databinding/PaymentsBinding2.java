/*
 * Binds a payments screen that shows an estimated next payment, a failure row and four static
 * image-content rows held as included bindings. setViewModel sets bit 0x10, a change in one of the
 * four row bindings sets 0x1 to 0x8, and 0x20 means a full rebind. Each of these requests a
 * rebind. executeBindings reads the view model's soft-failure state, formatted amount and
 * estimate, and derives the row's visibility from them. It sets the static row images and
 * subtitles only on a full rebind, and then runs all four row bindings on every pass.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import resources.DrawableResolver;
import au.com.velnelor.express.moa.subscription.model.PaymentNextEstimated;
import au.com.velnelor.express.moa.subscription.payments.PaymentsMainViewModel;

public class PaymentsBinding2 extends PaymentsMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 19 slots. Slot 7 hosts row 12, slot 9 hosts rows 13 and 14, and slot 11 hosts
        // row 15; ids are mapped to 16 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(7, 
            new String[] {"layout_image_content_row"},
            new int[] {12},
            new int[] {R.layout.layout_image_content_row});
        sIncludes.setIncludes(9, 
            new String[] {"layout_image_content_row", "layout_image_content_row"},
            new int[] {13, 14},
            new int[] {R.layout.layout_image_content_row, R.layout.layout_image_content_row});
        sIncludes.setIncludes(11, 
            new String[] {"layout_image_content_row"},
            new int[] {15},
            new int[] {R.layout.layout_image_content_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.planWrapper, 16);
        sViewsWithIds.put(R.id.dotImageView, 17);
        sViewsWithIds.put(R.id.planNameTextView, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * The constructor's invalidateAll call replaces this initial value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public PaymentsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PaymentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4, one for each row binding handled in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[17]
            , (ImageContentBinding2) bindings[12]
            , (TextView) bindings[18]
            , (ImageContentBinding2) bindings[15]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageContentBinding2) bindings[14]
            , (ImageContentBinding2) bindings[13]
            , (ImageView) bindings[16]
            );
        // Makes this binding the container of the row bindings, so their rebinds run inside this
        // binding's pass.
        setContainedBinding(this.firstCard);
        setContainedBinding(this.thirdCard);
        this.secondTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.fourthCard);
        setContainedBinding(this.secondCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in both masks that executeBindings tests (0x30 and 0x20), so a full
                // rebind updates the view-model views and the static rows.
                mDirtyFlags = 0x20L;
        }
        firstCard.invalidateAll();
        secondCard.invalidateAll();
        fourthCard.invalidateAll();
        thirdCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first, then the rows in the order firstCard,
        // secondCard, fourthCard, thirdCard.
        if (firstCard.hasPendingBindings()) {
            return true;
        }
        if (secondCard.hasPendingBindings()) {
            return true;
        }
        if (fourthCard.hasPendingBindings()) {
            return true;
        }
        if (thirdCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstCard.setLifecycleOwner(lifecycleOwner);
        secondCard.setLifecycleOwner(lifecycleOwner);
        fourthCard.setLifecycleOwner(lifecycleOwner);
        thirdCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 837 is accepted; a value of any other type for that id fails the cast.
        if (837 == variableId) {
            setViewModel((PaymentsMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentsMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 wakes only the view-model group, which uses mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(837);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 set bits 0x1, 0x2, 0x4 and 0x8; case 2 goes to onChangeRowThree and
        // case 3 to onChangeRowTwo. None of these bits is in masks 0x30 or 0x20, so a row change
        // leads only to the row bindings running again.
        switch (localFieldId) {
            case 0 :
                return onChangeRowZero((ImageContentBinding2) object, fieldId);
            case 1 :
                return onChangeRowOne((ImageContentBinding2) object, fieldId);
            case 2 :
                return onChangeRowThree((ImageContentBinding2) object, fieldId);
            case 3 :
                return onChangeRowTwo((ImageContentBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowZero(ImageContentBinding2 RowZero, int fieldId) {
        // Only property id 0 records a bit and returns true; any other property id records
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowOne(ImageContentBinding2 RowOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowThree(ImageContentBinding2 RowThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowTwo(ImageContentBinding2 RowTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentsMainViewModel viewModel = this.viewModel;
        // Mask 0x30 covers a change of view model (0x10) or a full rebind (0x20).
        long viewModelFlags = dirtyFlags & 0x30L;
        String remainingDays = null;
        boolean softFailure;
        String totalEstimatedPayment;
        String remainingDaysText;
        boolean hasEstimate;
        String formattedPaymentAmount;
        if (viewModelFlags != 0L) {
            PaymentNextEstimated estimatedNext;
            // A null view model gives null texts, softFailure false and no estimate.
            if (viewModel != null) {
                softFailure = viewModel.isSoftFailure();
                formattedPaymentAmount = viewModel.getFormattedPaymentAmount();
                estimatedNext = viewModel.getEstimatedNext();
            } else {
                formattedPaymentAmount = null;
                estimatedNext = null;
                softFailure = false;
            }
            if (viewModelFlags != 0L) {
                // The local copy gets 0x80 when softFailure is true and 0x40 when it is false; the
                // payment-failure check below tests 0x40.
                if (softFailure) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (estimatedNext != null) {
                totalEstimatedPayment = estimatedNext.getTotalEstimatedPayment();
                // remainingDays stays null when there is no estimate, but the remaining-days text
                // is still formatted with that null argument.
                remainingDays = estimatedNext.getRemainingDays();
            } else {
                totalEstimatedPayment = null;
            }
            hasEstimate = estimatedNext != null;
            remainingDaysText = mboundView3.getResources().getString(2131956399, remainingDays);
        } else {
            remainingDaysText = null;
            totalEstimatedPayment = null;
            hasEstimate = false;
            softFailure = false;
            formattedPaymentAmount = null;
        }
        // Payment failure is only queried when the soft failure flag is off.
        boolean showPaymentRow = (dirtyFlags & 0x40L) != 0L && viewModel != null ? viewModel.isPaymentFailed() : false;
        // Example: with a non-null view model, isSoftFailure() false and isPaymentFailed() true,
        // 0x40 was set, so showPaymentRow starts true and stays true. With isSoftFailure() true
        // the bit is 0x80, so the check is skipped and this block forces the value true.
        long bindFlags = 0x30L & dirtyFlags;
        if (bindFlags != 0L) {
            if (softFailure) {
                showPaymentRow = true;
            }
        } else {
            // A pass caused only by row changes lands here, and the value is not used because the
            // block that applies it is skipped as well.
            showPaymentRow = false;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The static images and subtitles are set before the row bindings run at the end, so
            // they take effect in the same pass.
            this.firstCard.setImage(DrawableResolver.getDrawable(getRoot().getContext(), 2131231186));
            this.firstCard.setSubtitle(getRoot().getResources().getString(2131956428));
            this.thirdCard.setImage(DrawableResolver.getDrawable(getRoot().getContext(), 2131231186));
            this.thirdCard.setSubtitle(getRoot().getResources().getString(2131956479));
            this.fourthCard.setImage(DrawableResolver.getDrawable(getRoot().getContext(), 2131231618));
            this.fourthCard.setSubtitle(getRoot().getResources().getString(2131956536));
            this.secondCard.setImage(DrawableResolver.getDrawable(getRoot().getContext(), 2131231153));
            this.secondCard.setSubtitle(getRoot().getResources().getString(2131956552));
            if (getBuildSdkInt() >= 4) {
                // Each header's content description formats one resource string with another as
                // its argument, and is set only when the build SDK value is at least 4.
                TextView headerTen = this.mboundView10;
                headerTen.setContentDescription(headerTen.getResources()
                        .getString(2131951658, this.mboundView10.getResources().getString(2131956504)));
                TextView headerSix = this.mboundView6;
                headerSix.setContentDescription(headerSix.getResources()
                        .getString(2131951658, this.mboundView6.getResources().getString(2131956540)));
                TextView headerEight = this.mboundView8;
                headerEight.setContentDescription(headerEight.getResources()
                        .getString(2131951658, this.mboundView8.getResources().getString(2131956535)));
            }
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.secondTitle, totalEstimatedPayment);
            TextViewBindingAdapter.setText(this.mboundView3, remainingDaysText);
            ViewBindingAdapters.setVisible(this.mboundView4, showPaymentRow);
            TextViewBindingAdapter.setText(this.mboundView5, formattedPaymentAmount);
            // The container is shown only when the view model returned an estimate.
            ViewBindingAdapters.setVisible(this.container, hasEstimate);
        }
        // The row bindings run on every pass, whether or not this binding's own bits were set.
        executeBindingsOn(firstCard);
        executeBindingsOn(secondCard);
        executeBindingsOn(fourthCard);
        executeBindingsOn(thirdCard);
    }
}
