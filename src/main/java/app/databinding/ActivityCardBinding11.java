/*
 * Pushes eight card properties onto the views of an activity card layout, updating only the views
 * whose inputs changed. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, announces the property id through notifyPropertyChanged and requests a rebind.
 * executeBindings later copies and clears the mask, then writes only the sections whose bits are
 * set. Bit 0x100 is the full-refresh bit that invalidateAll sets, and every section mask includes
 * it, so the first pass after construction writes every bound view. setVariable maps generic
 * variable ids onto the typed setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;
import app.binding.ViewBindingAdapters;

import au.com.velnelor.express.views.layouts.ActivityCardView;

/**
 * Every bound value except description is read through this.x without being declared here, so
 * those fields come from ActivityCardBinding10, as do rootLayout, labelView, actionContainer and
 * divider.
 */
@SuppressWarnings("unchecked")
public class ActivityCardBinding11 extends ActivityCardBinding10 {



    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it; the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1;
    static {
        // One view is located by its resource id and stored in slot 10 of the bindings array; the
        // other slots are filled from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364389, 10);
    }

    private final ActivityCardView cardView;
    private final TextView subtitleView;

    private final ImageView iconView;

    private final TextView footerView;

    private final TextView summaryView;

    private final TextView titleView;

    /**
     * Plain field with no view of its own; executeBindings writes it into subtitleView.
     */
    private String description;

    public ActivityCardBinding11(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an 11-slot array, which the private
        // constructor then splits between the base class and the fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCardBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 10, 7 and 6 go to the base class and slots 0, 2, 4, 5, 8 and 9 are kept
        // here. Clearing tags after mapping removes the binding markers, and invalidateAll comes
        // last so that the fields are assigned before the first pass can read them.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (View) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.cardView = (au.com.velnelor.express.views.layouts.ActivityCardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[4];
        this.iconView.setTag(null);
        this.footerView = (android.widget.TextView) bindings[5];
        this.footerView.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[8];
        this.summaryView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[9];
        this.titleView.setTag(null);
        this.actionContainer.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (594 == variableId) {
            setSubtitle((String) variable);
        }
        else if (593 == variableId) {
            setTitle((String) variable);
        }
        else if (718 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (644 == variableId) {
            setFootnote((String) variable);
        }
        else if (229 == variableId) {
            setDescription((String) variable);
        }
        else if (29 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (465 == variableId) {
            setStatus((au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus) variable);
        }
        else if (643 == variableId) {
            setBadge((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(594);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(593);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(718);
        super.requestRebind();
    }
    @Override
    public void setFootnote(@Nullable String footnote) {
        this.footnote = footnote;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(644);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus status) {
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(465);
        super.requestRebind();
    }
    @Override
    public void setBadge(@Nullable String badge) {
        this.badge = badge;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(643);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        boolean highlighted = this.highlighted;
        java.lang.String footnote = this.footnote;
        java.lang.String description = this.description;
        int iconRes = this.iconRes;
        au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus status = this.status;
        java.lang.String badge = this.badge;

        // Derived values are computed only when their source bit or the refresh bit is set, and
        // they keep their false default otherwise.
        boolean iconResNotZero = false;
        boolean viewsViewsLayoutsActivityCardViewCardStatusStatusSUCCESS = false;

        if ((dirtyFlags & 0x120L) != 0) {
            // An iconRes of 0 means no icon. With iconRes = 0, iconResNotZero is false and the
            // section below hides iconView after setting its source.
            iconResNotZero = (iconRes) != (0);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Only SUCCESS makes rootLayout visible. Any other status, including null, hides it.
            viewsViewsLayoutsActivityCardViewCardStatusStatusSUCCESS = (status) == (au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus.SUCCESS);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            ViewBindingAdapters.setVisible(this.rootLayout, viewsViewsLayoutsActivityCardViewCardStatusStatusSUCCESS);
            // The card view receives the raw status alongside the visibility change.
            this.cardView.setStatus(status);
        }
        // The subtitle value is written to labelView; the text targets of the following sections
        // are paired the same way, property to the view named in each call.
        if ((dirtyFlags & 0x101L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.labelView, subtitle);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.subtitleView, description);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            ImageViewBindings.setSrcResource(this.iconView, iconRes);
            ViewBindingAdapters.setVisible(this.iconView, iconResNotZero);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.footerView, title);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.summaryView, footnote);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleView, badge);
        }
        // A single flag drives both actionContainer and divider, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0x104L) != 0) {
            // api target 1

            ViewBindingAdapters.setVisible(this.actionContainer, highlighted);
            ViewBindingAdapters.setVisible(this.divider, highlighted);
        }
    }
}
