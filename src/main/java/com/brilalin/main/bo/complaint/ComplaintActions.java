/*
 * Describes one action taken on a complaint: id, title, the complaint category it belongs to, a
 * remark id and an Image.
 */
package com.brilalin.main.bo.complaint;

public class ComplaintActions {

    private int id;
    private String title;
    private int complaintCategoryId;
    /**
     * remarkId is a String here, unlike the int remark ids of the blockbo holders, so comparing
     * them needs conversion.
     */
    private String remarkId;
    /**
     * This Image is the complaint package's own class with a url and time, not the blockbo Image.
     */
    private Image image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getComplaintCategoryId() {
        return complaintCategoryId;
    }

    public void setComplaintCategoryId(int complaintCategoryId) {
        this.complaintCategoryId = complaintCategoryId;
    }

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
