/*
 * Binds a settings row layout to simple values: a settings type, the draft, statement and value
 * flags, and a sub-header string. The setters for these five values each store the value, OR a
 * dirty bit, notify a property id and request a rebind. executeBindings then applies only the
 * outputs whose inputs changed: rows shown by type, the second row by draft, the header text, and
 * the toggle header and sub-header view only when statement and value are both false. Several
 * other setters only store a field and mark nothing dirty.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.settings.SettingsType;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

public class SettingsToggleBindingImpl extends SettingsToggleBinding {

    private boolean idVariableToggleVisibility2;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views located by id rather than by tag fill slots 7 to 10 of the eleven-slot bindings
        // array.
        sViewsWithIds.put(R.id.view_overflow, 7);
        sViewsWithIds.put(R.id.first_row, 8);
        sViewsWithIds.put(R.id.first_row_toggle, 9);
        sViewsWithIds.put(R.id.first_row_result, 10);
    }

    private final LinearLayout container;
    private final LinearLayout firstRow;
    private final LinearLayout secondRow;
    private final HeaderContentAppearanceView header;
    private final LinearLayout thirdRow;
    private final HeaderContentView toggleHeader;
    /**
     * Dirty bits: 0x2 value, 0x4 draft, 0x8 statement, 0x10 sub-header text, 0x40 type and 0x80
     * full invalidation. Bits 0x100 and 0x200 are set only inside executeBindings, to record the
     * statement branch.
     */
    private long mDirtyFlags = -1L;

    public SettingsToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingsToggleBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Local field count 0 means nothing here is observed, so updates arrive only through the
        // setters. The five views go to the base class from slots 9, 7, 5, 10 and 8, and this
        // order must match its constructor.
        super(bindingComponent, root, 0
                , (HeaderContentView) bindings[9]
                , (ImageView) bindings[7]
                , (HeaderContentView) bindings[5]
                , (ToggleSwitch) bindings[10]
                , (ToggleSwitch) bindings[8]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstRow = (LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[2];
        this.secondRow.setTag(null);
        this.header = (HeaderContentAppearanceView) bindings[3];
        this.header.setTag(null);
        this.thirdRow = (LinearLayout) bindings[4];
        this.thirdRow.setTag(null);
        this.toggleHeader = (HeaderContentView) bindings[6];
        this.toggleHeader.setTag(null);
        this.subHeaderView.setTag(null);
        setRootTag(root);
        // Sets 0x80, so the first pass applies every output, including the tertiary header text
        // that only this bit refreshes.
        invalidateAll();
    }

    @Override
    public void setSubHeaderText(String Text1) {
        this.subHeaderText = Text1;
        synchronized (this) {
            // Bit 0x10 feeds only the 0x90 mask, so a text change redraws just the header title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setStatement(boolean Status1) {
        this.statement = Status1;
        synchronized (this) {
            // Bit 0x8 falls inside the 0x8a mask, which rebuilds the toggle visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    public void setValue(boolean Value1) {
        this.value = Value1;
        synchronized (this) {
            // Bit 0x2 also falls inside the 0x8a mask; value matters only when statement is false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(387);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass works from one snapshot.
        boolean value = this.value;
        boolean draft = this.draft;
        boolean statement = this.statement;
        java.lang.String subHeaderText = this.subHeaderText;
        au.com.velnelor.express.moa.settings.SettingsType settingsType = this.type;
        boolean notStatement = false;
        boolean typeNotificationtypeGet = false;
        boolean typeApptypeGet = false;
        boolean havevariableToggleVisibility = false;
        // Runs when value, statement or a full invalidation is pending. 0x200 marks the !statement
        // branch, whose !value check runs next; 0x100 marks the branch where the toggle stays
        // hidden.
        if ((dirtyFlags & 0x8aL) != 0) {
            // read !statement
            notStatement = !statement;
            if (notStatement) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // The comparisons start from the constants, so a null type yields false for both checks.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read type == NOTIFICATION
            typeNotificationtypeGet = au.com.velnelor.express.moa.settings.SettingsType.NOTIFICATION.equals(settingsType);
            // read type == APP
            typeApptypeGet = au.com.velnelor.express.moa.settings.SettingsType.APP.equals(settingsType);
        }

        // Evaluated only on the !statement branch; when statement is true,
        // havevariableToggleVisibility stays false.
        if ((dirtyFlags & 0x200L) != 0) {
            // read !value
            havevariableToggleVisibility = !value;
        }
        // the toggle views show only when neither statement nor value is set
        boolean toggleVisible = (dirtyFlags & 0x8aL) != 0 ? (notStatement && havevariableToggleVisibility) : false;

        if ((dirtyFlags & 0xc0L) != 0) {
            // firstRow follows type == APP and thirdRow follows type == NOTIFICATION; any other
            // type, or null, passes false to both.
            ViewBindingAdapters.setVisible(this.firstRow, typeApptypeGet);
            ViewBindingAdapters.setVisible(this.thirdRow, typeNotificationtypeGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            ViewBindingAdapters.setVisible(this.secondRow, draft);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.header.setTitle(subHeaderText);
        }
        // Only a full invalidation reaches this step, so the tertiary text is loaded from
        // resources once per invalidateAll rather than on every change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.header.setTertiaryText(this.header.getResources().getString(2131958027));
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Both toggle views receive the same flag.
            ViewBindingAdapters.setVisible(this.toggleHeader, toggleVisible);
            BindingAdapters.ViewVisibilityUtils.setVisibility(this.subHeaderView, toggleVisible);
        }
    }

    @Override
    public void setDraft(boolean Draft) {
        this.draft = Draft;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(400);
        super.requestRebind();
    }

    @Override
    public void setToggleVisibility1(boolean value) {
        // Stores the flag without setting a dirty bit or requesting a rebind.
        this.idVariableToggleVisibility = value;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setType(au.com.velnelor.express.moa.settings.SettingsType contextType) {
        this.type = contextType;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 is part of every mask in executeBindings and
            // alone refreshes every output.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public void setToggleVisibility(boolean set) {
        // Stores the flag only, in the same way as setToggleVisibility1.
        this.idVariableToggleVisibility2 = set;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids for boolean values are unboxed, so passing null for them throws
        // NullPointerException; any id outside the seven listed returns false.
        if (401 == variableId) {
            setToggleVisibility1((Boolean) variable);
        } else if (387 == variableId) {
            setValue((Boolean) variable);
        } else if (400 == variableId) {
            setDraft((Boolean) variable);
        } else if (295 == variableId) {
            setStatement((Boolean) variable);
        } else if (38 == variableId) {
            setSubHeaderText((String) variable);
        } else if (368 == variableId) {
            setToggleVisibility((Boolean) variable);
        } else {
            if (814 != variableId) {
                return false;
            }
            setType((SettingsType) variable);
        }
        return true;
    }

    @Override
    public void setSettingsType(SettingsType SettingsType) {
        // This setter and the ones below only store a field; none of them marks a dirty bit or
        // requests a rebind.
        this.mSettingsType = SettingsType;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
    }
}
