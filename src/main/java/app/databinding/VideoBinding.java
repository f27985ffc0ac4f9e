/*
 * Abstract base for a video layout: a root LinearLayout, a ConstraintLayout for content, a
 * SurfaceView for rendering and a caption TextView. It declares no bindable variables and only
 * stores the four views, which are passed in root, content, surface, caption order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class VideoBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.SurfaceView videoSurface;

    protected VideoBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.LinearLayout rootLayout
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , @NonNull android.view.SurfaceView videoSurface
        , @NonNull android.widget.TextView captionText) {
        super(_bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.videoSurface = videoSurface;
        this.captionText = captionText;
    }

}
