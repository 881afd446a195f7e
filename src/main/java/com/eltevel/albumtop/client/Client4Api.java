/*
 * Builds API-facing results on top of an AlbumTopServiceClient. It posts modify-time ranges and
 * parses the returned JSON, reads the variety ID map from memcached, and converts AlbumInfo
 * lookups into Album4Api and Variety4Api beans. The client passed to the constructor performs
 * every remote and cache access.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.Area;
import com.eltevel.albumtop.model.Category;
import com.eltevel.albumtop.model.SuperAlbum;
import com.eltevel.utils.json.JsonTool;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Client4Api {
    private static final Logger log = Logger.getLogger(Client4Api.class);
    private AlbumTopServiceClient client;

    public Client4Api(AlbumTopServiceClient client) {
        this.client = client;
    }

    public List<Category> getExistsCategories(int channelId) {
        return client.getExistsCategoriesFromLocalCache(channelId);
    }

    public List<Area> getExistsAreas(int channelId) {
        return client.getExistsAreasFromLocalCache(channelId);
    }

    public List<Integer> getExistsYears(int channelId) {
        return client.getExistsYearsFromLocalCache(channelId);
    }

    public List<AlbumInfo> selectAlbumInfoesBetweenModifyTime(String startTime, String endTime) {
        return client.getAlbumInfoListByAlbumIds(selectAlbumIdsBetweenModifyTime(startTime, endTime));
    }

    /**
     * Both times go into the POST body exactly as given, with no parsing or ordering check. The
     * reply is read as a Result, and getIdsWithEx supplies the IDs.
     */
    public List<Integer> selectAlbumIdsBetweenModifyTime(String startTime, String endTime) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        String json = client.httpPost(params);
        return JsonTool.readValue(json, Result.class).getIdsWithEx();
    }

    /**
     * Cache-first: a hit returns straight from the cached JSON. Only a miss costs a POST with an
     * empty parameter map, followed by a second cache read.
     */
    public Map<Integer, SuperAlbum> getAllVarietyAlbumIds4Api() {
        String json = (String) client.getMemCacheClient().get(MemcachedPrefix.all_albumIds_variety_api());

        if (null == json) {
            log.info("getAllVarietyAlbumIds4Api cache not hit");
            // the post fills the cache, which is then read again
            client.httpPost(new HashMap<String, Object>());
            json = (String) client.getMemCacheClient().get(MemcachedPrefix.all_albumIds_variety_api());
        }

        return JsonTool.readValue(json, Result.class).getAllVarietyAlbumIds4ApiWithEx();
    }

    /**
     * Wraps the single ID in a one-element list. An empty map means the album was not found and
     * gives null; otherwise the only value is returned.
     */
    public Album4Api getAlbum4ApiByAlbumId(int albumId) {
        Map<Integer, Album4Api> map = getAlbum4ApisByAlbumIds(Arrays.asList(albumId));
        return 0 == map.size() ? null : map.values().iterator().next();
    }

    public Map<Integer, Album4Api> getAlbum4ApisByAlbumIds(Collection<Integer> albumIds) {
        Map<Integer, AlbumInfo> map = client.getAlbumInfoesByAlbumIds(albumIds);
        Map<Integer, Album4Api> ret = new HashMap<Integer, Album4Api>(map.size());
        // Null entries are skipped, so requested albums that were not found are simply absent from
        // the result. Keys come from each AlbumInfo's own album ID, and every album kept costs one
        // more getItemIdsByAlbumId call.
        for (AlbumInfo albumInfo : map.values()) {
            if (albumInfo == null) {
                continue;
            }
            int albumId = albumInfo.getAlbumId();
            Album4Api album4Api = new Album4Api(albumInfo);
            album4Api.setItemIds(client.getItemIdsByAlbumId(albumId));
            ret.put(albumId, album4Api);
        }
        return ret;
    }

    public Variety4Api getVariety4Api(int albumId, int itemId) {
        AlbumInfo albumInfo = client.getVarietyByItemId(albumId, itemId);
        return null == albumInfo ? null : new Variety4Api(albumInfo);
    }

    public List<Variety4Api> getVarieties4Api(int albumId) {
        List<Variety4Api> ret = new LinkedList<Variety4Api>();
        // One Variety4Api is built per AlbumInfo, in the order the client returns them.
        for (AlbumInfo ai : client.getVarietiesByAlbumId(albumId)) {
            ret.add(new Variety4Api(ai));
        }
        return ret;
    }
}
