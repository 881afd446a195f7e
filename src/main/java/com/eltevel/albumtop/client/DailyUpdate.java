/*
 * Pairs one date string with the list of DailyUpdateOne entries for that date. A caller either
 * fills both through the two-argument constructor or starts empty and uses the setters.
 */
package com.eltevel.albumtop.client;

import com.eltevel.utils.bean.BaseModel;

import java.util.LinkedList;
import java.util.List;

/**
 * The albums or episodes updated on one date.
 */
public class DailyUpdate extends BaseModel<DailyUpdate> {
    private static final long serialVersionUID = 6190823470196571390L;

    private String date;
    /**
     * Starts empty, so after the no-argument constructor the getter returns a list and not null.
     */
    private List<DailyUpdateOne> dailyUpdateOnes = new LinkedList<DailyUpdateOne>();

    public DailyUpdate() {
    }

    /**
     * Keeps the passed list itself; passing null here makes getDailyUpdateOnes return null.
     */
    public DailyUpdate(String date, List<DailyUpdateOne> dailyUpdateOnes) {
        this.date = date;
        this.dailyUpdateOnes = dailyUpdateOnes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DailyUpdateOne> getDailyUpdateOnes() {
        return dailyUpdateOnes;
    }

    public void setDailyUpdateOnes(List<DailyUpdateOne> dailyUpdateOnes) {
        this.dailyUpdateOnes = dailyUpdateOnes;
    }
}
