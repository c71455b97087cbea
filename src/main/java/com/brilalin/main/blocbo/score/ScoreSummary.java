/*
 * Holds audit score totals as plain fields with getters and setters, and no logic of its own. Six
 * int fields carry Gson's @Expose: shopsVisited, shopsAudited, facing, desiredFacing, allocatedSku
 * and availableSku. A Gson instance built with excludeFieldsWithoutExposeAnnotation reads and
 * writes only those six, and the must-have, planogram, chiller and Ob fields stay out of that
 * JSON. Int fields start at 0 and String fields at null until a setter runs.
 */
package com.brilalin.main.blocbo.score;

import com.google.gson.annotations.Expose;

public class ScoreSummary {

    @Expose
    protected int shopsVisited;
    @Expose
    protected int shopsAudited;
    private int mustHave;
    private int planogram;
    private String powderOb;
    /**
     * The field name starts with a capital letter, so setUhtOb can assign it without this. because
     * its lowercase parameter uncapitalized does not shadow it.
     */
    private String UhtOb;
    private String juicesOb;

    private int mustHaveWeightedScoreChiller;
    private int planogramScoreChiller;

    /**
     * It is protected like the two shop counters, so subclasses and classes in this package can
     * read it directly as well as through getFacing.
     */
    @Expose
    protected int facing;
    @Expose
    protected int desiredFacing;
    @Expose
    protected int allocatedSku;
    @Expose
    protected int availableSku;


    public int getMustHave() {
        return mustHave;
    }

    public void setMustHave(int mustHave) {
        this.mustHave = mustHave;
    }

    public int getPlanogram() {
        return planogram;
    }

    public void setPlanogram(int planogram) {
        this.planogram = planogram;
    }

    public String getPowderOb() {
        return powderOb;
    }

    public void setPowderOb(String powderOb) {
        this.powderOb = powderOb;
    }

    public String getUhtOb() {
        return UhtOb;
    }

    public void setUhtOb(String uhtOb) {
        UhtOb = uhtOb;
    }

    public String getJuicesOb() {
        return juicesOb;
    }

    public void setJuicesOb(String juicesOb) {
        this.juicesOb = juicesOb;
    }

    public int getMustHaveWeightedScoreChiller() {
        return mustHaveWeightedScoreChiller;
    }

    public void setMustHaveWeightedScoreChiller(int mustHaveWeightedScoreChiller) {
        this.mustHaveWeightedScoreChiller = mustHaveWeightedScoreChiller;
    }

    public int getPlanogramScoreChiller() {
        return planogramScoreChiller;
    }

    public void setPlanogramScoreChiller(int planogramScoreChiller) {
        this.planogramScoreChiller = planogramScoreChiller;
    }

    public int getShopsVisited() {
        return shopsVisited;
    }

    public void setShopsVisited(int shopsVisited) {
        this.shopsVisited = shopsVisited;
    }

    public int getShopsAudited() {
        return shopsAudited;
    }

    public void setShopsAudited(int shopsAudited) {
        this.shopsAudited = shopsAudited;
    }

    public void setDesiredFacing(int desiredFacing) {
        this.desiredFacing = desiredFacing;
    }

    public int getDesiredFacing() {
        return desiredFacing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void setAllocatedSku(int allocatedSku) {
        this.allocatedSku = allocatedSku;
    }

    public int getAllocatedSku() {
        return allocatedSku;
    }

    public void setAvailableSku(int availableSku) {
        this.availableSku = availableSku;
    }

    public int getAvailableSku() {
        return availableSku;
    }


    public static void main(String args[]) {

        ScoreSummary summary = new ScoreSummary();

        summary.setFacing(57864);
        summary.setDesiredFacing(60336);

        summary.setAllocatedSku(32120);
        summary.setAvailableSku(22464);

    }
}
