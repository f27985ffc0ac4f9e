/*
 * Binds an EditTextType and a link-click listener onto a header of title, helper and error text
 * views. Each setter stores its value, ORs in its dirty bit, notifies its property id and requests
 * a rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed. The title comes from the type's title resource and is rendered
 * through the listener, and the helper text comes from the type's input label resource. Visibility
 * of the title and error views follows whether their resources are non-zero.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;


public class EditTextBinding extends EditTypeBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 4 to 6 of the bindings array so mapBindings can place views
     * found by id; the remaining slots are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, read and written only under synchronized(this). The -1 start value is
     * replaced by 0x4 when the constructor calls invalidateAll, before any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.helperView, 5);
        sViewsWithIds.put(R.id.errorView, 6);
    }

    public EditTextBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the length of the bindings array that mapBindings fills, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[5],
                (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1]);
        // mapBindings located these views by their binding tags; once the views are held in
        // fields, their tags are cleared.
        this.titleView.setTag(null);
        this.helperView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.errorView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTextAdapter(TextAttributeAdapter.OnLinkClickListener textAdapter) {
        this.textAdapter = textAdapter;
        // Only the flag write is locked, because executeBindings reads and clears mDirtyFlags
        // under the same monitor; the field assignment above happens outside it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 518 is the same property id that setVariable routes to this setter.
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    public void setEditType(EditTextType editType) {
        this.editType = editType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditTextType editType = this.editType;
        TextAttributeAdapter.OnLinkClickListener textAdapter = this.textAdapter;
        boolean errorVisible = false;
        int helperRes;
        int titleRes;
        boolean hasTitle;
        int errorRes;
        boolean hasError;
        // dirty bits: 0x1 editType, 0x2 textAdapter, 0x4 invalidate all
        if ((dirtyFlags & 0x7L) != 0L) {
            // Example of a listener-only change: dirtyFlags is 0x2, so this mask is 0 and helper
            // and error fall to zero, but the title below is still recomputed so it can be
            // re-rendered with the new listener.
            long editTypeChanged = dirtyFlags & 0x5L;
            if (editTypeChanged != 0L) {
                if (editType != null) {
                    helperRes = editType.getInputLabelRes();
                    // EditTextType carries no error text, so no error is shown.
                    errorRes = 0;
                } else {
                    helperRes = 0;
                    errorRes = 0;
                }
                // hasError selects branch bits, 0x10|0x40 or 0x8|0x20, which the later 0x50 test
                // reads to decide whether an error string must be loaded.
                hasError = errorRes != 0;
                if (editTypeChanged != 0L) {
                    long flags;
                    long branchFlag;
                    if (hasError) {
                        flags = dirtyFlags | 0x10L;
                        branchFlag = 0x40L;
                    } else {
                        flags = dirtyFlags | 0x8L;
                        branchFlag = 0x20L;
                    }
                    dirtyFlags = flags | branchFlag;
                }
            } else {
                helperRes = 0;
                errorRes = 0;
                hasError = false;
            }
            if (editType != null) {
                titleRes = editType.getTitleTextRes();
            } else {
                titleRes = 0;
            }
            // hasTitle drives both the title visibility and, through branch bit 0x100, whether the
            // title string is loaded.
            hasTitle = titleRes != 0;
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasTitle) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            titleRes = 0;
            errorRes = 0;
            hasError = false;
            hasTitle = false;
            helperRes = 0;
        }
        String errorText;
        boolean errorTextNotEmpty;
        // 0x50 is present only when the hasError branch was taken, so the error resource is
        // resolved and tested for emptiness only then.
        if ((dirtyFlags & 0x50L) != 0L) {
            errorText = AppUtils.getStringRes(errorRes);
            errorTextNotEmpty = (0x10L & dirtyFlags) != 0L ? !TextUtils.isEmpty(errorText) : false;
        } else {
            errorTextNotEmpty = false;
            errorText = null;
        }
        // Example: a type whose title resource is non-zero sets 0x100 above, so its string is
        // fetched here; a zero resource leaves titleText null.
        String titleText = (0x100L & dirtyFlags) != 0L ? AppUtils.getStringRes(titleRes) : null;
        long editTypeFlags = 0x5L & dirtyFlags;
        if (editTypeFlags != 0L) {
            if (hasError) {
                errorVisible = errorTextNotEmpty;
            }
            if (!hasError) {
                errorText = null;
            }
        } else {
            errorText = null;
        }
        long allFlags = dirtyFlags & 0x7L;
        // Clears the text whenever there is no title, so a hidden title view also gets empty text.
        if (allFlags == 0L || !hasTitle) {
            titleText = null;
        }
        // These updates depend only on the edit type, so a change to the listener alone skips
        // them.
        if (editTypeFlags != 0L) {
            ViewBindingAdapters.setVisible(this.titleView, hasTitle);
            this.helperView.setText(helperRes);
            ViewBindingAdapters.setVisible(this.errorView, errorVisible);
            TextAttributeAdapter.setTextValue(this.errorView, errorText, null);
        }
        if (allFlags != 0L) {
            // The title depends on both the type and the listener, so it is re-rendered on any
            // change, with links routed to textAdapter.
            TextAttributeAdapter.setTextValue(this.titleView, titleText, textAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags only ever receives 0x1, 0x2 or 0x4 outside executeBindings, so this is
            // true while any setter or invalidateAll has run since the last bind.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: every mask tested in executeBindings includes 0x4, so this
            // bit alone rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (0 is passed as the local field count), so
        // there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 814 and 518. A variable of the wrong type throws
        // ClassCastException at the cast.
        if (814 == variableId) {
            setEditType((EditTextType) variable);
        } else {
            if (518 != variableId) {
                return false;
            }
            setTextAdapter((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        return true;
    }
}
