/*
 * Builds page addresses on one fixed host and splits id lists, each as a one-line static helper.
 */
package com.eltevel.albumtop.common;

import com.eltevel.albumtop.model.ChannelType;
import com.eltevel.albumtop.model.Utility;

import java.util.List;

public class SystemUtils {
	private static final String HOST = "http://www.example/";

	/**
	 * The channel's listing page base, which SearchObject completes with "c…p….html". Example:
	 * channel 22 gives "http://www.example/movie/".
	 */
	public static String getUrl(int channelId) {
		// The path segment is the name that ChannelType.value2Obj returns for the id.
		return HOST + ChannelType.value2Obj(channelId).getName() + "/";
	}

	public static String getUrlPerson(int personId) {
		// Example: person 5 gives the host followed by "person/5.html".
		return HOST + "person/" + personId + ".html";
	}

	/**
	 * A comma-separated id list, read as Utility.toIntList reads it.
	 */
	public static List<Integer> splitIds(String ids) {
		return Utility.toIntList(ids);
	}
}
