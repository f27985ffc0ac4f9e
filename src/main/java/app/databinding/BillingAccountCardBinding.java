/*
 * Binds a billing account card: a title, a value text, a type icon, a side icon, and an included
 * header binding placed inside the right layout. setVariable routes six variables by id. Each
 * setter except setAccount stores its value, sets one dirty bit and requests a rebind. A change in
 * the included binding arrives through onFieldChange as local field 0. executeBindings derives
 * branch bits from loading, selected, label and displayType, writes only the views whose inputs
 * changed, and then runs the included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to headerLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ImageViewBindings;
import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.serviceswitcher.DisplayType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount;

public class BillingAccountCardBinding extends BillingAccountBinding  {

    /**
     * Slot 2, the right layout, includes layout_suspended_flag, whose binding is stored in slot 6
     * of the 7-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(2
            , new String[] {"layout_suspended_flag"}
            , new int[] {6}
            , new int[] {R.layout.layout_suspended_flag});
    }
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ImageView typeIconView;

    public BillingAccountCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private BillingAccountCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched local field, the included binding in slot 6. Slot 1, the type icon, is kept
        // as a field of this class.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TitleValueBinding) bindings[6]
            , (ImageView) bindings[5]
            );
        this.titleText.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.typeIconView = (ImageView) bindings[1];
        this.typeIconView.setTag(null);
        this.valueText.setTag(null);
        // Registers headerLayout as a contained child binding of this one.
        setContainedBinding(this.headerLayout);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidate bit, and every view-writing mask in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids map to count 582, loading 13, selected 417, label 247, account 63 and
            // displayType 193. The int and boolean casts unbox, so a null value for those three
            // throws NullPointerException.
            if (582 == variableId) {
                setCount((int) variable);
            }
            else if (13 == variableId) {
                setLoading((boolean) variable);
            }
            else if (417 == variableId) {
                setSelected((boolean) variable);
            }
            else if (247 == variableId) {
                setLabel((String) variable);
            }
            else if (63 == variableId) {
                setAccount((BillingAccount) variable);
            }
            else if (193 == variableId) {
                setDisplayType((DisplayType) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(582);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable BillingAccount account) {
        // Only stores the account: no dirty bit is set and executeBindings does not read it.
        this.account = account;
    }
    @Override
    public void setDisplayType(@Nullable DisplayType displayType) {
        this.displayType = displayType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSuspendedFlagChanged((TitleValueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change in the included binding sets bit 0x1, so hasPendingBindings reports pending work.
     */
    private boolean onSuspendedFlagChanged(TitleValueBinding SuspendedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        int count = this.count;
        boolean loading = this.loading;
        boolean selected = this.selected;
        String label = this.label;
        DisplayType displayType = this.displayType;
        int iconTint = 0;
        boolean notSelected = false;
        boolean labelNull = false;
        boolean displayTypeAccount = false;
        int iconRes = 0;
        int textAppearance = 0;
        String pluralTitle = null;
        String displayTypeTitle = null;
        String valueLabel = null;
        String titleValue = null;

        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // 0x84 covers loading and a full invalidate. The tint colour is resolved from the type
            // icon's resources and depends on loading; it is applied under the same mask further
            // down.
            iconTint = getColorFromResource(typeIconView, loading ? 2131099673 : 2131099752);
        }
        // 0x8c covers loading, selected and a full invalidate: 0x8000 marks selected and 0x4000
        // not selected. Loading is in the mask because the not-selected text appearance depends on
        // it.
        if ((dirtyFlags & 0x8cL) != 0) {
            if (selected) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                notSelected = !selected;
            }
        }
        // 0xd2 covers count, label, displayType and a full invalidate. A null label sets 0x20000
        // (title from displayType); a non-null label sets 0x10000 (title from the count).
        if ((dirtyFlags & 0xd2L) != 0) {
            labelNull = label == null;
            if (labelNull) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        // 0xd0 covers label, displayType and a full invalidate. 0x800 marks DisplayType.ACCOUNT,
        // and 0x400 any other type, including null, which also leaves iconRes at 0.
        if ((dirtyFlags & 0xd0L) != 0) {
            displayTypeAccount = displayType == DisplayType.ACCOUNT;
            if (displayTypeAccount) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            if ((dirtyFlags & 0xc0L) != 0 && displayType != null) {
                iconRes = displayType.getIconId();
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // The count is formatted plus one, so a count of 2 puts 3 into the string.
            pluralTitle = titleText.getResources().getString(2131951664, count + 1);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (loading) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x84L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // This runs only when not selected: the appearance depends on loading.
            textAppearance = loading ? 2132017746 : 2132017743;
        }
        // displayType's title is needed when the label is null (for the title) or when the type is
        // not ACCOUNT (for the value text).
        if ((dirtyFlags & 0x20400L) != 0 && displayType != null) {
            displayTypeTitle = displayType.getTitle();
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // An ACCOUNT card shows the label as its value; other types show the type's title.
            valueLabel = displayTypeAccount ? label : displayTypeTitle;
        }
        // Selected overrides the loading-based appearance. When none of the 0x8c inputs changed,
        // the value is reset to 0 but not applied, because the setter below uses the same mask.
        if ((dirtyFlags & 0x8cL) != 0) {
            if (selected) {
                textAppearance = 2132017745;
            }
        }
        else {
            textAppearance = 0;
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            // With label non-null and count 4, the title is the count resource formatted with 5.
            // With a null label it is displayType's title, or null if displayType is null.
            titleValue = labelNull ? displayTypeTitle : pluralTitle;
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            TextAttributeAdapter.setTextAppearance(this.titleText, textAppearance);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The title is visible only for ACCOUNT cards.
            ViewBindingAdapters.setVisible(this.titleText, displayTypeAccount);
            ImageViewBindings.setSrcResource(this.typeIconView, iconRes);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // A selected card's left layout is not clickable, its side icon is hidden, and the
            // included header is shown; an unselected card is the reverse.
            this.leftLayout.setClickable(notSelected);
            this.headerLayout.setVisible(selected);
            ViewBindingAdapters.setVisible(this.iconView, notSelected);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            ImageViewBindings.applyTint(this.typeIconView, iconTint, 0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueLabel);
        }
        // Runs the included binding's pending bindings after this binding's own, on each pass.
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
