/*
 * Renders a speed-guide item from a SpeedGuideData that supplies resource ids for a header, a
 * status label, a description and an image. setSpeedGuideData stores the data, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets the initial bit 0x2. executeBindings resolves the ids
 * to strings through AppUtils.getStringRes and builds a combined content description for the
 * header. It then sets the label, the quaternary text, the value text and the icon. With null data
 * every id stays 0, and those zeros are passed on unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.datacontrol.DCSpeedGuideAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class SpeedGuideBinding2 extends SpeedGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final HeaderContentView header;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView valueText;

    public SpeedGuideBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the header, 1 the value text and 2 the icon. None of them is
        // passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private SpeedGuideBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 0 is the number of observed fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.header = (HeaderContentView) bindings[0];
        this.header.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (738 == variableId) {
            setSpeedGuideData((DCSpeedGuideAdapter.SpeedGuideData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSpeedGuideData(@Nullable DCSpeedGuideAdapter.SpeedGuideData speedGuideData) {
        this.speedGuideData = speedGuideData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(738);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DCSpeedGuideAdapter.SpeedGuideData speedGuideData = this.speedGuideData;

        // All four ids default to 0, so a null speedGuideData sends 0 to getStringRes, setText and
        // setSrcResource.
        int headingRes = 0;
        int labelRes = 0;
        int descriptionRes = 0;
        int iconRes = 0;
        java.lang.String headingText = null;
        java.lang.String labelText = null;
        java.lang.String headerContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read the string and image resources of speedGuideData
                if (speedGuideData != null) {
                    headingRes = speedGuideData.getHeader();
                    labelRes = speedGuideData.getStatus();
                    descriptionRes = speedGuideData.getDescription();
                    iconRes = speedGuideData.getImage();
                }

                // The three strings are resolved even when speedGuideData is null, in which case
                // each lookup uses id 0.
                headingText = AppUtils.getStringRes(headingRes);
                labelText = AppUtils.getStringRes(labelRes);
                java.lang.String descriptionText = AppUtils.getStringRes(descriptionRes);

                // The description is built in two steps. First the heading is wrapped in format
                // resource 2131951658. That result then becomes the first argument of format
                // resource 2131952826, followed by the label and the description.
                java.lang.String headingContentDescription = header.getResources().getString(2131951658, headingText);
                headerContentDescription = header.getResources().getString(2131952826, headingContentDescription, labelText, descriptionText);
        }
        // This repeats the 0x3 mask of the computation block, so every value written here was
        // computed in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.header.setContentDescription(headerContentDescription);
            }
            this.header.setLabel(labelText);
            this.header.setQuaternaryText(headingText);
            // descriptionRes goes in as an int resource id, not the resolved string, so
            // TextView.setText(int) looks the text up from the view's own resources.
            this.valueText.setText(descriptionRes);
            ImageViewBindings.setSrcResource(this.iconView, iconRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speedGuideData
        flag 1 (0x2L): null
    flag mapping end*/
}
