/*
 * Binds a card layout of image content items, titles, tinted images and a divider to a single
 * boolean, compact. The constructor gathers eleven views, gives five to the superclass and clears
 * their tags. invalidateAll sets bit 2 so the first executeBindings applies the fixed content
 * descriptions, subtitle text and image tints. setCompact sets bit 1, and any pass with bit 1 or 2
 * passes compact to the visibility adapter for the first item and the divider.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;

import app.binding.ImageViewBindings;

public class ImageCardBinding2 extends ImageContentBinding4 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      // Only slot 10 is found by id, and it reaches the superclass as an ImageView; the other
      // slots come from binding tags.
      viewIdMap.put(2131362253, 10);
  }

  private long dirtyFlags;
  private final View divider;
  private final TextView subtitleView;
  private final LinearLayout rootLayout;
  private final ImageView leftImageView;
  private final TextView titleView;
  private final ImageView rightImageView;

  public ImageCardBinding2(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 11, ImageCardBinding2.includedLayouts, ImageCardBinding2.viewIdMap));
  }

  private ImageCardBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // Slots 6, 9 and 4 become ImageContentView fields and slot 3 a TextView, and the constructor
      // then clears tags on these superclass fields as well.
      super(component, view, 0, (ImageView) bindings[10], (ImageContentView) bindings[6], (ImageContentView) bindings[9],
              (TextView) bindings[3], (ImageContentView) bindings[4]);
      this.dirtyFlags = -1;
      this.firstItem.setTag(null);
      this.secondItem.setTag(null);
      this.footerText.setTag(null);
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.titleView = (TextView) bindings[1];
      this.titleView.setTag(null);
      this.subtitleView = (TextView) bindings[2];
      this.subtitleView.setTag(null);
      this.leftImageView = (ImageView) bindings[5];
      this.leftImageView.setTag(null);
      this.rightImageView = (ImageView) bindings[7];
      this.rightImageView.setTag(null);
      this.divider = (View) bindings[8];
      this.divider.setTag(null);
      this.thirdItem.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
  }

  @Override
  public void setCompact(boolean compact) {
      this.compact = compact;
      synchronized(this) {
          this.dirtyFlags |= 1;
      }

      this.notifyPropertyChanged(364);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }

      boolean compact = this.compact;
      // Nonzero when compact changed or a full rebind is pending, so the first pass also applies
      // the current compact value.
      long compactFlags = 3 & dirtyFlags;
      if((2 & dirtyFlags) != 0) {
          // Content descriptions need API level 4; each one fills a format string resource with a
          // second string resource.
          if(ViewDataBinding.getBuildSdkInt() >= 4) {
              this.firstItem.setContentDescription(this.firstItem.getResources().getString(2131951656, this.firstItem.getResources().getString(2131953075)));
              this.secondItem.setContentDescription(this.secondItem.getResources().getString(2131951659, this.secondItem.getResources().getString(2131953132)));
              this.footerText.setContentDescription(this.footerText.getResources().getString(2131951659, this.footerText.getResources().getString(2131952714)));
              this.titleView.setContentDescription(this.titleView.getResources().getString(2131951658, this.titleView.getResources().getString(2131953136)));
              this.thirdItem.setContentDescription(this.thirdItem.getResources().getString(2131951656, this.thirdItem.getResources().getString(2131953079)));
          }

          // The subtitle and both image tints come from fixed resources, so they are set only on a
          // full rebind.
          TextAttributeAdapter.setTextValue(this.subtitleView, this.subtitleView.getResources().getString(2131953134), null);
          // Both images get the same color resource.
          ImageViewBindings.applyTint(this.leftImageView, ViewDataBinding.getColorFromResource(this.leftImageView, 2131100031), 0);
          ImageViewBindings.applyTint(this.rightImageView, ViewDataBinding.getColorFromResource(this.rightImageView, 2131100031), 0);
      }

      if(compactFlags != 0) {
          // One flag drives both the first item and the divider, so they show or hide together.
          ViewBindingAdapters.setVisible(this.firstItem, compact);
          ViewBindingAdapters.setVisible(this.divider, compact);
      }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return this.dirtyFlags != 0 ? true : false;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          this.dirtyFlags = 2;
      }

      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      if(364 == variableId) {
          // Unboxing a null value throws NullPointerException, and a non-Boolean value throws
          // ClassCastException.
          this.setCompact(((Boolean)variable).booleanValue());
          return true;
      }

      return false;
  }
}
