/*
 * Binds one plan tile to a card holding an icon and a title, both taken from the tile as integer
 * resource ids. setPlanTile marks bit 0x1 and requests a rebind; executeBindings rereads both ids
 * whenever the tile changed or a full rebind (0x2) is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;

import au.com.velnelor.express.R;

public class PlanTileBinding2 extends PlanTileBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the tile container is found by id, in slot 3 of the four bindings slots.
        viewsWithIds.put(R.id.tile_container, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView titleView;

    private long dirtyFlags = -1;
    public PlanTileBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PlanTileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.tileIcon.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within mask 0x3, so a full rebind rewrites both the icon and the
                // title.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a null tile is accepted and leaves the title cleared.
        if (775 == variableId) {
            setPlanTile((au.com.velnelor.express.moa.subscription.model.PlanTile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanTile(@Nullable au.com.velnelor.express.moa.subscription.model.PlanTile PlanTile) {
        this.planTile = PlanTile;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so a tile stored mid-pass schedules
            // another pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(775);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and cleared together so no change is dropped between reading and
            // resetting.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.com.velnelor.express.moa.subscription.model.PlanTile planTile = this.planTile;
        int planTileGetTitle = 0;
        int planTileGetIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null planTile, both ids stay 0; the icon id is still passed to its view below.
                if (planTile != null) {
                    // read planTile.getTitle()
                    planTileGetTitle = planTile.getTitle();
                    // read planTile.getIcon()
                    planTileGetIcon = planTile.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ImageViewBindings.setSrcResource(this.tileIcon, planTileGetIcon);
                // An id of 0 is not passed to setText(int), which would look it up as a string
                // resource; the title is cleared with a null CharSequence instead. Example:
                // getTitle() returning 0 leaves the title empty.
                if (planTileGetTitle != 0) {
                    this.titleView.setText(planTileGetTitle);
                } else {
                    this.titleView.setText((CharSequence) null);
                }
        }
    }
}
