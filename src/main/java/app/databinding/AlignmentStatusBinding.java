/*
 * Turns a numeric price value and an enabled flag into the contents of an alignment status layout.
 * The price feeds two static helpers on AlignmentStatus5G that choose the title text and the
 * graphic, and the enabled flag chooses between two drawables for iconView2. The bits are price
 * 0x1, enabled 0x2 and full refresh 0x4. The refresh bit re-runs both value sections and is the
 * only trigger for setting bodyLayout's content description. Setters mark bits and request a
 * rebind, and executeBindings copies and clears the mask before writing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import resources.DrawableResolver;

@SuppressWarnings("unchecked")
public class AlignmentStatusBinding extends ButtonLayoutBinding8 {



    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    static {
        // Eight views are located by resource id into slots 5 through 12, and slots 0 through 4
        // are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362422, 5);
        sViewsWithIds.put(2131362421, 6);
        sViewsWithIds.put(2131363256, 7);
        sViewsWithIds.put(2131362770, 8);
        sViewsWithIds.put(2131363471, 9);
        sViewsWithIds.put(2131364373, 10);
        sViewsWithIds.put(2131364376, 11);
        sViewsWithIds.put(2131364371, 12);
    }

    private final RelativeLayout containerView;

    /**
     * iconView2 shows the enabled-state drawable and graphicView shows the price-derived image.
     */
    private final ImageView iconView2;
    private final ImageView graphicView;

    public AlignmentStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The layout yields 13 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AlignmentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 6, 5, 8, 7, 9, 12, 10, 11 and 4 go to the base class. Only the views this class
        // writes, plus the root and the slot-1 and slot-2 image views, have their tags cleared.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (au.com.velnelor.express.views.layouts.ButtonLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.titleView.setTag(null);
        this.containerView = (android.widget.RelativeLayout) bindings[0];
        this.containerView.setTag(null);
        this.iconView2 = (android.widget.ImageView) bindings[1];
        this.iconView2.setTag(null);
        this.graphicView = (android.widget.ImageView) bindings[2];
        this.graphicView.setTag(null);
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (37 == variableId) {
            setPrice((Double) variable);
        }
        else if (377 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(double price) {
        this.price = price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(377);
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
        double price = this.price;
        java.lang.Boolean enabled = this.enabled;

        boolean enabledJavaLangBooleanUnboxEnabled = false;
        java.lang.String textForAngle = null;
        android.graphics.drawable.Drawable iconForAngle = null;
        android.graphics.drawable.Drawable androidCompatGetDrawableIconViewGetContextEnabledJavaLangBooleanUnboxEnabledR_drawable_blue_checkR_drawable_empty = null;

        // Both helpers receive the same price. A price-only change sets 0x1, so this section and
        // the text and graphic writes run, while the 0x6 sections are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                // read au.com.velnelor.express.moa.setupguide.findmy5g.AlignmentStatus5G.iconForAngle(price)
                iconForAngle = au.com.velnelor.express.moa.setupguide.findmy5g.AlignmentStatus5G.iconForAngle(price);
                // read au.com.velnelor.express.moa.setupguide.findmy5g.AlignmentStatus5G.textForAngle(price)
                textForAngle = au.com.velnelor.express.moa.setupguide.findmy5g.AlignmentStatus5G.textForAngle(price);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                enabledJavaLangBooleanUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x6L) != 0) {
                if(enabledJavaLangBooleanUnboxEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The drawable is resolved with iconView2's own context. True picks the first
                // resource id and false picks the second.
                androidCompatGetDrawableIconViewGetContextEnabledJavaLangBooleanUnboxEnabledR_drawable_blue_checkR_drawable_empty = DrawableResolver.getDrawable(iconView2.getContext(), enabledJavaLangBooleanUnboxEnabled ? 2131231608 : 2131231609);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleView, textForAngle);
            ImageViewBindingAdapter.setImageDrawable(this.graphicView, iconForAngle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.iconView2, androidCompatGetDrawableIconViewGetContextEnabledJavaLangBooleanUnboxEnabledR_drawable_blue_checkR_drawable_empty);
        }
        // This runs only on a full refresh, because no setter sets 0x4. It builds the description
        // from one format string and a second string passed as its argument.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 4

            if(getBuildSdkInt() >= 4) {
                this.bodyLayout.setContentDescription(this.bodyLayout.getResources().getString(2131951656, this.bodyLayout.getResources().getString(2131958082)));
            }
        }
    }
}
