/*
 * Binds an account summary grid: the title view shows the email read from the customer cache, and
 * the value view shows the header string, or the service id when the header is null, through a
 * four-digit service text adapter. Setters and invalidateAll record dirty bits in mDirtyFlags
 * under a lock and ask for a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views whose bits are set. Bit 1 marks a header change and bit 2 a
 * full refresh, so the cache email is read only on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class AccountInfoBinding2 extends SummaryGridBinding {

    /**
     * Last value passed to setHeader; executeBindings reads it once per pass.
     */
    private String email;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to their slots, 3 to 7, in the
     * array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grid_title_1, 3);
        sViewsWithIds.put(R.id.grid_title_2, 4);
        sViewsWithIds.put(R.id.grid_value_1, 5);
        sViewsWithIds.put(R.id.grid_value_2, 6);
        sViewsWithIds.put(R.id.text_area, 7);
    }

    /**
     * Starts as -1, but the constructor's invalidateAll call replaces it with 2 before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public AccountInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-slot array, one slot per view, and the private constructor
        // unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (android.widget.FrameLayout) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (android.widget.FrameLayout) bindings[6],
                (android.widget.TextView) bindings[7]);
        // Clearing the tags removes the layout's binding markers once the views have been found.
        this.titleText.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first full bind so that both text views are filled.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone covers both views, because the value view's
            // mask 3 includes it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 737:
                this.setHeader((String) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public void setHeader(@Nullable String header) {
        this.email = header;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id, 737, that setVariable dispatches on.
        this.notifyPropertyChanged(737);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String headerCustomerMyaccountemail = this.email;

        String dataCustomerGetCustomerMyaccountemail = null;
        // Bit 1 or bit 2 means the value view's text must be recomputed.
        long dirtyHeaderEmptyState = dirtyFlags & 3L;
        if ((dirtyFlags & 2L) != 0L) {
            // Only a full refresh (bit 2) reads the cache, so a header change alone leaves the
            // title view as it was.
            dataCustomerGetCustomerMyaccountemail = CustomerCache.getCustomer().getMyAccountEmail();
        }

        boolean headerEmpty = false;
        if (dirtyHeaderEmptyState != 0L) {
            // headerEmpty is true when the header is non-null, and that case selects the header
            // over the service id. Example: setHeader("a@b") gives flags 1, so headerEmpty is true
            // and the flags become 9; 9 & 4 is 0, so the service id is not fetched, and the value
            // view shows "a@b".
            headerEmpty = headerCustomerMyaccountemail != null;
            if (dirtyHeaderEmptyState != 0L) {
                if (headerEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    // Bit 4 records that the null-header path was taken, and it gates the service
                    // id lookup below.
                    dirtyFlags |= 4L;
                }
            }
        }

        String dataServiceGetServiceId24DigitsAlph8qg= null;
        long dirtyHeaderEmptyServiceGetServiceId24DigitsAlph8qgState= dirtyFlags & 4L;
        if (dirtyHeaderEmptyServiceGetServiceId24DigitsAlph8qgState!= 0L) {
            dataServiceGetServiceId24DigitsAlph8qg= Service.getServiceId();
        }

        long dataHeaderEmptyHeaderServiceGetServiceId24DigitsAlph8qgheaderState= dirtyFlags & 3L;
        String dataHeaderEmptyHeaderServiceGetServiceId24DigitsAlph8qg= null;
        if (dataHeaderEmptyHeaderServiceGetServiceId24DigitsAlph8qgheaderState!= 0L) {
            dataHeaderEmptyHeaderServiceGetServiceId24DigitsAlph8qg= headerEmpty? headerCustomerMyaccountemail: dataServiceGetServiceId24DigitsAlph8qg;
        }

        // Example: the constructor's refresh gives flags 2 with a null header, so bit 4 is added
        // (6), the service id is fetched, and both views are set.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, dataCustomerGetCustomerMyaccountemail);
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextAttributeAdapter.setFourDigitsService(this.valueText, dataHeaderEmptyHeaderServiceGetServiceId24DigitsAlph8qg);
        }

    }
}
