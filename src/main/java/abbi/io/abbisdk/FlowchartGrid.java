/*
 * Lays out the steps of a promotion flow on a grid of cells so they can be drawn as a flowchart.
 * The constructor places steps recursively from the start step into a scratch occupancy grid and a
 * map of uuid to position. Straight and "no" successors go down the same column, and "yes"
 * successors go into the first free column to the right. Already placed steps are pushed lower
 * when a second path reaches them. Positions then move down one row, each step becomes an
 * OverlayConfig cell, other cells become blank AlignmentReferences, and layoutBranch overwrites
 * cells along the paths with connector pieces. The public methods then select, show or restyle
 * cells by position or by step uuid.
 */
package abbi.io.abbisdk;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlowchartGrid {

    /**
     * Indexed [column][row]. After a successful construction every cell holds either an
     * OverlayConfig for a step or an AlignmentReference connector piece.
     */
    private LayoutAlignment[][] cells;
    /**
     * Scratch occupancy grid, also indexed [column][row] and sized nodeCount by nodeCount; it is
     * used only during placement and then set to null.
     */
    private Integer[][] gridIds;
    /**
     * Maps step uuid to grid position. The Point objects are changed in place by shiftNodeDown and
     * by the one-row shift in the constructor, and the constructor reads steps back from the map
     * by these uuids.
     */
    private HashMap<Integer,Point> positions;
    private int rowCount;
    private int columnCount;
    private int nodeCount;

    public FlowchartGrid(HashMap<Integer, PromotionStep> steps, Integer startId, int promotionState, boolean isAllowToEdit){

        try{
            positions = new HashMap<Integer, Point>();

            nodeCount = steps.size();

            gridIds = new Integer[nodeCount][nodeCount];

            // The start step goes to (0,0) and placement follows successors from there, so a step
            // not reachable from startId gets no position and no cell.
            placeNode(steps, startId, 0,0);

            gridIds = null;

            int maxX = 0;
            int maxY = 0;
            int maxXtriggers = -1;
            for(Integer id : positions.keySet()){
                Point position = positions.get(id);
                if(position != null){
                    // Row 0 is left empty because every step moves down one row. The start step
                    // therefore ends at (0,1), the position the OverlayConfig start flag below
                    // tests for.
                    position.y += 1;

                    if(position.x > maxX){
                        maxX = position.x;
                    }

                    if(position.y > maxY){
                        maxY = position.y;
                    }

                    PromotionStep step = steps.get(id);
                    if(step != null && step.getStepType() == 5){
                        if(position.x > maxXtriggers){
                            maxXtriggers = position.x;
                        }
                    }
                }

            }



            // When the rightmost column holds a type 5 step, one more column is added so that the
            // cell at x + 1, where layoutBranch may write a marker, exists. With no type 5 step
            // the -1 start value never matches.
            if(maxXtriggers == maxX){
                maxX += 1;
            }

            columnCount = maxX + 1;
            rowCount = maxY + 1;

            // Example: a straight chain A, B, C gives positions (0,1), (0,2), (0,3), so one column
            // and four rows.
            cells = new LayoutAlignment[columnCount][rowCount];

            for(Integer id : positions.keySet()){
                PromotionStep step = steps.get(id);
                Point position = positions.get(id);

                if(step != null && position != null){
                    // Type 7 steps are labelled with the name of their resolved campaign type,
                    // other steps with their own text, and a null label becomes empty.
                    PromotionResolver.ResolvedPromotion campaignType = (step.getStepType() == 7 ? step.getCampaignType() : null);
                    String text = (campaignType == null ?  step.getText() : campaignType.getName());
                    if(text == null){
                        text = "";
                    }

                    cells[position.x][position.y] = new OverlayConfig(step.getStepType(), text, (position.x == 0 && position.y == 1), step.isAutomationEnabled(), position, step.getStepUuid(),promotionState, step.hasState(), (campaignType != null ? campaignType.getType() : null), isAllowToEdit, step.hasStartPoint());
                }
            }


            // Levels are numbered from 1 in row-major order, left to right then top to bottom. For
            // the chain above, A, B and C get levels 1, 2 and 3, and the cell in row 0 becomes
            // blank.
            int count = 1;
            for(int i=0;i<rowCount;i++){
                for(int j=0;j<columnCount;j++){
                    if(cells[j][i] != null){
                        ((OverlayConfig) cells[j][i]).setLevel(count);
                        count += 1;
                    }else{
                        cells[j][i] = new AlignmentReference("blank");
                    }
                }
            }


            // Runs after the blank fill because drawConnector calls setAlignment on cells that
            // must already exist.
            layoutBranch(steps, startId);

        }catch(Exception e){
            Logger.error(e.getMessage());
        }

    }



    /**
     * Places one step and, recursively, its successors. A step already placed is not placed again.
     * Instead, it and everything after it are pushed down to startY when that row is lower, so a
     * step reached by two paths sits below the lower of them. The "no" branch is placed before the
     * "yes" branch, so its column is already taken when the yes column is searched.
     */
    private void placeNode(HashMap<Integer, PromotionStep> allSteps ,Integer currentStepId, int startX, int startY){

        if(currentStepId == null){
            return;
        }

        try{
            PromotionStep currentStep = allSteps.get(currentStepId);


            if(currentStep == null){
                return;
            }

            if(positions != null && positions.get(currentStep.getStepUuid()) != null){
                shiftNodeDown(allSteps, currentStepId, startY);
            }else{
                if(gridIds != null){
                    gridIds[startX][startY] = currentStep.getStepUuid();
                }

                if(positions != null){
                    positions.put(currentStep.getStepUuid(), new Point(startX, startY));
                }

                HashMap<String,Integer> nextStepMap = currentStep.getNextStepMap();


                if(currentStep.getNextStepId() != null){

                    placeNode(allSteps, currentStep.getNextStepId(), startX, startY + 1);

                }else{
                    if(nextStepMap != null){
                        if(nextStepMap.get("no") != null){
                            placeNode(allSteps, nextStepMap.get("no"), startX, startY + 1);
                        }

                        if(nextStepMap.get("yes") != null){

                            // Example: for a decision at (0,0) whose yes chain has two unplaced
                            // steps, this gives 0 + 2 = 2, so findFreeRow checks rows 1 to 2
                            // starting from column 1.
                            int chainLength = countChainLength(allSteps, nextStepMap.get("yes"), startY);

                            int nextPos = findFreeRow(startX + 1, startY + 1,chainLength, allSteps);
                            placeNode(allSteps, nextStepMap.get("yes"),nextPos, startY + 1);
                        }
                    }
                }

            }

        }catch(Exception e){
            Logger.error(e.getMessage());
        }

    }

    // First column from startX whose rows startY..endY are free; -1 if none
    private int findFreeRow(int startX, int startY, int endY, HashMap<Integer, PromotionStep> allSteps){

        try{
            // Columns are tried only up to nodeCount, the width of gridIds.
            for(int i=startX;i<nodeCount;i++){

                boolean didFindMatch = true;
                for(int j=startY;j<=endY;j++){
                    if(gridIds == null || gridIds[i][j] == null){

                        // Only the first candidate column gets this extra test. When the cell to
                        // its left holds a step with a next-step map but no yes entry, the column
                        // is rejected, which keeps free the cell beside that step where
                        // layoutBranch puts its marker.
                        if(i == startX && startX > 0){


                            if(gridIds != null && gridIds[i-1][j] != null){
                                PromotionStep prev = allSteps.get(gridIds[i-1][j]);
                                if(prev != null){
                                    HashMap<String, Integer> prevNextMap = prev.getNextStepMap();
                                    if(prevNextMap != null && prevNextMap.get("yes") == null ){
                                        didFindMatch = false;
                                        break;
                                    }
                                }
                            }


                        }
                    }else{
                        didFindMatch = false;
                        break;
                    }
                }

                if(didFindMatch){
                    return i;
                }

            }
        }catch(Exception e){
            Logger.error(e.getMessage());
        }

        return -1;
    }

    // Follows the next/"no" chain until an already placed step and adds its length to endX
    private int countChainLength(HashMap<Integer, PromotionStep> allSteps, Integer currentStepId, int endX){
        if(currentStepId == null){
            return 0;
        }

        int count = 0;

        try{
            PromotionStep currentStep = allSteps.get(currentStepId);

            while(currentStep != null ){

                // The step that ends the walk by already being placed is still counted.
                count += 1;

                if(positions != null && positions.containsKey(currentStep.getStepUuid())){
                    break;
                }else{
                    if(currentStep.getNextStepId() != null){
                        currentStep = allSteps.get(currentStep.getNextStepId());
                    }else{
                        HashMap<String,Integer> map = currentStep.getNextStepMap();
                        if(map != null && map.get("no") != null){
                            currentStep = allSteps.get(map.get("no"));
                        }else{
                            break;
                        }


                    }

                }

            }
        }catch(Exception e){
            Logger.error(e.getMessage());
        }

        // endX is the starting row, so the result is the last row the chain may occupy; placeNode
        // uses it as the end row for findFreeRow.
        return endX + count;


    }

    /**
     * Draws connector cells for one step and recurses into its successors once positions and cells
     * are final. The continuation (the next step, or "no" when there is no next step) is handled
     * before the yes branch. Each branch's connector is drawn after recursing into it, so those
     * alignments are applied last.
     */
    private void layoutBranch(HashMap<Integer,PromotionStep> steps, Integer currentStepId) {

        try{

            if (positions == null || currentStepId == null) {
                return;
            }

            PromotionStep currentStep = steps.get(currentStepId);
            Point position = positions.get(currentStepId);

            if (currentStep != null && position != null) {

                Integer continueStepId = null;
                boolean didLayoutYes = false;
                Point markerPosition = null;



                HashMap<String, Integer> nextStepMap = currentStep.getNextStepMap();

                if (currentStep.getNextStepId() != null) {
                    continueStepId = currentStep.getNextStepId();
                } else{
                    if(nextStepMap != null && nextStepMap.get("no") != null){
                        continueStepId = nextStepMap.get("no");
                    }

                }

                if(continueStepId != null){
                    Point continuePosition = positions.get(continueStepId);
                    // A vertical run is drawn in this column only when the continuation is at or
                    // left of this column and more than one row below; a step directly below needs
                    // no filler.
                    if(cells != null && continuePosition != null && position.x >= continuePosition.x && continuePosition.y - position.y > 1){
                        for(int i = position.y +1;i < continuePosition.y; i++){
                            cells[position.x][i] = new AlignmentReference("vertical");
                        }
                    }

                    layoutBranch(steps, continueStepId);
                    // drawConnector draws only when the continuation lies left of this step, that
                    // is, on a path that joins back into an earlier column.
                    drawConnector(position, continuePosition);

                }

                if (nextStepMap != null) {

                    if (nextStepMap.get("yes") != null) {
                        Point truePosition = positions.get(nextStepMap.get("yes"));



                        // A yes step to the right gets a corner piece just above it, plus
                        // horizontal pieces along this step's row between the two columns.
                        // Example: a decision at (0,1) with its yes step at (2,2) puts the corner
                        // at (2,1) and a horizontal piece at (1,1).
                        if (truePosition != null && truePosition.x > position.x) {
                            didLayoutYes = true;

                            if (cells != null) {
                                cells[truePosition.x][truePosition.y - 1] = new AlignmentReference("horizontal_vertical");
                                markerPosition = new Point(truePosition.x, truePosition.y - 1);

                                for (int i = position.x + 1; i < truePosition.x; i++) {
                                    cells[i][position.y] = new AlignmentReference("horizontal");
                                }
                            }


                        }

                        layoutBranch(steps, nextStepMap.get("yes"));
                    }

                    // With no yes step to the right, the marker goes in the cell immediately right
                    // of this step.
                    if (!didLayoutYes) {
                        if (cells != null) {

                            cells[position.x + 1][position.y] = new AlignmentReference("horizontal_vertical");
                            markerPosition = new Point(position.x + 1, position.y);
                        }
                    }

                    // From the marker, a vertical run goes down to the yes step's row. If the yes
                    // step is left of the marker, drawConnector also joins them along the row
                    // above it.
                    if (cells != null && markerPosition != null && positions.get(nextStepMap.get("yes")) != null) {
                        for (int i = markerPosition.y + 1; i < positions.get(nextStepMap.get("yes")).y; i++) {
                            cells[markerPosition.x][i] = new AlignmentReference("vertical");
                        }

                        drawConnector(markerPosition, positions.get(nextStepMap.get("yes")));
                    }
                }


            }

        }catch(Exception e){
            Logger.error(e.getMessage());
        }

    }

    /**
     * Moves a placed step down to newY if that is lower than its row, updating gridIds. It then
     * pushes every successor (next, or both no and yes) to at least one row lower. The column
     * never changes. Example: a step at row 2 reached again at row 4 moves to 4, and its next step
     * at row 3 moves to 5.
     */
    private void shiftNodeDown(HashMap<Integer,PromotionStep> allSteps, Integer currentStenId, int newY){

        if(currentStenId == null){
            return;
        }

        try{

            PromotionStep currentStep = allSteps.get(currentStenId);
            if (currentStep != null && positions != null && positions.get(currentStep.getStepUuid()) != null) {

                Point position = positions.get(currentStep.getStepUuid());

                if (gridIds != null && newY > position.y) {
                    gridIds[position.x][position.y] = null;
                    position.y = newY;
                    gridIds[position.x][position.y] = currentStep.getStepUuid();
                }

                HashMap<String, Integer> nextStepMap = currentStep.getNextStepMap();
                if (currentStep.getNextStepId() != null) {
                    shiftNodeDown(allSteps, currentStep.getNextStepId(), newY + 1);
                } else {
                    if (nextStepMap != null) {
                        if (nextStepMap.get("no") != null) {
                            shiftNodeDown(allSteps, nextStepMap.get("no"), newY + 1);
                        }

                        if (nextStepMap.get("yes") != null) {
                            shiftNodeDown(allSteps, nextStepMap.get("yes"), newY + 1);
                        }
                    }


                }
            }

        }catch(Exception e){
            Logger.error(e.getMessage());
        }

    }

    // Marks the row above "to" from to.x (left) across to from.x (right)
    private void drawConnector(Point from, Point to){
        try{
            // Changes the alignment of existing cells rather than replacing them. Example: from
            // (3,4) to (1,5), row 4 gets left at column 1, horizontal at column 2 and right at
            // column 3.
            if(cells != null && to != null && from != null && to.x < from.x){

                cells[to.x][to.y-1].setAlignment("left");

                for(int i=to.x + 1;i<from.x;i++){
                    cells[i][to.y-1].setAlignment("horizontal");
                }


                cells[from.x][to.y - 1].setAlignment("right");


            }
        }catch(Exception e){
            Logger.error(e.getMessage());
        }

    }

    public int getCellCount(){
        return rowCount * columnCount;
    }

    /**
     * The cell at point becomes modal and every other step cell becomes highlighted; a null point
     * clears both flags on all step cells.
     */
    public void setSelectedPoint(Point point){



        for(int i=0;i<columnCount;i++){
            for(int j=0;j<rowCount;j++){

                if(cells != null && cells[i][j] != null ){
                    if( cells[i][j] instanceof OverlayConfig){
                        ((OverlayConfig) cells[i][j]).setModal(point != null && point.x == i && point.y == j);

                        ((OverlayConfig) cells[i][j]).setHighlighted( point != null && !(point.x == i && point.y == j));
                    }



                }
            }
        }
    }

    /**
     * Only cells whose badge equals id stay visible, so a null id hides every step cell.
     */
    public void setSelectedId(Integer id){

        try{
            for(int i=0;i<columnCount;i++){
                for(int j=0;j<rowCount;j++){

                    if(cells != null && cells[i][j] != null){

                        if(cells[i][j] instanceof OverlayConfig){

                            ((OverlayConfig) cells[i][j]).setVisible(((OverlayConfig) cells[i][j]).getBadge().equals(id));

                        }

                    }

                }
            }
        }catch(Exception e){
            Logger.error(e.getMessage());
        }


    }

    /**
     * Badges are compared with equals, and the given state is stored as the matching cell's type;
     * other cells keep theirs.
     */
    public void setStateForId(Integer id, int state){

        try{
            for(int i=0;i<columnCount;i++){
                for(int j=0;j<rowCount;j++){

                    if(cells != null && cells[i][j] != null){

                        if(cells[i][j] instanceof OverlayConfig){

                            if(((OverlayConfig) cells[i][j]).getBadge().equals(id)){
                                ((OverlayConfig) cells[i][j]).setType(state);
                            }


                        }

                    }

                }
            }
        }catch(Exception e){
            Logger.error(e.getMessage());
        }


    }

    public int getColumnCount(){
        return columnCount;
    }

    /**
     * Connector and blank cells give null, as do points beyond the last column or row.
     */
    public OverlayConfig getCellAt(Point point){
        if(cells != null && point != null && point.x < columnCount && point.y < rowCount){
            if(cells[point.x][point.y] instanceof OverlayConfig){
                return (OverlayConfig) cells[point.x][point.y];
            }
        }

        return null;
    }

    public Point getPositionOf(Integer id){
        return (positions != null ? positions.get(id) : null);
    }

    public LayoutAlignment[][] getCells() {
        return cells;
    }

    /**
     * Uses the same row-major order as the levels, so index i holds the step at level i + 1.
     */
    public List<Integer> getElementIds(){

        List<Integer> elementIds = new ArrayList<Integer>();
        for(int i=0;i<rowCount;i++){
            for(int j=0;j<columnCount;j++){
                if(cells != null && cells[j][i] != null){
                    if(cells[j][i]instanceof OverlayConfig){
                        elementIds.add(((OverlayConfig) cells[j][i]).getBadge());
                    }
                }
            }
        }
        return elementIds;
    }


}
