package abbi.io.abbisdk;

/**
 * A cell of the flowchart grid of a walkthrough's steps. A connector ("left", "horizontal", ...)
 * marks where a line to another step passes through the cell.
 */
public abstract class GridCell {
    private String connector;

    public void setAlignment(String connector) {
        this.connector = connector;
    }

    public String getConnector() {
        return connector;
    }
}
