/*
 * Binds one string variable to a labelled input row: the text goes into label, and the right-hand
 * container is shown only when the text is non-empty. setInputText sets bit 0 and invalidateAll
 * sets bit 1, and executeBindings acts when either bit is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;

import au.com.velnelor.express.views.widgets.edittexts.FixedTrackEditText;

public class EditTextBinding4 extends EditTextBinding3 {
  private static final IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  private long dirtyFlags;
  
  private final LinearLayout leftContainer;
  
  private final LinearLayout rightContainer;
  
  static  {
    // Slots 3 to 5 are found by id, while slots 0 to 2 come from binding tags.
    viewIdMap.put(2131363232, 3);
    viewIdMap.put(2131362958, 4);
    viewIdMap.put(2131362374, 5);
  }
  
  public EditTextBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  
  private EditTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button)bindings[5], (TextView)bindings[2], (FixedTrackEditText)bindings[4], (ImageView)bindings[3]);
    // The -1 is short-lived, because invalidateAll at the end of the constructor replaces it with
    // bit 1.
    this.dirtyFlags = -1L;
    this.label.setTag(null);
    this.leftContainer = (LinearLayout)bindings[0];
    this.leftContainer.setTag(null);
    this.rightContainer = (LinearLayout)bindings[1];
    this.rightContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void setInputText(String text) {
    this.text = text;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    // Id 220 is the id that setVariable maps to setInputText.
    notifyPropertyChanged(220);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    String text = this.text;
    boolean hasText = false;
    // The mask 0x3 covers the text bit and the invalidate bit, so a full invalidation rebinds the
    // views even when the text never changed.
    long textDirty = dirty & 0x3L;
    if (textDirty != 0L) {
      // TextUtils.isEmpty treats null and "" alike, so either one hides rightContainer, while
      // label still receives the value and is cleared for null.
      hasText = !TextUtils.isEmpty(text);
    } 
    if (textDirty != 0L) {
      TextViewBindingAdapter.setText(this.label, text);
      ViewBindingAdapters.setVisible(this.rightContainer, hasText);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (220 == variableId) {
      setInputText((String)variable);
      return true;
    } 
    return false;
  }
}
