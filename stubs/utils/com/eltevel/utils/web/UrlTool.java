/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it): plain page
 * URLs built from the ids, on an example host. */
package com.eltevel.utils.web;

public class UrlTool {
	private static final String HOST = "http://www.example/";

	public static String getAlbumPlayUrl(int albumId, int itemId) {
		return getAlbumPlayUrl(albumId, itemId, false);
	}

	/** The first episode plays from the album's own play page. */
	public static String getAlbumPlayUrl(int albumId, int itemId, boolean isFirst) {
		return HOST + "albumplay/" + albumId + (isFirst ? "" : "/" + itemId) + ".html";
	}

	public static String getOtherPlayUrl(int albumId, int itemId) {
		return HOST + "oplay/" + albumId + "/" + itemId + ".html";
	}

	public static String getAlbumCoverUrl(int albumId) {
		return HOST + "album/" + albumId + ".html";
	}
}
