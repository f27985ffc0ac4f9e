/*
 * Binds a tooltip layout to five string or listener variables: a heading, a body, a footer and a
 * text view that shows the button text. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits, then writes each text view only when its
 * own bit or the full-refresh bit 0x40 is set. The scroll container is made visible on the
 * full-refresh pass and by nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.BindingAdapters.ViewVisibilityUtils;
import au.com.velnelor.express.moa.donate.DonateToolTipInfoAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class DonateToolTipBindingImpl extends DonateTooltipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These two ids, which the parent receives as buttons, carry no binding tag, so the id map
        // fixes them at slots 6 and 7 of the eight mapped below.
        viewIdMap.put(R.id.donate_tooltip_scroll_container, 6);
        viewIdMap.put(R.id.button_container, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final ScrollView scrollContainer;
    @NonNull
    private final TextView headingText;
    @NonNull
    private final TextView bodyText;
    @NonNull
    private final TextView footerText;

    public DonateToolTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private DonateToolTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, passed up as a text view, becomes messageText, the view the button text is
        // written into during executeBindings.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (TextView) bindings[1]
            );
        this.messageText.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.scrollContainer = (ScrollView) bindings[2];
        this.scrollContainer.setTag(null);
        this.headingText = (TextView) bindings[3];
        this.headingText.setTag(null);
        this.bodyText = (TextView) bindings[4];
        this.bodyText.setTag(null);
        this.footerText = (TextView) bindings[5];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask used below, so the next pass rewrites every text and
                // shows the scroll container.
                mDirtyFlags = 0x40L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter and an unknown id returns false. A value of the wrong type
        // fails its cast with a ClassCastException.
        if (197 == variableId) {
            setToolTipInfo((DonateToolTipInfoAdapter) variable);
        }
        else if (539 == variableId) {
            setCancelText((String) variable);
        }
        else if (284 == variableId) {
            setButtonText((String) variable);
        }
        else if (201 == variableId) {
            setTitle((String) variable);
        }
        else if (518 == variableId) {
            setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else if (154 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener TextStyle) {
        this.textStyle = TextStyle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }
    @Override
    public void setCancelText(@Nullable String CancelText) {
        this.cancelText = CancelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(539);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        // The button text is kept in the field named subtitle, and executeBindings reads it back
        // from there.
        this.subtitle = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    public void setToolTipInfo(@Nullable DonateToolTipInfoAdapter ToolTipInfo) {
        this.tooltipInfo = ToolTipInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cancelText = this.cancelText;
        String buttonText = this.subtitle;
        String title = this.title;
        TextAttributeAdapter.OnLinkClickListener textStyle = this.textStyle;
        String message = this.message;
        // Each mask pairs a field's bits with full refresh. The footer mask is 0x52 = cancelText
        // 0x2 + textStyle 0x10 + all 0x40, so changing either the text or the link listener
        // re-renders the footer.
        long footerFlags = 0x52L & dirtyFlags;
        long headingFlags = 0x48L & dirtyFlags;
        long bodyFlags = 0x60L & dirtyFlags;

        if ((0x44L & dirtyFlags) != 0) {
            // Mask 0x44 is the button text bit plus full refresh.
            TextViewBindingAdapter.setText(this.messageText, buttonText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // This write happens only on full refresh; no variable controls it.
            ViewVisibilityUtils.setVisibleOrInvisible(this.scrollContainer, true);
        }
        if (headingFlags != 0) {
            TextViewBindingAdapter.setText(this.headingText, title);
        }
        if (bodyFlags != 0) {
            TextViewBindingAdapter.setText(this.bodyText, message);
        }
        if (footerFlags != 0) {
            // Unlike the plain setText calls, the footer is rendered through the attribute adapter
            // together with the link listener.
            TextAttributeAdapter.setTextValue(this.footerText, cancelText, textStyle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): cancelText
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): title
        flag 4 (0x10L): textStyle
        flag 5 (0x20L): message
        flag 6 (0x40L): null
    flag mapping end*/
}
