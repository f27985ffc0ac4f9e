/*
 * Binds a contact-picking list screen: an observed contact view model, a favourites adapter and an
 * integer count drive one button, a container, two visibility toggles and a text view. Setters and
 * observed-field callbacks only store values, OR a bit into mDirtyFlags and request a rebind;
 * executeBindings later swaps the flags for zero under the lock and updates only the views whose
 * bits were set. The bits are 0x1 for the selected item, 0x2 for count, 0x4 for the adapter, 0x8
 * for one property of the selected item and 0x10 for a full rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.moa.recharge.favourite.FavouriteAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import app.binding.ViewGroupBindings;

/**
 * Binds the favourites screen. The Next button is enabled by the selected contact's validity. The
 * list adapter, the limit text, the button row and the count text are also set here.
 */
public class FavouriteButtonsBinding extends FavouriteBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ButtonLayout mboundView4;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag land in slots 6 and 7 of the bindings
        // array; the constructor passes slot 7 to the parent as the first button and slot 6 as the
        // last layout.
        sViewsWithIds.put(2131364285, 6);
        sViewsWithIds.put(2131362320, 7);
    }

    public FavouriteButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root for 8 views and returns them in an array indexed by slot,
        // which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FavouriteButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (Button) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
        );
        // The tags only served to locate views during mapping, so each is cleared once its view is
        // held in a field.
        this.secondaryButton.setTag(null);
        this.firstContainer.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ButtonLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, including ones
        // never set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone still matches every mask in executeBindings (0x19, 0x12 and 0x14), so a
            // full rebind refreshes all bound views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the selected item that setSelectedItem registers through
                // updateRegistration; any other id is ignored.
                return onChangeDisplayedItem((ContactPickFragment.ContactViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDisplayedItem(ContactPickFragment.ContactViewModel DisplayedItem, int fieldId) {
        // Field id 0 means the whole object changed and dirties bit 0x1, as a new item would; id
        // 834 sets its own bit 0x8, which only the button mask 0x19 reads; any other property
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 834) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (124 == variableId) {
            setSelectedItem((ContactPickFragment.ContactViewModel) variable);
        } else if (283 == variableId) {
            setCount((Integer) variable);
        } else if (16 == variableId) {
            setFavourite((FavouriteAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedItem(ContactPickFragment.ContactViewModel SelectedItem) {
        // Registering before storing moves the observer onto the new item, so changes on the
        // previous item stop reaching onFieldChange.
        updateRegistration(0, SelectedItem);
        this.selectedItem = SelectedItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setFavourite(FavouriteAdapter Favourite) {
        this.favourite = Favourite;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContactPickFragment.ContactViewModel selectedItem = this.selectedItem;
        int count = this.count;
        FavouriteAdapter favourite = this.favourite;
        // Each mask is the bits of its input plus 0x10, so a full rebind always qualifies; the
        // selected-item mask also takes 0x8.
        long selectedItemFlags = 0x19L & dirtyFlags;
        boolean favouriteCount5 = false;
        // A null item gives false, which disables the Next button when its bits are dirty.
        boolean selectedItemValid = selectedItemFlags != 0L && selectedItem != null ? selectedItem.isValid() : false;
        long countFlags = 0x12L & dirtyFlags;
        long favouriteFlags = dirtyFlags & 0x14L;
        boolean favouriteCountBelow5;

        // A null adapter counts as zero. With getCount() of 5 or more, e.g. 7, favouriteCount5 is
        // true and favouriteCountBelow5 false, so the title shows and the button row hides; with 4
        // or with a null adapter the opposite holds.
        if (favouriteFlags != 0L) {
            int favouriteCount;
            if (favourite != null) {
                favouriteCount = favourite.getCount();
            } else {
                favouriteCount = 0;
            }
            favouriteCountBelow5 = favouriteCount < 5;
            if (favouriteCount >= 5) {
                favouriteCount5 = true;
            }
        } else {
            favouriteCountBelow5 = false;
        }

        if (selectedItemFlags != 0L) {
            this.secondaryButton.setEnabled(selectedItemValid);
        }
        if (favouriteFlags != 0L) {
            // The adapter is passed as it is, including null, to fill the container.
            app.binding.ViewGroupBindings.populateAdapter(this.firstContainer, favourite, null);
            ViewBindingAdapters.setVisible(titleText, favouriteCount5);
            ViewBindingAdapters.setVisible(mboundView4, favouriteCountBelow5);
        }
        if (countFlags != 0L) {
            this.mboundView1.setText(count);
        }
    }
}
