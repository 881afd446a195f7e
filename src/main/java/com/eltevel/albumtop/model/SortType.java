/*
 * Sort orders for a listing, each with an int code from 0 to 3, plus NULL (-1). value2Obj hands
 * the code lookup to EnumTool. One is* predicate tests each real order, and getNull supplies the
 * NULL constant that EnumIntType expects.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;
import com.eltevel.utils.lang.EnumTool;

public enum SortType implements EnumIntType<SortType> {
    _0_最新发布(0),
    _1_人气最旺(1),
    _2_历史排行(2),
    _3_挖得最多(3), NULL(-1);

    SortType(int value) {
        this.value = value;
    }

    private int value;

    public static SortType value2Obj(int value) {
        // The result for an unmatched code is decided inside EnumTool.valueOf, not in this enum.
        return EnumTool.valueOf(SortType.class, value);
    }

    public boolean is最新发布() {
        return SortType._0_最新发布 == this;
    }

    public boolean is人气最旺() {
        return SortType._1_人气最旺 == this;
    }

    public boolean is历史排行() {
        return SortType._2_历史排行 == this;
    }

    public boolean is挖得最多() {
        return SortType._3_挖得最多 == this;
    }

    /**
     * The code used in cache keys and URLs, for example "s1" for _1_人气最旺.
     */
    public int toInt() {
        return value;
    }

    @Override
    public SortType getNull() {
        return SortType.NULL;
    }

    public boolean isNull() {
        return NULL == this;
    }

}
