/*
 * One ISE KPI line: its title with the achieved and allocated scores, both kept as strings.
 */
package com.brilalin.main.bo;

public class EvaluationIseScore {

    private String kpiTitle;
    private String achievedScore;
    private String allocatedScore;

    public String getKpiTitle() {
        return kpiTitle;
    }

    public String getAchievedScore() {
        return achievedScore;
    }

    public String getAllocatedScore() {
        return allocatedScore;
    }
}
