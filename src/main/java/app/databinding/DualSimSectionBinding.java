/*
 * Binds a dual SIM section whose content is fixed resource text: three content descriptions, a
 * footer, and the label and icon of an included info box child binding. There are no variables and
 * a single dirty bit, 0x1, set by invalidateAll. executeBindings fills everything on the pass
 * after invalidation and then runs the info box's own bindings. Invalidation, pending-binding
 * checks and the lifecycle owner are all forwarded to the info box.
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
import androidx.lifecycle.LifecycleOwner;

import app.R;
import resources.DrawableResolver;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class DualSimSectionBinding extends ButtonRowBinding3 {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  @NonNull
  private final LinearLayout bottomBar;

  @NonNull
  private final TextView dualSimLabel;

  @NonNull
  private final TextView footerText;

  @NonNull
  private final DrawableBinding infoBox;

  @NonNull
  private final LinearLayout topBar;

  private long dirtyFlags = -1L;

  static {
    includedLayouts = new IncludedLayouts(8);
    // The bottom bar, at include index 1, pulls in the info box layout, whose binding lands in
    // slot 6; the button in slot 7 is found by id.
    includedLayouts.setIncludes(1, 
        new String[] {"view_dual_sim_info_box"},
        new int[] {6},
        new int[] {R.layout.view_dual_sim_info_box});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toggle_text, 7);
  }

  public DualSimSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
  }

  private DualSimSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button and the text views in slots 5 and 4 go to the ButtonRowBinding3 superclass, whose
    // primaryText and secondaryText fields have their tags cleared next.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.topBar = (LinearLayout) bindings[0];
    this.topBar.setTag(null);
    this.bottomBar = (LinearLayout) bindings[1];
    this.bottomBar.setTag(null);
    this.infoBox = (DrawableBinding) bindings[6];
    setContainedBinding(this.infoBox);
    this.dualSimLabel = (TextView) bindings[2];
    this.dualSimLabel.setTag(null);
    this.footerText = (TextView) bindings[3];
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // The child is invalidated too, so an invalidateAll here rebinds the info box as well as this
    // binding's own views.
    this.infoBox.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.infoBox.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.infoBox.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
            // Content descriptions are applied only when the build SDK is 4 or higher; the info
            // box and the footer are set regardless.
            if (getBuildSdkInt() >= 4) {

                this.primaryText.setContentDescription(primaryText.getResources().getString(2131951659, primaryText.getResources().getString(2131952955)));

                this.secondaryText.setContentDescription(secondaryText.getResources().getString(2131951659, secondaryText.getResources().getString(2131952956)));

                this.dualSimLabel.setContentDescription(dualSimLabel.getResources().getString(2131951658, dualSimLabel.getResources().getString(2131952952)));
            }
            this.infoBox.setLabel(getRoot().getResources().getString(2131952954));
            this.infoBox.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), 2131231327));
            // No listener is passed, so the footer text is set without a text style.
            TextAttributeAdapter.setTextValue(this.footerText, footerText.getResources().getString(2131952948), null);
        }
        // Runs after setLabel and setIcon, so the info box applies those new values in this same
        // pass.
        executeBindingsOn(infoBox);
    }
}
