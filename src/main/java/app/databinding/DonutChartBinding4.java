/*
 * Binds three variables onto a chart layout. label and connected build the chart's content
 * description, connected sets a TextView's visibility, label fills another TextView, and device is
 * handed to ViewGroupBindings.populateAdapter with the container. The setters set dirty bits 1
 * (label), 2 (connected) and 4 (device), and invalidateAll sets bit 8, which every mask in
 * executeBindings includes. executeBindings takes a snapshot of the bits under the lock, clears
 * them, and updates only the views whose mask meets the snapshot.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousActivityAdapter;
import au.com.velnelor.express.views.chart.DonutChart;
import app.binding.ViewGroupBindings;

public class DonutChartBinding4 extends WifiSecureBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView5;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private long mDirtyFlags = -1L;

    static {
        // Every bound view is found through its binding tag, so mapBindings gets a null id table.
        sViewsWithIds = null;
    }

    public DonutChartBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private DonutChartBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives slot 5 as container and slot 1 as chart. Slot 0, the root, is
        // kept as mboundView5, and slots 2 to 4 are the three TextViews kept here.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5], (DonutChart) bindings[1]);
        this.container.setTag(null);
        this.chart.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[0];
        this.mboundView5.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setDevice(MaliciousActivityAdapter device) {
        this.device = device;
        synchronized (this) {
            // Each setter ORs its own bit under the lock, so changes to several variables made
            // before one rebind are all applied in that pass.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setConnected(boolean connected) {
        this.connected = connected;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(786);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.label;
        boolean connected = this.connected;
        MaliciousActivityAdapter device = this.device;
        String text = null;
        // Mask 11 is bits 1, 2 and 8, so the text is rebuilt when label or connected changes, or
        // on a full bind. connected picks one of two status strings, and that string is formatted
        // together with label into the description.
        long j2 = dirtyFlags & 11;
        if (j2 != 0) {
            String status;

            if (j2 != 0) {
                dirtyFlags |= connected ? 32 : 16;
            }
            status = this.chart.getResources().getString(connected ? 2131958863 : 2131953027);

            text = this.chart.getResources().getString(2131958887, status, label);
        }
        // Mask 12 is the device bit 4 plus full bind 8; null is passed as the third argument.
        if ((dirtyFlags & 12) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.container, device, null);
        }
        if ((dirtyFlags & 11) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.chart.setContentDescription(text);
        }
        // Example: setConnected(true) alone gives a snapshot of 2. 2 & 11 and 2 & 10 are nonzero,
        // so the description and visibility are refreshed. 2 & 9 and 2 & 12 are 0, so the label
        // text and the adapter are left alone.
        if ((10 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView2, connected);
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, label);
        }
        // Bit 8 alone is tested here, so this fixed description is written only on full binds. API
        // levels below 4 lack setContentDescription.
        if ((8 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            TextView textView = this.mboundView4;
            Resources resources = textView.getResources();
            Object[] objArr = new Object[1];
            Resources resources2 = this.mboundView4.getResources();

            objArr[0] = resources2.getString(2131958870);

            textView.setContentDescription(resources.getString(2131951658, objArr));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in every mask that is tested, so assigning it instead of ORing still
            // rebinds all views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // The code dispatches on the variable id and returns false for unknown ids. A null
        // connected value throws when it is unboxed for setConnected.
        if (786 == i) {
            setLabel((String) obj);
        } else if (381 == i) {
            setConnected((Boolean) obj);
        } else if (16 != i) {
            return false;
        } else {
            setDevice((MaliciousActivityAdapter) obj);
        }

        return true;
    }
}
