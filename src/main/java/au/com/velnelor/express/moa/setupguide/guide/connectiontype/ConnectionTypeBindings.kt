/*
 * Data-binding adapter for the connectionType attribute: it shows an NBN technology's icon on an
 * ImageView and hides the view for other technologies.
 */
package au.com.velnelor.express.moa.setupguide.guide.connectiontype

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["connectionType"], requireAll = false)
fun bindConnectionType(imageView: ImageView, connectionType: ConnectionTypeTech?): ConnectionTypeTech? {
    // Null leaves the view as it is and returns null. The when has no else branch, so any new
    // direct subclass of ConnectionTypeTech must be handled here.
    return connectionType?.also { tech ->
        imageView.visibility = when(tech) {
            is ConnectionTypeTech.NbnConnection -> {
                imageView.setImageDrawable(tech.icon)
                View.VISIBLE
            }
            is ConnectionTypeTech.OtherTechnology -> View.GONE
        }
    }
}
