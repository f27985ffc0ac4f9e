/*
 * Displays RoamingRow items in a list, picking one of three layouts per row (content, header or
 * footer) from the row's type, and binding the row into whichever generated binding class that
 * layout produced. getView records the position before delegating, and getLayoutRes reads that
 * recorded position, so the layout choice depends on getView running first for each row.
 */
package au.com.velnelor.express.moa.roaming;

import app.databinding.RoamingRowBinding2;
import app.databinding.RoamingRowBinding4;
import app.databinding.RoamingRowBinding6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.R;

import java.util.List;

import swipe.ActionListener;

public class RoamingAdapter extends ActionListener<RoamingRow, ViewDataBinding>
{
    /**
     * Row most recently passed to getView; getLayoutRes takes no position argument and reads this
     * instead.
     */
    private int position;

    public RoamingAdapter(Context context, List<RoamingRow> items)
    {
        super(context, items);
    }

    @Override
    protected int getLayoutRes()
    {
        // Any type other than CONTENT or HEADER falls through to the footer layout.
        return getItemViewType(position) == RoamingRow.Type.CONTENT.ordinal() ? R.layout.roaming_table_content
                : getItemViewType(position) == RoamingRow.Type.HEADER.ordinal() ? R.layout.roaming_table_header
                : R.layout.roaming_table_footer;
    }

    @Override
    protected void bind(ViewDataBinding binding, RoamingRow item, int position)
    {
        // Each layout generates a different binding class, so the concrete type decides which
        // setter receives the row; a binding of any other class is left unbound.
        if (binding instanceof RoamingRowBinding2)
            ((RoamingRowBinding2) binding).setRoamingRow(item);
        else if (binding instanceof RoamingRowBinding4)
            ((RoamingRowBinding4) binding).setRow(item);
        else if (binding instanceof RoamingRowBinding6)
            ((RoamingRowBinding6) binding).setRow(item);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returns the enum ordinal for the row's type, e.g. HEADER gives 0, FOOTER 1 and CONTENT
        // 2; any other value, including null, is treated as FOOTER.
        return getItem(position).getType() == RoamingRow.Type.CONTENT ? RoamingRow.Type.CONTENT.ordinal()
                : getItem(position).getType() == RoamingRow.Type.HEADER ? RoamingRow.Type.HEADER.ordinal()
                : RoamingRow.Type.FOOTER.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Must be stored before super.getView, because getLayoutRes reads it.
        this.position = position;
        return super.getView(position, convertView, parent);
    }
}
