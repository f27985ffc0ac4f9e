/*
 * Binds an expanded flag onto a header whose layout includes another binding, toggle, which is
 * registered as a contained binding. The included binding is observed through local field 0, and a
 * change to the whole object sets bit 0 and triggers a rebind. setExpanded sets bit 1, which
 * drives the label's visibility, and bit 2 carries a one-time text and content description.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to toggle, so
 * the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.InfoContentView;

public class HeaderAnimationBinding extends InfoContentBinding2 {
  private static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
  
  private static final SparseIntArray viewIdMap;
  
  // Bit 0: included header binding, bit 1: expanded, bit 2: one-time bindings.
  private long dirtyFlags;
  
  private final TextView subtitleText;
  
  private final TextView titleText;
  
  static {
    // The include is bound into slot 4 of the six-slot array, and slot 5 is found by id.
    includedLayouts.setIncludes(0, new String[] { "activation_header_animation_layout" }, new int[] { 4 }, new int[] { R.layout.activation_header_animation_layout });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363259, 5);
  }
  
  public HeaderAnimationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  
  private HeaderAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed local field, which onFieldChange handles as index 0.
    super(bindingComponent, root, 1, (FixedRatioImageBinding)bindings[4], (TextView)bindings[3], (LinearLayout)bindings[0], (InfoContentView)bindings[5]);
    this.dirtyFlags = -1L;
    setContainedBinding(this.toggle);
    this.label.setTag(null);
    this.container.setTag(null);
    this.titleText = (TextView)bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView)bindings[2];
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onHeaderAnimationChanged(FixedRatioImageBinding headerBinding, int fieldId) {
    // A fieldId of 0 means the whole included binding changed, and returning true makes the
    // framework schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(404);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    boolean expanded = this.expanded;
    // The mask 0x6 makes label visibility follow expanded both on a setExpanded call and after
    // invalidateAll.
    if ((0x6L & dirty) != 0L)
      ViewBindingAdapters.setVisible(this.label, expanded); 
    if ((0x4L & dirty) != 0L) {
      // On SDK 4 and above, the title's content description is built by formatting one string
      // resource with another, and the subtitle text is set once from a resource.
      if (ViewDataBinding.getBuildSdkInt() >= 4)
        this.titleText.setContentDescription(this.titleText.getResources().getString(2131951658, new Object[] { this.titleText.getResources().getString(2131953160) })); 
      TextView textView = this.subtitleText;
      TextAttributeAdapter.setTextValue(textView, textView.getResources().getString(2131953148), null);
    } 
    // The included binding's pending work runs on every pass, even when this binding had no dirty
    // bits.
    ViewDataBinding.executeBindingsOn(this.toggle);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in toggle counts as pending here, so a caller that flushes this binding also
    // flushes the include.
    if (this.toggle.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    // Invalidating toggle as well makes its next pass rewrite all of its own views.
    this.toggle.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is observed; any other id returns false and triggers no rebind.
    switch (localFieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    return onHeaderAnimationChanged((FixedRatioImageBinding)object, fieldId);
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toggle.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = false;
    // Only id 404 is handled, and an unknown id returns false.
    if (404 == variableId) {
      setExpanded(((Boolean)variable).booleanValue());
      handled = true;
    } 
    return handled;
  }
}
