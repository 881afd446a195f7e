/*
 * Defines area ids 0 to 14 as int constants and, in a static block, builds fixed groups of those
 * ids. Each group copies from earlier ones, so the order of the block matters. getAreaIds joins
 * any group into a comma-separated string. 全部 and default其他 pair the ids all and _1其他 with display
 * names.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.IdName;
import com.eltevel.utils.json.JsonTool;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Area extends IdName<Area>{
	private static final long serialVersionUID = -5960095969449120575L;
    /**
     * -1 lies outside the 0–14 range of the concrete ids, so it cannot match a real area.
     */
    public final static int all = -1;
    public final static int _0泰国 = 0;
    public final static int _1其他 = 1;
    public final static int _2大陆 = 2;
    public final static int _3台湾 = 3;
    public final static int _4香港 = 4;
    public final static int _5韩国 = 5;
    public final static int _6日本 = 6;
    public final static int _7美国 = 7;
    public final static int _8法国 = 8;
    public final static int _9意大利 = 9;
    public final static int _10英国 = 10;
    public final static int _11德国 = 11;
    public final static int _12印度 = 12;
    public final static int _13俄罗斯 = 13;
    public final static int _14加拿大 = 14;
    public final static Area 全部 = new Area(all, "全部");
    public final static Area default其他 = new Area(_1其他, "其他");

    public final static List<Integer> 港台 = new LinkedList<Integer>();
    public final static List<Integer> 日韩 = new LinkedList<Integer>();
    public final static List<Integer> 欧美 = new LinkedList<Integer>();
    public final static List<Integer> 华语 = new LinkedList<Integer>();
    public final static List<Integer> 海外 = new LinkedList<Integer>();
    public final static List<Integer> 海外_电视剧 = new LinkedList<Integer>();
    public final static List<Integer> 海外_日韩除外 = new LinkedList<Integer>();
    static{
    	Area.港台.add(Area._4香港);
    	Area.港台.add(Area._3台湾);
    	
    	Area.日韩.add(Area._6日本);
    	Area.日韩.add(Area._5韩国);
    	
    	Area.欧美.add(Area._7美国);
    	Area.欧美.add(Area._8法国);
    	Area.欧美.add(Area._9意大利);
    	Area.欧美.add(Area._10英国);
    	Area.欧美.add(Area._11德国);
    	Area.欧美.add(Area._13俄罗斯);
    	Area.欧美.add(Area._14加拿大);
    	
    	Area.华语.add(Area._2大陆);
    	// This runs after 港台 is filled; run earlier, it would copy an empty list. The result is
    	// [2, 4, 3].
    	Area.华语.addAll(港台);
    	
    	Area.海外.add(Area._0泰国);
    	Area.海外.add(Area._12印度);
    	Area.海外.add(Area._1其他);
    	// 海外 ends as [0, 12, 1, 6, 5, 7, 8, 9, 10, 11, 13, 14]. addAll copies the elements at this
    	// point, so later edits to 日韩 or 欧美 do not reach it.
    	Area.海外.addAll(日韩);
    	Area.海外.addAll(欧美);
    	
    	Area.海外_电视剧.addAll(海外);
    	// The (Object) cast selects remove(Object), which drops the value 5. Without it,
    	// remove(int) would drop the element at index 5, which is 7 here.
    	Area.海外_电视剧.remove((Object)Area._5韩国);
    	
    	Area.海外_日韩除外.addAll(海外);
    	Area.海外_日韩除外.remove((Object)Area._5韩国);
    	// This leaves [0, 12, 1, 7, 8, 9, 10, 11, 13, 14].
    	Area.海外_日韩除外.remove((Object)Area._6日本);
    	
    }
    
	public static String getAreaIds海外_电视剧() {//逗号分隔
		return getAreaIds(海外_电视剧);
	}
	public static String getAreaIds海外() {//逗号分隔
		return getAreaIds(海外);
	}
	/**
	 * For example, 海外_电视剧 gives "0,12,1,6,7,8,9,10,11,13,14", and an empty collection gives an
	 * empty string.
	 */
	public static String getAreaIds(Collection<Integer> areaIds) {//逗号分隔
		return StringUtils.join(areaIds, ',');
	}

	public static void main(String[] args) {
		String json = "{\"id\":1,\"id2\":1}" ;
		System.out.println(JsonTool.readValue(json, Area.class));
		System.out.println(Area.海外);
		System.out.println(Area.海外_电视剧);
	}
    public Area(){}
    public Area(int id,String name){
    	super(id, name);
    }
    public Area(IdName<?> idName){
    	super(idName);
    }
   
}
