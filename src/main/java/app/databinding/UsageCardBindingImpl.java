/*
 * Binds a usage card from four variables (a usage item, an over-limit flag, an optional label and
 * a loading flag), with bit 0x10L for invalidate-all. Setters store the value, set their bit,
 * notify and request a rebind. executeBindings snapshots and clears the bits, then derives
 * visibility, text, colour and unit strings in stages that record their branches as local bits. It
 * applies each view update only when that update's input mask is dirty. Within the limit the main
 * chart, subtitle, container and divider can show; over the limit the secondary chart shows, and
 * loading and label decide between the timer and the value text.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.usage.UsageInclusionAddonItem;
import au.com.velnelor.express.moa.usage.UsageInclusionAddonType;
import au.com.velnelor.express.moa.util.Pref;

public class UsageCardBindingImpl extends UsageDonutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The one view located by id rather than by binding tag goes into slot 13, the last of the
        // 14 slots passed to mapBindings.
        sViewsWithIds.put(2131364793, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.TextView unitText;

    public UsageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0, 3, 6, 8, 9 and 12 fill this class's private root, title, subtitle, value, unit and
     * icon fields, and the other eight go to the superclass in its parameter order. Several slots
     * hold views of the same type, so reordering the casts compiles but swaps views.
     */
    private UsageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.layouts.TimerLayout) bindings[7]
            , (au.com.velnelor.express.views.chart.DonutChart) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (au.com.velnelor.express.views.chart.DonutChart) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.chart.setTag(null);
        this.timer.setTag(null);
        this.usedText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[8];
        this.valueText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[9];
        this.unitText.setTag(null);
        this.limitText.setTag(null);
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[12];
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.secondaryChart.setTag(null);
        setRootTag(root);
        // Invalidation comes last so that every view field is set before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaced with 0x10L, the invalidate-all bit. Every mask in executeBindings built
                // from setter bits also contains it, and 0x10L alone triggers reading the
                // chart-direction preference.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false and changes nothing. overLimit and loading are unboxed into
        // primitive setters, so passing null for ids 421 or 365 throws NullPointerException; usage
        // and label accept null.
        boolean variableSet = true;
        if (831 == variableId) {
            setUsage((au.com.velnelor.express.moa.usage.UsageInclusionAddonItem) variable);
        }
        else if (421 == variableId) {
            setOverLimit((java.lang.Boolean) variable);
        }
        else if (225 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (365 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters store the field, then set their bit under the lock that executeBindings uses for its
     * snapshot, so a value that arrives during a bind pass is applied by the next one.
     */
    @Override
    public void setUsage(@Nullable au.com.velnelor.express.moa.usage.UsageInclusionAddonItem Usage) {
        this.usage = Usage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }
    @Override
    public void setOverLimit(boolean OverLimit) {
        this.overLimit = OverLimit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(421);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bits from 0x20 upwards record which branch each conditional expression took
        UsageInclusionAddonItem usage = this.usage;
        boolean overLimit = this.overLimit;
        String label = this.label;
        boolean loading = this.loading;
        // 0x13L means usage, overLimit or invalidate-all. Heading, used, percentage and active are
        // read only under 0x11L. When only overLimit changed, they keep their defaults, and those
        // defaults never reach a view because the views showing them are also updated only under
        // 0x11L.
        long usageDirty = dirtyFlags & 0x13L;
        String avail;
        boolean availIsUnlimited;
        boolean availIsLimited;
        String heading;
        String used;
        int percentageUsed;
        boolean notUsed;
        if (usageDirty != 0L) {
            if ((dirtyFlags & 0x11L) != 0L) {
                boolean isUsed;
                if (usage != null) {
                    heading = usage.getHeading();
                    used = usage.getUsed();
                    percentageUsed = usage.getPercentageUsed();
                    isUsed = usage.getActive();
                } else {
                    // A null usage reads as 0 percent and inactive, so notUsed becomes true and
                    // the used text is shown.
                    percentageUsed = 0;
                    isUsed = false;
                    heading = null;
                    used = null;
                }
                notUsed = !isUsed;
            } else {
                percentageUsed = 0;
                notUsed = false;
                heading = null;
                used = null;
            }
            if (usage != null) {
                avail = usage.getAvailable();
            } else {
                avail = null;
            }
            // Unlimited means the available text exactly equals one string resource. A null
            // available counts as limited, so for example a null usage makes availIsLimited true.
            if (avail != null) {
                availIsUnlimited = avail.equals(AppUtils.getStringRes(2131958620));
            } else {
                availIsUnlimited = false;
            }
            availIsLimited = !availIsUnlimited;
            if (usageDirty != 0L) {
                dirtyFlags |= availIsLimited ? 0x100_0000L : 0x80_0000L;
            }
        } else {
            availIsUnlimited = false;
            availIsLimited = false;
            percentageUsed = 0;
            notUsed = false;
            heading = null;
            avail = null;
            used = null;
        }
        boolean notOverLimit;
        // Over the limit, this sets 0x1000L and 0x1_0000L, which gate the overLimitNotLoading and
        // hasLabel steps below; within the limit it sets 0x800L and 0x8000L. It needs 0x1eL, so a
        // usage change alone records neither.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (overLimit) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x1_0000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                }
            }
            // 0x17L means usage, overLimit, label or invalidate-all. Within the limit this sets
            // 0x4_0000L and over it 0x2_0000L, so only one of the two unit strings below is
            // resolved per pass.
            long notOverLimitDirty = dirtyFlags & 0x17L;
            if (notOverLimitDirty != 0L) {
                notOverLimit = !overLimit;
                if (notOverLimitDirty != 0L) {
                    if (notOverLimit) {
                        dirtyFlags |= 0x4_0000L;
                    } else {
                        dirtyFlags |= 0x2_0000L;
                    }
                }
            } else {
                notOverLimit = false;
            }
        } else {
            notOverLimit = false;
        }
        int valueTextColor;
        // The colour is resolved only under 0x18L, meaning loading or invalidate-all. A label
        // change alone (0x4L) enters this block but leaves valueTextColor at 0, and that value is
        // not applied.
        if ((dirtyFlags & 0x1cL) != 0L) {
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x10_0000L;
                } else {
                    dirtyFlags |= 0x8_0000L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x40_0000L;
                } else {
                    dirtyFlags |= 0x20_0000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                valueTextColor = ViewDataBinding.getColorFromResource(valueText, loading ? 2131099743 : 2131099673);
            } else {
                valueTextColor = 0;
            }
        } else {
            valueTextColor = 0;
        }
        long slowedDataDirty = dirtyFlags & 0x4_0000L;
        boolean notSlowedData;
        String typeUnitText;
        UsageInclusionAddonType usageType;
        // Runs only within the limit. SLOWED_DATA gets one unit string, and every other type,
        // including a null usage or a null type, gets the other.
        if (slowedDataDirty != 0L) {
            if (usage != null) {
                usageType = usage.getType();
            } else {
                usageType = null;
            }
            if (usageType != UsageInclusionAddonType.SLOWED_DATA) {
                notSlowedData = true;
            } else {
                notSlowedData = false;
            }
            if (slowedDataDirty != 0L) {
                dirtyFlags |= notSlowedData ? 0x400_0000L : 0x200_0000L;
            }
            if (notSlowedData) {
                typeUnitText = unitText.getResources().getString(2131958473);
            } else {
                typeUnitText = unitText.getResources().getString(2131958516);
            }
        } else {
            typeUnitText = null;
            usageType = null;
            notSlowedData = false;
        }
        long labelDirty = dirtyFlags & 0x2_0000L;
        boolean hasLabel;
        String labelUnitText;
        // Runs only over the limit; the unit string depends only on whether label is null, never
        // on its text.
        if (labelDirty != 0L) {
            if (label != null) {
                hasLabel = true;
            } else {
                hasLabel = false;
            }
            if (labelDirty != 0L) {
                if (hasLabel) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            labelUnitText = unitText.getResources().getString(hasLabel ? 2131958691 : 2131958690);
        } else {
            labelUnitText = null;
            hasLabel = false;
        }
        boolean overLimitNotLoading;
        // 0x1_1000L is set only when over the limit, so overLimitNotLoading becomes !loading there
        // and stays false in every other case.
        if ((dirtyFlags & 0x1_1000L) != 0L) {
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x10_0000L;
                } else {
                    dirtyFlags |= 0x8_0000L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x40_0000L;
                } else {
                    dirtyFlags |= 0x20_0000L;
                }
            }
            if ((dirtyFlags & 0x1_0000L) != 0L) {
                overLimitNotLoading = !loading;
            } else {
                overLimitNotLoading = false;
            }
        } else {
            overLimitNotLoading = false;
        }
        long limitedDirty = dirtyFlags & 0x13L;
        boolean limitedAndNotOverLimit;
        // True only when available is not the unlimited string and overLimit is false; below, it
        // decides whether the main chart may show.
        if (limitedDirty != 0L) {
            if (availIsLimited) {
                limitedAndNotOverLimit = notOverLimit;
            } else {
                limitedAndNotOverLimit = false;
            }
            if (limitedDirty != 0L) {
                if (limitedAndNotOverLimit) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            limitedAndNotOverLimit = false;
        }
        long overLimitDirty = dirtyFlags & 0x1eL;
        // Bit 0x400L marks the over-limit, not-loading case, which the timer check below reads.
        if (overLimitDirty != 0L) {
            if (!overLimit) {
                overLimitNotLoading = false;
            }
            if (overLimitDirty != 0L) {
                dirtyFlags |= overLimitNotLoading ? 0x400L : 0x200L;
            }
        } else {
            overLimitNotLoading = false;
        }
        String unitTextValue;
        if ((dirtyFlags & 0x17L) != 0L) {
            unitTextValue = notOverLimit ? typeUnitText : labelUnitText;
        } else {
            unitTextValue = null;
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Reads the usage type again whenever the chart may show; a null usage counts as not
            // SLOWED_DATA.
            if ((usage != null ? usage.getType() : usageType) != UsageInclusionAddonType.SLOWED_DATA) {
                notSlowedData = true;
            } else {
                notSlowedData = false;
            }
            if ((dirtyFlags & 0x4_0000L) != 0L) {
                dirtyFlags |= notSlowedData ? 0x400_0000L : 0x200_0000L;
            }
        }
        boolean timerVisible;
        // The timer needs over the limit, not loading and a null label. Example:
        // setOverLimit(true) with loading false and label null gives flags 0x2L, which picks up
        // 0x1000L, 0x1_0000L, 0x20L and 0x400L above. timerVisible is therefore true, and the unit
        // text becomes the no-label string.
        if ((dirtyFlags & 0x20_0420L) != 0L) {
            timerVisible = (dirtyFlags & 0x400L) != 0L && label == null;
            if ((dirtyFlags & 0x20L) != 0L) {
                if (label != null) {
                    hasLabel = true;
                } else {
                    hasLabel = false;
                }
                if ((dirtyFlags & 0x2_0000L) != 0L) {
                    if (hasLabel) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        } else {
            timerVisible = false;
        }
        // Over the limit, hasLabel ends up true when loading or when label is non-null; within the
        // limit it is false. valueTextVisible uses it only when overLimit is true, so the value
        // text never shows within the limit.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (loading) {
                hasLabel = true;
            }
        } else {
            hasLabel = false;
        }
        long timerVisibilityDirty = dirtyFlags & 0x1eL;
        // Timer and value-text visibility are applied only under 0x1eL, so a usage change alone
        // leaves them as an earlier pass set them.
        if (timerVisibilityDirty == 0L || !overLimitNotLoading) {
            timerVisible = false;
        }
        long chartVisibilityDirty = dirtyFlags & 0x13L;
        // Example after invalidateAll with a limited, non-SLOWED_DATA usage and overLimit false:
        // limitedAndNotOverLimit is true and notSlowedData stays true, so the main chart shows
        // with the type-based unit text. An unlimited available, a SLOWED_DATA type or overLimit
        // true hides the chart instead.
        if (chartVisibilityDirty == 0L || !limitedAndNotOverLimit) {
            notSlowedData = false;
        }
        long valueTextDirty = dirtyFlags & 0x1cL;
        // While loading, the value text shows a fixed string resource instead of the label;
        // otherwise it shows the label variable, which may be null.
        if (valueTextDirty != 0L) {
            if (loading) {
                label = valueText.getResources().getString(2131958692);
            }
        } else {
            label = null;
        }
        boolean valueTextVisible = timerVisibilityDirty != 0L ? overLimit ? hasLabel : false : false;
        if (timerVisibilityDirty != 0L) {
            ViewBindingAdapters.setVisible(this.timer, timerVisible);
            ViewBindingAdapters.setVisible(this.valueText, valueTextVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only invalidate-all reads the preference, so a changed preference reaches the chart
            // at the next invalidateAll; a true preference passes false to setClockwise.
            this.chart.setClockwise(!(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED)));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.chart.setUsedPercent(percentageUsed);
            ViewBindingAdapters.setVisible(this.usedText, notUsed);
            ViewBindingAdapters.setVisible(this.icon, availIsUnlimited);
            TextViewBindingAdapter.setText(this.titleText, heading);
            TextViewBindingAdapter.setText(this.subtitleText, avail);
            TextViewBindingAdapter.setText(this.limitText, used);
        }
        if (chartVisibilityDirty != 0L) {
            ViewBindingAdapters.setVisible(this.chart, notSlowedData);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Within the limit the subtitle, container and divider show and the secondary chart
            // hides; over the limit it is the reverse.
            ViewBindingAdapters.setVisible(this.subtitleText, notOverLimit);
            ViewBindingAdapters.setVisible(this.secondaryChart, overLimit);
            ViewBindingAdapters.setVisible(this.container, notOverLimit);
            ViewBindingAdapters.setVisible(this.divider, notOverLimit);
        }
        if (valueTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.valueText, label);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.valueText.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Within the limit the unit text comes from the usage type; over it, the unit text
            // depends on whether a label is set.
            TextViewBindingAdapter.setText(this.unitText, unitTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): usage
        flag 1 (0x2L): overLimit
        flag 2 (0x4L): label
        flag 3 (0x8L): loading
        flag 4 (0x10L): null
    flag mapping end*/
}
