/*
 * Shows one SandBoxEnv as a line of text inside a LinearLayout, styled differently when it is the
 * currently selected environment. setSandBoxEnv sets bit 1 and invalidateAll sets bit 2.
 * executeBindings clears them and, when either was set, writes the name and picks a text
 * appearance.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.sandbox.SandBoxEnv;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class SandBoxEnvBinding extends SandBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    @NonNull
    private final TextView textView;
    private long dirtyFlags;

    public SandBoxEnvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are the container root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
        this.invalidateAll();
    }

    private SandBoxEnvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1;

        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
    }

    @Override
    public void setSandBoxEnv(@Nullable SandBoxEnv sandBoxEnv) {
        this.sandBoxEnv = sandBoxEnv;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(637);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String sandBoxEnvName = null;
        SandBoxEnv sandBoxEnv = this.sandBoxEnv;
        int textAppearance = 0;
        boolean isCurrentEnv = false;
        if ((dirtyFlags & 3) != 0) {
            if (sandBoxEnv != null) {
                sandBoxEnvName = sandBoxEnv.name();
            }

            // The comparison is by reference against the stored selection, which is read at bind
            // time. A change of selection therefore shows only after the next setSandBoxEnv or
            // invalidateAll. A null environment counts as current only if loadSelected also
            // returns null, and its text stays null.
            if (sandBoxEnv == SandBoxEnv.loadSelected()) {
                isCurrentEnv = true;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isCurrentEnv) {
                    // Bit 8 (current) and bit 4 (not current) live only in this local copy and are
                    // never read again.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // Chooses between two appearance resource ids; the current environment gets the first.
            textAppearance = isCurrentEnv ? 2132017746 : 2132017743;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, sandBoxEnvName);
            TextAttributeAdapter.setTextAppearance(textView, textAppearance);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is assigned, which drops any pending bit 1; mask 3 still covers that work.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (637 == variableId) {
            setSandBoxEnv(((SandBoxEnv) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
