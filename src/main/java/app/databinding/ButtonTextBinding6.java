/*
 * Binds a fixed layout made of a root LinearLayout, a title text, a message text and two views
 * found only by id, with no variables and no observed fields. The constructors fill a five-slot
 * view array and pass the typed views to the superclass. The constructor's invalidateAll then
 * marks bit 0x1, so the first executeBindings pass sets the message text's content description and
 * the title's text, both from string resources. Later passes change nothing until invalidateAll is
 * called again.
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
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;

public class ButtonTextBinding6 extends ButtonLayoutBinding9 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag go to slots 3 and 4 of the array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.btn_action, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleText;

    // Other fields
    private long dirtyFlags = -1L;

    // main constructor
    public ButtonTextBinding6(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array length, so slots 0 to 4 hold the root, the title text, the message
        // text and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ButtonTextBinding6(DataBindingComponent bindingComponent,
                               @NonNull View root,
                               @Nullable Object[] bindings) {
        super(bindingComponent
                , root, 0
                , (Button) bindings[4]
                , (ButtonLayout) bindings[3]
                , (TextView) bindings[2]
        );

        // Clears the tag that mapBindings used to find this bound view. The id-only views in slots
        // 3 and 4 carry no such tag, so they are left untouched.
        this.messageText.setTag(null);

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
        // Replaces the initial -1 with the single full-rebind bit, which is the only bit
        // executeBindings tests.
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // when fields changed
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a call to invalidateAll made
            // while the setters run sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // setters
        if ((dirtyFlags & 0x1) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                Resources res = this.messageText.getResources();
                // Formats one string resource with a second string obtained through
                // AppUtils.getStringRes.
                String description = res.getString(
                        2131951659,
                        AppUtils.getStringRes(2131951682));
                this.messageText.setContentDescription(description);
            }
            TextAttributeAdapter.setTextValue(this.titleText, this.titleText.getResources().getString(2131951707), null);
        }
    }
}
