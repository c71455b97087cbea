/*
 * Describes one planogram image entry: its planogram id, a title, an image path, a type string, an
 * active flag and a creation time. All are set and read through plain accessors with no checks.
 */
package com.brilalin.main.bo;

public class PlanogramImages {

    private int planogramId;
    private String title;
    /**
     * Holds the path text as given. Nothing here checks that it points to an existing file.
     */
    private String imagePath;
    private String planogramType;
    private String active;
    /**
     * The field is named createDateTime, not createdDateTime as in Planogram, so code that maps
     * both classes must use each name exactly.
     */
    private String createDateTime;

    public int getPlanogramId() {
        return planogramId;
    }

    public void setPlanogramId(int planogramId) {
        this.planogramId = planogramId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPlanogramType() {
        return planogramType;
    }

    public void setPlanogramType(String planogramType) {
        this.planogramType = planogramType;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }
}
