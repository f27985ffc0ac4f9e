/*
 * Binds a data pack and a checked flag to a row of four text views: a title and subtitle shown
 * when the pack has a name, and two action labels of which at most one is visible. Setters store a
 * value, mark a dirty bit and request a rebind. executeBindings later copies and clears the bits
 * under the object lock, then updates only the views whose inputs changed. The constructor ends
 * with invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import au.com.velnelor.express.R;

public class DataPackBinding extends DataPacksBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the selector view is located by its resource id, into slot 5 of the six-slot bindings
     * array; the other slots are filled from the layout's binding tags.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.selector, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView actionOneView;
    @NonNull
    private final android.widget.TextView actionTwoView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView titleView;

    /**
     * Bit 0x1 marks dataPacks, 0x2 marks checked and 0x4 marks a full rebind; the -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public DataPackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private DataPackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            );
        this.actionOneView = (android.widget.TextView) bindings[2];
        this.actionOneView.setTag(null);
        this.actionTwoView = (android.widget.TextView) bindings[3];
        this.actionTwoView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone makes every block in executeBindings
                // run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input change or full rebind is waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not handled here return false, so the caller knows the variable does not belong to
        // this layout; the boolean cast unboxes, so id 13 needs a non-null Boolean.
        if (13 == variableId) {
            setChecked((boolean) variable);
        }
        else if (536 == variableId) {
            setDataPacks((au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a pass is kept for the next one.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setDataPacks(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks dataPacks) {
        this.dataPacks = dataPacks;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(536);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step; setters that run after this point mark bits for a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks dataPacks = this.dataPacks;
        boolean checked = this.checked;
        boolean showActionOne = false;
        boolean androidTextUtilsIsEmptyDataPacksGetName = false;
        java.lang.String subtitleText = null;
        java.lang.String titleText = null;
        boolean dataPacksNameNotEmpty = false;
        java.lang.String dataPacksGetName = null;
        java.lang.String dataPacksGetPriceWithGST = null;

        // Mask 0x7 covers both inputs and the full rebind, because the emptiness of the name
        // drives the action views, which also depend on checked.
        if ((dirtyFlags & 0x7L) != 0) {
                if (dataPacks != null) {
                    // read dataPacks.getName()
                    dataPacksGetName = dataPacks.getName();
                }
                // read android.text.TextUtils.isEmpty(dataPacks.getName())
                androidTextUtilsIsEmptyDataPacksGetName = android.text.TextUtils.isEmpty(dataPacksGetName);
            // Bits 0x8 to 0x40 exist only in this local copy and record which branch of the name
            // test was taken; 0x40 means the name is empty.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidTextUtilsIsEmptyDataPacksGetName) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x5 leaves out 0x2, so toggling checked alone never reformats the title or
            // subtitle.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read !android.text.TextUtils.isEmpty(dataPacks.getName())
                    dataPacksNameNotEmpty = !androidTextUtilsIsEmptyDataPacksGetName;
                    subtitleText = subtitleView.getResources().getString(2131957285, dataPacksGetName);
                if (dataPacks != null) {
                    // read dataPacks.getPriceWithGST()
                    dataPacksGetPriceWithGST = dataPacks.getPriceWithGST();
                }
                    // The title formats the name and the price with GST; both arguments stay null
                    // when dataPacks is null.
                    titleText = titleView.getResources().getString(2131957286, dataPacksGetName, dataPacksGetPriceWithGST);
            }
        }
        // read !checked
        boolean notChecked = (dirtyFlags & 0x50L) != 0 && (dirtyFlags & 0x40L) != 0 ? !checked : false;
        if ((dirtyFlags & 0x7L) != 0) {
            // from here on checked only stays true when the pack has no name
            if (!androidTextUtilsIsEmptyDataPacksGetName) {
                checked = false;
            }
            if (androidTextUtilsIsEmptyDataPacksGetName) {
                showActionOne = notChecked;
            }
        }
        else {
            // With no relevant bit set, checked is forced false; the visibility block below is
            // skipped in that case as well.
            checked = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, titleText);
                // Title and subtitle are shown only for a non-empty name. Example: a name of
                // "Basic" shows both and hides both action views; a null or empty name hides both
                // and shows action one when unchecked or action two when checked.
                ViewBindingAdapters.setVisible(this.titleView, dataPacksNameNotEmpty);
                TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
                ViewBindingAdapters.setVisible(this.subtitleView, dataPacksNameNotEmpty);
        }
        // The action labels are fixed strings, so they are written only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                TextViewBindingAdapter.setText(this.actionOneView, actionOneView.getResources().getString(2131957291));
                TextViewBindingAdapter.setText(this.actionTwoView, actionTwoView.getResources().getString(2131957288));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                ViewBindingAdapters.setVisible(this.actionOneView, showActionOne);
                ViewBindingAdapters.setVisible(this.actionTwoView, checked);
        }
    }
}
