/*
 * Binds a form field whose whole layout depends on one feature flag. Only invalidateAll sets the
 * single dirty bit 2. executeBindings then reads the flag and either shows the label, subtitle and
 * TMO edit text with large spacing and the action_change string, or shows the icon, plain edit
 * text and helper with input spacing and the action_cancel_editing string. The flag is read only
 * on a full rebind, so a later change to it shows only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import app.featureflags.FeatureFlags;
import au.com.velnelor.express.moa.tmo.view.TmoEditText;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.edittexts.FixedTrackEditText;

public class EditTextFormBinding extends FormFieldBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIncludes;
    private final LinearLayout rootLayout;
    private final RelativeLayout formLayout;
    private final TextView labelView;
    private long dirtyFlags;

    static {
        includes = null;
        sparseIncludes = new SparseIntArray();
        sparseIncludes.put(R.id.tmo_text_input_layout, 9);
        // Neither view has a binding expression, so mapBindings finds both by id and puts them in
        // slots 9 and 10 of the eleven-slot array.
        sparseIncludes.put(R.id.textField, 10);
    }

    public EditTextFormBinding(@NonNull DataBindingComponent idx, @NonNull View view) {
        this(idx, view, ViewDataBinding.mapBindings(idx, view, 11, includes, sparseIncludes));
    }

    private EditTextFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[7], (TextView) bindings[10], (ImageView) bindings[3], (TextView) bindings[8], (FixedTrackEditText) bindings[4], (TmoEditText) bindings[5], (TextView) bindings[1], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        this.cancelButton.setTag(null);
        this.iconView.setTag(null);
        // Views that are bound here but not passed to the superclass are kept in this class's own
        // final fields.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formLayout = (RelativeLayout) bindings[2];
        this.formLayout.setTag(null);
        this.labelView = (TextView) bindings[6];
        this.labelView.setTag(null);
        this.subtitleView.setTag(null);
        this.editText.setTag(null);
        this.tmoEditText.setTag(null);
        this.helperView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTextAttribute(@Nullable TextAttributeAdapter.OnLinkClickListener textStyle) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.mTextAttribute = textStyle;
    }

    @Override
    protected void executeBindings() {
        boolean flag;
        String string;
        boolean flag2;
        long flags;
        float f = 0.0f;
        long flags2;
        long flags3;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking the snapshot and clearing it under the lock means a concurrent invalidateAll
            // keeps its bit for the next pass.
            this.dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            flag = FeatureFlags.isTrackMyOrderShowNewFixedFlowOn();
        } else {
            flag = false;
        }
        if ((flags & 2) != 0) {
            if (flag) {
                flags2 = flags | 8;
            } else {
                flags2 = flags | 4;
            }
            if (flag) {
                flags3 = 32;
            } else {
                flags3 = 16;
            }
            flags = flags2 | flags3;
        }
        String value = null;
        // The flag picks both the spacing dimension and the cancel button text from resources;
        // flag2 is its inverse and drives the views of the non-flag layout.
        if ((flags & 2) != 0) {
            if (flag) {
                f = this.formLayout.getResources().getDimension(R.dimen.moa_large_spacing);
            } else {
                f = this.formLayout.getResources().getDimension(R.dimen.input_apn_spacing);
            }
            if (flag) {
                string = this.cancelButton.getResources().getString(R.string.action_change);
            } else {
                string = this.cancelButton.getResources().getString(R.string.action_cancel_editing);
            }
            flag2 = !flag;
            value = string;
        } else {
            flag2 = false;
            flag = false;
        }
        // Example: with the flag on, labelView, subtitleView and tmoEditText become visible and
        // iconView, editText and helperView are hidden; with the flag off, the two groups swap.
        if ((flags & 2) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, value);
            ViewBindingAdapters.setVisible(this.iconView, flag2);
            ViewBindingAdapters.setSpacing(this.formLayout, f);
            ViewBindingAdapters.setVisible(this.labelView, flag);
            ViewBindingAdapters.setVisible(this.subtitleView, flag);
            ViewBindingAdapters.setVisible(this.editText, flag2);
            ViewBindingAdapters.setVisible(this.tmoEditText, flag);
            ViewBindingAdapters.setVisible(this.helperView, flag2);
            // The subtitle's content description comes from one formatted string that wraps the
            // line-number title, whatever the flag's value.
            if (getBuildSdkInt() >= 4) {
                this.subtitleView.setContentDescription(this.subtitleView.getResources().getString(R.string.formatted_fixed_subtitle_title, this.subtitleView.getResources().getString(R.string.line_number_title)));
            }
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so this is the only path that updates
            // the views.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only property id 518 is accepted; any other id returns false and nothing changes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (518 != variableId) {
            return false;
        }
        setTextAttribute((TextAttributeAdapter.OnLinkClickListener) variable);
        return true;
    }
}
