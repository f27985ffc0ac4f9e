/*
 * Binds three values to an icon, a title, a subtitle and a list. The values are title text, a flag
 * kept in `enabled` that setLocked sets, and a flag kept in `loading` that setVisible sets. The
 * dirty bits are 1 for the title (id 66), 2 for the locked flag (id 853), 4 for the visible flag
 * (id 679) and 8 for a full invalidation. executeBindings formats the text through a string
 * resource and passes the result to TextAttributeAdapter.setFourDigits. When the locked flag is
 * true it shows the subtitle and hides the list, and otherwise the reverse. The icon's visibility
 * follows the `loading` flag.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TextInputBinding extends SearchListBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    /**
     * Holds the value passed to setLocked: true shows the subtitle and hides the list.
     */
    private boolean enabled;

    static {
        // Maps one view id to slot 5, which the constructor passes as the EditText. The other
        // slots come from binding tags.
        viewsWithIds.put(2131364380, 5);
    }

    public TextInputBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewsWithIds));
    }

    private TextInputBinding(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (EditText) bindings[5], (RecyclerView) bindings[3]);
        this.icon.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.title.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.list.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setTitle(@Nullable String title) {
        this.text = title;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        this.loading = visible;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(679);
        super.requestRebind();
    }

    public void setLocked(boolean locked) {
        this.enabled = locked;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(853);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L ;
        }
        String text = this.text;
        boolean isLocked = this.enabled;
        boolean isVisible = this.loading;
        String formatted = null;
        boolean notLocked = false;
        // Mask 9 is the title bit or the full-invalidation bit. The text is the only format
        // argument for resource 2131958131.
        if ((dirtyFlags & 9L) != 0) {
            formatted = this.title.getResources().getString(2131958131, new Object[]{text});
        }

        // Mask 10 is the locked bit or the full-invalidation bit. The inverse is kept so the list
        // can take the opposite visibility.
        if( (dirtyFlags & 10L) != 0) {
            notLocked = !isLocked;
        }
        // Mask 12 is the visible bit or the full-invalidation bit. A change to the title or the
        // locked flag alone does not touch the icon.
        if ( (dirtyFlags & 12) != 0) {
            ViewBindingAdapters.setVisible(this.icon, isVisible);
        }
        if ( (dirtyFlags & 9) != 0) {
            TextAttributeAdapter.setFourDigits( this.title, formatted);
        }

        // The subtitle and the list always take opposite visibilities, so exactly one of the two
        // is shown.
        if ((dirtyFlags & 10) != 0) {
            ViewBindingAdapters.setVisible(this.subtitle, isLocked);
            ViewBindingAdapters.setVisible(this.list, notLocked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 8 alone satisfies masks 9, 10 and 12, so one full pass refreshes every bound view.
        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (66 == variableId) {
            this.setTitle((String) variable);
        }
        else if (853 == variableId) {
            // Unboxing a null value throws NullPointerException. The same applies to id 679 below.
            boolean checked = (Boolean)variable;
            this.setLocked(checked);
        }
        else {
            // Any id other than 66, 853 or 679 returns false, which tells the caller the variable
            // was not handled.
            if (679 != variableId) {
                return false;
            }
            boolean checked = (Boolean)variable;
            this.setVisible(checked);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
