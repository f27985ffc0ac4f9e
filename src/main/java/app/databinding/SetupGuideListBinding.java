/*
 * Fills two RecyclerViews with connection-type adapters and labels the headings for accessibility.
 * setSelectedType feeds primaryList and setDefaultType feeds secondaryList. Each setter marks its
 * own bit, and executeBindings swaps only the adapter whose bit, or the full-rebind bit, is set.
 * Separator styling and content descriptions depend on no variable, so they are applied only on a
 * full rebind from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeparatorBindings;
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeAdapter;
import au.com.velnelor.express.views.util.ShowSeparator;

public class SetupGuideListBinding extends ConnectionTypeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: every slot is found from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final TextView secondLabel;
    @NonNull
    private final TextView thirdLabel;

    public SetupGuideListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, title 2, lists 4 and 6, labels in the odd slots 1, 3 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SetupGuideListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match those slots: title 2, primary list 4, secondary list 6.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[6]
        );
        this.titleText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstLabel = (TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[3];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) bindings[5];
        this.thirdLabel.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 appears in the masks 0x4, 0x5 and 0x6, so a full rebind sets both adapters.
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
        // Ids 533 and 491 go to the two setters; any other id returns false.
        if (533 == variableId) {
            setDefaultType((au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeAdapter) variable);
        }
        else if (491 == variableId) {
            setSelectedType((au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDefaultType(@Nullable au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeAdapter DefaultType) {
        this.defaultType = DefaultType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(533);
        super.requestRebind();
    }
    @Override
    public void setSelectedType(@Nullable au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeAdapter SelectedType) {
        this.selectedType = SelectedType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(491);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectionTypeAdapter defaultType = this.defaultType;
        ConnectionTypeAdapter selectedType = this.selectedType;

        // Runs only on a full rebind, since these values depend on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the content descriptions are skipped below SDK 4; the separators below are
            // still applied.
            if(getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(this.titleText.getResources().getString(2131951659, this.titleText.getResources().getString(2131954080)));
                this.firstLabel.setContentDescription(this.firstLabel.getResources().getString(2131951658, this.firstLabel.getResources().getString(2131954079)));
                this.secondLabel.setContentDescription(this.secondLabel.getResources().getString(2131951658, this.secondLabel.getResources().getString(2131954082)));
                this.thirdLabel.setContentDescription(this.thirdLabel.getResources().getString(2131951658, this.thirdLabel.getResources().getString(2131954083)));
            }
            SeparatorBindings.bindSeparator(this.primaryList, java.lang.Boolean.TRUE, ShowSeparator.EVERYWHERE, null);
            SeparatorBindings.bindSeparator(this.secondaryList, java.lang.Boolean.TRUE, ShowSeparator.EVERYWHERE, null);
        }
        // 0x6 is the selected-type or full-rebind bit. Example: setDefaultType alone sets only
        // 0x1, so the primary list keeps its adapter and only the secondary list is changed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.primaryList.setAdapter(selectedType);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null defaultType removes the list's adapter, so it shows no items.
            this.secondaryList.setAdapter(defaultType);
        }
    }
    // dirty flag, bit 0: default type, bit 1: selected type, bit 2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
