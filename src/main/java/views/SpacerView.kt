package views

import android.content.Context
import android.view.View

/** An empty view that takes up the free space it is given (BottomLayout puts one above its buttons). */
class SpacerView(context: Context) : View(context)
