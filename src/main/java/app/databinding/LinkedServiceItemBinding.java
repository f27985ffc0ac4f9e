/*
 * Binds a linked service row. The service supplies the title (its display product type) and the
 * subtitle (its formatted service id), the selected flag picks the container background colour,
 * and the loading flag shows or hides a progress bar. Each setter stores its value, ORs its own
 * dirty bit (loading 0x1, selected 0x2, service 0x4) and requests a rebind; invalidateAll sets 0x8
 * alone. executeBindings snapshots and clears the bits, then computes and applies only the values
 * whose bits are set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

public class LinkedServiceItemBinding extends LinkedServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Maps one layout view id to slot 4; that view becomes the ImageView passed to the super
        // constructor.
        viewIdsMap.put(2131364427, 4);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar progressBar;

    // holder for flags
    private long dirtyFlags = -1;

    public LinkedServiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 container, 1 title, 2 subtitle, 3 progress bar, 4 the image view found
        // through viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private LinkedServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. Every mask in executeBindings (0x9, 0xa, 0xc) includes
            // it, so a full refresh updates all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 451, 13 and 449 route to setLoading, setSelected and setService. A null or wrongly
        // typed object for a boolean id throws when it is unboxed, and an unknown id returns
        // false.
        if (451 == variableId) {
            setLoading((boolean) variable);
        }
        else if (13 == variableId) {
            setSelected((boolean) variable);
        }
        else if (449 == variableId) {
            setService((LinkedService) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(boolean Selected) {
        this.mShowLink = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setService(LinkedService Service) {
        this.mLinkedService = Service;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }
    public void setLoading(boolean Loading) {
        this.mShowIcon = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(451);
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
            // Snapshot and reset happen under the lock, so a setter called while views are being
            // updated sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean showIcon = this.mShowIcon;
        final boolean showLink = this.mShowLink;
        final LinkedService service = this.mLinkedService;

        String titleViewProductTypeMService = null;
        int containerBackgroundColorValueGetColorCLprogressBarContainerTransparent = 0;
        java.lang.String serviceServiceIdMServiceIdFormatPhoneNumberServiceServiceIdMServiceId = null;

        // 0xa is selected (0x2) or full refresh (0x8). When showLink is true the colour comes from
        // the app resource; when false it comes from the platform transparent colour.
        if ((dirtyFlags & 0xaL) != 0) {



                if ((dirtyFlags & 0xaL) != 0) {
                    if(showLink) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read container.background
                containerBackgroundColorValueGetColorCLprogressBarContainerTransparent = getColorFromResource(container, showLink ? 2131100415 : android.R.color.transparent);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read MultiServiceUtil.getDisplayProductType(service)
                titleViewProductTypeMService = MultiServiceUtil.getDisplayProductType(service);
                
                // A null service leaves the id null; getDisplayProductType above receives the null
                // service and formatPhoneNumber below receives the null id.
                if(service != null) {
                    // read service.getServiceId()
                    serviceServiceIdMServiceIdFormatPhoneNumberServiceServiceIdMServiceId = service.getServiceId();
                }

                // read TextFormatter.formatPhoneNumber(service.getServiceId())
                serviceServiceIdMServiceIdFormatPhoneNumberServiceServiceIdMServiceId = TextFormatter.formatPhoneNumber(serviceServiceIdMServiceIdFormatPhoneNumberServiceServiceIdMServiceId);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

                ViewBindingAdapters.setVisible(this.progressBar, showIcon);
        }
        // Example: setService alone leaves flags 0x4. Then 0x4 & 0xc = 0x4 updates both text
        // views, while 0x4 & 0xa = 0 and 0x4 & 0x9 = 0 leave the background and progress bar
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.titleView, titleViewProductTypeMService);
                TextViewBindingAdapter.setText(this.subtitleView, serviceServiceIdMServiceIdFormatPhoneNumberServiceServiceIdMServiceId);
        }
        // Converters wraps the colour int in a ColorDrawable before it is set as the container
        // background.
        if ((dirtyFlags & 0xaL) != 0) {

                ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColorValueGetColorCLprogressBarContainerTransparent));
        }
    }
}
