/*
 * Maps integer job codes to named constants. PersonDetail.setJobs resolves each comma-separated
 * code through value2Obj, and getJobsStr joins the resulting names. Lookups use a map built when
 * the class loads, and unknown codes fall back to NULL.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.Map;

public enum PersonJob implements EnumIntType<PersonJob> {

    _1_导演(1, "导演"), _2_演员(2, "演员"), _3_模特(3, "模特"), _4_编剧(4, "编剧"),
    _5_主持人(5, "主持人"),_6_声优(6, "声优"), _7_歌手(7, "歌手"), _8_网络红人(8, "网络红人"),
    _9_制片人(9, "制片人"), _10_监制(10, "监制"), _11_配音(11, "配音"), _12_作词(12, "作词"),
    _13_作曲(13, "作曲"), _14_武术执导(14, "武术执导"), _15_作家(15, "作家"), _16_摄影师(16, "摄影师"),
    _17_其他(17, "其他"), _18_运动员(18, "运动员"), _19_美术执导(19, "美术执导"), _20_艺术家(20, "艺术家"),
    _21_造型师(21, "造型师"), _22_企业家(22, "企业家"), _23_教练员(23, "教练员"), _24_优酷音乐牛人(24, "优酷音乐牛人"),
    _25_魔术师(25, "魔术师"), _26_学者(26, "学者"), _27_草根明星(27, "草根明星"), _28_优酷影视牛人(28, "优酷影视牛人"),
    /**
     * NULL's name is empty rather than "&nbsp;", so it adds an empty entry when
     * PersonDetail.getJobsStr joins names.
     */
    _29_优酷体育牛人(29, "优酷体育牛人"), _30_优酷绝活牛人(30, "优酷绝活牛人"), NULL(-1, "");

    private int value;
    private String name;

    private PersonJob(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Takes a primitive int, autoboxed for the lookup, so unlike the other person enums it cannot
     * receive null. For example, value2Obj(2) gives _2_演员 and value2Obj(31) gives NULL.
     */
    public static PersonJob value2Obj(int value) {
        PersonJob job = personJobMap.get(value);
        return job == null ? PersonJob.NULL : job;
    }

    /**
     * Filled by the static block after all constants exist; the codes 1 to 30 and -1 are distinct,
     * so no entry overwrites another.
     */
    private static final Map<Integer, PersonJob> personJobMap = new HashMap<Integer, PersonJob>(values().length);
    static {
        for (PersonJob personJob : values()) {
            personJobMap.put(personJob.toInt(), personJob);
        }
    }

    public int toInt() {
        return value;
    }
    
    @Override
    public PersonJob getNull() {
        return PersonJob.NULL;
    }

    public boolean isNull() {
        return NULL == this;
    }

    public String getName() {
        return name;
    }

}
