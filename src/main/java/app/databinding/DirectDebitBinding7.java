/*
 * Binds a label string and a link-click listener onto a form that contains an included status
 * block. The label fills a formatted header title, and the listener is applied to a fixed status
 * string. The included TwoTextStatusBinding (infoBlock) is registered as a contained binding.
 * Invalidation, pending-work checks, the lifecycle owner and binding execution all pass through
 * this class to infoBlock, so the block stays in step with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class DirectDebitBinding7 extends HeaderFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A single include is declared on the root (index 0): the direct_debit_header layout is
        // bound into slot 3 of the seven mapped slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"direct_debit_header"},
                new int[]{3},
                new int[]{R.layout.direct_debit_header});
        // These ids belong to views that have no binding expressions. Mapping them to slots 4, 5
        // and 6 lets mapBindings still find them for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_btn, 4);
        sViewsWithIds.put(R.id.account_layout, 5);
        sViewsWithIds.put(R.id.nickname_layout, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-change bits, guarded by this object's lock: 0x1 infoBlock change, 0x2 textStyle, 0x4
     * label, 0x8 full rebind.
     */
    private long dirtyFlags = -1L;

    public DirectDebitBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DirectDebitBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root___, @Nullable Object[] bindings) {
        // The 1 is the number of observed local fields. infoBlock becomes local field 0, which is
        // why onFieldChange handles id 0.
        super(bindingComponent, root___, 1
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (HeaderContentView) bindings[1]
                , (CheckBox) bindings[4]
                , (TwoTextStatusBinding) bindings[3]
                , (TextView) bindings[2]
        );
        this.headerView.setTag(null);
        // Registering infoBlock as contained routes its rebind requests through this binding
        // instead of scheduling them separately.
        setContainedBinding(infoBlock);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root___);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String headerText = null;
        TextAttributeAdapter.OnLinkClickListener textStyle = this.textStyle;
        String label = this.label;
        // 0xa = 0x2 | 0x8 and 0xc = 0x4 | 0x8, so each part is redone when its own variable
        // changed or on a full rebind.
        long textStyleDirty = 0xaL & dirtyFlags;
        long labelDirty = dirtyFlags & 0xcL;

        if (labelDirty != 0L) {
            // The title comes from a format string resource filled with label. Resource formatting
            // writes a null label as the text "null".
            headerText = headerView.getResources().getString(2131952871, label);
        }
        if (labelDirty != 0L) {
            headerView.setTitle(headerText);
        }
        if (textStyleDirty != 0L) {
            TextView statusText = this.statusText;
            // The status text always uses the same string resource. Only textStyle varies, and it
            // is handed to setTextValue together with that text.
            TextAttributeAdapter.setTextValue(statusText, statusText.getResources().getString(2131952904), textStyle);
        }
        // The included block's pending bindings run in the same pass, after this binding's own
        // views are updated.
        ViewDataBinding.executeBindingsOn(infoBlock);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The form counts as pending when only the included block has work, even if this binding's
        // own flags are clear.
        if (infoBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // A full invalidate also marks the included block, so both are fully rebound on the next
        // pass.
        infoBlock.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfoBlock((TwoTextStatusBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 is handled: it marks bit 0x1 and returns true so a rebind follows. Any other
     * id returns false.
     */
    private boolean onChangeInfoBlock(TwoTextStatusBinding infoBlock, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the included block too, so both use the same lifecycle.
        infoBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 518 sets textStyle and 99 sets label. Any other id returns false.
        if (518 == variableId) {
            setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else if (99 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener textStyle) {
        this.textStyle = textStyle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
}
