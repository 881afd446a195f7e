/*
 * Static helpers that pick a SourceTypeEnum from numeric item-id ranges and parse comma-separated
 * id lists.
 */
package com.eltevel.albumtop.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class Utility {
	private static final Logger logger = Logger.getLogger(Utility.class);
	public static SourceTypeEnum sourceTypeByItemId(int itemId){
		// The first range excludes its upper bound and the second includes it: 101500000 and
		// 102000000 both give _1乐视. Every other value, including zero and negatives, falls through
		// to _0土豆.
		if(itemId >= 130000000 && itemId < 140000000){
			return SourceTypeEnum._2优酷;
		}else if(itemId >= 101000000 && itemId <= 102000000){
			return SourceTypeEnum._1乐视;
		}else{
			return SourceTypeEnum._0土豆;
		}
	}
	
	public static List<Integer> toIntList(String origine){
		List<Integer> ids = new ArrayList<Integer>();
		// Null, empty and whitespace-only input all give an empty, mutable list. StringUtils.split
		// also drops empty tokens, so "1,,2" gives [1, 2].
		if (StringUtils.isBlank(origine)) {
			return ids;
		}
		// A non-numeric entry is logged and skipped; spaces around an entry are ignored. For
		// example, "1, 2,x,4" gives [1, 2, 4].
		for (String str : StringUtils.split(origine, ',')) {
			try {
				ids.add(Integer.parseInt(str.trim()));
			} catch (RuntimeException e) {
				logger.error(e);
			}
		}
		return ids;
	}
}
