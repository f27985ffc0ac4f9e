/*
 * Binds a layout made of a root LinearLayout, a title text and an id-only Button that is passed to
 * the superclass, with no variables and no observed fields. The constructor fills three view
 * slots, clears the binding tags of the two tagged views and marks bit 0x1. The first
 * executeBindings pass then sets the title's content description, a string resource formatted with
 * another string resource. No later pass changes anything unless invalidateAll sets the bit again.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;

public class TitleButtonBinding extends SingleButtonBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The button is found by id, not by binding tag, so it takes the last of the three slots
        // and keeps its tag.
        sViewsWithIds.put(R.id.btn_available_version, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleText;

    // Other fields
    private long dirtyFlags = -1L;

    // main constructor
    public TitleButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the title text and 2 is the id-only button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleButtonBinding(DataBindingComponent bindingComponent,
                               @NonNull View root,
                               @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        // view bindings
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the initial -1. Bit 0x1 is the only bit executeBindings checks.
        synchronized (this) { dirtyFlags = 0x1; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false, because the superclass was given zero local fields to observe.
        return false;
    }



    @Override
    protected void executeBindings() {
        // when fields changed
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock lets an invalidateAll that arrives
            // during the setters schedule a fresh pass.
            this.dirtyFlags = 0L;
        }

        // setters
        if ((dirtyFlags & 0x1) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                Resources r = this.titleText.getResources();
                String s = r.getString(2131951658, this.titleText.getResources().getString(2131956798));
                this.titleText.setContentDescription(s);
            }
        }
    }
}
