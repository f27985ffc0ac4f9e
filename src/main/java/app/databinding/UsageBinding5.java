/*
 * Binds a usage screen whose root includes two child layouts, a donut card and a text field, next
 * to a title label, a caption and a container filled from a menu adapter. The setters for loading,
 * visibility, subtitle, adapter and mode each set one dirty bit and request a rebind, and changes
 * reported by the two included bindings set bits 0x1 and 0x2 through onFieldChange.
 * executeBindings clears the bits, updates only the views whose mask matches, and then always runs
 * the included bindings' own passes. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach the included bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewGroupBindings;

public class UsageBinding5 extends UnbilledUsageBinding3  {

    private boolean detailsVisible;
    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        // The root (index 0) of the six-slot array includes two layouts, which go into slots 4 and
        // 5 in the order of the name array.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0,
            new String[] {"usage_include_donut", "usage_include_disclaimer"},
            new int[] {4, 5},
            new int[] {R.layout.usage_include_donut, R.layout.usage_include_disclaimer});
    }
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView caption;
    private long dirtyFlags = -1L;
    public UsageBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private UsageBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count of 2 matches the two local field ids that onFieldChange handles: 0 for the
        // text field and 1 for the donut card.
        super(bindingComponent, root, 2
            , (TextFieldBinding) bindings[5]
            , (DonutCardBinding2) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.setContainedBinding(this.textField);
        this.setContainedBinding(this.donutView);
        // Slot 0 is the root layout and slot 2 is the caption; this class alone holds both, while
        // slots 1 and 3 go to the base class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.caption = (android.widget.TextView) bindings[2];
        this.caption.setTag(null);
        this.usageContainer.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is the full-refresh bit and matches every mask in executeBindings. The
                // included bindings are invalidated too, so their next pass redraws them.
                dirtyFlags = 0x200L;
        }
        donutView.invalidateAll();
        textField.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this binding's own bits
        // are clear.
        if (donutView.hasPendingBindings()) {
            return true;
        }
        if (textField.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 288, 291 and 391 unbox their value, so they need a non-null Boolean; the object ids
        // accept null.
        if (288 == variableId) {
            setLoading((boolean) variable);
        }
        else if (243 == variableId) {
            setUnbilledUsage((au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage) variable);
        }
        else if (291 == variableId) {
            setDetailsVisible((boolean) variable);
        }
        else if (391 == variableId) {
            setVisible((boolean) variable);
        }
        else if (440 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setAdapter((au.com.velnelor.express.moa.adapters.MenuAdapter) variable);
        }
        else if (450 == variableId) {
            setMode((ViewGroupBindings.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnbilledUsage(@Nullable au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage UnbilledUsage) {
        this.usage = UnbilledUsage;
    }
    public void setDetailsVisible(boolean DetailsVisible) {
        this.detailsVisible = DetailsVisible;
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Title) {
        this.subtitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(440);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable au.com.velnelor.express.moa.adapters.MenuAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable ViewGroupBindings.ItemClickListener Mode) {
        this.mode = Mode;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes reported by the included bindings only set bits 0x1 or 0x2, and no mask in
        // executeBindings tests those bits. They matter because they make a pass run, and that
        // pass ends with each included binding's own executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onDisclaimerChanged((TextFieldBinding) object, fieldId);
            case 1 :
                return onDonutChanged((DonutCardBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onDonutChanged(DonutCardBinding2 Donut, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of every property of the included binding
            case 0: {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                // Returning true lets the base class treat the change as handled and request a
                // rebind; any other field id returns false.
                return true;
            }
        }
        return false;
    }
    private boolean onDisclaimerChanged(TextFieldBinding Disclaimer, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of every property of the included binding
            case 0: {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        boolean visible = this.visible;
        java.lang.String title = this.subtitle;
        au.com.velnelor.express.moa.adapters.MenuAdapter adapter = this.adapter;
        ViewGroupBindings.ItemClickListener mode = this.mode;
        java.lang.String getRootGetResourcesGetStringR5TitleJavaLangStringTitleResOne = null;
        java.lang.String labelGetResourcesGetStringR2TitleJavaLangStringTitleResTwo = null;

        // Mask 0x240 means subtitle or full refresh. The same subtitle, held in the local named
        // title, is formatted into two different resource strings, one for the text field and one
        // for the title label.
        if ((dirtyFlags & 0x240L) != 0) {
                getRootGetResourcesGetStringR5TitleJavaLangStringTitleResOne = getRoot().getResources().getString(2131958581, title);
                labelGetResourcesGetStringR2TitleJavaLangStringTitleResTwo = titleLabel.getResources().getString(2131958607, title);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.textField.setSubtitle(getRootGetResourcesGetStringR5TitleJavaLangStringTitleResOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, labelGetResourcesGetStringR2TitleJavaLangStringTitleResTwo);
        }
        // Mask 0x204 means loading or full refresh; the one flag drives both the donut's loading
        // state and the caption's visibility.
        if ((dirtyFlags & 0x204L) != 0) {
            this.donutView.setLoading(loading);
            ViewBindingAdapters.setVisible(this.caption, loading);
        }
        // Mask 0x380 means adapter, mode or full refresh, so changing either argument repopulates
        // the container with the current pair. Example: setMode alone leaves 0x100, and 0x100 &
        // 0x380 is non-zero, so populateAdapter runs with the stored adapter and the new mode.
        if ((dirtyFlags & 0x380L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.usageContainer, adapter, mode);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            ViewBindingAdapters.setVisible(this.titleLabel, visible);
        }
        // These run on every pass, after this binding's own views, whatever bits were set.
        executeBindingsOn(donutView);
        executeBindingsOn(textField);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps the included bindings on the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        donutView.setLifecycleOwner(lifecycleOwner);
        textField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTitle(au.com.velnelor.express.moa.adapters.MenuAdapter Title) {
        this.title = Title;
    }
}
