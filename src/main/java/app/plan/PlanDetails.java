/*
 * Mutable holder for a plan's start and end dates, title, subtitle, code and data fragment. Each
 * field is set on its own and none is required. Only the fragment has a getter, and it returns
 * null until `setPlan` is called.
 */
package app.plan;

import au.com.velnelor.express.general.ui.BaseDataFragment;

import java.util.Date;

public class PlanDetails {
    private Date startDate;
    private Date endDate;
    private String subtitle;
    private BaseDataFragment plan;
    private String code;
    private String title;

    public BaseDataFragment getPlan() {
        return plan;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setPlan(BaseDataFragment plan) {
        this.plan = plan;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
