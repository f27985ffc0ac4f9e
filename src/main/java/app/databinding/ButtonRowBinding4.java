/*
 * Binds a row of one Button and three labels, and on a full rebind gives each label an
 * accessibility content description built from a format string that wraps a per-label string. The
 * constructor maps five views and hands the Button to the ActionItemBinding superclass. It then
 * calls invalidateAll, so the first executeBindings pass runs with its only bit, 0x2, set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;
import swipe.ActionListener;

public class ButtonRowBinding4 extends ActionItemBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView firstLabel;

  @NonNull
  private final TextView secondLabel;

  @NonNull
  private final TextView thirdLabel;

  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewIds = new SparseIntArray();
    // Slot 4 is found by id rather than by binding tag, which is why mapBindings is asked for five
    // slots while only slots 0 to 3 have their tags cleared below.
    viewIds.put(R.id.icon, 4);
  }

  public ButtonRowBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }

  private ButtonRowBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        );
    this.container = (LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings matched on; each tagged view below gets the same
    // treatment.
    this.container.setTag(null);
    this.firstLabel = (TextView) bindings[1];
    this.firstLabel.setTag(null);
    this.secondLabel = (TextView) bindings[2];
    this.secondLabel.setTag(null);
    this.thirdLabel = (TextView) bindings[3];
    this.thirdLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 16 is accepted; any other id changes nothing and returns false.
    if (16 == variableId) {
      setClickHandler((ActionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable ActionListener clickHandler) {
    // Only stores the listener in the inherited mTarget field; no dirty bit is set, and
    // executeBindings reads nothing from it.
    this.mTarget = clickHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a bit set by another thread after this
      // point survives for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.firstLabel.setContentDescription(firstLabel.getResources().getString(2131951658, firstLabel.getResources().getString(2131955290)));

                this.secondLabel.setContentDescription(secondLabel.getResources().getString(2131951658, secondLabel.getResources().getString(2131955293)));

                this.thirdLabel.setContentDescription(thirdLabel.getResources().getString(2131951658, thirdLabel.getResources().getString(2131955294)));
            }
        }
    }
}
