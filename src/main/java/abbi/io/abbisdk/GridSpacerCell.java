package abbi.io.abbisdk;

/**
 * A cell without a step: blank, or a vertical/horizontal line between steps.
 */
public class GridSpacerCell extends GridCell {
    private final String lineType;

    public GridSpacerCell(String lineType) {
        this.lineType = lineType;
    }

    public String getLineType() {
        return lineType;
    }
}
