/*
 * Binds a donut usage card. Fourteen values held by the parent class (loading, visibility, donut
 * data, title, card status and others) decide the text, visibility, colours and click handling of
 * the card's views and of four contained panel-item bindings. Each setter stores its value, ORs
 * one bit into mDirtyFlags, notifies the property and requests a rebind. executeBindings then
 * takes a snapshot of the flags, clears them, derives only the values whose input bits are set,
 * and writes only to views whose mask meets the snapshot. Bit 0x20000 comes from invalidateAll and
 * is part of every mask over the variable bits, so a full invalidation refreshes everything.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import resources.DrawableResolver;

public class DonutUsageBinding extends DonutCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-eight view slots. Slot 18 holds three panel_item_view includes in slots 23 to 25,
        // and slot 22 holds one in slot 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(18, new String[]{"panel_item_view", "panel_item_view", "panel_item_view"}, new int[]{23, 24, 25}, new int[]{R.layout.panel_item_view, R.layout.panel_item_view, R.layout.panel_item_view});
        sIncludes.setIncludes(22, new String[]{"panel_item_view"}, new int[]{26}, new int[]{R.layout.panel_item_view});

        sViewsWithIds = new SparseIntArray();
        // The legend card is found by its id rather than by a binding tag, and it lands in slot
        // 27.
        sViewsWithIds.put(R.id.legendLayout, 27);
    }

    /**
     * Visible only when the card is not selected and the donut data is not throttled.
     */
    private final LinearLayout actionPanel;
    @NonNull
    private final ImageView chevronIcon;
    private final LinearLayout footerPanel;
    /**
     * Panel item whose icon and label follow highlighted and showing, and whose enabled and active
     * states follow highlighted and expanded.
     */
    @NonNull
    private final BadgeBinding2 footerItemBinding;
    /**
     * Visible while the donut data reports throttling.
     */
    private final LinearLayout leftPanel;
    @NonNull
    private final ImageView endIcon;
    /**
     * Visible while hidden is true; percentText takes the opposite state.
     */
    @NonNull
    private final TextView summaryText;
    private final LinearLayout topPanel;
    /**
     * Visible only when highlighted and showing are both true.
     */
    @NonNull
    private final ImageView startIcon;
    /**
     * Visible while selected, together with chevronIcon.
     */
    private final LinearLayout rightPanel;
    @NonNull
    private final ImageView statusIcon;
    /**
     * Starts with every bit set. The invalidateAll call in the constructor replaces this with the
     * full-refresh bit 0x20000 alone.
     */
    private long mDirtyFlags = -1L;

    public DonutUsageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private DonutUsageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields. onFieldChange routes local ids 0, 1 and 2 to the
        // three change handlers below.
        super(bindingComponent, root, 3, (BadgeBinding2) bindings[24], (TextView) bindings[12], (DonutChart) bindings[5], (ConstraintLayout) bindings[2], (DonutChart) bindings[4], (BadgeBinding2) bindings[23], (CardView) bindings[21], (CardView) bindings[17], (TextView) bindings[16], (FrameLayout) bindings[0], (ActivityCardView) bindings[1], (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[10], (TextView) bindings[6], (BadgeBinding2) bindings[25], (CardView) bindings[27]);
        // Registering a contained binding makes this binding its container, so the child's changes
        // and rebind requests reach this one.
        this.setContainedBinding(this.header);
        this.titleText.setTag(null);
        this.donutChart.setTag(null);
        this.rootLayout.setTag(null);
        this.legendChart.setTag(null);
        this.setContainedBinding(this.footer);
        this.actionCard.setTag(null);
        this.detailCard.setTag(null);
        // Views that the parent constructor does not take are assigned to this class's own fields
        // here.
        this.statusIcon = (ImageView) bindings[11];
        this.statusIcon.setTag(null);
        this.leftPanel = (LinearLayout) bindings[13];
        this.leftPanel.setTag(null);
        this.rightPanel = (LinearLayout) bindings[14];
        this.rightPanel.setTag(null);
        this.topPanel = (LinearLayout) bindings[18];
        this.topPanel.setTag(null);
        this.startIcon = (ImageView) bindings[19];
        this.startIcon.setTag(null);
        this.endIcon = (ImageView) bindings[20];
        this.endIcon.setTag(null);
        this.footerPanel = (LinearLayout) bindings[22];
        this.footerPanel.setTag(null);
        this.footerItemBinding = (BadgeBinding2) bindings[26];
        this.setContainedBinding(this.footerItemBinding);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        this.chevronIcon = (ImageView) bindings[7];
        this.chevronIcon.setTag(null);
        this.actionPanel = (LinearLayout) bindings[8];
        this.actionPanel.setTag(null);
        this.valueText.setTag(null);
        this.container.setTag(null);
        this.activityCard.setTag(null);
        this.labelText.setTag(null);
        this.percentText.setTag(null);
        this.unitText.setTag(null);
        this.captionText.setTag(null);
        this.setContainedBinding(this.banner);
        this.setRootTag(root);
        // Only the full-refresh bit is set at this point, so the first pass writes every view and
        // every child.
        this.invalidateAll();
    }

    private boolean onOuterBindingChanged(@Nullable BadgeBinding2 viewModel, int fieldId) {
        // Field id 0 means the whole child changed. That case marks bit 2; any other field returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderBindingChanged(@Nullable BadgeBinding2 viewModel, int fieldId) {
        // A change to the whole child marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterBindingChanged(@Nullable BadgeBinding2 viewModel, int fieldId) {
        // A change to the whole child marks bit 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a setter that runs during
            // this pass marks a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are copied once, so every derived value in this pass sees the same inputs.
        boolean loading = this.loading;
        DebouncedClickListener usageState = this.usageState;
        boolean visible = this.visible;
        DonutData donutData = this.donutData;
        boolean dismissible = this.dismissible;
        String subtitle = this.subtitle;
        ActivityCardView.CardStatus cardStatus = this.cardStatus;
        String title = this.title;
        boolean hidden = this.hidden;
        boolean expanded = this.expanded;
        boolean showing = this.mShowing;
        boolean enabled = this.enabled;
        boolean highlighted = this.highlighted;
        boolean selected = this.selected;

        // Bits above 0x20000 record which side of each conditional expression was taken.
        long loadingFlags = dirtyFlags & 0x2a008L;
        // Mask 0x2a008 covers full refresh, highlighted, showing and loading. When loading is
        // true, branch bit 0x200000000 is recorded, and it later gates highlightedOrShowing.
        if (loadingFlags != 0L) {
            if (loading) {
                dirtyFlags |= 0x200000000L;
            } else {
                dirtyFlags |= 0x100000000L;
            }
        }

        long visibleFlags = dirtyFlags & 0x20020L;
        float chartSize;
        // Bit 32 is visible. The dimension picked here becomes the root layout's spacing, and
        // visible also toggles valueText.
        if (visibleFlags != 0L) {
            dirtyFlags |= visible ? 33554432L : 16777216L;
            chartSize = this.rootLayout.getResources().getDimension(visible ? 2131165385 : 2131165383);
        } else {
            chartSize = 0.0F;
        }

        long donutDataFlags = dirtyFlags & 0x20040L;
        int trackColour;
        boolean throttled;
        if (donutDataFlags != 0L) {
            // A null donutData counts as not throttled, so the track gets the non-throttled colour
            // and leftPanel is hidden.
            if (donutData != null) {
                throttled = donutData.isThrottled();
            } else {
                throttled = false;
            }
            dirtyFlags |= throttled ? 2251799813685248L : 1125899906842624L;
            trackColour = ViewDataBinding.getColorFromResource(this.donutChart, throttled ? 2131100593 : 2131099673);
        } else {
            trackColour = 0;
            throttled = false;
        }

        long dismissibleFlags = dirtyFlags & 0x200c0L;
        String unitText;
        boolean notDismissible;
        if (dismissibleFlags != 0L) {
            // Dismissible true records bits 0x80000 and 0x20000000000000, which later ask the data
            // for its heading and caption. False records 0x40000 and 0x10000000000000, which ask
            // for its title and remaining value.
            if (dismissible) {
                dirtyFlags |= 0x80000L | 0x20000000000000L;
            } else {
                dirtyFlags |= 0x40000L | 0x10000000000000L;
            }
            if ((dirtyFlags & 0x20080L) != 0L) {
                dirtyFlags |= dismissible ? 34359738368L : 17179869184L;
            }
            // notDismissible makes both charts draw clockwise, and the unit text is one of two
            // strings picked by dismissible.
            if ((dirtyFlags & 0x20080L) != 0L) {
                notDismissible = !dismissible;
                unitText = this.unitText.getResources().getString(dismissible ? 2131958523 : 2131958500);
            } else {
                notDismissible = false;
                unitText = null;
            }
        } else {
            notDismissible = false;
            unitText = null;
        }

        String subtitleLabel;
        if ((dirtyFlags & 0x20100L) != 0L) {
            // The subtitle is passed as the format argument of a string resource that is shown in
            // valueText.
            subtitleLabel = this.valueText.getResources().getString(2131958607, subtitle);
        } else {
            subtitleLabel = null;
        }

        long cardStatusFlags = dirtyFlags & 0x20210L;
        boolean notLoading;
        boolean success;
        if (cardStatusFlags != 0L) {
            // success also needs the cardStatus bit itself. notLoading only decides whether the
            // click listener is attached.
            success = (dirtyFlags & 0x20200L) != 0L && cardStatus == ActivityCardView.CardStatus.SUCCESS;
            notLoading = cardStatus != ActivityCardView.CardStatus.LOADING;
            dirtyFlags |= notLoading ? 2199023255552L : 1099511627776L;
        } else {
            success = false;
            notLoading = false;
        }

        String titleLabel;
        boolean hasTitle;
        if ((dirtyFlags & 0x20400L) != 0L) {
            // A null or empty title hides both titleText and statusIcon, although the formatted
            // label is still built.
            boolean empty = TextUtils.isEmpty(title);
            titleLabel = this.titleText.getResources().getString(2131952919, title);
            hasTitle = !empty;
        } else {
            hasTitle = false;
            titleLabel = null;
        }

        boolean notHidden;
        if ((dirtyFlags & 0x20800L) != 0L) {
            notHidden = !hidden;
        } else {
            notHidden = false;
        }

        if ((dirtyFlags & 0x22000L) != 0L) {
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= showing ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                dirtyFlags |= showing ? 137438953472L : 68719476736L;
            }
        }

        if ((dirtyFlags & 0x25200L) != 0L) {
            // Enabled true records 0x800000000000 and 0x2000000000000. The second of these is the
            // only gate under which notExpanded is computed below.
            if (enabled) {
                dirtyFlags |= 0x800000000000L | 562949953421312L;
            } else {
                dirtyFlags |= 0x400000000000L | 281474976710656L;
            }
        }

        if ((dirtyFlags & 0x2a000L) != 0L) {
            if ((dirtyFlags & 0x200000000L) != 0L) {
                dirtyFlags |= highlighted ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x2a000L) != 0L) {
                // When not highlighted, bits 0x400000 and 0x4000000000 ask for the
                // showing-dependent icon and label of the footer item.
                if (highlighted) {
                    dirtyFlags |= 0x800000L | 0x20000000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x10000000L | 0x4000000000L;
                }
            }
        }

        // Mask 0x30040 covers full refresh, selected and donutData, which are the inputs of
        // showActions.
        long selectedFlags = dirtyFlags & 0x30040L;
        boolean notSelected;
        if (selectedFlags != 0L) {
            notSelected = !selected;
            dirtyFlags |= notSelected ? 35184372088832L : 17592186044416L;
        } else {
            notSelected = false;
        }

        boolean notThrottled;
        String donutTitle;
        String caption;
        String heading;
        String remaining;
        // Reads the donut strings that the dismissible branch bits ask for. When notSelected is
        // true it also re-reads throttled to work out notThrottled.
        if ((dirtyFlags & 0x302000000c0000L) != 0L) {
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                if (donutData != null) {
                    throttled = donutData.isThrottled();
                }
                if ((dirtyFlags & 0x20040L) != 0L) {
                    dirtyFlags |= throttled ? 2251799813685248L : 1125899906842624L;
                }
                notThrottled = !throttled;
            } else {
                notThrottled = false;
            }
            donutTitle = (dirtyFlags & 0x40000L) != 0L && donutData != null ? donutData.getTitle() : null;
            heading = (dirtyFlags & 0x80000L) != 0L && donutData != null ? donutData.getHeading() : null;
            caption = (dirtyFlags & 0x20000000000000L) != 0L && donutData != null ? donutData.getCaption() : null;
            if ((dirtyFlags & 0x10000000000000L) != 0L && donutData != null) {
                remaining = donutData.getRemaining();
            } else {
                remaining = null;
            }
        } else {
            notThrottled = false;
            remaining = null;
            heading = null;
            caption = null;
            donutTitle = null;
        }

        boolean notExpanded;
        // notExpanded is only taken from expanded when enabled is true; otherwise it stays false.
        if ((dirtyFlags & 0x2800000000000L) != 0L && (dirtyFlags & 0x2000000000000L) != 0L) {
            notExpanded = !expanded;
        } else {
            notExpanded = false;
        }

        if ((dirtyFlags & 0x200000000L) != 0L) {
            dirtyFlags |= highlighted ? 2097152L : 1048576L;
            if ((dirtyFlags & 0x2a000L) != 0L) {
                if (highlighted) {
                    dirtyFlags |= 0x800000L | 0x20000000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x10000000L | 0x4000000000L;
                }
            }
        }

        // With dismissible true, labelText gets the caption and captionText the heading. With
        // false, labelText gets the remaining value and captionText the title.
        if ((dirtyFlags & 0x200c0L) != 0L) {
            if (!dismissible) {
                heading = donutTitle;
            }
            if (dismissible) {
                remaining = caption;
            }
        } else {
            remaining = null;
            heading = null;
        }

        DebouncedClickListener clickListener;
        if ((dirtyFlags & 0x20210L) != 0L) {
            // While cardStatus is LOADING the card gets a null listener, so taps do not reach
            // usageState until the status changes.
            clickListener = notLoading ? usageState : null;
        } else {
            clickListener = null;
        }

        boolean showActions;
        if ((dirtyFlags & 0x30040L) != 0L) {
            // For example, selected false with throttled false gives true and shows actionPanel;
            // either selected or throttled hides it.
            showActions = notSelected ? notThrottled : false;
        } else {
            showActions = false;
        }

        long expandedFlags = dirtyFlags & 0x25200L;
        boolean enabledAndExpanded;
        if (expandedFlags != 0L) {
            // The branch bit recorded for enabledAndExpanded (0x80000000000 when true) and the one
            // for notExpanded (0x80000000 when true) decide below whether success is recomputed.
            enabledAndExpanded = enabled ? expanded : false;
            if (!enabled) {
                notExpanded = false;
            }
            dirtyFlags |= enabledAndExpanded ? 8796093022208L : 4398046511104L;
            if ((dirtyFlags & 0x25200L) != 0L) {
                dirtyFlags |= notExpanded ? 2147483648L : 1073741824L;
            }
        } else {
            enabledAndExpanded = false;
            notExpanded = false;
        }

        if ((dirtyFlags & 0x80080000000L) != 0L) {
            // success is read again here because a card condition may be true while the cardStatus
            // bit is clear, and then the earlier value would still be false.
            success = cardStatus == ActivityCardView.CardStatus.SUCCESS;
        }

        String panelLabel;
        Drawable panelIcon;
        // Without highlighting, showing picks one of two icons and one of two labels for the
        // footer item.
        if ((dirtyFlags & 0x4020500000L) != 0L) {
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= showing ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                dirtyFlags |= showing ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                panelIcon = DrawableResolver.getDrawable(getRoot().getContext(), showing ? 2131231348 : 2131231335);
            } else {
                panelIcon = null;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                panelLabel = getRoot().getResources().getString(showing ? 2131954671 : 2131954675);
            } else {
                panelLabel = null;
            }
        } else {
            panelLabel = null;
            panelIcon = null;
        }

        // Only meaningful when loading is true: it is then true if highlighted or showing is true.
        boolean highlightedOrShowing = (dirtyFlags & 0x200000000L) != 0L ? (highlighted ? true : showing) : false;

        long panelFlags = dirtyFlags & 0x2a000L;
        boolean highlightedAndShowing;
        if (panelFlags != 0L) {
            // Highlighted replaces the showing-based choice with a fixed icon and label.
            if (highlighted) {
                panelIcon = DrawableResolver.getDrawable(getRoot().getContext(), 2131231516);
            }
            highlightedAndShowing = highlighted ? showing : false;
            if (highlighted) {
                panelLabel = getRoot().getResources().getString(2131954673);
            }
        } else {
            highlightedAndShowing = false;
            panelIcon = null;
            panelLabel = null;
        }

        long cardFlags = dirtyFlags & 0x25200L;
        boolean showDatumCard;
        boolean showChartCard;
        if (cardFlags != 0L) {
            // For example, enabled true with status SUCCESS shows detailCard when expanded is
            // false and actionCard when it is true; enabled false hides both.
            showDatumCard = notExpanded ? success : false;
            showChartCard = enabledAndExpanded ? success : false;
        } else {
            showDatumCard = false;
            showChartCard = false;
        }

        long endIconFlags = dirtyFlags & 0x2a008L;
        // For example, loading true, highlighted false and showing true makes endIcon visible;
        // loading false always hides it.
        boolean showEndIcon = endIconFlags != 0L && loading ? highlightedOrShowing : false;

        // These icons and texts depend on no variable, so they are written only on a full refresh.
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.header.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231348));
            this.header.setText(getRoot().getResources().getString(2131954672));
            this.footer.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231516));
            this.footer.setText(getRoot().getResources().getString(2131954674));
            this.banner.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231335));
            this.banner.setText(getRoot().getResources().getString(2131954676));
        }
        if ((dirtyFlags & 0x22000L) != 0L) {
            this.header.setActive(showing);
        }
        if ((dirtyFlags & 0x20400L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleLabel);
            ViewBindingAdapters.setVisible(this.titleText, hasTitle);
            ViewBindingAdapters.setVisible(this.statusIcon, hasTitle);
        }
        if ((dirtyFlags & 0x20080L) != 0L) {
            this.donutChart.setClockwise(notDismissible);
            this.legendChart.setClockwise(notDismissible);
            TextViewBindingAdapter.setText(this.unitText, unitText);
        }
        if ((dirtyFlags & 0x20040L) != 0L) {
            this.donutChart.setTrackColor(trackColour);
            ViewBindingAdapters.setVisible(this.leftPanel, throttled);
        }
        if ((dirtyFlags & 0x20020L) != 0L) {
            ViewBindingAdapters.setSpacing(this.rootLayout, chartSize);
            ViewBindingAdapters.setVisible(this.valueText, visible);
        }
        if ((dirtyFlags & 0x20200L) != 0L) {
            ViewBindingAdapters.setVisible(this.rootLayout, success);
            this.activityCard.setStatus(cardStatus);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            // The footer's enabled and active states and the footer item's enabled state all
            // follow highlighted.
            this.footer.setEnabled(highlighted);
            this.footer.setActive(highlighted);
            this.footerItemBinding.setEnabled(highlighted);
        }
        if (cardFlags != 0L) {
            ViewBindingAdapters.setVisible(this.actionCard, showChartCard);
            ViewBindingAdapters.setVisible(this.detailCard, showDatumCard);
        }
        if ((dirtyFlags & 0x30000L) != 0L) {
            ViewBindingAdapters.setVisible(this.rightPanel, selected);
            ViewBindingAdapters.setVisible(this.chevronIcon, selected);
            ViewBindingAdapters.setVisible(this.captionText, notSelected);
        }
        if (panelFlags != 0L) {
            ViewBindingAdapters.setVisible(this.startIcon, highlightedAndShowing);
            this.footerItemBinding.setIcon(panelIcon);
            this.footerItemBinding.setText(panelLabel);
        }
        if (endIconFlags != 0L) {
            ViewBindingAdapters.setVisible(this.endIcon, showEndIcon);
        }
        if ((dirtyFlags & 0x21000L) != 0L) {
            this.footerItemBinding.setActive(expanded);
            this.footerItemBinding.setActive(expanded);
        }
        if ((dirtyFlags & 0x20800L) != 0L) {
            ViewBindingAdapters.setVisible(this.summaryText, hidden);
            ViewBindingAdapters.setVisible(this.percentText, notHidden);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            ViewBindingAdapters.setVisible(this.actionPanel, showActions);
        }
        if ((dirtyFlags & 0x20100L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, subtitleLabel);
        }
        if ((dirtyFlags & 0x20210L) != 0L) {
            this.activityCard.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x200c0L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, remaining);
            TextViewBindingAdapter.setText(this.captionText, heading);
        }
        if ((dirtyFlags & 0x20008L) != 0L) {
            this.banner.setActive(loading);
        }
        // Running the children in the same pass makes their pending changes appear together with
        // this card's.
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.banner);
        ViewDataBinding.executeBindingsOn(this.footerItemBinding);
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Every setter keeps the same order: store the value, set its bit under the lock, notify
        // the property id that setVariable also accepts, then request a rebind.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this card or any of its four children has changes that have not
        // been applied yet.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.banner.hasPendingBindings()) {
            return true;
        }
        return this.footerItemBinding.hasPendingBindings();
    }

    @Override
    public void setDonutData(@Nullable DonutData donutData) {
        this.donutData = donutData;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set; because every variable mask includes it, the next
            // pass recomputes every value.
            this.mDirtyFlags = 131072L;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.banner.invalidateAll();
        this.footerItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(391);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(440);
        super.requestRebind();
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(549);
        super.requestRebind();
    }

    @Override
    public void setUsageState(@Nullable DebouncedClickListener usageState) {
        this.usageState = usageState;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(653);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 mark dirty bits 1, 2 and 4 through their handlers; any other id is
        // ignored.
        switch (localFieldId) {
            case 0: {
                return this.onHeaderBindingChanged((BadgeBinding2) object, fieldId);
            }
            case 1: {
                return this.onOuterBindingChanged((BadgeBinding2) object, fieldId);
            }
            case 2: {
                return this.onFooterBindingChanged((BadgeBinding2) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setCardStatus(@Nullable ActivityCardView.CardStatus cardStatus) {
        this.cardStatus = cardStatus;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(654);
        super.requestRebind();
    }

    @Override
    public void setShowing(boolean showing) {
        this.mShowing = showing;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(685);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(687);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child so that all of them observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
        this.footerItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, which tells the caller that this binding does not hold that
        // variable.
        boolean variableSet = true;
        if (726 == variableId) {
            setLoading((Boolean) variable);
        } else if (653 == variableId) {
            setUsageState((DebouncedClickListener) variable);
        } else if (391 == variableId) {
            setVisible((Boolean) variable);
        } else if (202 == variableId) {
            setDonutData((DonutData) variable);
        } else if (833 == variableId) {
            setDismissible((Boolean) variable);
        } else if (440 == variableId) {
            setSubtitle((String) variable);
        } else if (654 == variableId) {
            setCardStatus((ActivityCardView.CardStatus) variable);
        } else if (201 == variableId) {
            setTitle((String) variable);
        } else if (549 == variableId) {
            setHidden((Boolean) variable);
        } else if (268 == variableId) {
            setExpanded((Boolean) variable);
        } else if (685 == variableId) {
            setShowing((Boolean) variable);
        } else if (696 == variableId) {
            setEnabled((Boolean) variable);
        } else if (687 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (242 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(696);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(833);
        super.requestRebind();
    }

    @Override
    public void setFixedLine(boolean fixedLine) {
        this.fixedLine = fixedLine;
    }
}
