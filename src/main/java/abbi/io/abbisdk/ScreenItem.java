/*
 * A plain list-row model (label, id, type, selected flag) with three static builders that turn
 * campaign data, screen entries and goals into rows. Each builder returns a new LinkedList. If an
 * exception occurs while building, it logs the exception and returns the rows made up to that
 * point.
 */
package abbi.io.abbisdk;

import java.util.LinkedList;
import java.util.List;

public class ScreenItem {
    /**
     * The empty-string defaults keep label and type non-null unless a setter passes null.
     */
    private String label = "";
    private String id;
    private String type = "";
    private boolean selected;

    /**
     * Builds ConfigHolder rows from campaign data. A null list throws inside the try and yields an
     * empty list. A null entry stops the loop but keeps the rows already added.
     */
    public static List<ConfigHolder> fromWrappers(List<CampaignData> wrappers) {
        List<ConfigHolder> items = new LinkedList<>();

        // Retrieve values from all the wrappers
        try {
            for (int i = 0; i < wrappers.size(); i++) {
                CampaignData wrapper = wrappers.get(i);
                ConfigHolder item = new ConfigHolder(wrapper);

                // If there's a label add it
                String label = wrapper.getName();
                // A null name or id is skipped, leaving the holder's value as constructed.
                if (label != null) {
                    item.setLabel(label);
                }
                String id = wrapper.getId();
                if (id != null) {
                    item.setId(id);
                }
                // All are unselected
                item.setSelected(false);

                // Finally - add the item to the list
                items.add(item);
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }

        return items;
    }

    public static List<ScreenItem> fromScreens(List<ScriptEntry> screensList) {
        List<ScreenItem> items = new LinkedList<>();

        // Retrieve values from inner object
        try {
            // A null or empty list returns an empty list without logging.
            if (screensList != null && screensList.size() != 0) {
                for (int i =0; i < screensList.size(); i++ ) {
                    ScriptEntry screenData = screensList.get(i);
                    ScreenItem item = new ScreenItem();

                    // If there's a key add it
                    String key = screenData.getId();
                    // A missing id leaves it null, while a missing name or data keeps the
                    // empty-string defaults for label and type.
                    if (key != null) {
                        item.setId(key);
                    }
                    // Set label (screen name)
                    String label = screenData.getName();
                    if (label != null) {
                        item.setLabel(label);
                    }
                    // Set type/data
                    String type = screenData.getData();
                    if (type != null) {
                        item.setType(type);
                    }
                    // All are unselected
                    item.setSelected(false);

                    // Finally - add the item to the list
                    items.add(item);
                }
            }
        } catch (Exception e) {
            Logger.error("Can't add screensObject object from JSON - " + e.getMessage());
        }

        return items;
    }

    public static List<ScreenItem> fromGoals(List<PromotionGoal> goalsList) {
        List<ScreenItem> items = new LinkedList<>();

        // Retrieve values from inner object
        try {
            if (goalsList != null && goalsList.size() != 0) {
                for (int i =0; i < goalsList.size(); i++ ) {
                    PromotionGoal goalData = goalsList.get(i);
                    ScreenItem item = new ScreenItem();

                    // Set id (key)
                    item.setId(goalData.getId());
                    // Set label (goalId)
                    item.setLabel(goalData.getGoalId());
                    // Set type
                    item.setType((goalData.getTitle() != null && goalData.getTitle().equals("RBG")) ? "Rule Based Goal" : "API Goal");

                    // Set selected
                    item.setSelected(goalData.isAchieved());

                    // Finally - add the item to the list
                    items.add(item);
                }
            }
        } catch (Exception e) {
            Logger.error("Can't add screensObject object from JSON - " + e.getMessage());
        }

        return items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getType() {
        return type;
    }
}
