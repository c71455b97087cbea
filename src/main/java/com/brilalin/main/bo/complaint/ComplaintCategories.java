/*
 * Describes one complaint category: id, title, the id of its group, and instruction text.
 */
package com.brilalin.main.bo.complaint;

public class ComplaintCategories {

    private int id;
    private String title;
    private int groupId;
    /**
     * instruction is free text held as given; nothing here limits its length or content.
     */
    private String instruction;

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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
