/*
 * Binds a WelcomeSlideType to a welcome screen: the slide type chooses the label of nextButton,
 * and a full invalidation also sets content descriptions on titleView and skipText. setSlideType
 * stores the value in mSlideType, sets dirty bit 1 and requests a rebind, and invalidateAll sets
 * bit 2. executeBindings snapshots and clears the bits, then updates the button text on either bit
 * and the descriptions only on bit 2. The other mapped views are handed to the superclass with no
 * values bound in this file.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.common.messaging.WelcomeSlideType;

public class WelcomeBinding2 extends WelcomeBinding  {

    // Invalidate flag
    private long mDirtyFlags = -1L;

    // Views
    private final RelativeLayout rootLayout4;

    // Includes
    private static final IncludedLayouts sIncludes = null;

    // View Map
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The seven ids map to slots 4 through 10, so mapBindings finds those views by their ids;
        // they reach the superclass through the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messagingTabLayout, 4);
        sViewsWithIds.put(R.id.featureBannersContainer, 5);
        sViewsWithIds.put(R.id.indicatorTabLayout, 6);
        sViewsWithIds.put(R.id.inputTypeSpinner, 7);
        sViewsWithIds.put(R.id.passwordField, 8);
        sViewsWithIds.put(R.id.or_label, 9);
        sViewsWithIds.put(R.id.usernameField, 10);
    }

    public WelcomeBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding2(DataBindingComponent component, View root, Object[] objs) {
        // Slots 1 to 10 are cast to the view types the superclass constructor expects; slot 0, the
        // root RelativeLayout, is kept here as rootLayout4.
        super(component, root, 0, (android.widget.Button) objs[3], (android.widget.TextView) objs[1], (android.widget.TextView) objs[7], (au.com.velnelor.express.views.widgets.edittexts.PasswordEditText) objs[8], (android.widget.TextView) objs[9], (au.com.velnelor.express.views.widgets.edittexts.UsernameEditText) objs[10], (androidx.viewpager2.widget.ViewPager2) objs[5], (android.widget.TextView) objs[2], (com.google.android.material.tabs.TabLayout) objs[6], (android.widget.RelativeLayout) objs[4]);
        // Tags are cleared only on the views that receive values in executeBindings and on the
        // root.
        nextButton.setTag(null);
        titleView.setTag(null);
        rootLayout4 = (RelativeLayout) objs[0];
        rootLayout4.setTag(null);
        skipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSlideType(@Nullable WelcomeSlideType slideType) {
        this.mSlideType = slideType;
        synchronized(this) {
            // Bit 1 is OR-ed in so that a pending full invalidation (bit 2) survives until the
            // next pass.
            mDirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(736);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        WelcomeSlideType slideType = WelcomeBinding2.this.mSlideType;
        String slideTypeButtonText = null;
        // Mask 3 means either a new slide type or a full invalidation.
        boolean slideTypeChanged = (3L & flags) != 0L;
        if (slideTypeChanged) {
            // equals on the constant returns false for a null slideType. For example, MESSAGING
            // gives R.string.done, while any other value, null included, gives R.string.login_cta.
            boolean slideContinueTxt = WelcomeSlideType.MESSAGING.equals(slideType);
            if (slideTypeChanged) {
                // Bits 8 and 4 go only into the local copy and fall outside masks 3 and 2 tested
                // below, so they do not change which branches run.
                flags |= slideContinueTxt ? 8L : 4L;
            }
            slideTypeButtonText = slideContinueTxt ?
                                        nextButton.getResources().getString(R.string.done) :
                                        nextButton.getResources().getString(R.string.login_cta);
        }
        if ((3L & flags) != 0L) {
            TextViewBindingAdapter.setText(nextButton, slideTypeButtonText);
        }
        // Only bit 2 from invalidateAll reaches this branch, so the descriptions are set on a full
        // rebind but not on a slide change alone, and only when getBuildSdkInt() reports 4 or
        // higher.
        if ((2L & flags) != 0L && getBuildSdkInt() >= 4) {
            TextView title = titleView;
            // R.string.content_desc_header is formatted with R.string.welcome_label_title as its
            // argument; the skip text below follows the same pattern with
            // R.string.welcome_button_skip.
            title.setContentDescription(title.getResources().getString(R.string.content_desc_header, titleView.getResources().getString(R.string.welcome_label_title)));
            TextView skip = skipText;
            skip.setContentDescription(skip.getResources().getString(R.string.content_desc_header, skipText.getResources().getString(R.string.welcome_button_skip)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced with 2 rather than OR-ed; this bit still matches mask 3, so a
            // full rebind refreshes the button text as well as the content descriptions.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldID) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableID, @Nullable Object value) {
        boolean bound = true;
        // The id matches the one notified in setSlideType. Any other id returns false, and a value
        // of the wrong type makes the cast throw ClassCastException.
        if (736 == variableID) {
            setSlideType((au.com.velnelor.express.common.messaging.WelcomeSlideType) value);
        }
        else {
            bound = false;
        }
        return bound;
    }
}
