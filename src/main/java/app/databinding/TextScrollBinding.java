/*
 * Binds a message layout inside a scroll view: a subtitle string sets the message text, and a
 * title string is applied together with a link-click listener to a second text view through
 * TextAttributeAdapter. Setters store their value, OR a bit into mDirtyFlags (0x1 subtitle, 0x2
 * listener, 0x4 title, 0x8 full rebind) and request a rebind. executeBindings takes and clears the
 * flags under the lock and updates only the views whose mask matches. Nested scrolling is switched
 * on only during a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import app.databinding.BindingAdapters.ViewVisibilityUtils;

public class TextScrollBinding extends StyledMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final ScrollView mboundView2;
    private final TextView mboundView3;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id into slots 4, 5 and 6; the constructor passes slot 4 as a
        // plain View and slots 5 and 6 as buttons.
        sViewsWithIds.put(2131364405, 4);
        sViewsWithIds.put(2131362389, 5);
        sViewsWithIds.put(2131362374, 6);
    }

    public TextScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TextScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        this.messageText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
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
            // 0x8 matches all three masks in executeBindings, so the first pass sets both texts
            // and enables nested scrolling.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the parent gets 0 local fields), so no field
        // change ever dirties this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids leave the value unstored and return false.
        if (284 == variableId) {
            setSubtitle((String) variable);
        } else if (518 == variableId) {
            setStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        } else if (74 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setStyle(TextAttributeAdapter.OnLinkClickListener Style) {
        this.style = Style;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String subtitle = mSubtitle;
        TextAttributeAdapter.OnLinkClickListener style = this.style;
        String title = mTitle;
        // Title and listener are applied together, so a change to either re-sends both. For
        // example, setStyle alone leaves 0x2, which matches 0xe but not 0x9, so only the styled
        // text is redone and the message text is left alone.
        long styledTextFlags = 0xeL & dirtyFlags;

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, subtitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full rebind because the value passed never changes.
            ViewVisibilityUtils.setNestedScrollingEnabled(this.mboundView2, true);
        }
        if (styledTextFlags != 0) {
            TextAttributeAdapter.setTextValue(this.mboundView3, title, style);
        }
    }
}
