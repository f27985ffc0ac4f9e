/*
 * Binds a data choice layout to one Boolean enabled variable, switching a headline, an action text
 * and their accessibility descriptions between two variants. setEnabled records a change as bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, then rewrites only the views whose bits are set. The message's content
 * description is therefore written only on a full rebind.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;

public class DataChoiceBinding extends ToggleButtonBinding2 {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The toggle button sits in slot 4, and slots 0 to 3 hold the tagged root and text views.
        // Together they give the bindings array size of 5.
        viewIdMap.put(R.id.endless_data_button, 4);
    }

    private final TextView headlineText;

    private long dirtyFlags = -1L;

    private final LinearLayout container;

    private final TextView actionText;

    public DataChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private DataChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (Button) bindings[4]);
        this.message.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.headlineText = (TextView) bindings[1];
        this.headlineText.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. Combined with 0x1 from setEnabled, it lets executeBindings
            // test mask 0x3 for either change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 415 is accepted. The value is cast to Boolean, so a value of another
        // type throws ClassCastException, and any other id returns false without changing state.
        if (415 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so the change is not lost in between.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(415);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;
        String toggleButtonContentDescription = null;
        String headlineTextValue;
        String actionTextValue;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null enabled value into false, so an unset variable shows the
            // non-enabled texts.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x3L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // For example, enabled true selects CmsKey.DATA_CHOICE_ENDLESS_DIALOG for the action
            // text, while false or null selects DATA_CHOICE_AUTO_DATA_DIALOG.
            actionTextValue = CMS.getValue((enabledValue) ? CmsKey.DATA_CHOICE_ENDLESS_DIALOG :
                    CmsKey.DATA_CHOICE_AUTO_DATA_DIALOG);

            Resources resources = this.headlineText.getResources();
            headlineTextValue = ((enabledValue) ? resources.getString(2131952796) :
                    resources.getString(2131952816));

            // The inverted test picks the same string resource as the headline. That string is
            // then formatted into the headline's content description.
            String toggleButtonLabel = AppUtils.getStringRes((!enabledValue) ? 2131952816 : 2131952796);

            toggleButtonContentDescription = this.headlineText.getResources().getString(2131951658, toggleButtonLabel);
        } else {
            actionTextValue = null;
            headlineTextValue = null;
        }
        // This runs only on a full rebind (bit 0x2), because this description does not depend on
        // enabled.
        if ((dirtyFlags & 0x2L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {

            this.message.setContentDescription(this.message.getResources().getString(2131951656,
                    AppUtils.getStringRes(2131952454)));
        }
        // After setEnabled alone the flags are 0x1. This block then updates the headline and
        // action text but skips the message description above.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.headlineText.setContentDescription(toggleButtonContentDescription);
            }
            TextViewBindingAdapter.setText(this.headlineText, headlineTextValue);
            TextViewBindingAdapter.setText(this.actionText, actionTextValue);
        }
    }
}
