/*
 * Binds a WelcomeSlideType to a welcome pager screen, setting the next button's label to one of
 * two strings depending on whether the slide is MESSAGING. On full invalidation it also sets fixed
 * content descriptions on the subtitle and hint views, each built from a format string wrapping
 * another string resource. The slide is the only variable: its setter marks bit 0x1 and requests a
 * rebind, and executeBindings applies the label when the slide bit or the full-invalidate bit is
 * set.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import au.com.velnelor.express.common.messaging.WelcomeSlideType;
import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

import com.google.android.material.tabs.TabLayout;

public class WelcomeSlideBinding extends PagerBinding2 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven views are found by id and placed in slots 4 to 10; slots 0 to 3 come from tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.notificationPicker, 7);
        sViewsWithIds.put(R.id.linkNotificationEditText, 8);
        sViewsWithIds.put(R.id.genderPicker, 9);
        sViewsWithIds.put(R.id.dateOfBirthEditText, 10);
    }

    public WelcomeSlideBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the length of the bindings array, matching the highest id slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WelcomeSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (DateOfBirthEditText) bindings[10],
                (TextView) bindings[9], (TextView) bindings[1], (EmailEditText) bindings[8],
                (TextView) bindings[7], (TextView) bindings[3], (ViewPager2) bindings[5],
                (TabLayout) bindings[6],
                (RelativeLayout) bindings[4]);
        this.nextButton.setTag(null);
        this.subtitleView.setTag(null);
        this.hintView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSlide(WelcomeSlideType slide) {
        this.slide = slide;
        // Locked because executeBindings reads and clears mDirtyFlags under the same monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(736);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String nextText = null;
        WelcomeSlideType slide = this.slide;
        // dirty bits: 0x1 slide, 0x2 invalidate all
        long slideFlags = dirtyFlags & 0x3L;
        // The slide bit or full invalidation recomputes the label.
        if (slideFlags != 0L) {
            // equals is called on the constant, so a null slide compares false and takes the
            // non-messaging label.
            boolean messaging = WelcomeSlideType.MESSAGING.equals(slide);
            if (slideFlags != 0L) {
                dirtyFlags |= messaging ? 0x8L : 0x4L;
            }
            Resources resources;
            int textRes;
            if (messaging) {
                resources = nextButton.getResources();
                textRes = 2131952486;
            } else {
                resources = nextButton.getResources();
                textRes = 2131952498;
            }
            nextText = resources.getString(textRes);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nextButton, nextText);
        }
        // Only full invalidation sets these descriptions, since they do not depend on the slide;
        // setSlide alone leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0L && getBuildSdkInt() >= 4) {
            TextView subtitleView = this.subtitleView;
            subtitleView.setContentDescription(subtitleView.getResources().getString(2131951656, this.subtitleView.getResources().getString(2131957200)));
            TextView hintView = this.hintView;
            hintView.setContentDescription(hintView.getResources().getString(2131951656, this.hintView.getResources().getString(2131957195)));
        }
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
            // 0x2 falls inside the 0x3 mask, so a full invalidation also sets the button label.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 736 is handled; every other id returns false.
        if (736 == variableId) {
            setSlide((WelcomeSlideType) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
