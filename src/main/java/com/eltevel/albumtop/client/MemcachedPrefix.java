/*
 * Builds the memcached key strings used by the album cache: most are a fixed namespace text
 * followed by one or more ids, so each set of arguments maps to one entry. Constants ending in an
 * underscore serve as prefixes for the methods that append an id. The methods only concatenate
 * strings, except all_albumIds, which picks a fixed key per channel.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.ChannelType;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class MemcachedPrefix {
	public static final String NULL = "NULL";
	/**
	 * The constants below are the literal text of keys or key prefixes; for example, album(5)
	 * yields _AlbumTop_album_5.
	 */
	public static final String searchcore = "_AlbumTop_searchcore_";
	public static final String personDetail = "_personDetail_";
	public static final String album = "_AlbumTop_album_";
	/**
	 * album_all extends album's text, but album(n) can never equal albumContainHidden(m), since an
	 * int suffix never starts with all_.
	 */
	public static final String album_all = "_AlbumTop_album_all_";
	public static final String variety = "_AlbumTop_variety_";
	public static final String variety_all = "_AlbumTop_variety_all_";
	public static final String maxAlbumId = "_AlbumTop_maxAlbumId_";
	public static final String maxPersonId = "_AlbumTop_maxPersonId_";
	public static final String maxAiiId = "_AlbumTop_maxAiiId_";
	public static final String partnerItemBasicInfo_prefix = "_AlbumTop_partner_item_basic_info_by_itemid_";
	public static final String youkuId_albumId_prefix = "_AlbumTop_youkuId_albumId_";
	
	/**
	 * DVD_VIDEO_PREFIX is the head of every dvd_video key.
	 */
	public static final String DVD_VIDEO_PREFIX = "_AlbumTop_dvd_video_";
	
	public static final String maxDvdId = "_AlbumTop_dvd_maxDvdId_";
	
	
	
	/**
	 * A null areaIds gives an empty field, and areas are joined with commas in iteration order, so
	 * [1,2] and [2,1] give different keys; Boolean nulls print as null. Example: (5, [1,2], 0, 1,
	 * 10, null, true) gives topIds_5_1,2_0_1_10_null_true.
	 */
	public static String distinctAiiIds(int categoryId, Collection<Integer> areaIds, int year, int hdType, int limit, Boolean isPartner, Boolean hasCopyright) {
		return "topIds_" + categoryId + "_" + (null == areaIds ? "" : StringUtils.join(areaIds, ',')) + "_" + year + "_" + hdType + "_" + limit + "_" + isPartner + "_" + hasCopyright;
	}

	/**
	 * Shares the topIds_ head with distinctAiiIds and topIds; with six underscore-separated fields
	 * here, seven there and twelve in topIds, their keys cannot coincide, because no field holds
	 * an underscore.
	 */
	public static String topIdsByDays(int channelId, int day, int limit, Boolean isPartner, boolean needAiiIds, Boolean hasCopyright) {
		return "topIds_" + channelId + "_" + day + "_" + limit + "_" + isPartner + "_" + needAiiIds + "_" + hasCopyright;
	}

	/**
	 * Same null and ordering rules for areaIds as distinctAiiIds; any change to the field order
	 * changes every key and so misses entries already cached.
	 */
	public static String topIds(int channelId, int categoryId, int cartoonType, int serial, Collection<Integer> areaIds, int year, int hdType, int sortType,
			int limit, Boolean isPartner, boolean needAiiIds, Boolean hasCopyright) {

		return "topIds_" + channelId + "_" + categoryId + "_" + cartoonType + "_" + serial + "_" + (null == areaIds ? "" : StringUtils.join(areaIds, ','))
				+ "_" + year + "_" + hdType + "_" + sortType + "_" + limit + "_" + isPartner + "_" + needAiiIds + "_" + hasCopyright;
	}

	public static String albumId_albumItems(int albumId) {
		return "_AlbumTop_albumId_albumItems_" + albumId;
	}

	/**
	 * Text matches albumId_albumItems with key_ inserted, so albumId_albumItems_bundle(5) is
	 * _AlbumTop_albumId_albumItems_key_5.
	 */
	public static String albumId_albumItems_bundle(int albumId) {
		return "_AlbumTop_albumId_albumItems_key_" + albumId;
	}

	public static String albumId_albumItemsEx(int albumId) {
		return "_AlbumTop_albumId_albumItemsEx_" + albumId;
	}

	public static String personId_albumIds(int personId) {
		return "_AlbumTop_personId_albumIds_" + personId;
	}

	/**
	 * No separator precedes the id: ownerId 7 gives _AlbumTop_playlist_ownerId7.
	 */
	public static final String playlist_ownerId(int ownerId) {
		return "_AlbumTop_playlist_ownerId" + ownerId;
	}

	public static final String albumIds_channelId(int channelId) {
		return "_AlbumTop_albumIds_channelId_" + channelId;
	}

	/**
	 * Only six ChannelType values have a key; any other channelId throws IllegalArgumentException,
	 * so callers must pass one of those channels.
	 */
	public static final String all_albumIds(int channelId) {
		if (ChannelType._22电影.toInt() == channelId)
			return "_AlbumTop_all_albumIds_movie";
		if (ChannelType._30电视剧.toInt() == channelId)
			return "_AlbumTop_all_albumIds_tv";
		if (ChannelType._31综艺.toInt() == channelId)
			return "_AlbumTop_all_albumIds_variety";
		if (ChannelType._9动漫.toInt() == channelId)
			return "_AlbumTop_all_albumIds_cartoon";

		if (ChannelType._25教育.toInt() == channelId)
			return "_AlbumTop_all_albumIds_edu";
		if (ChannelType._14音乐.toInt() == channelId)
			return "_AlbumTop_all_albumIds_music";

		throw new java.lang.IllegalArgumentException();
	}

	/**
	 * Uses the AlbumServiceCache_ namespace instead of _AlbumTop_; for example, itemId 42 gives
	 * AlbumServiceCache_NeedMoney_42.
	 */
	public static String needMoney(int itemId) {
		return "AlbumServiceCache_NeedMoney_" + itemId;
	}

	public static final String all_albumIds_variety_api() {
		return "_AlbumTop_all_albumIds_variety_api";
	}

	public static final String itemId_albumIds(int itemId) {
		return "_AlbumTop_itemId_albumIds_" + itemId;
	}

	/**
	 * The _all_ segment keeps these keys apart from itemId_albumIds, whose suffix is only the
	 * number.
	 */
	public static final String itemId_albumIdsContainHidden(int itemId) {
		return "_AlbumTop_itemId_albumIds_all_" + itemId;
	}

	public static final String playlistId_albumIds(int playlistId) {
		return "_AlbumTop_playlistId_albumIds_" + playlistId;
	}

	public static String albumId_itemIds(int albumId) {
		return "_AlbumTop_albumId_itemIds_" + albumId;
	}

	public static String albumId_otherItemIds(int albumId) {
		return "_AlbumTop_albumId_otherItemIds_" + albumId;
	}

	public static String albumId_aiiIds(int albumId) {
		return "_AlbumTop_albumId_aiiIds_" + albumId;
	}

	/**
	 * Appends to the personDetail constant, which lacks the _AlbumTop_ head: personId 3 gives
	 * _personDetail_3.
	 */
	public static String personDetail(int personId) {
		return MemcachedPrefix.personDetail + personId;
	}

	public static String album(int albumId) {
		return MemcachedPrefix.album + albumId;
	}
	
	public static String albumContainHidden(int albumId) {
		return MemcachedPrefix.album_all + albumId;
	}
	
	public static String variety(int aiiId) {
		return MemcachedPrefix.variety + aiiId;
	}

	/**
	 * The underscore between the two ids makes variety(1, 2) give _AlbumTop_variety_1_2, distinct
	 * from the one-argument variety(12).
	 */
	public static String variety(int albumId, int itemId) {
		return MemcachedPrefix.variety + albumId + "_" + itemId;
	}

	public static String varietyContainHidden(int albumId, int itemId) {
		return MemcachedPrefix.variety_all + albumId + "_" + itemId;
	}
	
	public static String varietyContainHidden(int aiiId) {
		return MemcachedPrefix.variety_all + aiiId;
	}

	public static String recommendNew(int channelId, int categoryId, int row) {
		return "_AlbumTop_recommend_" + channelId + "_" + categoryId + "_" + row;
	}

	public static String recommend_sameActor(int albumId) {
		return "_AlbumTop_recommend_sameActor_" + albumId;
	}

	public static String recommend_sameDirector(int albumId) {
		return "_AlbumTop_recommend_sameDirector_" + albumId;
	}

	public static String superAlbum(int superAlbumId) {
		return "_AlbumTop_superAlbum_" + superAlbumId;
	}

	public static String superAlbumByAlbumId(int albumId) {
		return "_AlbumTop_superAlbum_by_albumId_" + albumId;
	}

	/**
	 * areaIdsStr is appended as given, so the caller's formatting decides the key, and a null
	 * string adds the text null.
	 */
	public static String topAlbumIdsByAreaIds(int channelId, int rows, String areaIdsStr) {
		return "_AlbumTop_topAlbumIdsByAreaIds_" + channelId + "_" + rows + "_" + areaIdsStr;
	}

	public static String topAlbumsByAreaIds(int channelId, int rows, String areaIdsStr) {
		return "_AlbumTop_topAlbumsByAreaIds_" + channelId + "_" + rows + "_" + areaIdsStr;
	}

	public static String topWeekAlbumIdsByPlaytimes(int channelId, int rows) {
		return "_AlbumTop_topWeekAlbumIdsByPlaytimes_" + channelId + "_" + rows;
	}

	public static String topAlbumsByPlaytimes(int channelId, int rows) {
		return "_AlbumTop_topAlbumsByPlaytimes_" + channelId + "_" + rows;
	}

	public static String searchportalAlbumIds() {
		return "_AlbumTop_searchportal_albumIds";
	}
	
	public static String searchportalAiiIds() {
		return "_AlbumTop_searchportal_aiiIds";
	}

	public static String personId_albumItemInfoIds(int personId) {
		return "_AlbumTop_personId_albumItemInfoIds_" + personId;
	}

	public static String recommend_sameAuthor(int albumId) {
		return "_AlbumTop_recommend_sameAuthor_" + albumId;
	}

	/**
	 * aid and iid are joined with an underscore; for example, (4, 9) gives
	 * _AlbumTop_recommend_varieties_sameGuest_4_9.
	 */
	public static String recommend_varieties_sameGuest(int aid, int iid) {
		return "_AlbumTop_recommend_varieties_sameGuest_" + aid + "_" + iid; 
	}

	public static String recommend_sameGuest(int aid, int iid) {
		return "_AlbumTop_recommend_sameGuest_" + aid + "_" + iid;
	}

	public static String you_possible_like_aIds_or_aiiIds(int albumId) {
		return "_AlbumTop_you_possible_like_aIds_or_aiiIds_" + albumId;
	}

	public static String get_top_aiiIds_by_albumid(int albumId) {
		return "_AlbumTop_get_top_aiiIds_by_albumid_" + albumId;
	}

	/**
	 * Both ids appear with labels: itemId 8 and albumId 2 give
	 * _AlbumTop_get_albumItem_by_itemId_8_albumId_2.
	 */
	public static String get_albumItem_by_itemId_albumId(int itemId, int albumId) {
		return "_AlbumTop_get_albumItem_by_itemId_" + itemId + "_albumId_" + albumId;
	}
	
	public static String recommend_sameVoiceActor(int albumId) {
		return "_AlbumTop_recommend_sameVoiceActor_" + albumId;
	}
	
	public static String partner_item_basic_info_by_itemid(int itemId) {
		return MemcachedPrefix.partnerItemBasicInfo_prefix + itemId;
	}

	public static final String productions_channelId(int channelId) {
		return "_AlbumTop_productions_channelId_" + channelId;
	}

	public static final String pay_albumId(int albumId){
		return "_AlbumTop_pay_albumId_" + albumId;
	}
	
	/**
	 * Takes no argument, so it names a single key shared by all callers.
	 */
	public static final String all_payInfoes() {
		return "_AlbumTop_all_payInfoes_";
	}
	
	public static final String youkuId_albumId(int youkuId) {
		return MemcachedPrefix.youkuId_albumId_prefix + youkuId;
	}
	
	public static String latestPay_albumIds(){
		return "_AlbumTop_latestPay_albumIds_";
	}
	
	public static String personRoles_by_albumId(int albumId) {
		return "_AlbumTop_personRoles_by_albumId_" + albumId;
	}

	public static String albumPosterPics_by_albumId(int albumId) {
		return "_AlbumTop_albumPosterPics_by_albumId_" + albumId;
	}
	
	/**
	 * objid 6 and type 1 give _AlbumTop_get_prizes_by_objid_6_type_1.
	 */
	public static String get_prizes_by_objid_type(int objid, int type) {
        return "_AlbumTop_get_prizes_by_objid_" + objid + "_type_" + type;
    }
	
	public static String dvd_video(int itemId) {
        return DVD_VIDEO_PREFIX + itemId;
    }
	
	/**
	 * index 3 and num 100 give _AlbumTop_dvd_all_video_key_3_num_100, so each (index, num) pair is
	 * its own entry.
	 */
	public static String dvd_all_video(int index, int num) {
        return "_AlbumTop_dvd_all_video_key_" + index + "_num_" + num;
    }
	
	public static String itemEx_by_itemId(int itemId) {
        return "_AlbumTop_itemEx_by_itemId_" + itemId;
    }
	
	public static String itemIds_by_singerId(int personId) {
        return "_AlbumTop_itemIds_by_singerId_" + personId;
    }
	
	/**
	 * This key and videoOtherTypes_by_type sit under _AlbumTop_dvd_, while itemEx_by_itemId and
	 * itemIds_by_singerId do not.
	 */
	public static String singlesingerId_by_itemId(int itemId) {
        return "_AlbumTop_dvd_singlesingerId_by_itemId_" + itemId;
    }
	
	public static String videoOtherTypes_by_type(int type) {
        return "_AlbumTop_dvd_videoOtherTypes_by_type_" + type;
    }
	
}
