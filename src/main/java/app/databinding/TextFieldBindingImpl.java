/*
 * Binds four variables to a titled text row. The title fills the label, and the subtitle fills a
 * second view that is shown only when non-empty. The enabled flag shows or hides a badge, and a
 * link listener together with a fixed string resource sets the badge text through
 * TextAttributeAdapter. Each setter stores its value, sets one dirty bit and requests a rebind;
 * executeBindings then updates only the views whose inputs or rebind-all (0x10) changed. No fields
 * are observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TextFieldBindingImpl extends TextFieldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 enabled, 0x2 title, 0x4 subtitle, 0x8 textStyle, 0x10 rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView badgeView;

    public TextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
        this.label.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.badgeView = (android.widget.TextView) bindings[3];
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (232 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (440 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (188 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (518 == variableId) {
            setTextStyle((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setTextStyle(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener TextStyle) {
        this.mTextStyle = TextStyle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(440);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledJava = this.mEnabled;
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;
        boolean subtitleNotEmpty = false;
        TextAttributeAdapter.OnLinkClickListener textStyleJava = this.mTextStyle;

                // 0x14 is subtitle or rebind-all. TextUtils.isEmpty treats null and "" alike, so
                // either one gives the subtitle a visibility of false.
                if ((dirtyFlags & 0x14L) != 0) {
                    // read !android.text.TextUtils.isEmpty(subtitle)
                    subtitleNotEmpty = !android.text.TextUtils.isEmpty(subtitle);
                }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is title or rebind-all.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            ViewBindingAdapters.setVisible(this.subtitleView, subtitleNotEmpty);
        }
        // 0x11 is enabled or rebind-all; the enabled value alone decides the badge's visibility
        // input.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setVisible(this.badgeView, enabledJava);
        }
        // 0x18 is textStyle or rebind-all. The badge text always comes from the same string
        // resource, so only a new listener or a full rebind applies it again.
        if ((dirtyFlags & 0x18L) != 0) {
            TextAttributeAdapter.setTextValue(this.badgeView, this.badgeView.getResources().getString(2131958696), textStyleJava);
        }
    }
}
