/*
 * Binds a status card to five variables: card status, title, visible, enabled and a click
 * listener. These drive its title, subtitle, status and action texts, the donut chart colours, the
 * timer and the click handling. Each setter stores its value, sets its own dirty bit and schedules
 * a rebind. executeBindings takes and clears the bits under the lock, derives view values only for
 * groups whose inputs changed, and writes each view only when a bit it depends on is set. Bit 0x20
 * stands for a full refresh and is in every mask, so the first pass after construction writes all
 * views.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.TimerLayout;

public class CardStatusBinding2 extends ActivityCardBinding19  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These two views carry no binding tag, so the id map places them at fixed slots 9 and 10,
        // the last of the 11 slots mapped below.
        viewIdMap.put(R.id.card_status_action_text, 9);
        viewIdMap.put(R.id.card_status_status_text, 10);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView actionText;

    public CardStatusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private CardStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives these slots as its own fields; the timer, chart, container and card
        // are tagged views whose tags are cleared below, while slots 9 and 10 came from the id
        // map.
        super(bindingComponent, root, 0
            , (TimerLayout) bindings[5]
            , (DonutChart) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (DonutChart) bindings[9]
            , (ActivityCardView) bindings[1]
            , (TextView) bindings[10]
            );
        this.timer.setTag(null);
        this.donutChart.setTag(null);
        this.container.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.actionText = (TextView) bindings[8];
        this.actionText.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; because 0x20 is in every mask read by
                // executeBindings, the next pass rewrites every view.
                mDirtyFlags = 0x20L;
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
        // Each id is matched to a typed setter and an unknown id returns false. The Boolean casts
        // unbox, so a null for the visible or enabled id throws a NullPointerException.
        if (817 == variableId) {
            setCardStatus((ActivityCardView.CardStatus) variable);
        }
        else if (225 == variableId) {
            setTitle((String) variable);
        }
        else if (398 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (333 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (816 == variableId) {
            setStatus((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Each setter marks only its own bit, so executeBindings recomputes just the views
            // that read this value; observers are notified before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(398);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable DebouncedClickListener Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(816);
        super.requestRebind();
    }
    @Override
    public void setCardStatus(@Nullable ActivityCardView.CardStatus CardStatus) {
        this.cardStatus = CardStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(817);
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
            // The snapshot and reset happen together under the lock, so a setter that runs after
            // this point marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityCardView.CardStatus cardStatus = this.cardStatus;
        String title = this.title;
        boolean visible = this.visible;
        boolean enabled = this.enabled;
        DebouncedClickListener status = this.status;
        // Mask 0x31 joins cardStatus, status and full refresh, because both the container
        // visibility and whether a listener is attached depend on the card status.
        long cardStatusFlags = dirtyFlags & 0x31L;
        boolean containerVisible;
        boolean notLoading;
        if (cardStatusFlags != 0) {
            // The container shows only for SUCCESS. A null status is unequal to LOADING, so it
            // counts as not loading and keeps the listener.
            containerVisible = (dirtyFlags & 0x21L) != 0 && cardStatus == ActivityCardView.CardStatus.SUCCESS;
            if (cardStatus != ActivityCardView.CardStatus.LOADING) {
                notLoading = true;
            }
            else {
                notLoading = false;
            }
            if (cardStatusFlags != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            notLoading = false;
            containerVisible = false;
        }
        // A null title shows the timer, hides the subtitle and picks the first of two status
        // strings. Any non-null title, even an empty one, does the opposite.
        long titleFlags = dirtyFlags & 0x22L;
        String statusLabel;
        boolean titleMissing;
        boolean titlePresent;
        if (titleFlags != 0) {
            if (title == null) {
                titleMissing = true;
            }
            else {
                titleMissing = false;
            }
            titlePresent = title != null;
            if (titleFlags != 0) {
                if (titleMissing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            statusLabel = statusText.getResources().getString(titleMissing ? 2131958460 : 2131958459);
        }
        else {
            titleMissing = false;
            titlePresent = false;
            statusLabel = null;
        }
        // Visible picks both the chart track colour and the action label, each from a pair of
        // resources, with true taking the first of each pair.
        long visibleFlags = dirtyFlags & 0x24L;
        int trackColor;
        String actionLabel;
        if (visibleFlags != 0) {
            if (visibleFlags != 0) {
                if (visible) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x1000L;
                }
            }
            DonutChart donutChart = this.donutChart;
            trackColor = visible ? ViewDataBinding.getColorFromResource(donutChart, 2131099967)
                    : ViewDataBinding.getColorFromResource(donutChart, 2131100615);
            actionLabel = actionText.getResources().getString(visible ? 2131958457 : 2131958458);
        }
        else {
            trackColor = 0;
            actionLabel = null;
        }
        // Mask 0x2c covers visible as well as enabled, because the progress colour and the action
        // text visibility below read both.
        long enabledFlags = dirtyFlags & 0x2cL;
        boolean disabled;
        if (enabledFlags != 0) {
            if (enabledFlags != 0) {
                if (enabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            disabled = !enabled;
            if ((dirtyFlags & 0x2cL) != 0) {
                if (disabled) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            disabled = false;
        }
        if ((dirtyFlags & 0x4400L) != 0 && (dirtyFlags & 0x24L) != 0) {
            if (visible) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
            }
            else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x1000L;
            }
        }
        // The highlight is enabled OR visible. For example, enabled=false and visible=false gives
        // the second colour resource, and every other combination gives the first.
        long progressFlags = dirtyFlags & 0x2cL;
        int progressColor;
        if (progressFlags != 0) {
            boolean highlighted;
            if (enabled) {
                highlighted = true;
            }
            else {
                highlighted = visible;
            }
            // the action text is also shown while the card is disabled
            if (disabled) {
                // The local is overwritten only after trackColor and actionLabel were computed, so
                // those still use the variable's own value. For example, enabled=false with
                // visible=false shows the action text with the label chosen for visible=false.
                visible = true;
            }
            if (progressFlags != 0) {
                if (highlighted) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            progressColor = highlighted ? ViewDataBinding.getColorFromResource(this.donutChart, 2131099967)
                    : ViewDataBinding.getColorFromResource(this.donutChart, 2131100615);
        }
        else {
            progressColor = 0;
            // This value never reaches a view, because the action text write below uses the same
            // 0x2c mask.
            visible = false;
        }
        long clickFlags = dirtyFlags & 0x31L;
        // no click listener while the card is loading
        if (clickFlags == 0 || !notLoading) {
            // When clickFlags is zero the null is never applied, because the listener write below
            // is guarded by the same mask.
            status = null;
        }

        // Each block runs when any input it reads is dirty, so a view is only touched when its
        // value may have changed.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapters.setVisible(this.timer, titleMissing);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            ViewBindingAdapters.setVisible(this.subtitleText, titlePresent);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.donutChart.getFirstSegment().setColor(progressColor);
            ViewBindingAdapters.setVisible(this.actionText, visible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.donutChart.setTrackColor(trackColor);
            TextViewBindingAdapter.setText(this.actionText, actionLabel);
        }
        if ((0x21L & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.container, containerVisible);
            // The card receives the raw status, null included, in the same step as the container
            // visibility.
            this.card.setStatus(cardStatus);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The title text shows only while enabled is true; mask 0x28 ties it to enabled and
            // full refresh.
            ViewBindingAdapters.setVisible(this.titleText, enabled);
        }
        if (clickFlags != 0) {
            // While loading, status was set to null above, so this call removes any listener the
            // card had.
            this.card.setOnClickListener(status);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardStatus
        flag 1 (0x2L): title
        flag 2 (0x4L): visible
        flag 3 (0x8L): enabled
        flag 4 (0x10L): status
        flag 5 (0x20L): null
        flags 6 to 19 (0x40L to 0x80000L): branch results recorded in executeBindings
    flag mapping end*/
}
