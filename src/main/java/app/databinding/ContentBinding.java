/*
 * Binds one text string into a two-line layout. The title gets a fixed string resource through
 * TextAttributeAdapter. The subtitle gets the text formatted as an amount and placed into a format
 * string resource. setText marks bit 0x1 and invalidateAll marks bit 0x2, and executeBindings
 * clears both and uses them to choose which views to rewrite.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ContentBinding extends TextValueBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts =  null;
        viewIds =  null;
    }

    private final LinearLayout container;

    private final AppCompatTextView titleView;

    private final TextView subtitleView;

    private long dirtyFlags;

    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.dirtyFlags =  0xffffffffffffffffL;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag( null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag( null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag( null);
        setRootTag( root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh signal, and it is the only case in which the title
                // is written.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (35 == variableId) {
                setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

     @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        String textResourceSubtitleView = null;
        String textViewResourcesGetStringSubtitleView = null;
        // Mask 0x3 runs for either a text change or a full refresh. The amount is formatted first
        // because the result is the argument of the format string lookup in the next block.
        if ((dirtyFlags & 0x3L) != 0L) {
            textResourceSubtitleView = TextFormatter.formatAmount(text);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Resolved through the subtitle view's own Resources, with the formatted amount as the
            // single format argument.
            textViewResourcesGetStringSubtitleView = (this.subtitleView.getResources()).getString(2131952234, textResourceSubtitleView);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // Runs only when 0x2 is set. After a text-only change, dirtyFlags is 0x1, and 0x1 &
            // 0x2 is 0, so the title keeps its earlier value.
            TextAttributeAdapter.setTextValue( this.titleView, this.titleView.getResources().getString(2131952233), null);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, textViewResourcesGetStringSubtitleView);
        }
    }
}
