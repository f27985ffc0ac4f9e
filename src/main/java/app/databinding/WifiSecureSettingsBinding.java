/*
 * Binds a Wi-Fi settings screen to five variables. password and ssid fill their input fields,
 * securityEnabled drives wifiIcon's visibility, hint fills a TextView's text and content
 * description, and broadcastEnabled checks the toggle. The setters set dirty bits 1 (password), 2
 * (securityEnabled), 4 (ssid), 8 (hint) and 16 (broadcastEnabled), and invalidateAll sets bit 32,
 * which every mask pairs with a variable bit. executeBindings takes a snapshot of the bits under
 * the lock and clears them. It computes the derived values first, then writes only the views whose
 * masks meet the snapshot.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.modem.WiFiSSIDEditText;
import au.com.velnelor.express.moa.modem.WifiPasswordEditText;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class WifiSecureSettingsBinding extends WifiSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The faq button, back arrow and logo have no bound values, so they are mapped by id into
        // slots 8, 9 and 10 of the 11-slot array.
        sViewsWithIds.put(R.id.faq_button, 8);
        sViewsWithIds.put(R.id.back_arrow, 9);
        sViewsWithIds.put(R.id.logo, 10);
    }

    public WifiSecureSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private WifiSecureSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives the two buttons, wifiIcon, both inputs, the root, the logo and
        // the toggle from slot 2. Slots 1, 3 and 7 are kept here as mboundView1, mboundView2 and
        // mboundView3.
        super(bindingComponent, view, 0, (Button) bindings[9], (Button) bindings[8], (ImageView) bindings[4], (WiFiSSIDEditText) bindings[5], (WifiPasswordEditText) bindings[6], (CoordinatorLayout) bindings[0], (ImageContentView) bindings[10], (SwitchCompat) bindings[2]);
        this.wifiIcon.setTag(null);
        this.ssidInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[7];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.toggle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setBroadcastEnabled(Boolean broadcastEnabled) {
        this.broadcastEnabled = broadcastEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void setSecurityEnabled(Boolean securityEnabled) {
        this.securityEnabled = securityEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }

    @Override
    public void setSsid(String ssid) {
        this.ssid = ssid;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(548);
        super.requestRebind();
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(739);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.password;
        Boolean bool = this.securityEnabled;
        String str2 = this.ssid;
        String str3 = this.hint;
        Boolean bool2 = this.broadcastEnabled;
        String str4 = null;
        long j1 = dirtyFlags & 33;
        long j2 = dirtyFlags & 34;
        boolean securityDisabled = false;
        if (j2 != 0) {
            // safeUnbox treats a null securityEnabled as false, so null and Boolean.FALSE both
            // make securityDisabled true. Only Boolean.TRUE gives false, and the result is passed
            // to setVisible for wifiIcon.
            securityDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(bool)));
        }
        long j3 = dirtyFlags & 36;
        long j4 = dirtyFlags & 40;
        // Mask 40 is hint (bit 8) plus full bind (bit 32). The description formats hint into a
        // template string and is computed from the same snapshot as the text, so the two stay in
        // step.
        if (j4 != 0) {
            Resources resources = this.mboundView1.getResources();
            Object[] objArr = new Object[1];
            objArr[0] = str3;
            str4 = resources.getString(2131951658, objArr);
        }
        long j5 = dirtyFlags & 48;
        boolean broadcastCheck = false;
        if (j5 != 0) {
            // A null broadcastEnabled unboxes to false, which leaves the toggle unchecked.
            broadcastCheck = ViewDataBinding.safeUnbox(bool2);
        }
        if (j2 != 0) {
            ViewBindingAdapters.setVisible(this.wifiIcon, securityDisabled);
        }
        if (j1 != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, str);
        }
        // Example: setSsid alone gives a snapshot of 4. Only 4 & 36 is nonzero, so ssidInput is
        // the only view rewritten.
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.ssidInput, str2);
        }
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str3);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(str4);
            }
        }
        // Only bit 32 is tested here, so these two descriptions are built from fixed strings
        // through AppUtils.getStringRes and written only on full binds. API levels below 4 lack
        // setContentDescription.
        if ((32 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            TextView textView = this.mboundView2;
            Resources resources2 = textView.getResources();
            Object[] objArr2 = new Object[1];
            objArr2[0] = AppUtils.getStringRes(2131955889);
            textView.setContentDescription(resources2.getString(2131951658, objArr2));
            TextView textView2 = this.mboundView3;
            Resources resources3 = textView2.getResources();
            Object[] objArr3 = new Object[1];
            objArr3[0] = AppUtils.getStringRes(2131955886);
            textView2.setContentDescription(resources3.getString(2131951658, objArr3));
        }
        if (j5 != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, broadcastCheck);
        }
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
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
            // Bit 32 lies in every mask that is tested, so assigning it instead of ORing still
            // rebinds every view.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // The code dispatches on the variable id to the typed setter, and any other id returns
        // false. Every setter here takes a reference type, so null values pass through to the
        // bindings.
        if (739 == i) {
            setPassword((String) obj);
        } else if (339 == i) {
            setSecurityEnabled((Boolean) obj);
        } else if (548 == i) {
            setSsid((String) obj);
        } else if (783 == i) {
            setHint((String) obj);
        } else if (213 != i) {
            return false;
        } else {
            setBroadcastEnabled((Boolean) obj);
        }
        return true;
    }
}
