/*
 * Binds a PlanItem card: the plan's icon and two texts, a plan name used as content description,
 * and two booleans. The booleans pick the tint and text appearances and decide whether a separate
 * image view shows. The setters set bits 1, 2, 4 and 8 and invalidateAll sets 16; executeBindings
 * snapshots and clears them, then updates only the views whose masks match. As the code stands,
 * setSelected stores into the expanded field (bit 1) and setExpanded stores into the selected
 * field (bit 4).
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.plan.PlanItem;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class PlanCardBinding extends PlanDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    private final ImageView imageView;
    @NonNull
    private final ImageContentView imageContent;
    private long dirtyFlags;

    public PlanCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the ImageContentView root at 0, the title TextView at 1 and the image at
        // 2. There is no id map because every view carries a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
        this.invalidateAll();
    }

    private PlanCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1;

        this.imageContent = (ImageContentView) bindings[0];
        this.imageContent.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
    }

    @Override
    public void setPlanName(@Nullable String planName) {
        this.planName = planName;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Writes the selected field and bit 4, which drives styling (mask 20) and the image
        // visibility (mask 21).
        this.selected = expanded;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        String planName = this.planName;
        boolean selected = this.selected;
        PlanItem plan = this.plan;
        boolean expandedNot = false;
        boolean selectedNot = false;
        int iconTint = 0;
        int descriptionAppearance = 0;
        int titleAppearance = 0;
        int iconRes = 0;
        String primaryText = null;
        String secondaryText = null;
        boolean imageVisible = false;

        // 21 is bit 16 plus bits 4 and 1, the inputs to image visibility. Local bit 4096 records
        // that expanded is false, and 2048 that it is true.
        if ((dirtyFlags & 21) != 0) {
            expandedNot = !expanded;
            if (expandedNot) {
                dirtyFlags |= 4096;
            } else {
                dirtyFlags |= 2048;
            }
        }
        if ((dirtyFlags & 20) != 0) {
            if (selected) {
                dirtyFlags |= 256;
                dirtyFlags |= 1024;
                dirtyFlags |= 64;
            } else {
                dirtyFlags |= 128;
                dirtyFlags |= 512;
                dirtyFlags |= 32;
            }
            // Both text appearances and the tint colour are chosen by resource id from the
            // selected field; the tint is resolved through imageContent.
            descriptionAppearance = selected ? 2132017718 : 2132017642;
            iconTint = getColorFromResource(this.imageContent, selected ? 2131099750 : 2131100029);
            titleAppearance = selected ? 2132017718 : 2132017743;
        }
        // A null plan leaves the icon at 0 and both texts null, and these are still applied to the
        // views below.
        if ((dirtyFlags & 24) != 0 && plan != null) {
            iconRes = plan.getIcon();
            secondaryText = plan.getSecondaryText();
            primaryText = plan.getPrimaryText();
        }
        // selectedNot is computed only when bit 4096 is set, so it stays false otherwise. Example:
        // expanded false and selected false give 4096 and selectedNot true, so imageVisible is
        // true. Expanded true gives 2048, so imageVisible is false whatever selected is.
        if ((dirtyFlags & 4096) != 0) {
            if ((dirtyFlags & 20) != 0) {
                if (selected) {
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                    dirtyFlags |= 32;
                }
            }
            selectedNot = !selected;
        }
        // the indicator shows only while neither expanded nor selected
        if ((dirtyFlags & 21) != 0) {
            imageVisible = expandedNot ? selectedNot : false;
        }
        if ((dirtyFlags & 20) != 0) {
            this.imageContent.setIconColor(iconTint);
            this.imageContent.setDescriptionRes(descriptionAppearance);
            TextAttributeAdapter.setTextAppearance(this.titleView, titleAppearance);
        }
        // 18 is bit 16 plus the planName bit 2. The API check guards setContentDescription, which
        // exists from API 4.
        if ((dirtyFlags & 18) != 0 && getBuildSdkInt() >= 4) {
            this.imageContent.setContentDescription(planName);
        }
        if ((dirtyFlags & 24) != 0) {
            // primaryText becomes imageContent's description and secondaryText becomes the title
            // view's text.
            this.imageContent.setIconResource(iconRes);
            this.imageContent.setDescription(primaryText);
            TextViewBindingAdapter.setText(this.titleView, secondaryText);
        }
        if ((dirtyFlags & 21) != 0) {
            ViewBindingAdapters.setVisible(this.imageView, imageVisible);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Writes the expanded field and bit 1. That bit feeds only the image visibility (mask 21),
        // not the styling.
        this.expanded = selected;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(287);
        super.requestRebind();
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
    public void setPlan(@Nullable PlanItem plan) {
        this.plan = plan;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(576);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask, so the next executeBindings applies all views.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (287 == variableId) {
            setSelected(((boolean) variable));
        } else if (4 == variableId) {
            setPlanName(((String) variable));
        } else if (187 == variableId) {
            setExpanded(((boolean) variable));
        } else if (576 == variableId) {
            setPlan(((PlanItem) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
