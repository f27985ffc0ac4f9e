/*
 * Binds an insights screen that holds one included chart layout as a child binding, footer.
 * Setters for insights, scanning and the events adapter set bits in mDirtyFlags. executeBindings
 * turns the insights response into event and device counts that control section visibility and the
 * chart's scale limit, and it hands the adapter to the chart. Each pass ends by running the
 * child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * child, and notifications from the child come back through onFieldChange.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.BR;
import au.com.velnelor.express.R;

public class InsightsBinding extends WifiSecureBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves eight slots in total. The include at index 1, the devices container, places the
        // chart layout's binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                        new String[] {"insights_week_chart"},
                        new int[] {5},
                        new int[] { R.layout.insights_week_chart});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 hold the two RecyclerViews passed to the superclass.
        sViewsWithIds.put(R.id.list_of_threats, 6 );
        sViewsWithIds.put(R.id.list_of_devices, 7 );
    }

    // views
    @NonNull
    private final TextView eventsTitle;
    @NonNull
    private final LinearLayout activityContainer;
    @NonNull
    private final LinearLayout devicesContainer;
    @NonNull
    private final LinearLayout devicesSection;
    @NonNull
    private final TextView insightsTitle;

    public InsightsBinding(@Nullable DataBindingComponent b,
            View v) {
        this(b,v,  mapBindings(b, v, 8, sIncludes, sViewsWithIds) );
    }

    private InsightsBinding(DataBindingComponent b, View v, Object[] o) {
        // The 1 is the number of observed fields. Field 0 is the included chart binding, handled
        // in onFieldChange.
        super(b, v, 1
            , (androidx.recyclerview.widget.RecyclerView) o[7]
            , (androidx.recyclerview.widget.RecyclerView) o[6]
            , (WifiSecureBinding3) o[5]
        );
        this.activityContainer = (LinearLayout) o[0];
        this.activityContainer.setTag(null);
        this.devicesContainer = (LinearLayout) o[1];
        this.devicesContainer.setTag(null);
        this.eventsTitle = (TextView) o[2];
        this.eventsTitle.setTag(null);
        this.devicesSection = (LinearLayout) o[3];
        this.devicesSection.setTag(null);
        this.insightsTitle = (TextView) o[4];
        this.insightsTitle.setTag(null);
        // Registers the chart as a contained binding, so its changes reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.footer);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating the child as well makes a full refresh cover the chart; otherwise the chart
        // would keep its old content.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone also counts as pending for this binding.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the chart the same lifecycle owner, so anything it observes follows the same
        // lifecycle as this binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (323 == variableId) {
                setInsights((au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsResponse) variable);
            }
            else if (838 == variableId) {
                // Unboxing a null variable here throws NullPointerException.
                setScanning((boolean) variable);
            }
            else if (16 == variableId) {
                setWifiSecureItem((au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setInsights(@Nullable au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsResponse Insights) {
        this.insights = Insights;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(323);
        super.requestRebind();
    }
    @Override
    public void setScanning(boolean Scanning) {
        this.scanning = Scanning;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
    @Override
    public void setWifiSecureItem(@Nullable au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter WifiSecureItem) {
        this.wifiSecureItem = WifiSecureItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed field is local id 0, the chart binding.
        switch (localFieldId) {
            case 0 :
                return onChartChanged((WifiSecureBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChartChanged(WifiSecureBinding3 ChartObj, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which requests a
        // rebind of this binding; that pass ends by rebinding the chart. Other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsResponse insights = this.insights;
        int InsightsGetMaxActivityScaleLimit = 0;
        boolean hasEvents = false;
        java.util.List<au.com.velnelor.express.moa.entertainment.wifisecure.model.Events> insightsEvents = null;
        java.util.List<au.com.velnelor.express.moa.entertainment.wifisecure.model.DevicesConnected> insightsDevicesConnected = null;
        boolean scanning = this.scanning;
        au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter wifiSecureItem = this.wifiSecureItem;
        boolean hasDevices = false;
        int eventsSize = 0;
        int devicesSize = 0;

        // The mask 0x12 is insights 0x2 plus invalidateAll 0x10. A null response or null lists
        // leave both counts and the scale limit at 0.
        if ((dirtyFlags & 0x12L) != 0) {



                if (insights != null) {
                    // read insights.getEvents()
                    insightsEvents = insights.getEvents();
                    // read insights.getDevicesConnected()
                    insightsDevicesConnected = insights.getDevicesConnected();
                    // read insights.getMaxActivityScaleLimit()
                    InsightsGetMaxActivityScaleLimit = insights.getMaxActivityScaleLimit();
                }


                if (insightsEvents != null) {
                    // read insights.events.size()
                    eventsSize = insightsEvents.size();
                }
                if (insightsDevicesConnected != null) {
                    // read insights.devicesConnected.size()
                    devicesSize = insightsDevicesConnected.size();
                }


                // read insights.events.size() > 0
                hasEvents = eventsSize > 0;
                // read insights.devicesConnected.size() > 0
                hasDevices = devicesSize > 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // activityContainer follows the scanning flag directly.
            ViewBindingAdapters.setVisible(this.activityContainer, scanning);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // hasEvents drives devicesContainer, and hasDevices drives devicesSection.
            ViewBindingAdapters.setVisible(this.devicesContainer, hasEvents);
            ViewBindingAdapters.setVisible(this.devicesSection, hasDevices);
            // The chart count receives the response's maximum activity scale limit, or 0 when
            // there is no response.
            this.footer.setCount(InsightsGetMaxActivityScaleLimit);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These content descriptions depend only on resources, so they are set only on full
            // invalidation and only when the build SDK int is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.eventsTitle.setContentDescription(this.eventsTitle.getResources().getString(R.string.accessibility_content_selection, this.eventsTitle.getResources().getString(R.string.threats_title)));
                this.insightsTitle.setContentDescription(this.insightsTitle.getResources().getString(R.string.accessibility_content_selection, this.insightsTitle.getResources().getString(R.string.ws_activity_history_title)));
            }
        }
        // The mask 0x18 is wifiSecureItem 0x8 plus invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {

            this.footer.setSecureState(wifiSecureItem);
        }
        // Runs the child's bindings at the end of every pass, after the setters above, so the
        // chart applies the new count and state in this same pass.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): insights
        flag 2 (0x4L): scanning
        flag 3 (0x8L): wifiSecureItem
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
