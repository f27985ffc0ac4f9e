/*
 * Binds a two-option radio layout whose visible state follows two nullable Boolean variables. Each
 * setter marks its own bit (0x1 for option two, 0x2 for option one), and invalidateAll marks 0x4.
 * executeBindings unboxes the two values and derives whether neither option is selected. From that
 * it shows or hides the action button, picks one of two string resources for the status text, and
 * shows the option container only while option one is selected. Views 4 to 9 are found by id only
 * and are handed to the superclass unbound.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.layouts.RadioContentGroup;
import au.com.velnelor.express.views.layouts.RadioContentView;

public class RadioContentBinding extends RadioOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These six id-only views take slots 4 to 9. Slots 0 to 3 are the tagged views this
        // binding writes to.
        sViewsWithIds.put(R.id.btn_next_radio, 4);
        sViewsWithIds.put(R.id.optionTwo, 5);
        sViewsWithIds.put(R.id.option_separator, 6);
        sViewsWithIds.put(R.id.optional_content_header, 7);
        sViewsWithIds.put(R.id.optionOne, 8);
        sViewsWithIds.put(R.id.option_content_card, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView statusText;

    @NonNull
    private final LinearLayout optionContainer;

    // Other fields
    private long dirtyFlags = -1L;

    // main constructor
    public RadioContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RadioContentBinding(DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @Nullable Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (CardView) bindings[9]
                , (RadioContentGroup) bindings[4]
                , (TextView) bindings[6]
                , (RadioContentView) bindings[8]
                , (RadioContentView) bindings[5]
                , (TextView) bindings[7]
        );

        // Only the tagged views have their binding tag cleared. The id-only views passed to the
        // superclass carry none.
        this.actionButton.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);

        this.optionContainer = (LinearLayout) bindings[3];
        this.optionContainer.setTag(null);

        // view bindings
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the full-rebind bit. The 0x7 mask in executeBindings includes it, so the first
        // pass computes every value.
        synchronized (this) { dirtyFlags = 0x4; }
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
        boolean isVariableSet = true;
        switch (variableId) {
            case 384:
                // A value that is not a Boolean throws ClassCastException. A null value is
                // accepted and later unboxes to false.
                setOptionTwoSelected((java.lang.Boolean) variable);
                break;
            case 357:
                setOptionOneSelected((java.lang.Boolean) variable);
                break;
            default:
                isVariableSet = false;
        }
        return isVariableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOptionOneSelected(@Nullable Boolean optionOneSelected) {
        this.optionOneSelected = optionOneSelected;
        synchronized (this) { dirtyFlags |= 0x2; }
        // Uses the same id as the matching case in setVariable.
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void setOptionTwoSelected(@Nullable Boolean optionTwoSelected) {
        this.optionTwoSelected = optionTwoSelected;
        synchronized (this) { dirtyFlags |= 0x1; }
        notifyPropertyChanged(384);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // when fields changed
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // field variables
        Boolean optionOneSelected = this.optionOneSelected;
        boolean optionOneVisible = false;
        Boolean optionTwoSelected = this.optionTwoSelected;
        boolean optionSelected = false;
        boolean optionOneUnselected = false;
        boolean optionTwoUnselected = false;
        String statusTitle = null;

        if ((dirtyFlags & 0x7) != 0) {
            // safeUnbox maps null to false, so an unset option counts as unselected.
            optionSelected = ViewDataBinding.safeUnbox(optionOneSelected);
            optionOneUnselected = !optionSelected;
            if ((dirtyFlags & 0x7) != 0) {
                if (optionOneUnselected) {
                    // 0x40 is a local-only bit that records that option one is unselected. Only
                    // then does option two's state matter. When option one is selected,
                    // optionTwoUnselected keeps its default of false and the AND below is false
                    // anyway.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40) != 0) {
            optionTwoUnselected = !ViewDataBinding.safeUnbox(optionTwoSelected);
        }
        if ((dirtyFlags & 0x7) != 0) {
            // the action button shows only while neither option is selected
            optionOneVisible = optionOneUnselected && optionTwoUnselected;
            if ((dirtyFlags & 0x7) != 0) {
                if (optionOneVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            Resources res = this.statusText.getResources();
            // Example: with one = null and two = true, optionOneUnselected is true and
            // optionTwoUnselected is false. optionOneVisible is then false, so the status text
            // shows the second resource and the action button is hidden.
            statusTitle = optionOneVisible ?
                    res.getString(2131952798) :
                    res.getString(2131952797);
        }

        // setters
        if ((dirtyFlags & 0x7) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, optionOneVisible);
            TextViewBindingAdapter.setText(this.statusText, statusTitle);
        }
        // Mask 0x6 means that a change to option two alone (0x1) leaves the container as it is,
        // because its visibility depends only on option one.
        if ((dirtyFlags & 0x6) != 0) {
            ViewBindingAdapters.setVisible(this.optionContainer, optionSelected);
        }
    }
}
