/*
 * Draws the services list divider with the dashed border drawable loaded from the app session
 * context, keeping the default divider when that drawable is null; orientation defaults to
 * vertical.
 */
package au.com.velnelor.express.moa.serviceswitcher

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.session.AppSession

/**
 * Custom divider for services list.
 */
class ServiceDividerDecoration : DividerItemDecoration {

    constructor(context: Context, orientation: Int = LinearLayoutManager.VERTICAL) : super(context, orientation) {
        AppSession.getContext().getDrawable(R.drawable.dashed_border)?.also {
            setDrawable(it)
        }
    }
}
