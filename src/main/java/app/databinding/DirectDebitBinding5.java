/*
 * Abstract binding for a direct-debit section with an image content view, a recycler view, a title
 * view and a nested TwoTextStatusBinding, plus three bindable fields. A subclass implements the
 * two setters. The getters here return the stored fields as they are, so they read null until a
 * setter has stored something.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.bill.directdebit.CreditCardListAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class DirectDebitBinding5 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageContentView imageContent;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is a nested binding rather than a view, so its own variables are set on that binding
     * object.
     */
    @NonNull
    public final TwoTextStatusBinding summaryView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected CreditCardListAdapter mDirectDebitDetails;
    /**
     * No setter or getter is declared for mExpanded here, so it stays false unless a subclass
     * writes it.
     */
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener mTextStyle;

    protected DirectDebitBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ImageContentView imageContent
        , RecyclerView recyclerView
        , TwoTextStatusBinding summaryView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContent = imageContent;
        this.recyclerView = recyclerView;
        this.summaryView = summaryView;
        this.titleText = titleText;
    }
    public abstract void setDirectDebitDetails(@Nullable CreditCardListAdapter DirectDebitDetails);
    public abstract void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener TextStyle);

    @Nullable
    public CreditCardListAdapter getDirectDebitDetails() {
        return mDirectDebitDetails;
    }

    @Nullable
    public TextAttributeAdapter.OnLinkClickListener getTextStyle() {
        return mTextStyle;
    }
}
