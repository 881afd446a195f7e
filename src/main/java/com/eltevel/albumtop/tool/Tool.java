/*
 * Two static helpers: a comma-grouped number formatter and a fixed cache key prefix.
 */
package com.eltevel.albumtop.tool;

import java.util.Locale;

public class Tool {
	/**
	 * Digits grouped by commas and right-aligned to width; null counts as 0. Example: 1234567 with
	 * width 10 gives " 1,234,567".
	 */
	public static String formatNum(Long num, int width) {
		// Locale.US keeps the group separator a comma whatever the default locale is. A number
		// longer than width is printed whole, not cut.
		return String.format(Locale.US, "%," + width + "d", num == null ? 0L : num);
	}

	/**
	 * 剧集列表缓存key的固定前缀
	 */
	public static String 缓存前缀_剧集() {
		return "_AlbumTop_juji_";
	}
}
