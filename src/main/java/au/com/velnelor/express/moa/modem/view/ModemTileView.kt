/*
 * Displays a tile with a count, three text lines, a visibility flag and a tinted icon. It inflates
 * a data-bound form into a vertical LinearLayout and passes each setter to one binding variable.
 * setTitle, setDescription and setStatusText fill the first, second and third lines. setIconActive
 * also recolours the icon.
 */
package au.com.velnelor.express.moa.modem.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import au.com.velnelor.express.moa.R
import app.databinding.FormBinding

class ModemTileView(context: Context, attrSet: AttributeSet) :
    LinearLayout(context, attrSet) {

    /**
     * Inflated with attachToRoot false, so the init block can add the root exactly once.
     */
    private val binding: FormBinding =
        FormBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        orientation = VERTICAL
        addView(binding.root)
    }

    fun setCount(value: Int) {
        binding.setCount(value)
    }

    fun setTitle(value: String) {
        binding.setFirstLine(value)
    }

    fun setChecked(value: Boolean) {
        binding.setVisible(value)
    }

    fun setDescription(value: String) {
        binding.setSecondLine(value)
    }

    fun setIconActive(value: Boolean) {
        binding.setSelected(value)
        // SRC_IN keeps the icon's shape and replaces its colour with the selected or default
        // surface colour.
        binding.iconView.setColorFilter(
            ContextCompat.getColor(
                context,
                if (value) R.color.surface_highlightSelected else R.color.surface_default_high
            ),
            PorterDuff.Mode.SRC_IN
        )
    }

    fun setStatusText(value: String) {
        binding.setThirdLine(value)
    }
}
