/*
 * Data-binding adapters for ImageView: an int or Drawable "android:src" value sets the image, and
 * "tint"/"disabledTint" tint the current drawable based on the view's enabled state. It also maps
 * the "rect" attribute on ElementFilter to its setRect method.
 */
package app.binding;

import core.AppContext;

import views.ElementFilter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import lombok.val;

@BindingMethods(value = {
        @BindingMethod(type = ElementFilter.class, attribute = "rect", method = "setRect"),
})
public class ImageViewBindings {

    @BindingAdapter({"android:src"})
    public static void setSrcResource(ImageView img, int resourceId) {
        // A resource id of 0 means no resource, so the current image is kept instead of being
        // replaced.
        if (resourceId != 0)
            setSrcDrawable(img, AppContext.getResources().getDrawable(resourceId));
    }

    @BindingAdapter({"android:src"})
    public static void setSrcDrawable(ImageView img, Drawable drawable) {
        if (drawable != null)
            img.setImageDrawable(drawable);
    }

    @BindingAdapter(requireAll = false, value = {"tint", "disabledTint"})
    public static void applyTint(ImageView img, int tint, int disabledTint) {
        // With requireAll false, an unset tint attribute arrives as 0. The color is chosen from
        // isEnabled() at the moment the binding runs.
        if (img.getDrawable() != null) {
            val wrapped = DrawableCompat.wrap(img.getDrawable());
            DrawableCompat.setTint(wrapped, img.isEnabled() ? tint : disabledTint);
        }
    }

}
