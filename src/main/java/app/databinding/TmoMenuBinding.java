/*
 * Binds a menu screen made of a title area and three included menu items, each a CardBinding2
 * child binding. On a full refresh it fills every card with a title, subtitle, icon and
 * description from resources and sets two content descriptions, and every pass then runs the
 * children's own bindings. The three children are observed as local fields 0 to 2, so a child
 * reporting field id 0 sets that child's dirty bit. Invalidation, pending checks and the lifecycle
 * owner are all passed down to the three cards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import resources.DrawableResolver;

public class TmoMenuBinding extends ThreeOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIndexes;

    static {
        // There are seven slots in all, and slots 4, 5 and 6 hold the three included items placed
        // inside the view at slot 1.
        includes = new IncludedLayouts(7);
        includes.setIncludes(1,
                new String[]{"fragment_tmo_menu_item", "fragment_tmo_menu_item", "fragment_tmo_menu_item"},
                new int[]{4, 5, 6},
                new int[]{R.layout.fragment_tmo_menu_item, R.layout.fragment_tmo_menu_item, R.layout.fragment_tmo_menu_item});
        viewIndexes = null;
    }

    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout contentLayout;
    private final TextView titleText;
    private long dirtyFlags = -1L;

    public TmoMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIndexes));
    }

    private TmoMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // A local field count of 3 reserves ids 0 to 2 for the children watched through
        // onFieldChange. The three card bindings come from slots 6, 4 and 5.
        super(bindingComponent, root, 3, (TextView) bindings[3], (CardBinding2) bindings[6], (CardBinding2) bindings[4], (CardBinding2) bindings[5]);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.titleLabel.setTag(null);
        // Each card is registered as a child of this binding before invalidateAll, which already
        // reaches into the card fields.
        setContainedBinding(this.tabTwo);
        setContainedBinding(this.tabOne);
        setContainedBinding(this.tabThree);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 from a child marks its bit; any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onSecondChildChanged(CardBinding2 SecondChildBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstChildChanged(CardBinding2 FirstChildBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdChildChanged(CardBinding2 ThirdChildBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit, and the children are invalidated too so their own
            // passes rerun.
            dirtyFlags = 0x8L;
        }
        this.tabOne.invalidateAll();
        this.tabThree.invalidateAll();
        this.tabTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three cards still has unapplied
        // changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.tabOne.hasPendingBindings()) {
            return true;
        }
        if (this.tabThree.hasPendingBindings()) {
            return true;
        }
        return this.tabTwo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each card receives the same owner as the parent, so anything it observes follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.tabOne.setLifecycleOwner(lifecycleOwner);
        this.tabThree.setLifecycleOwner(lifecycleOwner);
        this.tabTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Card text and icons are set only on a full refresh. The child-change bits 0x1 to 0x4 do
        // not enter this block; they only make the parent pending so the children's passes below
        // run.
        if ((dirtyFlags & 0x8L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(this.titleText.getResources().getString(2131951658,
                        this.titleText.getResources().getString(2131958304)));
                this.titleLabel.setContentDescription(this.titleLabel.getResources().getString(2131951659,
                        this.titleLabel.getResources().getString(2131958302)));
            }
            this.tabTwo.setTitle(getRoot().getResources().getString(2131958295));
            this.tabTwo.setSubtitle(getRoot().getResources().getString(2131958296));
            this.tabTwo.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231592));
            this.tabTwo.setDescription(getRoot().getResources().getString(2131958297));
            this.tabOne.setTitle(getRoot().getResources().getString(2131958298));
            this.tabOne.setSubtitle(getRoot().getResources().getString(2131958299));
            this.tabOne.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231404));
            this.tabOne.setDescription(getRoot().getResources().getString(2131958300));
            this.tabThree.setTitle(getRoot().getResources().getString(2131958292));
            this.tabThree.setSubtitle(getRoot().getResources().getString(2131958293));
            this.tabThree.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231627));
            this.tabThree.setDescription(getRoot().getResources().getString(2131958294));
        }
        // The children run after the parent has pushed its values, so a card applies the titles
        // and icons set above within the same pass.
        executeBindingsOn(this.tabOne);
        executeBindingsOn(this.tabThree);
        executeBindingsOn(this.tabTwo);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId selects which child reported the change, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onFirstChildChanged((CardBinding2) object, fieldId);
            case 1:
                return onSecondChildChanged((CardBinding2) object, fieldId);
            case 2:
                return onThirdChildChanged((CardBinding2) object, fieldId);
        }
        return false;
    }
}
