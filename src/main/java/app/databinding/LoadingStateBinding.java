/*
 * Shows a loading message, two status texts and a spoken description that depends on a loading
 * flag. setMessage and setLoading store their value, set bits 0x1 and 0x4, notify observers and
 * schedule a rebind; invalidateAll sets 0x8. executeBindings turns the flag into one of two branch
 * bits and builds the root view's content description from the message. It then passes the flag to
 * the visibility adapter for both status texts and puts the message into messageText. Each step
 * runs only when one of its input bits is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

public class LoadingStateBinding extends LoadingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // One view, found by a numeric id, fills slot 4, which the parent receives as its
        // animation view.
        viewsWithIds.put(2131363705, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LoadingStateBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private LoadingStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 452, 453 and 681 are accepted, and the casts throw ClassCastException for an object
        // of the wrong type. For 681 the Boolean is unboxed into setLoading's boolean parameter,
        // so a null value throws NullPointerException.
        switch (variableId) {
            case 452 :
                setMessage((java.lang.String) variable);
                break;
            case 453 :
                setLoadingState((au.com.velnelor.express.moa.mids.LoadingState) variable);
                break;
            case 681 :
                setLoading((java.lang.Boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@androidx.annotation.Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(452);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(681);
        super.requestRebind();
    }
    public void setLoadingState(@androidx.annotation.Nullable au.com.velnelor.express.moa.mids.LoadingState LoadingState) {
        this.loadingState = LoadingState;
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
        java.lang.String Message = message;
        java.lang.String statusProgressDescription = null;
        boolean Loading = loading;
        java.lang.String statusLoadingDescription = null;
        boolean loadingNot = false;

        // Mask 0xd covers message, loading and full invalidation, every input the description
        // depends on.
        if ((dirtyFlags & 0xdL) != 0) {



                // read !Loading
                loadingNot = !Loading;
            // Records the branch as 0x20 when not loading and 0x10 when loading, so the next step
            // can tell which description is needed.
            if((dirtyFlags & 0xdL) != 0) {
                if(loadingNot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Builds the longer text only on the loading branch: the message, then a fixed resource
        // string, then a format resource filled with another resource string.
        if ((dirtyFlags & 0x30L) != 0 && (dirtyFlags & 0x10L) != 0) {
            // while loading the description is the message followed by two status texts
            java.lang.String messageWithStatus = Message + this.mboundView0.getResources().getString(2131955337);
            statusProgressDescription = messageWithStatus + this.mboundView0.getResources().getString(2131951650, this.mboundView0.getResources().getString(2131955333));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When not loading the description is the plain message. When loading, a message such
            // as "Saving" is followed by both status strings.
            statusLoadingDescription = loadingNot ? Message : statusProgressDescription;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setContentDescription exists from API level 4, so the description is skipped on
            // older builds.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(statusLoadingDescription);
            }
        }
        // Mask 0xc reruns visibility only for a loading change or a full invalidation; a message
        // change alone leaves it untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setVisible(this.mboundView2, Loading);
            ViewBindingAdapters.setVisible(this.mboundView3, Loading);
        }
        // Mask 0x9 updates the message text only for a message change or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, Message);
        }
    }
}
