/*
 * Feeds a FlowchartGrid's cells to a RecyclerView, one item per cell. OverlayConfig cells get a
 * FlowStepView and AlignmentReference cells get an ElementTileView. getItemViewType and
 * onBindViewHolder map a position to a cell the same way, so the view type chosen for a position
 * matches the cell later bound to it. The listener goes to both widget kinds; the compact flag
 * goes only to FlowStepView.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ScreenGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FlowchartGrid grid;
    private FlowStepView.StepClickListener listener;
    private Context context;
    private boolean compact;

    public ScreenGridAdapter(Context context, FlowchartGrid grid, FlowStepView.StepClickListener listener,boolean compact) {
        this.context = context;
        this.grid = grid;
        this.listener = listener;
        this.compact = compact;

    }

    @Override
    public int getItemCount() {
        // A null grid reports zero items, so no other adapter method is asked for a position.
        return grid!=null?grid.getCellCount():0;
    }

    @Override
    public int getItemViewType(int position) {

        int columns = grid.getColumnCount();

        LayoutAlignment block = null;

        // Positions run row by row while cells is indexed [column][row]. With 3 columns, position
        // 5 reads cells[2][1], which is column 2 of row 1.
        if(grid.getCells()!=null)block = grid.getCells()[position % columns][position / columns];

        if(block!=null) {
            if (block instanceof OverlayConfig) return 0;
            if (block instanceof AlignmentReference) return 1;
        }

        // Empty cells and other cell types fall back to type 0, the FlowStepView layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(grid!=null) {
            int columns = grid.getColumnCount();

            LayoutAlignment block = null;

            if(grid.getCells()!=null)block = grid.getCells()[position % columns][position / columns];

            // A null cell binds nothing to the holder.
            if (block != null) {
                if (block instanceof OverlayConfig) {
                    // The holder type checks skip binding when the holder and the cell kind
                    // disagree.
                    if (holder instanceof ObjectItemHolder) {
                        OverlayConfig currentObj = (OverlayConfig) block;

                        final FlowStepView objWidget = ((ObjectItemHolder) holder).getWidget();

                        objWidget.setObject(currentObj);
                    }
                } else if (block instanceof AlignmentReference) {
                    if (holder instanceof ViewItemHolder) {
                        ((ViewItemHolder) holder).getView().setCurrentObject((AlignmentReference) block);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                FlowStepView objWidget = new FlowStepView(context, listener,compact);
                return new ObjectItemHolder(objWidget);
            case 1: {

                ElementTileView viewWidget = new ElementTileView(context, listener);
                return new ViewItemHolder(viewWidget);
            }
            // Mirrors case 0, so an unexpected view type still gets a FlowStepView.
            default: {
                objWidget = new FlowStepView(context, listener,compact);
                return new ObjectItemHolder(objWidget);
            }
        }
    }

    public static class ObjectItemHolder extends RecyclerView.ViewHolder {
        private FlowStepView widget;

        ObjectItemHolder(FlowStepView widget) {
            super(widget);
            this.widget = widget;
        }

        FlowStepView getWidget() {
            return widget;
        }
    }


    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        private ElementTileView view;

        ViewItemHolder(ElementTileView view) {
            super(view);
            this.view = view;
        }

        ElementTileView getView() {
            return view;
        }
    }
}
