/*
 * Binds a header row that contains an included label-text layout. String variables are passed to
 * the nested binding. A caption fills a label and controls whether two views are visible. A menu
 * adapter and a click listener fill a container. The parent observes the nested binding as local
 * field 0 and forwards invalidateAll, hasPendingBindings and the lifecycle owner to it. Bits:
 * header 0x1, item 0x2, title 0x4, state 0x8, subtitle 0x10, caption 0x20, all 0x40.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;

public class OnboardingLabelBinding extends HeaderRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots in total. The include inside the root (slot 0) puts the
        // view_onboarding_header_label binding at slot 5, and R.id.value is found by id at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_onboarding_header_label"}, new int[]{5}, new int[]{R.layout.view_onboarding_header_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final View dividerView;

    private long dirtyFlags = -1L;

    public OnboardingLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OnboardingLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included binding, and
        // onFieldChange handles it.
        super(bindingComponent, root, 1
                , (LabelTextBinding) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
        );
        // Registers the included binding as contained in this one, so the two are bound as a
        // single unit.
        setContainedBinding(this.icon);
        this.label.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask executeBindings checks, so the next pass writes all of this
            // layout's views. The nested binding is invalidated as well, so its own views are
            // rebuilt.
            dirtyFlags = 0x40L;
        }
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, because executeBindings runs it through
        // executeBindingsOn.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (471 == variableId) {
            setItem((au.com.velnelor.express.moa.adapters.MenuAdapter) variable);
        } else if (280 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (474 == variableId) {
            setState((app.binding.ViewGroupBindings.ItemClickListener) variable);
        } else if (74 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (531 == variableId) {
            setCaption((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MenuAdapter item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(471);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable ViewGroupBindings.ItemClickListener state) {
        this.mState = state;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.mCaption = caption;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(531);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes LiveData with the same lifecycle owner as its
        // parent.
        icon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the included header binding reserved by the local field count of 1.
                return onHeaderChanged((LabelTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(LabelTextBinding viewOnboardingHeaderLabel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is data binding's catch-all property id. Setting bit 0x1 records the
            // change, and returning true tells the framework a rebind is needed.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuAdapter item = mItem;
        String title = mTitle;
        ViewGroupBindings.ItemClickListener state = mState;
        String subtitle = mSubtitle;
        boolean captionNotEmpty = false;
        String caption = mCaption;

        // 0x60 is caption (0x20) or all (0x40). TextUtils.isEmpty treats null and "" the same, so
        // either one hides the content layout and divider, while "Hi" shows them.
        if ((dirtyFlags & 0x60L) != 0) {
            captionNotEmpty = !TextUtils.isEmpty(caption);
        }
        // 0x50 is subtitle or all, and 0x44 below is title or all. Each pushes its string into the
        // nested binding, which applies it when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x50L) != 0) {
            icon.setTitle(subtitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            icon.setSubtitle(title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.label, caption);
            ViewBindingAdapters.setVisible(this.contentLayout, captionNotEmpty);
            ViewBindingAdapters.setVisible(this.dividerView, captionNotEmpty);
        }
        // 0x4a is item (0x2), state (0x8) or all (0x40). For example, flags of 0x20 after
        // setCaption give 0x20 & 0x4a = 0, so the container is not refilled.
        if ((dirtyFlags & 0x4aL) != 0) {
            ViewGroupBindings.populateAdapter(this.container, item, state);
        }
        // Runs last and unconditionally, so the nested binding applies the strings set on it
        // earlier in this same pass. Bit 0x1 on its own selects no statement in this method.
        ViewDataBinding.executeBindingsOn(icon);
    }
}
