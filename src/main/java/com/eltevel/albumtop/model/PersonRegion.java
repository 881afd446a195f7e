/*
 * Resolves integer region codes to constants with display names through a map built once when the
 * enum loads. PersonDetail.getRegionWeb shows the name and gets NULL's placeholder for a null or
 * unknown code. Codes fall into two runs, 0 to 14 and 101 to 160, and nothing in between is
 * mapped.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.Map;

public enum PersonRegion implements EnumIntType<PersonRegion> {

    /**
     * Unlike the other person enums, a real constant uses code 0, so a stored 0 resolves to _0_泰国
     * rather than NULL.
     */
    _0_泰国(0, "泰国"), _1_其它(1, "其它"), _2_大陆(2, "大陆"), _3_台湾(3, "台湾"),
    _4_香港(4, "香港"), _5_韩国(5, "韩国"), _6_日本(6, "日本"), _7_美国(7, "美国"),
    _8_法国(8, "法国"), _9_意大利(9, "意大利"), _10_英国(10, "英国"), _11_德国(11, "德国"),
    _12_印度(12, "印度"), _13_俄罗斯(13, "俄罗斯"), _14_加拿大(14, "加拿大"),
    _101_内地(101, "内地"), _102_港台(102, "港台"), _103_欧美(103, "欧美"), _104_亚洲(104, "亚洲"),
    _105_墨西哥(105, "墨西哥"), _106_比利时(106, "比利时"), _107_捷克(107, "捷克"),
    _108_澳大利亚(108, "澳大利亚"), _109_丹麦(109, "丹麦"), _110_荷兰(110, "荷兰"), _111_保加利亚(111, "保加利亚"),
    _112_以色列(112, "以色列"), _113_南非(113, "南非"), _114_新加坡(114, "新加坡"), _115_克罗地亚(115, "克罗地亚"),
    _116_瑞典(116, "瑞典"), _117_土耳其(117, "土耳其"), _118_阿根廷(118, "阿根廷"), _119_挪威(119, "挪威"),
    _120_波兰(120, "波兰"), _121_南斯拉夫(121, "南斯拉夫"), _122_希腊(122, "希腊"), _123_芬兰(123, "芬兰"),
    _124_新西兰(124, "新西兰"), _125_爱尔兰(125, "爱尔兰"), _126_马来西亚(126, "马来西亚"),
    _127_匈牙利(127, "匈牙利"), _128_埃及(128, "埃及"), _129_瑞士(129, "瑞士"), _130_巴西(130, "巴西"),
    _131_西班牙(131, "西班牙"), _132_罗马尼亚(132, "罗马尼亚"), _133_奥地利(133, "奥地利"), _134_越南(134, "越南"),
    _135_菲律宾(135, "菲律宾"), _136_智利(136, "智利"), _137_葡萄牙(137, "葡萄牙"), _138_冰岛(138, "冰岛"),
    _139_古巴(139, "古巴"), _140_澳门(140, "澳门"), _141_乌拉圭(141, "乌拉圭"), _142_伊朗(142, "伊朗"),
    _143_哥伦比亚(143, "哥伦比亚"), _144_利比亚(144, "利比亚"), _145_马其顿(145, "马其顿"), _146_印度尼西亚(146, "印度尼西亚"),
    _147_苏格兰(147, "苏格兰"), _148_格鲁吉亚(148, "格鲁吉亚"), _149_尼日利亚(149, "尼日利亚"), _150_黎巴嫩(150, "黎巴嫩"),
    _151_秘鲁(151, "秘鲁"), _152_阿联酋(152, "阿联酋"), _153_波黑(153, "波黑"), _154_柬埔寨(154, "柬埔寨"),
    _155_卢森堡(155, "卢森堡"), _156_巴拉圭(156, "巴拉圭"), _157_巴勒斯坦(157, "巴勒斯坦"),_158_朝鲜(158, "朝鲜"), _159_突尼斯(159, "突尼斯"),
    _160_阿富汗(160, "阿富汗"),
    NULL(-1, "&nbsp;");

    private int value;
    private String name;

    PersonRegion(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * For example, value2Obj(140) returns _140_澳门. A code of 50, which falls in the gap between
     * the runs, and null both return NULL.
     */
    public static PersonRegion value2Obj(Integer value) {
        PersonRegion instance = map.get(value);
        return instance == null ? NULL : instance;
    }

    /**
     * Every code is distinct, so the puts in the static block never overwrite one another; NULL is
     * stored under -1 as well.
     */
    private static final Map<Integer, PersonRegion> map = new HashMap<Integer, PersonRegion>(values().length);
    static {
        for (PersonRegion instance : values()) {
            map.put(instance.toInt(), instance);
        }
    }

    public int toInt() {
        return value;
    }

    @Override
    public PersonRegion getNull() {
        return NULL;
    }

    public boolean isNull() {
        return NULL == this;
    }

    public String getName() {
        return name;
    }

}
