/*
 * Binds an alert row driven by an activity list, a count and a click listener. The title is built
 * from the count, and the message and divider color come from the list. The root gets a content
 * description combining the list name with the count, plus the click listener. The three setters
 * set bits 0x1 (activities), 0x2 (count) and 0x4 (state), and 0x8 means rebind everything.
 * executeBindings copies the bits and uses masks that pair each input with 0x8 to decide which
 * resource lookups and view updates run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.MaliciousActivityList;

public class MaliciousActivityBinding extends SecurityAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public MaliciousActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All four slots come from binding tags: 0 is the root, 1 the divider, 2 the message and 3
        // the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MaliciousActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (android.view.View) bindings[1]
                , (TextView) bindings[2]
        );
        this.title.setTag(null);
        this.divider.setTag(null);
        this.message.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setActivities((au.com.velnelor.express.moa.entertainment.wifisecure.model.MaliciousActivityList) variable);
        } else if (565 == variableId) {
            // Passing null here throws NullPointerException when the Integer is unboxed for
            // setCount(int).
            setCount((java.lang.Integer) variable);
        } else if (436 == variableId) {
            setState((au.com.velnelor.express.general.ui.DebouncedClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivities(@Nullable MaliciousActivityList activities) {
        this.mActivities = activities;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable DebouncedClickListener state) {
        this.mState = state;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }

    /**
     * Count bit 0x2 falls inside masks 0xa and 0xb, so a new count rewrites the title and the
     * content description but not the message or divider.
     */
    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.com.velnelor.express.moa.entertainment.wifisecure.model.MaliciousActivityList activities = mActivities;
        int count = mCount;
        au.com.velnelor.express.general.ui.DebouncedClickListener state = mState;
        int activitiesGetColor = 0;
        java.lang.String activitiesGetName = null;
        java.lang.String contentDescription = null;
        java.lang.String titleMessage = null;

        // 0xb is activities, count or invalidate-all. Inside this block the name is read even when
        // only the count changed, because the content description needs both values.
        if ((dirtyFlags & 0xbL) != 0) {

            if (activities != null) {
                activitiesGetName = activities.getName();
            }

            // Formats a resource string using the name and the boxed count. A null list supplies a
            // null name argument.
            contentDescription = rootLayout.getResources().getString(2131958866, activitiesGetName, Integer.valueOf(count));

            // The color is read only when the activities bit or the all bit is set. The divider is
            // updated under that same 0x9 mask, so the default of 0 is never applied on a
            // count-only pass.
            if ((dirtyFlags & 0x9L) != 0 && activities != null) {
                activitiesGetColor = activities.getColor();
            }
            // For example, after setCount alone the flags are 0x2, and 0x2 & 0xa is nonzero, so
            // the title string is rebuilt from the new count.
            if ((dirtyFlags & 0xaL) != 0) {
                titleMessage = title.getResources().getString(2131958868, Integer.valueOf(count));
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.title, titleMessage);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(activitiesGetColor));
            TextViewBindingAdapter.setText(this.message, activitiesGetName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // View.setContentDescription was added in API level 4; this check keeps it from being
            // called below that level.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(contentDescription);
            }
        }
        // 0xc is state or invalidate-all. A null state passes null to setOnClickListener, which
        // clears the root's listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setOnClickListener(state);
        }
    }
}
