/*
 * Binds a PlanItem to a list row made of three text views, each with its own text appearance, plus
 * an info icon, a chevron and a badge image. setPlanItem sets dirty bit 1, and invalidateAll sets
 * the full bit 2. executeBindings reads every item property in one pass and applies them whenever
 * either bit is set. A null item clears the texts and passes 0 for the appearances and the badge
 * resource.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.subscription.model.PlanItem;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class PlanItemBinding7 extends PlanItemBinding6 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    private final ImageView icon3;
    private final TextView primaryText;
    private final TextView secondaryText;
    private final TextView tertiaryText;
    private final ConstraintLayout rootLayout;

    static {
        // This view has no expression, but slot 7 is handed to the superclass as a LinearLayout.
        viewIdMap.put(R.id.icon_four, 7);
    }

    public PlanItemBinding7(DataBindingComponent dataBindingComponent, View view) {
        // Maps the layout into 8 slots: tagged views at 0 to 6, and icon_four at 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private PlanItemBinding7(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // The superclass receives slot 5 as icon, slot 7 and slot 1 as badge; slots 0 to 4 and 6
        // stay private here.
        super(dataBindingComponent, view, 0, (ImageView) objArr[5], (LinearLayout) objArr[7], (ImageView) objArr[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.primaryText = (TextView) objArr[2];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) objArr[3];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) objArr[4];
        this.tertiaryText.setTag(null);
        this.icon3 = (ImageView) objArr[6];
        this.icon3.setTag(null);
        this.icon.setTag(null);
        this.badge.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPlanItem(PlanItem planItem) {
        // Bit 1; the item may be null.
        this.mPlanItem = planItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(576);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlanItem planItem = this.mPlanItem;
        // These two start as null, so a null item leaves all three texts null.
        String primaryValue = null;
        String secondaryValue;
        String tertiaryValue = null;
        int primaryAppearance;
        int secondaryAppearance;
        int tertiaryAppearance;
        int iconRes;
        boolean infoIcon;
        boolean chevron;
        boolean hasTertiary;
        // Mask 3 is the item bit 1 or the full bit 2; every view below depends on the item.
        if ((dirty & 3) != 0) {
            if (planItem != null) {
                secondaryAppearance = planItem.getSecondaryTextAppearance();
                iconRes = planItem.getIcon();
                tertiaryAppearance = planItem.getTertiaryTextAppearance();
                chevron = planItem.getChevron();
                infoIcon = planItem.getInfoIcon();
                primaryAppearance = planItem.getPrimaryTextAppearance();
                secondaryValue = planItem.getSecondaryText();
                tertiaryValue = planItem.getTertiaryText();
                primaryValue = planItem.getPrimaryText();
            } else {
                secondaryValue = null;
                secondaryAppearance = 0;
                iconRes = 0;
                tertiaryAppearance = 0;
                chevron = false;
                infoIcon = false;
                primaryAppearance = 0;
            }
            // A missing tertiary text hides its view. For example, an item whose tertiary text is
            // null makes hasTertiary false, so secondaryText is hidden.
            hasTertiary = tertiaryValue != null;
        } else {
            secondaryValue = null;
            hasTertiary = false;
            secondaryAppearance = 0;
            iconRes = 0;
            tertiaryAppearance = 0;
            chevron = false;
            infoIcon = false;
            primaryAppearance = 0;
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, primaryValue);
            TextAttributeAdapter.setTextAppearance(this.primaryText, primaryAppearance);
            // the second text view shows the tertiary text
            TextViewBindingAdapter.setText(this.secondaryText, tertiaryValue);
            TextAttributeAdapter.setTextAppearance(this.secondaryText, tertiaryAppearance);
            ViewBindingAdapters.setVisible(this.secondaryText, hasTertiary);
            // The third text view shows the secondary text and uses the secondary appearance.
            TextViewBindingAdapter.setText(this.tertiaryText, secondaryValue);
            TextAttributeAdapter.setTextAppearance(this.tertiaryText, secondaryAppearance);
            // icon3 follows the info-icon flag and the inherited icon follows the chevron flag.
            ViewBindingAdapters.setVisible(this.icon3, infoIcon);
            ViewBindingAdapters.setVisible(this.icon, chevron);
            // The badge resource id is 0 when the item is null.
            app.binding.ImageViewBindings.setSrcResource(this.badge, iconRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit 2, which mask 3 includes.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the plan-item id is accepted; anything else returns false.
        if (576 != variableId) {
            return false;
        }
        setPlanItem((PlanItem) value);
        return true;
    }
}
