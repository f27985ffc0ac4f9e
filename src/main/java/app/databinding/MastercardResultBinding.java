/*
 * Renders a MastercardResult into a header with a heading, content, a link and up to three
 * buttons, and fills a footer layout from an ActionListAdapter. The result, card type and text
 * listener each have a setter that sets its dirty bit, notifies its property id and requests a
 * rebind. executeBindings then recomputes only what the changed bits need. Result fields drive
 * texts, visibilities, appearances, gravity and content descriptions, and the card type
 * repopulates the footer. The content text is re-rendered whenever the result or the listener
 * changes, and invalidateAll sets the one bit that every mask includes.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.mids.ActionListAdapter;
import au.com.velnelor.express.moa.mids.service.model.MastercardResult;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

import app.binding.ViewGroupBindings;

public class MastercardResultBinding extends PaymentBinding2 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, all eight slots of the bindings array come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final LinearLayout mHeaderLayout;
    private final TextView mHeadingView;
    private final LinearLayout mFooterLayout;

    public MastercardResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MastercardResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6],
            (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[3]);
        this.payButton.setTag(null);
        this.cancelButton.setTag(null);
        this.statusView.setTag(null);
        // Slots 0, 1 and 4 (root header, heading and footer) are held here; the other views are
        // passed to the superclass.
        this.mHeaderLayout = (LinearLayout) bindings[0];
        this.mHeaderLayout.setTag(null);
        this.mHeadingView = (TextView) bindings[1];
        this.mHeadingView.setTag(null);
        this.mFooterLayout = (LinearLayout) bindings[4];
        this.mFooterLayout.setTag(null);
        this.amountView.setTag(null);
        this.feeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCardType(ActionListAdapter cardType) {
        this.cardType = cardType;
        synchronized (this) {
            // Locked because executeBindings reads and clears mDirtyFlags under the same monitor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setResult(MastercardResult result) {
        this.result = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(629);
        super.requestRebind();
    }

    public void setLoading(boolean loading) {
        this.busy = loading;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MastercardResult result = this.result;
        ActionListAdapter cardType = this.cardType;
        TextAttributeAdapter.OnLinkClickListener textAdapter = this.textAdapter;
        boolean contentNotEmpty = false;
        boolean primaryNull = false;
        String primaryButton;
        String secondaryButton;
        String headingDescription;
        boolean secondaryVisible;
        boolean secondaryNull;
        String tertiaryDescription;
        boolean headingVisible;
        String content;
        boolean tertiaryVisible;
        String heading;
        int contentAppearance;
        String linkButton;
        boolean primaryVisible;
        boolean linkVisible;
        String tertiaryButton;
        int headerAppearance;
        boolean contentVisible;
        int contentGravity;
        // dirty bits: 0x1 result, 0x2 cardType, 0x8 textAdapter, 0x10 invalidate all
        if ((dirtyFlags & 0x19L) != 0L) {
            // The outer test covers result, listener or full invalidation. If only the listener
            // changed (0x8), this inner mask is 0 and every result-derived value takes its
            // default, because those views are not updated in that case.
            long resultChanged = dirtyFlags & 0x11L;
            if (resultChanged != 0L) {
                boolean hideSecondaryButton;
                boolean hidePrimaryButton;
                boolean hideLink;
                boolean hideTertiaryButton;
                // A null result yields false hide flags and null texts. All buttons are then
                // shown, primary and secondary with fallback text, and the heading is hidden
                // because it is empty.
                if (result != null) {
                    heading = result.getHeading();
                    contentAppearance = result.getContentAppearance();
                    hideSecondaryButton = result.isHideSecondaryButton();
                    linkButton = result.getLinkButton();
                    primaryButton = result.getPrimaryButton();
                    secondaryButton = result.getSecondaryButton();
                    hidePrimaryButton = result.isHidePrimaryButton();
                    hideLink = result.isHideLink();
                    tertiaryButton = result.getTertiaryButton();
                    headerAppearance = result.getHeaderAppearance();
                    contentGravity = result.getContentGravity();
                    hideTertiaryButton = result.isHideTertiaryButton();
                } else {
                    contentAppearance = 0;
                    hideSecondaryButton = false;
                    hidePrimaryButton = false;
                    hideLink = false;
                    headerAppearance = 0;
                    contentGravity = 0;
                    hideTertiaryButton = false;
                    heading = null;
                    linkButton = null;
                    primaryButton = null;
                    secondaryButton = null;
                    tertiaryButton = null;
                }
                boolean headingEmpty = TextUtils.isEmpty(heading);
                // Heading and tertiary content descriptions are format strings taking the heading
                // or tertiary text as argument, and are applied further down.
                headingDescription = mHeadingView.getResources().getString(2131951658, heading);
                secondaryVisible = !hideSecondaryButton;
                primaryNull = primaryButton == null;
                secondaryNull = secondaryButton == null;
                primaryVisible = !hidePrimaryButton;
                linkVisible = !hideLink;
                tertiaryDescription = statusView.getResources().getString(2131951656, tertiaryButton);
                tertiaryVisible = !hideTertiaryButton;
                if (resultChanged != 0L) {
                    // Branch bits 64 or 32, and 256 or 128 below, record whether the primary or
                    // secondary text was null.
                    dirtyFlags |= primaryNull ? 64L : 32L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= secondaryNull ? 256L : 128L;
                }
                headingVisible = !headingEmpty;
            } else {
                tertiaryVisible = false;
                secondaryVisible = false;
                headingVisible = false;
                primaryNull = false;
                contentAppearance = 0;
                secondaryNull = false;
                primaryVisible = false;
                linkVisible = false;
                headerAppearance = 0;
                contentGravity = 0;
                tertiaryDescription = null;
                headingDescription = null;
                heading = null;
                linkButton = null;
                primaryButton = null;
                secondaryButton = null;
                tertiaryButton = null;
            }
            // Content is read outside the result-changed block so that a listener-only change
            // still has the text to re-render with the new listener.
            if (result != null) {
                content = result.getContent();
            } else {
                content = null;
            }
            // Computed only when the result changed or all was invalidated. Otherwise
            // contentVisible stays false but is never applied, since the view updates below also
            // need resultFlags.
            if ((dirtyFlags & 0x11L) != 0L) {
                contentNotEmpty = !TextUtils.isEmpty(content);
            }
            contentVisible = contentNotEmpty;
        } else {
            contentAppearance = 0;
            secondaryVisible = false;
            headingVisible = false;
            contentVisible = false;
            tertiaryVisible = false;
            secondaryNull = false;
            linkVisible = false;
            headerAppearance = 0;
            contentGravity = 0;
            primaryVisible = false;
            content = null;
            tertiaryDescription = null;
            headingDescription = null;
            primaryButton = null;
            secondaryButton = null;
            heading = null;
            linkButton = null;
            tertiaryButton = null;
        }
        // Card type or full invalidation; this controls the footer only.
        long cardTypeFlags = dirtyFlags & 0x12L;
        long resultFlags = dirtyFlags & 0x11L;
        String primaryText;
        String secondaryText;
        if (resultFlags != 0L) {
            // A null button text falls back to a string resource, the same id for both buttons.
            // Example: getPrimaryButton() returns null, so primaryNull is true and the pay button
            // shows the fallback.
            primaryText = primaryNull ? payButton.getResources().getString(2131952460) : primaryButton;
            secondaryText = secondaryNull ? cancelButton.getResources().getString(2131952460) : secondaryButton;
        } else {
            primaryText = null;
            secondaryText = null;
        }
        if (resultFlags != 0L) {
            TextViewBindingAdapter.setText(this.payButton, primaryText);
            ViewBindingAdapters.setVisible(this.payButton, primaryVisible);
            TextViewBindingAdapter.setText(this.cancelButton, secondaryText);
            ViewBindingAdapters.setVisible(this.cancelButton, secondaryVisible);
            TextViewBindingAdapter.setText(this.statusView, tertiaryButton);
            ViewBindingAdapters.setVisible(this.statusView, tertiaryVisible);
            TextViewBindingAdapter.setText(this.mHeadingView, heading);
            TextAttributeAdapter.setTextAppearance(this.mHeadingView, headerAppearance);
            ViewBindingAdapters.setVisible(this.mHeadingView, headingVisible);
            // Content and link views share the result's content gravity.
            this.amountView.setGravity(contentGravity);
            TextAttributeAdapter.setTextAppearance(this.amountView, contentAppearance);
            ViewBindingAdapters.setVisible(this.amountView, contentVisible);
            this.feeView.setGravity(contentGravity);
            ViewBindingAdapters.setVisible(this.feeView, linkVisible);
            TextAttributeAdapter.setTextValue(this.feeView, linkButton, null);
            // Content descriptions are set only when getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
                this.statusView.setContentDescription(tertiaryDescription);
                this.mHeadingView.setContentDescription(headingDescription);
            }
        }
        if (cardTypeFlags != 0L) {
            // The footer is rebuilt from cardType whenever it changes or all is invalidated.
            app.binding.ViewGroupBindings.populateAdapter(this.mFooterLayout, cardType, null);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Content goes through textAdapter so links in it reach the listener; it runs on
            // result, listener or full invalidation.
            TextAttributeAdapter.setTextValue(this.amountView, content, textAdapter);
        }
    }

    public void setTextAdapter(TextAttributeAdapter.OnLinkClickListener textAdapter) {
        this.textAdapter = textAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in the 0x11, 0x12 and 0x19 masks, so every part rebinds.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 629, 9, 408 and 518 are routed to their setters and any other id returns false. A
        // null Boolean for 408 throws NullPointerException on unboxing.
        if (629 == variableId) {
            setResult((MastercardResult) variable);
        } else if (9 == variableId) {
            setCardType((ActionListAdapter) variable);
        } else if (408 == variableId) {
            setLoading((Boolean) variable);
        } else {
            if (518 != variableId) {
                return false;
            }
            setTextAdapter((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        return true;
    }
}
