/*
 * Binds a header layout: the subtitle becomes the header view's tertiary text, and the current
 * service id, normalised as a mobile number, fills a title view. Setting the subtitle, directly or
 * through setVariable, ORs dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2
 * alone. executeBindings takes and clears the bits under the instance lock and updates only the
 * views whose bits are set, so a subtitle change alone never re-reads the service id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.util.Service;

public class HeaderContentTextBinding extends HeaderContentBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Maps one layout view id to slot 3 of the bindings array, so mapBindings can find that
        // view; the super constructor receives it as its TextView.
        viewIdsMap.put(2131362209, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView5;

    // holder for flags
    private long dirtyFlags = -1;

    public HeaderContentTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the root: 0 the container, 1 the title view, 2 the
        // header view, and 3 the view found through viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private HeaderContentTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.headerView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        if (617 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock keeps a setter called during this pass from
        // being lost: it sets a fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;

        java.lang.String titleViewServiceIdGetTextNormalizeMobileNumberService = null;

        // Only a full refresh re-reads the service id. For example, setSubtitle leaves flags 0x1,
        // and 0x1 & 0x2 = 0, so the title view keeps its earlier text.
        if ((dirtyFlags & 0x2L) != 0) {
                // read TextFormatter.normalizeMobileNumber(Service.getServiceId())
                titleViewServiceIdGetTextNormalizeMobileNumberService = TextFormatter.normalizeMobileNumber(Service.getServiceId());
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                this.headerView.setTertiaryText(subtitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                TextViewBindingAdapter.setText(this.titleView5, titleViewServiceIdGetTextNormalizeMobileNumberService);
        }
    }
}
