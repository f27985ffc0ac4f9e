/*
 * Binds a FetchActivationDetails object and fixed CMS content into a layout that includes a
 * menu_item layout as the child binding ctaView. setDetails marks bit 0x2 and requests a rebind.
 * invalidateAll sets the constant bit 0x4 and also invalidates the child. A whole-object change in
 * the child marks bit 0x1 through onFieldChange. executeBindings takes and clears the bits under
 * the lock. It writes the activation code and serial number when details changed, and loads the
 * banner, title, body and menu from CMS on the constant pass. It then always runs the child's
 * pending bindings. Lifecycle owner and pending-binding checks are forwarded to the child as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import images.ImageLoader;
import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class FetchActivationBinding2 extends FetchActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Nine slots in all; setIncludes records that the view at index 2, the container, includes
        // menu_item, whose binding is stored in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(2,
                new String[] { "menu_item" },
                new int[] { 7 },
                new int[] { R.layout.menu_item });
        VIEW_IDS = new SparseIntArray();
        // mdnView has no binding tag, so it is found by id into slot 8, which is the first view
        // handed to the superclass.
        VIEW_IDS.put(R.id.mdnView,8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView2;
    @NonNull
    private final android.widget.TextView serialNumberView;
    @NonNull
    private final android.widget.TextView bodyView;

    public FetchActivationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private FetchActivationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included menu binding, which
        // onFieldChange routes to markMenuDirty.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (au.com.velnelor.express.views.widgets.FixedRatioImageView) bindings[1]
            , (app.databinding.MenuBinding) bindings[7]
            );
        // These views belong to the superclass but were tagged in the layout, so their tags are
        // cleared here like the locally held ones.
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[3];
        this.titleView2.setTag(null);
        this.serialNumberView = (android.widget.TextView) bindings[4];
        this.serialNumberView.setTag(null);
        this.bodyView = (android.widget.TextView) bindings[6];
        this.bodyView.setTag(null);
        // Registers ctaView as a child, so changes in it are reported to this binding as local
        // field 0.
        setContainedBinding(this.ctaView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own bindings rerun on the next pass along with this
        // one.
        ctaView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either this binding or the child counts as pending.
        if (ctaView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 648 matches the id announced by setDetails; any other id is reported as not handled.
        if (648 == variableId) {
            setDetails((au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails Details) {
        this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(648);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included menu binding uses the same lifecycle owner as this one.
        ctaView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markMenuDirty((app.databinding.MenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean markMenuDirty(app.databinding.MenuBinding object, int fieldId) {
        // 0 means all properties of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single property of the child are left to the child's own bindings and do
        // not dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsStbSerialNumber = null;
        au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails details = this.details;
        java.lang.String detailsActivationCode = null;

        // Mask 0x6 covers the details bit and the constant bit; a null details leaves both strings
        // null, and those nulls are then written to the views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (details != null) {
                    // read details.StbSerialNumber
                    detailsStbSerialNumber = details.getStbSerialNumber();
                    // read details.ActivationCode
                    detailsActivationCode = details.getActivationCode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, detailsActivationCode);
            TextViewBindingAdapter.setText(this.serialNumberView, detailsStbSerialNumber);
        }
        // CMS values are read at bind time, so they are reapplied only on a pass that has the
        // constant bit set, such as after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            ImageLoader.loadImage(this.imageView, CMS.getValue(CmsKey.FETCH_BANNER_IMAGE), 0, null);
            TextViewBindingAdapter.setText(this.titleView2, CMS.getValue(CmsKey.FETCH_SERVICE_TITLE));
            TextAttributeAdapter.setTextValue(this.bodyView, CMS.getValue(CmsKey.FETCH_SERVICE_BODY), null);
            // The executeBindingsOn call below then runs the child's pending bindings within this
            // same pass.
            this.ctaView.setMenu(Menu.FETCH_CHANNEL_PACKS);
        }
        executeBindingsOn(ctaView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaView
        flag 1 (0x2L): details
        flag 2 (0x4L): constant bindings
    flag mapping end*/
}
