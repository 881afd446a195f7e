/*
 * Looks up albums, items, people, variety episodes, DVD records, posters and prizes for callers,
 * reading a shared memcached pool first and calling an HTTP service only on a miss. On a miss,
 * most lookups take one of two routes: they parse the service reply into a Result and return it,
 * or they ignore the reply and read the same memcached key again, relying on the service to have
 * filled it. All service calls go through httpGet or httpPost, which take the URL action from the
 * name of the calling method, so each method's name is part of the request it sends. Batch lookups
 * read every id through MemcachedGetter, post the missing ids as one comma-joined parameter, then
 * read back only those ids. Some lists that are loaded rarely (pay info, areas, languages, and
 * each channel's categories, areas and years) sit in five per-instance DaemonCache objects that
 * init() builds and that load through private methods of the same instance.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.AlbumItem;
import com.eltevel.albumtop.model.AlbumItemEx;
import com.eltevel.albumtop.model.Area;
import com.eltevel.albumtop.model.AudioLanguageIdName;
import com.eltevel.albumtop.model.Category;
import com.eltevel.albumtop.model.ChannelType;
import com.eltevel.albumtop.model.DvdModel;
import com.eltevel.albumtop.model.HdType;
import com.eltevel.albumtop.model.ItemEx;
import com.eltevel.albumtop.model.Language;
import com.eltevel.albumtop.model.PartnerItemBasicInfo;
import com.eltevel.albumtop.model.PayInfo;
import com.eltevel.albumtop.model.PersonDetail;
import com.eltevel.albumtop.model.PosterPicEnum;
import com.eltevel.albumtop.model.PrizeDetail;
import com.eltevel.albumtop.model.PrizeObjectTypeEnum;
import com.eltevel.albumtop.model.Production;
import com.eltevel.albumtop.model.SortType;
import com.eltevel.albumtop.model.SuperAlbum;
import com.eltevel.albumtop.model.Utility;
import com.eltevel.albumtop.model.VideoOtherType;
import com.eltevel.utils.cache.DaemonCache;
import com.eltevel.utils.cache.DaemonCacheDataCallBack;
import com.eltevel.utils.client.BaseClient;
import com.eltevel.utils.client.HTTPLongClientEx;
import com.eltevel.utils.client.MemcachedClientAdapter;
import com.eltevel.utils.json.JsonTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class AlbumBaseClient extends BaseClient {

    private static final Logger log = Logger.getLogger(AlbumBaseClient.class);

    /**
     * Socket timeout in milliseconds for the one-argument constructor. It is an instance field,
     * yet the constructor can read it after super() because instance field initializers run as
     * soon as super() returns.
     */
    private int DEFAULT_SOTIMEOUT = 5000;

    /**
     * Base URL placed in front of every action name by httpGet and httpPost, read from the
     * "server" property. No separator is added, so the action is appended directly: the base
     * followed by "getAllAreas.html". As an instance initializer it runs after BaseClient's
     * constructor, so the property lookup set up there is available.
     */
    private String serverURL = getPropValue("server");
    /**
     * Built once per instance by each constructor and used for every httpGet and httpPost call;
     * the static execGetHttp helpers create their own HttpClient instead.
     */
    private HTTPLongClientEx httpLongClient;
    /**
     * Used only by the two static execGetHttp helpers, as their User-Agent request header.
     */
    private final static String User_Agent = "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.0.12) Gecko/2009070611 Firefox/3.0.12 (.NET CLR3.5.30729)";
    /**
     * Passed as the encoding argument on every long-client call made by httpGet and httpPost.
     */
    private static final String DEFAULT_ENCODING = "utf8";

    /**
     * Handed to BaseClient and appended as the ver parameter on every service request. It is
     * static so that it is ready for the super(...) call, which runs before any instance field
     * exists.
     */
    private static String clientVersion = "19700101-000000"; // 客户端版本号

    static {
        try {
            // A jar manifest's implementation version replaces the default. Without one (classes
            // run from a folder), or on an exception, the default is kept.
            String version = AlbumBaseClient.class.getPackage()
                    .getImplementationVersion();
            if (version != null) {
                clientVersion = version;
            }
        } catch (Exception e) {
            log.error("clientVersion init fail :", e);
        }
    }

    /**
     * Service name that both constructors pass to BaseClient together with the properties location
     * and the client version.
     */
    private static final String SERVICE_NAME = "albumsrv";

    /**
     * 通过socketime构造
     *
     * @param propfileUrl
     * @param soTimeout
     */
    public AlbumBaseClient(String propfileUrl, int soTimeout) {
        // The order of steps is fixed: super() runs first, then the instance field initializers
        // (serverURL, the timeout and the null cache fields), then these lines. Because init()
        // runs last, the caches it builds replace the nulls and are not overwritten.
        super(propfileUrl, SERVICE_NAME, clientVersion);
        this.httpLongClient = super.newInstanceHTTPLongClient(soTimeout);
        init();
    }

    /**
     * 使用默认超时构造
     *
     * @param propfileUrl
     */
    public AlbumBaseClient(String propfileUrl) {
        super(propfileUrl, SERVICE_NAME, clientVersion);
        // Same three steps as the other constructor, with the 5000 ms default socket timeout.
        this.httpLongClient = super.newInstanceHTTPLongClient(DEFAULT_SOTIMEOUT);
        init();
    }

    /**
     * 构造所有的本地缓存
     */
    private DaemonCache<Integer, Map<Integer, PayInfo>> payInfoesCache = null;
    /**
     * Holds the area list and the language list under the string keys ALL_AREAS and ALL_LANGUAGES,
     * stored as plain Objects; the public getters cast them back. Any other key loads as null
     * through getInfoesFromLocalCache.
     */
    private DaemonCache<String, Object> localCache = null;
    /**
     * Keyed by channel id. Each channel's category list is loaded through getExistsCategories,
     * which sends that channel id as cid.
     */
    private DaemonCache<Integer, List<Category>> existsCategoriesLocalCache = null;
    private DaemonCache<Integer, List<Area>> existsAreasLocalCache = null;
    /**
     * Keyed by channel id like the two caches above. Years arrive as the plain id list of the
     * service reply from getExistsYears.
     */
    private DaemonCache<Integer, List<Integer>> existsYearsLocalCache = null;

    /**
     * Builds the five per-instance caches. Each callback calls a private loader of this same
     * instance, so a load sends a service request whose action is the loader's own method name,
     * for example getExistsAreas.html. init() must run after the field initializers that set these
     * fields to null, which is why both constructors call it last.
     */
    private void init() {

        // Each client builds its own five caches, which load through its own callbacks.
        payInfoesCache = new DaemonCache<Integer, Map<Integer, PayInfo>>(
                60,
                60,
                60,
                new DaemonCacheDataCallBack<Integer, Map<Integer, PayInfo>>() {
                    public Map<Integer, PayInfo> getDataByKey(Integer key) {
                        return AlbumBaseClient.this.getPayInfoes4Cache(key);
                    }
                });
        // Only key 1 is ever requested from this cache, by getAllPayInfoes4LocalCache, so the
        // whole albumId-to-PayInfo map is a single entry.
        payInfoesCache.setLocalCacheSize(10);

        localCache = new DaemonCache<String, Object>(
                60 * 60,
                60,
                60,
                new DaemonCacheDataCallBack<String, Object>() {
                    public Object getDataByKey(String key) {
                        // Sends the key to the area loader or the language loader by comparing it
                        // with the two constants; any other key yields null.
                        return AlbumBaseClient.this.getInfoesFromLocalCache(key);
                    }

                });
        localCache.setLocalCacheSize(100);

        existsCategoriesLocalCache = new DaemonCache<Integer, List<Category>>(
                60 * 300,
                60,
                60,
                new DaemonCacheDataCallBack<Integer, List<Category>>() {
                    public List<Category> getDataByKey(Integer key) {
                        return AlbumBaseClient.this.getExistsCategories(key);
                    }
                });
        existsCategoriesLocalCache.setLocalCacheSize(100);

        existsAreasLocalCache = new DaemonCache<Integer, List<Area>>(
                60 * 300,
                60,
                60,
                new DaemonCacheDataCallBack<Integer, List<Area>>() {
                    public List<Area> getDataByKey(Integer key) {
                        return AlbumBaseClient.this.getExistsAreas(key);
                    }
                });
        existsAreasLocalCache.setLocalCacheSize(100);

        existsYearsLocalCache = new DaemonCache<Integer, List<Integer>>(
                60 * 300,
                60,
                60,
                new DaemonCacheDataCallBack<Integer, List<Integer>>() {
                    public List<Integer> getDataByKey(Integer key) {
                        return AlbumBaseClient.this.getExistsYears(key);
                    }
                });
        existsYearsLocalCache.setLocalCacheSize(100);
    }

    // --------------------------------
    // 推荐影片函数 s
    // --------------------------------
    /**
     * 根据影片id获取该影片的同演员影片id列表
     *
     * @return
     */
    public ArrayList<Integer> getAlbumIdsBySameActor(int albumId) {
        // The ids are read with getListInt, which has three outcomes: null means a miss, the
        // "NULL" marker gives an empty list with no request, and anything else is parsed. On a
        // miss the service is asked with aid alone at action getAlbumIdsBySameActor, and the ids
        // in its Result reply are returned directly. This client writes nothing back to memcached.
        ArrayList<Integer> albumIds = this.getListInt(MemcachedPrefix
                .recommend_sameActor(albumId));
        if (albumIds != null) {
            return albumIds;
        } else {
            Result result = JsonTool.readValue(
                    this.httpGet(getParamAlbumId(albumId)), Result.class);
            return result.getIds();
        }
    }

    /**
     * 根据影片id获取该影片的同声优影片id列表
     *
     * @param albumId
     * @return
     */
    public ArrayList<Integer> getAlbumIdsBySameVoiceActor(int albumId) {
        // Works the same way as getAlbumIdsBySameActor: a cache read through getListInt, then on a
        // miss a GET whose action is this method's own name.
        ArrayList<Integer> albumIds = this.getListInt(MemcachedPrefix
                .recommend_sameVoiceActor(albumId));
        if (albumIds != null) {
            return albumIds;
        } else {
            Result result = JsonTool.readValue(
                    this.httpGet(getParamAlbumId(albumId)), Result.class);
            return result.getIds();
        }
    }

    /**
     * 根据影片id获取该影片的同导演影片id列表
     *
     * @param albumId
     * @return
     */
    public ArrayList<Integer> getAlbumIdsBySameDirector(int albumId) {
        // Same cache-then-service steps as the other same-person lookups, using the director key;
        // the action sent is getAlbumIdsBySameDirector.
        ArrayList<Integer> albumIds = this.getListInt(MemcachedPrefix
                .recommend_sameDirector(albumId));
        if (albumIds != null) {
            return albumIds;
        } else {
            Result result = JsonTool.readValue(
                    this.httpGet(getParamAlbumId(albumId)), Result.class);
            return result.getIds();
        }
    }

    /**
     * 根据影片id获取该影片的同编剧影片id列表
     *
     * @param albumId
     * @return
     */
    public ArrayList<Integer> getAlbumIdsBySameAuthor(int albumId) {
        // Same cache-then-service steps, using the author key; the action sent is
        // getAlbumIdsBySameAuthor.
        ArrayList<Integer> albumIds = this.getListInt(MemcachedPrefix
                .recommend_sameAuthor(albumId));
        if (albumIds != null) {
            return albumIds;
        } else {
            Result result = JsonTool.readValue(
                    this.httpGet(getParamAlbumId(albumId)), Result.class);
            return result.getIds();
        }
    }

    /**
     * 根据影片和某期综艺获取同嘉宾影片id列表
     *
     * @param albumId
     * @param itemId
     * @return
     */
    public ArrayList<Integer> getAlbumIdsBySameGuest(int albumId, int itemId) {
        // The key combines album and item, so each episode of a show has its own entry. On a miss
        // both aid and iid are sent, and the reply's ids are returned.
        ArrayList<Integer> albumIds = this.getListInt(MemcachedPrefix
                .recommend_sameGuest(albumId, itemId));
        if (albumIds != null) {
            return albumIds;
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aid", albumId);
            params.put("iid", itemId);
            Result result = JsonTool.readValue(this.httpGet(params),
                    Result.class);
            return result.getIds();
        }
    }

    /**
     * 根据影片和某期综艺获取同嘉宾综艺影片id列表
     *
     * @param albumId
     * @param itemId
     * @return
     */
    public ArrayList<Integer> getAiiIdsBySameGuest(int albumId, int itemId) {
        // Same steps as getAlbumIdsBySameGuest but with the varieties key. The request goes to
        // action getAiiIdsBySameGuest and returns the reply's ids as they are.
        ArrayList<Integer> aiiIds = this.getListInt(MemcachedPrefix
                .recommend_varieties_sameGuest(albumId, itemId));
        if (aiiIds != null) {
            return aiiIds;
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aid", albumId);
            params.put("iid", itemId);
            Result result = JsonTool.readValue(this.httpGet(params),
                    Result.class);
            return result.getIds();
        }
    }

    /**
     * 选出你可能喜欢的专辑ID列表
     *
     * @param albumId 专辑的ID
     * @return
     */
    public ArrayList<Integer> selectYouPossibleLikeIdsByAlbumId(int albumId) {
        // Same cache-then-service steps with aid alone; the action sent is
        // selectYouPossibleLikeIdsByAlbumId.
        ArrayList<Integer> albumIds = this.getListInt(MemcachedPrefix
                .you_possible_like_aIds_or_aiiIds(albumId));
        if (albumIds != null) {
            return albumIds;
        } else {
            Result result = JsonTool.readValue(
                    this.httpGet(getParamAlbumId(albumId)), Result.class);
            return result.getIds();
        }
    }

    /**
     * 优酷影片所需要的点数，只从缓存中读取
     */
    @Deprecated
    public Integer needMoney(int itemId) {
        // Reads from the cache only. A missing or empty value gives null, and no request is ever
        // made.
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .needMoney(itemId));
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        Integer value = null;

        // A cached value that does not parse as a plain integer, such as the "NULL" marker, is
        // dropped silently, and null is returned.
        try {
            value = Integer.valueOf(json);
        } catch (NumberFormatException ex) {
        }
        return value;
    }

    public List<AlbumItem> getAlbumItemsByAlbumId(int albumId) {
        // MemcachedKeyEx reads the whole item bundle stored for the album; a null result is the
        // miss case.
        List<AlbumItem> albumItems = MemcachedKeyEx.get(
                this.getMemCacheClient(),
                MemcachedPrefix.albumId_albumItems_bundle(albumId),
                AlbumItem.class);
        if (albumItems != null) {
            return albumItems;
        }  else {
        	// cache not hit
            log.info("getAlbumItemsByAlbumId: chache not hit:" + albumId);
            // The GET reply is ignored. The call only prompts the service to fill the bundle key,
            // which is then read again; if the key is still empty, null comes back.
            this.httpGet(getParamAlbumId(albumId));
            return MemcachedKeyEx.get(
                    this.getMemCacheClient(),
                    MemcachedPrefix.albumId_albumItems_bundle(albumId),
                    AlbumItem.class);
        }
    }
    
    /**
     * 该函数只从cache中获取AlbumItem数据，不会从service再次读取数据
     * 
     * @param albumId
     * @return
     */
    public List<AlbumItem> getAlbumItemsByAlbumIdFromCache(int albumId) {
    	// Reads from the cache only: no request is made, and a miss returns a new empty list, so
    	// the result is never null.
    	List<AlbumItem> albumItems = MemcachedKeyEx.get(
                this.getMemCacheClient(),
                MemcachedPrefix.albumId_albumItems_bundle(albumId),
                AlbumItem.class);
        if (null == albumItems) {
        	albumItems = new ArrayList<AlbumItem>();
        }
        
        return albumItems;
    }

    /**
     * Gathers every album id of every channel, then fetches each id as a separate one-id batch, so
     * the cost grows with the size of the catalogue. Ids with no info are left out.
     */
    public List<AlbumInfo> getAllAlbumInfoes() {
        List<AlbumInfo> list = new LinkedList<AlbumInfo>();

        for (Integer albumId : this.getAllAlbumIds()) {
            AlbumInfo ai = this.getAlbumInfoByAlbumId(albumId);
            if (ai != null) {
                list.add(ai);
            }
        }
        
		return list;
    }

    public List<Integer> getAllAlbumIds() {
        List<Integer> list = new LinkedList<Integer>();
        // Channel lists are joined in the order ChannelType.getAllEnum returns them; an id listed
        // under two channels appears twice.
        for (ChannelType channelType : ChannelType.getAllEnum()) {
            list.addAll(this.getAllAlbumIdsByChannelId(channelType.toInt()));
        }
        return list;
    }

    /**
     * 通过ChannelId获取所有的Album
     * @param channelId
     * @return
     */
    public List<Integer> getAllAlbumIdsByChannelId(int channelId) {
        // Unlike most reads here, the miss test is an empty list rather than null. The POST to
        // getAllAlbumIdsByChannelId only prompts the cache fill; its reply is ignored and the same
        // key is read again.
        List<Integer> albumIds = MemcachedKey.get(this.getMemCacheClient(),
                MemcachedPrefix.albumIds_channelId(channelId));
        if (albumIds.size() != 0) {
            return albumIds;
        } else {
            log.info("getAllAlbumIdsByChannelId cache not hit");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("cid", channelId);
            this.httpPost(params);
            albumIds = MemcachedKey.get(this.getMemCacheClient(),
                    MemcachedPrefix.albumIds_channelId(channelId));
            return albumIds;
        }
    }

    /**
     * 此函数只获取SuperAlbum
     */
    public SuperAlbum getSuperAlbumBySuperAlbumId(
            int superAlbumId) {
        // A non-null cached string is parsed as SuperAlbum JSON. On a miss the service is asked
        // with said, and the super album is taken out of the Result reply with
        // getSuperAlbumWithEx.
        String jsonSuperAlbum = getJsonFromMemcached(MemcachedPrefix
                .superAlbum(superAlbumId));
        if (jsonSuperAlbum != null) {
            return JsonTool.readValue(jsonSuperAlbum, SuperAlbum.class);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getSuperAlbumByAlbumId cache not hit:" + superAlbumId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("said", superAlbumId);
            Result result = JsonTool.readValue(httpGet(params),
                    Result.class);
            return result.getSuperAlbumWithEx();
        }
    }

    // ------------------------------------------
    // AlbumBaseClient 公用函数s
    // ------------------------------------------
    /**
     * 通过影片ID获取AlbumInfo 拿到albumId然后通过getAlbumInfoByAlbumId来获取albumInfo
     *
     * @param itemId 影片ID
     * @return
     */
    public AlbumInfo getAlbumInfoByItemId(int itemId) {
        // Only online albums are considered, through getAlbumIdByItemId; when an item belongs to
        // several albums, the first listed one wins.
        Integer albumId = this.getAlbumIdByItemId(itemId);
        return (albumId == null ? null : this.getAlbumInfoByAlbumId(albumId.intValue()));
    }

    public Integer getAlbumIdByItemId(int itemId) {
        List<Integer> albumIds = this.getAlbumIdsByItemId_withNull(itemId);
        // A null list and an empty list both give null, so a miss and an item with no album look
        // the same to callers.
        if (CollectionUtils.isEmpty(albumIds)) {
            return null;
        } else {
            return albumIds.get(0);
        }
    }

    /**
     * 根据itemid获取albumId列表，等同于selectAlbumIdsOnlyDisplayByItemId
     *
     * @param itemId 影片ID
     * @return
     */
    public List<Integer> getAlbumIdsByItemId(int itemId) {
        // Both names delegate to selectAlbumIdsOnlyDisplayByItemId, which returns an empty list,
        // not null, for items that fail its source-type check.
        return selectAlbumIdsOnlyDisplayByItemId(itemId);
    }

    /**
     * 和getAlbumIdsByItemId一样
     *
     * @param itemId 影片ID
     * @return
     */
    public List<Integer> getAlbumIdsByItemId_withNull(int itemId) {
        // Despite the suffix, this behaves exactly like getAlbumIdsByItemId and returns the same
        // list.
        return selectAlbumIdsOnlyDisplayByItemId(itemId);
    }

    /**
     * 根据PlaylistId获取albumInfo
     *
     * @param playlistId PlaylistID
     * @return
     */
    public AlbumInfo getAlbumInfoByPlaylistId(int playlistId) {
        Integer albumId = this.getAlbumIdByPlaylistId(playlistId);
        return (albumId == null ? null : this.getAlbumInfoByAlbumId(albumId.intValue()));
    }

    /**
     * 根据playlistId获取albumId
     *
     * @param playlistId
     * @return
     */
    public Integer getAlbumIdByPlaylistId(int playlistId) {
        List<Integer> albumIds = this.getAlbumIdsByPlaylistId(playlistId);
        // getAlbumIdsByPlaylistId never returns null, so an empty list is the only case that gives
        // null here.
        if (albumIds.size() == 0) {
            return null;
        } else {
            return albumIds.get(0);
        }
    }

    /**
     * 根据playListId获取albumId列表，只从缓存中获取数据，如果没有则返回空列表
     *
     * @param playlistId PlaylistID
     * @return
     */
    public List<Integer> getAlbumIdsByPlaylistId(int playlistId) {
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .playlistId_albumIds(playlistId));
        if (json == null) {
            return new LinkedList<Integer>();
        }
        return JsonTool.readValue2List(json, Integer.class);
    }

    /**
     * 根据albumId获取itemIds，从缓存中读取数据，如果未命中则自动调用httpPost，去访问url并更新cache，然后从cache里再次读取数据，然后返回。
     * 如果命中则直接返回
     *
     * @param albumId 专辑ID
     * @return list<Integer>
     */
    public List<Integer> getItemIdsByAlbumId(int albumId) {
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .albumId_itemIds(albumId));
        if (json != null) {
            return JsonTool.readValue2List(json, Integer.class);
        } else {
            log.info("getItemIdsByAlbumId cache not hit, albumId=" + albumId);
            // httpPost adds app, javaClient and ver to this map before sending, and derives the
            // action getItemIdsByAlbumId from this method. The reply is ignored, and the ids are
            // read from memcached again.
            this.httpPost(getParamAlbumId(albumId));
            return JsonTool
                    .readValue2List(
                            this.getJsonFromMemcached(MemcachedPrefix
                                    .albumId_itemIds(albumId)), Integer.class);
        }
    }

    /**
     * 根据albumId获取别名aiiIds，从缓存中读取数据，如果未命中则自动调用httpPost，去访问url并更新cache，然后从cache里再次读取数据，然后返回。
     * 如果命中则直接返回
     *
     * @param albumId 专辑或者综艺别名
     * @return
     */
    public List<Integer> getAiiIdsByAlbumId(int albumId) {
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .albumId_aiiIds(albumId));
        if (json != null) {
            return JsonTool.readValue2List(json, Integer.class);
        } else {
            log.info("getAiiIdsByAlbumId cache not hit, albumId=" + albumId);
            this.httpPost(getParamAlbumId(albumId));
            return JsonTool
                    .readValue2List(
                            this.getJsonFromMemcached(MemcachedPrefix
                                    .albumId_aiiIds(albumId)), Integer.class);
        }
    }

    /**
     * 根据地区获取专辑列表
     *
     * @param channelId 频道ID
     * @param rows      行数
     * @param areaId    地区id，如果是-1，则查询渠道top榜
     * @return
     */
    public List<AlbumInfo> getTopAlbumInfoesByAreaIds(int channelId, int rows,
                                                      int areaId) {

        // Area.all is the value for every area. It leaves the list empty, and the empty list later
        // joins to an empty areaIds value.
        List<Integer> areaIds = new LinkedList<Integer>();
        if (Area.all != areaId) {
            areaIds.add(areaId);
        }
        return getTopAlbumInfoesByAreaIds(channelId, rows, areaIds);
    }

    /**
     * 根据地区获取id
     *
     * @param channelId 频道id
     * @param rows      行数
     * @param areaId    地区id
     * @return
     */
    public List<Integer> getTopIdsByAreaIds(int channelId, int rows, int areaId) {
        List<Integer> areaIds = new LinkedList<Integer>();
        if (Area.all != areaId) {
            areaIds.add(areaId);
        }
        return getTopIdsByAreaIds(channelId, rows, areaIds);
    }

    /**
     * @param channelId
     * @param categoryId
     * @param cartoonType
     * @param serial
     * @param areaId      -1为查询全部
     * @param year
     * @param hdType
     * @param sortType
     * @param rows
     * @param hasCopyright
     * @return
     */
    public List<Integer> searchAlbumIds(int channelId, int categoryId,
                                        int cartoonType, int serial, int areaId, int year, int hdType,
                                        int sortType, int rows, Boolean hasCopyright) {
        List<Integer> areaIds = new LinkedList<Integer>();
        if (Area.all != areaId) {
            areaIds.add(areaId);
        }
        // This int form always asks for non-partner album ids, with isPartner false and needAiiIds
        // false. The channel, hd and sort ints are turned into their enums before the call.
        return this.searchAlbumIds(ChannelType.value2Obj(channelId),
                categoryId, cartoonType, serial, areaIds, year, HdType
                        .value2Obj(hdType), SortType.value2Obj(sortType), rows, false, false, hasCopyright);
    }

    /**
     * 根据过滤条件查询结果信息列表
     *
     * @return
     */
    public List<AlbumInfo> searchAlbums(ChannelType channelType, int categoryId,
                                        int cartoonType, int serial, Collection<Integer> areaIds, int year,
                                        HdType hdType, SortType sortType, int rows, Boolean isPartner,
                                        boolean needAiiIds, Boolean hasCopyright) {
        // The ids keep their search order, and the info list follows that order, with null where
        // an id has no info.
        List<Integer> ids = this.searchAlbumIds(channelType, categoryId,
                cartoonType, serial, areaIds, year, hdType, sortType, rows, isPartner, needAiiIds, hasCopyright);
        return this.getAlbumInfoListByAlbumIds(ids);
    }

    /**
     * 按时间获得专辑top榜
     *
     * @param channelId
     * @param startTime
     * @param endTime
     * @param areaIds
     * @param serial
     * @param rows
     * @param hasCopyright
     * @return
     */

    public List<Map<String, Object>> selectTopIdsByDaysAndAreaIds(int channelId, String startTime, String endTime, Collection<Integer> areaIds, Integer serial, int rows, Boolean hasCopyright) {

        // This lookup reads no cache; every call goes to the service at action
        // selectTopIdsByDaysAndAreaIds, and the reply is read with getListWithMapWithEx.
        if (rows > 500)
            throw new RuntimeException("rows must be be smaller or equal to 500");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cid", channelId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        // Optional filters are left out of the query when they are null or empty, so the service
        // applies whatever it does without them.
        if (CollectionUtils.isNotEmpty(areaIds)) {
            params.put("areaIds", StringUtils.join(areaIds, ','));
        }
        if (serial != null) {
            params.put("serial", serial);
        }
        params.put("rows", rows);
        if (null != hasCopyright) {
            params.put("hasCopyright", hasCopyright);
        }
        Result result = JsonTool.readValue(this.httpGet(params),
                Result.class);
        return result.getListWithMapWithEx();
    }

    /**
     * 按天数获得top榜id列表
     *
     * @param channelType
     * @param day
     * @param rows
     * @return
     */
    public List<Integer> selectTopIdsByDays(ChannelType channelType, boolean needAiiIds,
                                            int day, int rows, Boolean isPartner, Boolean hasCopyright) {

        // Every argument that shapes the result goes into the key, including the nullable
        // isPartner and hasCopyright. So the same channel, day and rows with different flags are
        // stored as separate entries.
        String key = MemcachedPrefix.topIdsByDays(channelType.toInt(), day,
                rows, isPartner, needAiiIds, hasCopyright);
        String json = getJsonFromMemcached(key);
        if (json != null) {
            return JsonTool.readValue2List(json, Integer.class);
        } else {
            log.info("searchIdsByDays cache not hit");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("cid", channelType.toInt());
            params.put("day", day);
            params.put("rows", rows);
            if (isPartner != null) {
                params.put("isPartner", isPartner);
            }

            if (null != hasCopyright) {
                params.put("hasCopyright", hasCopyright);
            }
            params.put("needAiiIds", needAiiIds);
            Result result = JsonTool.readValue(this.httpGet(params),
                    Result.class);
            return result.getIdsWithEx();
        }
    }

    /**
     * 根据过滤条件查询Id列表
     * <p/>
     * 注意，如果rows大于750，会自动变成750
     *
     * @param channelType    频道ID
     * @param categoryId     分类ID 如果为-1查询全部
     * @param cartoonType    动漫风格ID
     * @param serial         连载状态
     * @param areaIds        地区ID列表，如果要查询所有，则必须为空的List<Integer>，不能传null
     * @param year           年代ID，如果查询全部，则传0
     * @param hdType         高清类型ID，如果查询全部，则传0
     * @param sortType       排序类型ID，如果查询全部，则传0
     * @param rows           返回个数
     * @param isPartner
     * @param needAiiIds     是否需要Aii id，如果为true表示需要，false表示影片id
     * @param hasCopyright
     * @return 返回专辑ID列表
     */
    public List<Integer> searchAlbumIds(ChannelType channelType, int categoryId,
                                        int cartoonType, int serial, Collection<Integer> areaIds, int year,
                                        HdType hdType, SortType sortType, int rows, Boolean isPartner,
                                        boolean needAiiIds, Boolean hasCopyright) {
        // The cap is applied before the key is built, so rows 1000 and rows 750 share one key and
        // one request.
        if (rows > 750) {
            rows = 750;
        }
        String key = MemcachedPrefix.topIds(channelType.toInt(), categoryId,
                cartoonType, serial, areaIds, year, hdType.toInt(), sortType
                        .toInt(), rows, isPartner, needAiiIds, hasCopyright);
        String json = getJsonFromMemcached(key);
        if (json != null) {
            return JsonTool.readValue2List(json, Integer.class);
        } else {
            log.info("searchAlbumIds cache not hit, key=" + key);

            String areaIdsStr = StringUtils.join(areaIds, ',');
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("cid", channelType.toInt());
            params.put("categoryId", categoryId);
            params.put("cartoonType", cartoonType);
            params.put("serial", serial);
            params.put("areaIds", areaIdsStr);
            params.put("year", year);
            params.put("hdType", hdType.toInt());
            params.put("sortType", sortType.toInt());
            params.put("rows", rows);
            if (isPartner != null) {
                params.put("isPartner", isPartner);
            }
            if (null != hasCopyright) {
                params.put("hasCopyright", hasCopyright);
            }
            params.put("needAiiIds", needAiiIds);
            // On a miss the ids come straight from the Result reply; this client does not write
            // them to memcached.
            Result result = JsonTool.readValue(this.httpGet(params),
                    Result.class);
            return result.getIdsWithEx();
        }
    }

    /**
     * 根据地域Id获取top榜id列表
     */
    public List<Integer> getTopIdsByAreaIds(int channelId, int rows, Collection<Integer> areaIds) {
        // The joined string is part of the cache key as well as the request, so areas [1,2] and
        // [2,1] are separate entries.
        String areaIdsStr = StringUtils.join(areaIds, ',');
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .topAlbumIdsByAreaIds(channelId, rows, areaIdsStr));
        if (null == json) {
            // 如果未命中则应该会调用后台把结果放入到内存中
            log.info("getTopAlbumIdsByAreaIds cache not hit");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("cid", channelId);
            params.put("rows", rows);
            params.put("areaIds", areaIdsStr);
            // On a miss the service reply takes the place of json, so the single parse below
            // serves both paths. This works because the cached value is stored in the same Result
            // form.
            json = this.httpGet(params);
        }
        Result result = JsonTool.readValue(json, Result.class);
        return result.getIdsWithEx();
    }

    /**
     * 根据地域Id获取专辑详细信息列表
     */
    public List<AlbumInfo> getTopAlbumInfoesByAreaIds(int channelId, int rows, Collection<Integer> areaIds) {

        // 多取两个，过滤掉取不到信息的id后仍能凑够rows个
        List<Integer> ids = this.getTopIdsByAreaIds(channelId, rows + 2, areaIds);
        // On the variety channel the top ids are aii ids, so they go through the variety lookup;
        // other channels use album ids. Both paths drop ids without info and stop at rows: rows 10
        // requests 12 ids and returns at most 10.
        if (channelId == ChannelType._31综艺.toInt()) {
            // 如果是综艺频道
            return this.getVarietyListByAlbumItemInfoIds(ids, rows);
        } else {
            return this.getAlbumInfoListByAlbumIds(ids, rows);
        }
    }

    /**
     * 根据albumId获取albumInfo先从Memcached中获取数据，如果未命中则自动通过httpPost调用cache更新，然后再次从cache里读取数据，返回最终的数据
     * <p/>
     * 如果命中则直接返回
     *
     * @param albumId 专辑ID
     * @return
     */
    public AlbumInfo getAlbumInfoByAlbumId(int albumId) {

        // The one-id batch map is either empty or holds only this id, so its first value is the
        // answer.
        Map<Integer, AlbumInfo> map = getAlbumInfoesByAlbumIds(Arrays.asList(albumId));
        return (0 == map.size() ? null : map.values().iterator().next());
    }

    /**
     * 根据albumId获取AlbumItemInfo，如果命中则直接返回
     *
     * @param albumId
     * @param itemId
     * @return
     */
    public AlbumInfo getVarietyByItemId(int albumId, int itemId) {
        // A blank value means a miss, and the "NULL" marker means the episode is known to be
        // absent. On a miss aid and iid go to action getVarietyByItemId, and the reply is
        // unwrapped with getAlbumInfoWithEx.
        String json = getJsonFromMemcached(MemcachedPrefix.variety(albumId,
                itemId));
        if (StringUtils.isNotBlank(json)) {
            if ("NULL".equals(json)) {
                return null;
            }
            return JsonTool.readValue(json, AlbumInfo.class);
        } else {
            log.info("getVarietyByItemId cache not hit:" + albumId + ","
                    + itemId);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aid", albumId);
            params.put("iid", itemId);
            Result result = JsonTool.readValue(this.httpGet(params),
                    Result.class);
            return result.getAlbumInfoWithEx();
        }
    }

    /**
     * 根据别名Id获取AlbumItemInfo 先从Memcached中获取数据，如果未命中则自动通过httpPost调用cache更新，
     * 然后再次从cache里读取数据，返回最终的数据
     * <p/>
     * 如果命中则直接返回
     *
     * @param aiiId 别名ID
     */
    public AlbumInfo getVarietyByAiiId(int aiiId) {
        // An aii id that the batch cannot resolve gives null from the map.
        return this.getVarietiesByAlbumItemInfoIds(Arrays.asList(aiiId)).get(aiiId);
    }

    /**
     * 根据personId获取人物详细介绍包括相关作品，与getPersonDetailsByPersonIds有重复
     *
     * @param personId 人物ID
     * @return
     */
    public PersonDetail getPersonDetailByPersonId(int personId) {
        // Ids of zero or less are turned away before any cache access or request.
        if (personId <= 0) {
            return null;
        }
        return this.getPersonDetailsByPersonIds(Arrays.asList(personId)).get(personId);
    }

    /**
     * 根据PersonIds获取人物详细介绍列表：先从Memcached中获取数据，如果未命中则自动通过httpPost调用 cache更新，
     * 然后再次从cache里读取数据，返回最终的数据
     * <p/>
     * 如果命中则直接返回
     *
     * @param personIds
     * @return
     */
    public List<PersonDetail> getPersonDetailListByPersonIds(Collection<Integer> personIds) {

        Map<Integer, PersonDetail> map = this.getPersonDetailsByPersonIds(personIds);
        List<PersonDetail> pds =
                new ArrayList<PersonDetail>(map.size());
        // 这样做的目的是为了保证顺序不乱
        for (Integer personId : personIds) {
            // The list has one slot per requested id, in request order. Ids that cannot be
            // resolved become null entries, and repeated ids repeat.
            pds.add(map.get(personId));
        }

        return pds;
    }

    /**
     * 根据PersonIds获取人物详细介绍
     *
     * @param personIds
     * @return
     */
    public Map<Integer, PersonDetail> getPersonDetailsByPersonIds(Collection<Integer> personIds) {

        // The map is sized to the request. An empty request returns at once, before memcached is
        // touched.
        HashMap<Integer, PersonDetail> map =
                new HashMap<Integer, PersonDetail>(personIds.size());
        if (personIds.size() == 0) {
            return map;
        }

        List<Integer> personIdsNeedSearchDb = new LinkedList<Integer>();

        // MemcachedGetter reads each id under the "_personDetail_" prefix; ids it cannot find are
        // simply absent from the map it returns.
        MemcachedGetter<PersonDetail> mg =
                new MemcachedGetter<PersonDetail>(personIds, PersonDetail.class, this
                        .getMemCacheClient(), "_personDetail_");

        map.putAll(mg.getMemcachedObjs());

        for (Integer personId : personIds) {
            if (false == map.containsKey(personId)) {
                personIdsNeedSearchDb.add(personId);
            }
        }

        // Only the missing ids are sent, joined by commas as pids, for example "7,12". The reply
        // is ignored and those ids are read again; ids still missing afterwards stay absent from
        // the returned map.
        if (personIdsNeedSearchDb.size() > 0) {
            log.info("getPersonDetailsByPersonIds cache not hit:" + personIdsNeedSearchDb);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pids", StringUtils.join(personIdsNeedSearchDb, ','));
            this.httpPost(params);

            MemcachedGetter<PersonDetail> mg1 =
                    new MemcachedGetter<PersonDetail>(personIdsNeedSearchDb, PersonDetail.class,
                            this.getMemCacheClient(), "_personDetail_");

            map.putAll(mg1.getMemcachedObjs());
        }

        return map;
    }

    /**
     * 根据专辑ID获取专辑详细信息列表： 先从Memcached中获取数据，如果未命中则自动通过httpPost调用cache 更新，然后再次从cache里读取数据，
     * 返回最终的数据
     * <p/>
     * 如果命中则直接返回
     *
     * @param albumIds 专辑ID列表
     * @return
     */
    public List<AlbumInfo> getAlbumInfoListByAlbumIds(Collection<Integer> albumIds) {

        // Keeps one slot per requested id in request order, so missing albums appear as null
        // entries.
        Map<Integer, AlbumInfo> map = this.getAlbumInfoesByAlbumIds(albumIds);
        List<AlbumInfo> albumInfoes = new ArrayList<AlbumInfo>(map.size());

        // 这样做的目的是为了保证顺序不乱
        for (Integer albumId : albumIds) {
            albumInfoes.add(map.get(albumId));
        }
        return albumInfoes;
    }

    /**
     * 根据专辑ID获取专辑详细信息列表
     * <p/>
     *
     * @param albumIds 专辑ID列表
     * @param rows     返回的个数
     * @return 专辑信息
     */
    public List<AlbumInfo> getAlbumInfoListByAlbumIds(Collection<Integer> albumIds, int rows) {

        // Unlike the one-argument form, ids with no info are skipped, and the loop stops once rows
        // entries are collected. A rows value of zero or less never equals the size after an add,
        // so every entry found is returned.
        Map<Integer, AlbumInfo> map = this.getAlbumInfoesByAlbumIds(albumIds);
        List<AlbumInfo> albumInfoes = new ArrayList<AlbumInfo>(map.size());

        // 这样做的目的是为了保证顺序不乱
        for (Integer albumId : albumIds) {
            AlbumInfo ai = map.get(albumId);
            if (ai == null) {
                continue;
            }
            albumInfoes.add(ai);
            if (albumInfoes.size() == rows) {
                break;
            }
        }

        return albumInfoes;
    }

    /**
     * getAlbumInfoesByAlbumIds
     *
     * @param albumIds
     * @return
     */
    public Map<Integer, AlbumInfo> getAlbumInfoesByAlbumIds(Collection<Integer> albumIds) {

        HashMap<Integer, AlbumInfo> map =
                new HashMap<Integer, AlbumInfo>(albumIds.size());
        if (albumIds.size() == 0) {
            return map;
        }

        // 因为有可能某些AlbumId在Memcached中是没缓存的，需要通过后台更新他的缓存，所以需要
        // 首先请求后台更新缓存，然后才能通过Memcached来获取
        List<Integer> albumIdsNeedSearchDb = new LinkedList<Integer>();

        // Online album info lives under the "_AlbumTop_album_" prefix; the batch steps match
        // getPersonDetailsByPersonIds: read all ids, post the missing ones as aids, then read
        // those again.
        MemcachedGetter<AlbumInfo> mg =
                new MemcachedGetter<AlbumInfo>(albumIds, AlbumInfo.class, this
                        .getMemCacheClient(), "_AlbumTop_album_");

        map.putAll(mg.getMemcachedObjs());

        for (Integer albumId : albumIds) {
            if (false == map.containsKey(albumId)) {
                albumIdsNeedSearchDb.add(albumId);
            }
        }

        // The POST goes to action getAlbumInfoesByAlbumIds. Missing ids are joined by commas, so
        // ids 3 and 9 are sent as aids=3,9.
        if (albumIdsNeedSearchDb.size() > 0) {
            log.info("getAlbumInfoesByAlbumIds cache not hit:"
                    + albumIdsNeedSearchDb);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aids", StringUtils.join(albumIdsNeedSearchDb, ','));
            this.httpPost(params);

            MemcachedGetter<AlbumInfo> mg1 =
                    new MemcachedGetter<AlbumInfo>(albumIdsNeedSearchDb, AlbumInfo.class,
                            this.getMemCacheClient(), "_AlbumTop_album_");

            map.putAll(mg1.getMemcachedObjs());
        }
        return map;
    }

    /**
     * 根据别名ID列表获取综艺最新一期的别名详细信息列表
     *
     * @param aiiIds 别名ID列表
     * @return 别名信息列表
     */
    public List<AlbumInfo> getVarietyListByAlbumItemInfoIds(
            Collection<Integer> aiiIds) {

        // One slot per requested aii id in request order; unresolved ids become null.
        Map<Integer, AlbumInfo> map = this
                .getVarietiesByAlbumItemInfoIds(aiiIds);
        List<AlbumInfo> varieties = new ArrayList<AlbumInfo>(map.size());
        // 这样做的目的是为了保证顺序不乱
        for (Integer aiiId : aiiIds) {
            varieties.add(map.get(aiiId));
        }
        return varieties;
    }

    /**
     * 根据别名ID列表获取综艺最新一期的别名详细信息列表
     *
     * @param aiiIds 别名ID
     * @param rows   返回个数
     * @return 别名信息列表
     */
    public List<AlbumInfo> getVarietyListByAlbumItemInfoIds(
            Collection<Integer> aiiIds, int rows) {

        // Skips unresolved ids and stops at rows entries; rows of zero or less returns everything
        // found.
        Map<Integer, AlbumInfo> map = this
                .getVarietiesByAlbumItemInfoIds(aiiIds);
        List<AlbumInfo> varieties = new ArrayList<AlbumInfo>(map.size());
        // 这样做的目的是为了保证顺序不乱
        for (Integer aiiId : aiiIds) {
            AlbumInfo variety = map.get(aiiId);
            if (variety == null) {
                continue;
            }
            varieties.add(variety);
            if (varieties.size() == rows) {
                break;
            }
        }

        return varieties;
    }

    /**
     * 根据albumId获取最新一期或最后一期的综艺别名 缓存命中则直接返回,未命中则调用后台生成缓存
     * 然后重新从缓存读取
     *
     * @param albumId 综艺别名ID
     * @return
     */
    public List<Integer> selectTopAiiIdsByAlbumId(int albumId) {
        // Uses getListInt, so the "NULL" marker gives an empty list with no request; on a miss the
        // service's ids are returned straight from its reply.
        List<Integer> aiiIds = this.getListInt(MemcachedPrefix
                .get_top_aiiIds_by_albumid(albumId));

        if (aiiIds != null) {
            return aiiIds;
        } else {
            log.info("selectTopAiiIdsByAlbumId cache not hit, albumId="
                    + albumId);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aid", albumId);
            Result result = JsonTool.readValue(this.httpGet(params),
                    Result.class);
            return result.getIdsWithEx();
        }
    }

    /**
     * 根据别名Id列表获取别名详细信息
     *
     * @param aiiIds 别名ID列表
     * @return
     */
    public Map<Integer, AlbumInfo> getVarietiesByAlbumItemInfoIds(
            Collection<Integer> aiiIds) {

        HashMap<Integer, AlbumInfo> map = new HashMap<Integer, AlbumInfo>(
                aiiIds.size());
        if (aiiIds.size() == 0) {
            return map;
        }

        List<Integer> aiiIdsNeedSearchDb = new LinkedList<Integer>();

        // Variety info is read under the "_AlbumTop_variety_" prefix, separate from album info, so
        // an aii id and an album id with the same number do not collide.
        MemcachedGetter<AlbumInfo> mg = new MemcachedGetter<AlbumInfo>(aiiIds,
                AlbumInfo.class, this.getMemCacheClient(),
                "_AlbumTop_variety_");

        map.putAll(mg.getMemcachedObjs());

        for (Integer aiiId : aiiIds) {
            if (false == map.containsKey(aiiId)) {
                aiiIdsNeedSearchDb.add(aiiId);
            }
        }

        if (aiiIdsNeedSearchDb.size() > 0) {
            log.info("getVarietiesByAlbumItemInfoIds cache not hit:"
                    + aiiIdsNeedSearchDb);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aiiIds", StringUtils.join(aiiIds, ','));
            this.httpPost(params);

            MemcachedGetter<AlbumInfo> mg1 = new MemcachedGetter<AlbumInfo>(
                    aiiIdsNeedSearchDb, AlbumInfo.class,
                    this.getMemCacheClient(), "_AlbumTop_variety_");

            map.putAll(mg1.getMemcachedObjs());
        }
        return map;
    }

    /**
     * 根据综艺的albumId获取综艺Variety信息列表
     *
     * @param albumId 综艺类ID
     * @return
     */
    public List<AlbumInfo> getVarietiesByAlbumId(int albumId) {
        // The order follows the album's aii id list from getAiiIdsByAlbumId; episodes whose info
        // cannot be loaded are dropped.
        List<AlbumInfo> ret = new LinkedList<AlbumInfo>();
        List<Integer> aiiIds = this.getAiiIdsByAlbumId(albumId);
        Map<Integer, AlbumInfo> map = this
                .getVarietiesByAlbumItemInfoIds(aiiIds);
        for (Integer aiiId : aiiIds) {
            AlbumInfo ai = map.get(aiiId);
            if (null != ai) {
                ret.add(ai);
            }
        }
        return ret;
    }

    /**
     * 根据传入的一个map参数使用http GET访问得到返回结果。
     * url的action名取自调用本函数的方法名。
     *
     * @param params 参数列表
     * @return 返回结果
     */
    protected String httpGet(Map<String, Object> params) {
        // The app value from BaseClient is required; a blank value fails before the URL is built
        // or any request is made.
        if (StringUtils.isBlank(getApp()))
            throw new IllegalArgumentException("app参数不可为空");
        StringBuilder buf = new StringBuilder();
        // Each entry becomes &key=value using the value's string form, in the map's own iteration
        // order, which a HashMap does not fix.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            buf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        // Frame 1 of a fresh stack trace is the direct caller, so the caller's name becomes the
        // action. For example, getAlbumIdsBySameActor(5) requests serverURL +
        // "getAlbumIdsBySameActor.html?javaClient=true&app=" + app + "&aid=5&ver=" +
        // clientVersion. Renaming a caller, or routing this call through another helper, changes
        // the URL.
        String url = serverURL
                + new RuntimeException().getStackTrace()[1].getMethodName()
                + ".html?javaClient=true&app=" + getApp() + buf + "&ver="
                + clientVersion;
        return this.httpLongClient.geturlcontent(url, true,
                DEFAULT_ENCODING);
    }

    /**
     * 根据传入的一个map参数使用http GET访问得到返回结果。
     *
     * @param params     参数列表
     * @param methodName url的固定函数名称，区分大小写
     * @return 返回结果
     */
    protected String httpGet(Map<String, Object> params,
                                    String methodName) {
        // This overload takes the action from its argument instead of the stack, so the URL does
        // not depend on which method calls it. getOtherAlbumItemIdsByAlbumId uses it to share
        // another method's action.
        if (StringUtils.isBlank(getApp())) {
            throw new IllegalArgumentException("app参数不可为空");
        }

        StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            buf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        String url = serverURL + methodName
                + ".html?javaClient=true&app=" + getApp() + buf + "&ver=" + clientVersion;

        return this.httpLongClient.geturlcontent(url, true,
                DEFAULT_ENCODING);
    }

    /**
     * 根据传入的一个map参数使用http POST访问得到返回结果。
     * url的action名取自调用本函数的方法名。
     *
     * @param params 参数列表
     * @return 返回结果
     */
    protected String httpPost(Map<String, Object> params) {
        if (StringUtils.isBlank(getApp()))
            throw new IllegalArgumentException("app参数不可为空");
        // These three keys are written into the caller's own map, so a map reused across calls
        // keeps them. In selectDvdInfoesByItemIds they are simply rewritten with the same values
        // on each round.
        params.put("app", getApp());
        params.put("javaClient", true);
        params.put("ver", clientVersion);
        // Same stack-frame rule as httpGet: the caller's method name is the action, so
        // getAllPayInfoes posts to serverURL + "getAllPayInfoes.html".
        String actionName = new RuntimeException().getStackTrace()[1].getMethodName();
        String url = this.serverURL + actionName + ".html";
        // Unlike httpGet, the parameters travel in the map rather than in the URL.
        return this.httpLongClient.geturlcontent(url, false,
                params, DEFAULT_ENCODING);
    }

    public boolean safeCheck() {
        return true;
    }

    /**
     * 通过get方式访问url
     *
     * @param url
     * @return
     */
    protected static String execGetHttp(String url) {
        // A new HttpClient is created on every call, with 3000 ms connection and socket timeouts
        // and the fixed User-Agent header.
        HttpClient client = new HttpClient();
        HttpMethod httpMethod = new GetMethod(url);
        httpMethod.setRequestHeader("User-Agent", User_Agent);
        HttpConnectionManagerParams params = new HttpConnectionManagerParams();
        int timeout = 3000;
        params.setConnectionTimeout(timeout);
        params.setSoTimeout(timeout);
        client.getHttpConnectionManager().setParams(params);
        // The result starts as the empty string; if executing the request or reading the body
        // throws, the error is logged and "" is returned.
        String result = "";
        try {
            client.executeMethod(httpMethod);
            result = httpMethod.getResponseBodyAsString();
        } catch (Exception e) {
            log.error("execGetHttp error", e);
        } finally {
            // The connection is released on every path, whether the call succeeded or failed.
            httpMethod.releaseConnection();
        }
        return result;
    }

    protected static String execGetHttp(String url, NameValuePair... queryParams) {
        HttpClient client = new HttpClient();
        HttpMethod httpMethod = new GetMethod(url);
        httpMethod.setRequestHeader("User-Agent", User_Agent);
        HttpConnectionManagerParams params = new HttpConnectionManagerParams();
        int timeout = 3000;
        params.setConnectionTimeout(timeout);
        params.setSoTimeout(timeout);
        // Same as the one-argument form, except that the given pairs are set as the method's query
        // string before the request runs.
        httpMethod.setQueryString(queryParams);
        client.getHttpConnectionManager().setParams(params);
        String result = "";
        try {
            client.executeMethod(httpMethod);
            result = httpMethod.getResponseBodyAsString();
        } catch (Exception e) {
            log.error("execGetHttp error", e);
        } finally {
            httpMethod.releaseConnection();
        }
        return result;
    }

    /*
      * JSP接口的参数map，参数是专辑的ID
      */
    protected Map<String, Object> getParamAlbumId(int albumId) {
        // Builds the single aid parameter shared by many album lookups; a new map each time, since
        // httpPost adds its own keys to the map it receives.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aid", albumId);
        return params;
    }

    /**
     * Gives three distinct outcomes: null when the key is absent (a miss the caller must handle),
     * an empty list for the "NULL" marker, and the parsed ids otherwise.
     */
    protected ArrayList<Integer> getListInt(String key) {
        String json = this.getJsonFromMemcached(key);
        if (json == null) {
            return null;
        }
        if ("NULL".equals(json)) {
            return new ArrayList<Integer>();
        }
        return JsonTool.readValue2List(json, Integer.class);
    }

    /**
     * memcached获取json数据
     *
     * @param key
     * @return
     */
    protected String getJsonFromMemcached(String key) {
        // The cast assumes every value under these keys is stored as a String.
        return (String) this.getMemCacheClient().get(key);
    }

    /**
     * MemCacheClient
     */
    protected MemcachedClientAdapter getMemCacheClient() {
        // Every key this client reads lives in the memcached pool registered under the name
        // albumtop.
        return this.getMemCacheClientAdapter("albumtop");
    }

    /**
     * 获取memcache客户端
     *
     * @return
     */
    private MemcachedClientAdapter getPTSMemCacheClient() {
        // Returns the pool registered under the name ptsmem.
        return this.getMemCacheClientAdapter("ptsmem");
    }

    /**
     * 根据aid获取其它类型影片的itemId列表
     *
     * @param albumId 节目专辑ID
     * @return 返回其它类型影片ID列表
     */
    public List<Integer> getOtherAlbumItemIdsByAlbumId(int albumId) {
        // On a miss it calls the fixed action getOtherAlbumItemsByAlbumId, the same action the
        // AlbumItem variant below reaches through its own name. The reply is ignored and the key
        // is read again, so the result can still be null.
        List<Integer> ids = this.getListInt(MemcachedPrefix.albumId_otherItemIds(albumId));
        if (ids != null) {
            return ids;
        }
        if (log.isInfoEnabled())
            log.info("getOtherAlbumItemIdsByAlbumId cache not hit, albumId=" + albumId);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aid", albumId);
        this.httpGet(params, "getOtherAlbumItemsByAlbumId");
        return this.getListInt(MemcachedPrefix.albumId_otherItemIds(albumId));
    }

    /**
     * 根据aid获取其它类型影片的AlbumItem列表
     *
     * @param albumId
     * @return
     */
    public List<AlbumItem> getOtherAlbumItemsByAlbumId(int albumId) {

        // Tries the cache first; only a null id list, not an empty one, counts as a miss.
        List<AlbumItem> albumItems = this.getOtherAlbumItemsByAlbumIdFromMemcached(albumId);
        if (albumItems != null) {
            return albumItems;
        }

        // 缓存中没有,需要更新缓存
        if (log.isInfoEnabled()) {
            log.info("getOtherAlbumItemsByAlbumId cache not hit, albumId=" + albumId);
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aid", albumId);
        // The action here is getOtherAlbumItemsByAlbumId, taken from this method's name, and the
        // reply is ignored before the cache is read again.
        this.httpGet(params);
        return this.getOtherAlbumItemsByAlbumIdFromMemcached(albumId);


    }

    /**
     * 从cache中获取albumItems
     *
     * @param albumId
     * @return
     */
    private List<AlbumItem> getOtherAlbumItemsByAlbumIdFromMemcached(int albumId) {
        // A null id list means a miss and yields null. Otherwise each id is resolved through
        // getAlbumItemByAidAndIid, which may call the service itself, and items it cannot find are
        // skipped.
        List<Integer> ids = this.getListInt(MemcachedPrefix.albumId_otherItemIds(albumId));
        List<AlbumItem> albumItems = null;
        if (null != ids) {
            albumItems = new ArrayList<AlbumItem>();
            for (Integer itemId : ids) {
                AlbumItem albumItem = this.getAlbumItemByAidAndIid(albumId, itemId);
                if (albumItem == null) {
                    continue;
                }
                albumItems.add(albumItem);
            }
        }
        return albumItems;
    }

    public Map<Integer, PartnerItemBasicInfo> getPartnerItemsBasicInfoByItemIds(Collection<Integer> itemIds) {

        // Null or empty input gives null, not an empty map.
        if (CollectionUtils.isEmpty(itemIds)) {
            return null;
        }

        Map<Integer, PartnerItemBasicInfo> map = new HashMap<Integer, PartnerItemBasicInfo>();

        List<Integer> searchDB = new ArrayList<Integer>();

        for (Integer itemId : itemIds) {
            // Items that fail the source-type check are left out of the result entirely; they are
            // neither looked up nor requested.
            if (!Utility.sourceTypeByItemId(itemId).isYouku()) {
                continue;
            }

            String json =
                    this.getJsonFromMemcached(MemcachedPrefix.partner_item_basic_info_by_itemid(itemId));

            // A blank cached value counts as a miss.
            if (StringUtils.isBlank(json)) {
                searchDB.add(itemId);
                continue;
            } else {
                map.put(itemId, PartnerItemBasicInfo.readValue(json));
            }
        }

        if (searchDB.size() > 0) {
            log.info("getPartnerItemsBasicInfoByItemIds cache not hit:" + searchDB);

            Map<String, Object> params = new HashMap<String, Object>();
            // All misses go in a single request as a comma-joined iids value, for example "11,42";
            // the reply itself is ignored.
            params.put("iids", StringUtils.join(searchDB, ","));
            this.httpPost(params);
        }

        // Each miss is read from memcached again; those still blank are left out of the map.
        for (Integer itemId : searchDB) {
            String json =
                    this.getJsonFromMemcached(MemcachedPrefix.partner_item_basic_info_by_itemid(itemId));

            if (StringUtils.isBlank(json)) {
                continue;
            }

            map.put(itemId, PartnerItemBasicInfo.readValue(json));
        }

        return map;
    }

    /**
     * 从cache中获取partnerItemBasicInfo 通过传入的itemId判断，itemId的sourceType必须为youku
     *
     * @param itemId
     * @return
     */
    public PartnerItemBasicInfo getPartnerItemBasicInfoByItemId(int itemId) {
        // itemId的sourceType必须为youku
        if (!Utility.sourceTypeByItemId(itemId).isYouku()) {
            return null;
        }
        // The list holds one id, so the map contains either that id or nothing.
        return this.getPartnerItemsBasicInfoByItemIds(Arrays.asList(itemId)).get(itemId);
    }

    /**
     * 判断item是否属于某个上线的专辑
     *
     * @param itemId
     * @return
     */
    public boolean isOfficalItem(int itemId) {
        // True when the item belongs to at least one online album. Items that fail the source-type
        // check give false, because their album list is empty.
        List<Integer> ids = this.selectAlbumIdsOnlyDisplayByItemId(itemId);

        return !CollectionUtils.isEmpty(ids);
    }

    public List<Integer> filterOfficalItems(List<Integer> itemIds) {

        List<Integer> officalItemIds = new ArrayList<Integer>();

        if (CollectionUtils.isEmpty(itemIds)) {
            return officalItemIds;
        }

        // Each id costs its own lookup, which may mean a request; input order is kept and
        // duplicates repeat.
        for (Integer itemId : itemIds) {
            List<Integer> ids = this.selectAlbumIdsOnlyDisplayByItemId(itemId);

            if (CollectionUtils.isNotEmpty(ids)) {
                officalItemIds.add(itemId);
            }
        }

        return officalItemIds;

    }

    //====================选出影片的优酷编码和部分其他信息============
    public String selectYoukuItemInfoByYoukuCode(Collection<String> youkuCodes) {
        // Empty input returns "" without a request, and more than 100 codes throws. Otherwise the
        // codes are joined by commas and the reply's msg field is returned as it is.
        if (CollectionUtils.isEmpty(youkuCodes))
            return "";
        if (youkuCodes.size() > 100)
            throw new RuntimeException("youkuCodes is more than 100");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("youkuCodes", StringUtils.join(youkuCodes, ','));

        Result r = JsonTool.readValue(
                this.httpPost(params),
                Result.class);
        return r.getMsg();
    }

    /**
     * @return albumId中最大的ID
     */
    public int getMaxAlbumId() {
        // All three max-id getters go through geInt, so a missing key or the "NULL" marker gives
        // 0.
        return this.geInt("_AlbumTop_maxAlbumId_");
    }

    /**
     * @return personId中最大的ID
     */
    public int getMaxPersonId() {
        return this.geInt("_AlbumTop_maxPersonId_");
    }

    /**
     * @return 别名Id中最大的ID
     */
    public int getMaxAiiId() {
        return this.geInt("_AlbumTop_maxAiiId_");
    }

    /**
     * @param key
     * @return
     */
    protected int geInt(String key) {
        // An absent key and the "NULL" marker both give 0; any other value is parsed as a JSON
        // integer.
        String json = this.getJsonFromMemcached(key);
        if (json == null) {
            return 0;
        }
        if ("NULL".equals(json)) {
            return 0;
        }
        return JsonTool.readValue(json, Integer.class);
    }

    /**
     * 根据itemId获取AlbumItem，包括隐藏的专辑，取影片itemId的第一个专辑
     *
     * @param itemId
     * @return
     */
    public AlbumItem getAlbumItemContainHiddenByItemId(
            int itemId) {
        // Takes the first album id from the list that includes hidden albums, then reads the item
        // stored under that album and item pair.
        List<Integer> ids = this.selectAlbumIdsContainHiddenByItemId(itemId);
        if (CollectionUtils.isEmpty(ids)) {
            if (log.isInfoEnabled()) {
                log.info("getAlbumItemContainHiddenByItemId cache not hit, itemId=" + itemId);
            }
            return null;
        } else {
            return this.getAlbumItemByAidAndIid(ids.get(0), itemId);
        }
    }

    public AlbumItem getAlbumItemContainHiddenByItemIdFromCache(int itemId) {
    	// Despite the name, a miss in either lookup still goes to the service. The added step is
    	// the source-type check, which returns null early.
    	if (!Utility.sourceTypeByItemId(itemId).isYouku()) {
            return null;
        } 
    	
        List<Integer> ids = this.selectAlbumIdsContainHiddenByItemId(itemId);
        if (CollectionUtils.isEmpty(ids)) {
            if (log.isInfoEnabled()) {
                log.info("getAlbumItemContainHiddenByItemIdOnlyCache cache not hit, itemId=" + itemId);
            }
            return null;
        } else {
            return this.getAlbumItemByAidAndIid(ids.get(0), itemId);
        }
    }
    
    /**
     * 只获取正片,如果是伪正片返回null,伪正片请通过getFakeAlbumItemByAlbumId获取
     *
     * @param itemId
     * @return
     */
    public AlbumItem getAlbumItemByItemId(int itemId) {
        // Only online albums are considered, so an item found only in hidden albums gives null
        // here.
        List<Integer> ids = this.selectAlbumIdsOnlyDisplayByItemId(itemId);
        if (CollectionUtils.isEmpty(ids)) {
            if (log.isInfoEnabled()) {
                log.info("getAlbumItemByItemId cache not hit, itemId=" + itemId);
            }
            return null;
        } else {
            return this.getAlbumItemByAidAndIid(ids.get(0), itemId);
        }
    }

    public AlbumItem getAlbumItemByItemIdFromCache(int itemId) {
    	// Same as getAlbumItemByItemId, with the source-type check in front; later misses still
    	// reach the service.
    	if (!Utility.sourceTypeByItemId(itemId).isYouku()) {
            return null;
        } 
    	
        List<Integer> ids = this.selectAlbumIdsOnlyDisplayByItemId(itemId);
        if (CollectionUtils.isEmpty(ids)) {
            if (log.isInfoEnabled()) {
                log.info("getAlbumItemByItemIdFromCache cache not hit, itemId=" + itemId);
            }
            return null;
        } else {
            return this.getAlbumItemByAidAndIid(ids.get(0), itemId);
        }
    }

    public Map<Integer, AlbumInfo> getAlbumInfoesContainHiddenByAlbumIds(Collection<Integer> albumIds) {

        // An empty request returns the empty map first, so the 500-id limit below is checked only
        // for non-empty input and throws before any lookup.
        HashMap<Integer, AlbumInfo> map =
                new HashMap<Integer, AlbumInfo>(albumIds.size());
        if (albumIds.size() == 0) {
            return map;
        }
        
        if (albumIds.size() > 500) {
        	throw new RuntimeException("剧集id数量不能超过500个");
        }

        // 因为有可能某些AlbumId在Memcached中是没缓存的，需要通过后台更新他的缓存，所以需要
        // 首先请求后台更新缓存，然后才能通过Memcached来获取
        List<Integer> albumIdsNeedSearchDb = new LinkedList<Integer>();

        // The "_AlbumTop_album_all_" prefix keeps these entries apart from the online-only
        // "_AlbumTop_album_" ones, so the same id can be cached under both with different
        // contents.
        MemcachedGetter<AlbumInfo> mg =
                new MemcachedGetter<AlbumInfo>(albumIds, AlbumInfo.class, this
                        .getMemCacheClient(), "_AlbumTop_album_all_");

        map.putAll(mg.getMemcachedObjs());

        for (Integer albumId : albumIds) {
            if (false == map.containsKey(albumId)) {
                albumIdsNeedSearchDb.add(albumId);
            }
        }

        if (albumIdsNeedSearchDb.size() > 0) {
            log.info("getAlbumInfoesByAlbumIds cache not hit:"
                    + albumIdsNeedSearchDb);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aids", StringUtils.join(albumIdsNeedSearchDb, ','));
            // The missing ids are posted to action getAlbumInfoesContainHiddenByAlbumIds, then
            // read again under the hidden-inclusive prefix.
            this.httpPost(params);

            MemcachedGetter<AlbumInfo> mg1 =
                    new MemcachedGetter<AlbumInfo>(albumIdsNeedSearchDb, AlbumInfo.class,
                            this.getMemCacheClient(), "_AlbumTop_album_all_");

            map.putAll(mg1.getMemcachedObjs());
        }
        return map;
    }

    public List<AlbumInfo> getAlbumInfoListContainHiddenByAlbumIds(Collection<Integer> albumIds) {

        Map<Integer, AlbumInfo> map = this.getAlbumInfoesContainHiddenByAlbumIds(albumIds);
        List<AlbumInfo> albumInfoes = new ArrayList<AlbumInfo>(map.size());

        // 这样做的目的是为了保证顺序不乱
        for (Integer albumId : albumIds) {
        	// Ids without info are skipped rather than kept as null, while request order is
        	// preserved.
        	if (map.get(albumId) == null) {
        		continue;
        	}
            albumInfoes.add(map.get(albumId));
        }

        return albumInfoes;
    }

    /**
     * 选择的albumId包括伪正片等全部的,包括已经删除的伪正片，且不对正片和伪正片做区分
     *
     * @param albumId
     * @return
     */
    public AlbumInfo getAlbumInfoContainHiddenByAlbumId(int albumId) {
        // The one-id map is either empty or holds only this album.
        Map<Integer, AlbumInfo> map = this.getAlbumInfoesContainHiddenByAlbumIds(Arrays.asList(albumId));
        return map.size() == 0 ? null : map.values().iterator().next();
    }

    /**
     * 获取所有语言map
     *
     * @return
     */
    public LinkedHashMap<Integer, AudioLanguageIdName> getAllAudioLanguageMap() {
        // No cache is used: every call posts an empty map, which httpPost fills with app,
        // javaClient and ver, and returns the language map from the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        Result result = JsonTool.readValue(this.httpPost(params),
                Result.class);
        return result.getAudioLanguageMapWithEx();
    }

    @Deprecated
    public int get3DaysPlaytimesByAlbumId(int albumId, String startDate,
                                          String endDate) {
        // Album id 0 or an empty date is rejected with an exception before any request is made.
        if (albumId == 0 || StringUtils.isEmpty(startDate)
                || StringUtils.isEmpty(endDate)) {
            throw new RuntimeException("params error");
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aid", albumId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        Result result = JsonTool.readValue(this.httpPost(params),
                Result.class);
        return result.getAlbumId();
    }

    public List<AlbumItemEx> getAlbumItemsExByAlbumId(
            int albumId) {

        // A miss triggers a GET at action getAlbumItemsExByAlbumId whose reply is ignored; the
        // list is then parsed from the second cache read.
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .albumId_albumItemsEx(albumId));
        if (json != null) {
            return JsonTool.readValue2List(json, AlbumItemEx.class);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getAlbumItemsExByAlbumId: chache not hit:" + albumId);
            }
            this.httpGet(getParamAlbumId(albumId));
            json = this.getJsonFromMemcached(MemcachedPrefix
                    .albumId_albumItemsEx(albumId));
            return JsonTool.readValue2List(json, AlbumItemEx.class);
        }
    }
    
    public AlbumInfo getAlbumInfoContainHiddenByItemId(int itemId) {
    	// Uses the hidden-inclusive album list and the first album in it; no album gives null
    	// before any info lookup.
    	List<Integer> ids = this.selectAlbumIdsContainHiddenByItemId(itemId);
        if (CollectionUtils.isEmpty(ids)) {
            if (log.isInfoEnabled()) {
                log.info("getAlbumInfoContainHiddenByItemId cache not hit, itemId=" + itemId);
            }
            return null;
        }
        
        return this.getAlbumInfoContainHiddenByAlbumId(ids.get(0));
    }

    public Map<Integer, AlbumInfo> getAlbumInfoesContainHiddenByItemIdsFromCache(Collection<Integer> itemIds) {

        Map<Integer, AlbumInfo> result = new HashMap<Integer, AlbumInfo>();

        if (CollectionUtils.isEmpty(itemIds)) {
            return result;
        }

        for (Integer itemId : itemIds) {
            // Items that fail the source-type check, or that have no album, are absent from the
            // result. An item whose first album has no info maps to null. Each item costs separate
            // lookups.
            if (!Utility.sourceTypeByItemId(itemId).isYouku()) {
                continue;
            }
            List<Integer> albumIds = this
                    .selectAlbumIdsContainHiddenByItemId(itemId);
            if (CollectionUtils.isNotEmpty(albumIds)) {
                result.put(itemId, this
                        .getAlbumInfoContainHiddenByAlbumId(albumIds.get(0)));
            }
        }
        return result;
    }

    /**
     * 注意，该AlbumItem和itemId不一定要为有效对应关系，有可能该itemId被删除了，所以该函数既可以
     * 通过itemId获取有效的item也可以获取被删除item
     *
     * @param albumId
     * @param itemId
     * @return
     */
    public AlbumItem getAlbumItemByAidAndIid(int albumId, int itemId) {

        // The key takes itemId first, then albumId, the reverse of this method's parameter order.
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .get_albumItem_by_itemId_albumId(itemId, albumId));
        if (json != null) {
            return AlbumItem.readValue(json);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getAlbumItemByAidAndIid not hit cache, albumId="
                        + albumId + ",itemId=" + itemId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("iid", itemId);
            params.put("aid", albumId);
            // On a miss the reply itself carries the item, unwrapped with getAlbumItemWithEx; the
            // cache is not read again.
            Result result = JsonTool.readValue(this.httpPost(params), Result.class);
            return result.getAlbumItemWithEx();
        }
    }

    /**
     * 批量获取AlbumItem
     *
     * @param map Map<Integer, Integer> itemId -> albumId
     * @return Map<Integer, AlbumItem> itemId -> AlbumItem
     */
    public Map<Integer, AlbumItem> getAlbumItemsByAidsAndIids(Map<Integer, Integer> map) {

        // Null or empty input, and more than 100 pairs, all give null rather than an empty map.
        if (MapUtils.isEmpty(map)) {// 如果为空返回null
            return null;
        }

        if (map.size() > 100) {
            // 一次最多读取100个
            return null;
        }

        // 到memcached中读取
        List<String> keys = new ArrayList<String>();
        // One key per itemId-to-albumId pair, all fetched in a single getMulti call; results are
        // matched back by rebuilding the same key.
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            keys.add(MemcachedPrefix.get_albumItem_by_itemId_albumId(entry
                    .getKey(), entry.getValue()));
        }
        Map<String, String> results = this.getMemCacheClient().getMulti(keys);

        Map<Integer, Integer> needSearchDb = new HashMap<Integer, Integer>();

        Map<Integer, AlbumItem> albumItems = new HashMap<Integer, AlbumItem>();

        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            String key = MemcachedPrefix.get_albumItem_by_itemId_albumId(entry
                    .getKey(), entry.getValue());

            String json = results.get(key);

            if (json == null) {
                needSearchDb.put(entry.getKey(), entry.getValue());
            } else {
                albumItems.put(entry.getKey(), AlbumItem.readValue(json));
            }
        }

        if (needSearchDb.size() > 0) {
            if (log.isInfoEnabled()) {
                log.info("getAlbumItemsByAidsAndIids not hit cache, needSearch="
                        + needSearchDb);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            // The missing pairs go as one JSON object in the params parameter, item id to album
            // id; item 11 in album 5 becomes {"11":5}, since JSON object keys are strings.
            params.put("params", JsonTool.writeValueAsString(needSearchDb));
            //把需要搜索的itemId和albumId交给后台处理
            this.httpPost(params);

            keys = new ArrayList<String>();

            for (Map.Entry<Integer, Integer> entry : needSearchDb.entrySet()) {
                keys.add(MemcachedPrefix.get_albumItem_by_itemId_albumId(entry
                        .getKey(), entry.getValue()));
            }
            //再次从cache中读取albumItem，此时还读取不到的，就是在数据库中不存在的
            results = this.getMemCacheClient().getMulti(keys);
            for (Map.Entry<Integer, Integer> entry : needSearchDb.entrySet()) {
                String key = MemcachedPrefix.get_albumItem_by_itemId_albumId(entry
                        .getKey(), entry.getValue());

                // Every missing pair is put back into the result, whatever the second read
                // returned for it.
                albumItems.put(entry.getKey(), AlbumItem.readValue(results
                        .get(key)));
            }
        }

        return albumItems;
    }

    /**
     * 根据人物id获取albumId列表
     *
     * @param personId
     * @return
     */
    public List<Integer> getAlbumIdsByPersonId(int personId) {
        // A cached string is parsed as the id list; on a miss pid goes to action
        // getAlbumIdsByPersonId and the ids come from the reply.
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .personId_albumIds(personId));
        if (json != null) {
            return JsonTool.readValue2List(json, Integer.class);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getAlbumIdsByPersonId not hit cache, personId="
                        + personId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pid", personId);
            Result result = JsonTool.readValue(this.httpPost(params),
                    Result.class);
            return result.getIdsWithEx();
        }
    }

    /**
     * 获取某个人物相关的所有别名id
     */
    public List<Integer> getAlbumItemInfoIdsByPersonId(
            int personId) {
        // Same steps as getAlbumIdsByPersonId with the per-person aii key; the action sent is
        // getAlbumItemInfoIdsByPersonId.
        String json = this.getJsonFromMemcached(MemcachedPrefix
                .personId_albumItemInfoIds(personId));
        if (json != null) {
            return JsonTool.readValue2List(json, Integer.class);
        } else {
            if (log.isInfoEnabled()) {
                log
                        .info("getAlbumItemInfoIdsByPersonId not hit cache, personId="
                                + personId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pid", personId);
            Result result = JsonTool.readValue(this.httpPost(params),
                    Result.class);
            return result.getIdsWithEx();
        }
    }

    /**
     * 获取伪正片，检查每个其它类型AlbumItem的视频类型，如果是伪正片，则返回
     *
     * @param albumId
     * @return
     */
    public List<AlbumItem> getFakeAlbumItemByAlbumId(int albumId) {
        // Builds on getOtherAlbumItemsByAlbumId, which may call the service, and keeps only items
        // whose video type reports is伪正片(); a null or empty list gives an empty result.
        List<AlbumItem> oAlbumItems = this.getOtherAlbumItemsByAlbumId(albumId);
        List<AlbumItem> fakeAlbumItem = new ArrayList<AlbumItem>();
        if (CollectionUtils.isNotEmpty(oAlbumItems)) {
            for (AlbumItem ai : oAlbumItems) {
                if (ai.getVideoTypeEnum().is伪正片()) {
                    fakeAlbumItem.add(ai);
                }
            }
        }

        return fakeAlbumItem;
    }

    //=================dvd ============================

    public int getMaxDvdId() {
        // 0 when the key is missing or holds "NULL", which leaves both DVD id walks below with
        // nothing to fetch.
        return this.geInt("_AlbumTop_dvd_maxDvdId_");
    }

    /**
     * 通过该函数获取全部的itemIds，每次取MAX_NUM个
     *
     * @return
     */
    private List<Integer> selectAllDvdItemIds() {
        // Walks ids in windows of 10000, from 1 up to the window that contains maxDvdId, one
        // request each with cache 0. With maxDvdId 25000 the windows are 1–10000, 10001–20000 and
        // 20001–30000; a max of 0 makes no request.
        int maxDvdId = getMaxDvdId();
        final int MAX_NUM = 10000;
        List<Integer> itemIds = new ArrayList<Integer>();
        for (int index = 0; index < maxDvdId; index += MAX_NUM) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("start", index + 1);
            params.put("end", index + MAX_NUM);
            params.put("cache", 0);
            params.put("num", MAX_NUM);
            Result result = JsonTool.readValue(this.httpGet(params), Result.class);
            itemIds.addAll(result.getIds());
        }
        return itemIds;
    }

    /**
     * 通过该函数获取全部的itemIds，每次会取MAX_NUM的数量来缓存，这样单个key-value不会太大
     *
     * @return
     */
    public List<Integer> selectAllDvdItemIds4Cache() {
        int maxDvdId = getMaxDvdId();
        final int MAX_NUM = 10000;
        // The number of whole chunks below maxDvdId: 35000 / 10000 is 3.
        int times = maxDvdId / MAX_NUM;

        List<Integer> itemIds = new ArrayList<Integer>();
        for (int index = 0, key = 1; index < maxDvdId; index += MAX_NUM, key++) {
            String json;
            // times is decremented before the test, so only chunks 1 to times-1 can come from
            // memcached. The last full chunk and any partial tail are always fetched from the
            // service. With maxDvdId 35000, chunks 1 and 2 (ids 1–20000) try keys 1 and 2, while
            // chunks 3 and 4 (20001–30000 and 30001–40000) are requested.
            if (--times > 0 && (json = getJsonFromMemcached(MemcachedPrefix.dvd_all_video(key, MAX_NUM))) != null) {
                itemIds.addAll(JsonTool.readValue2List(json, Integer.class));
            } else {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("start", index + 1);
                params.put("end", index + MAX_NUM);
                params.put("num", MAX_NUM);
                // This branch runs in two cases. For an early chunk that missed memcached, times
                // is still positive and the chunk's key number is sent as cache; for the final
                // chunks, cache is 0.
                if (times > 0) {
                    params.put("cache", key);
                } else {
                    params.put("cache", 0);
                }
                // The request is made by the private overload, so the action sent is
                // selectAllDvdItemIds, not this method's name.
                itemIds.addAll(this.selectAllDvdItemIds(params));
            }
        }

        return itemIds;
    }

    /**
     * 按参数指定的区间获取itemIds
     *
     * @param params
     * @return
     */
    private List<Integer> selectAllDvdItemIds(Map<String, Object> params) {
        Result result = JsonTool.readValue(this.httpGet(params), Result.class);
        return result.getIds();
    }

    public List<DvdModel> selectAllDvdVideo() {

        List<DvdModel> dms = new ArrayList<DvdModel>();

        // The complete id list is built first; its ids are then sent to the DVD lookup 500 at a
        // time, so 1200 ids make batches of 500, 500 and 200, keeping id order.
        List<Integer> itemIds = this.selectAllDvdItemIds4Cache();

        List<Integer> tempIds = new ArrayList<Integer>();
        for (Integer itemId : itemIds) {
            tempIds.add(itemId);
            if (tempIds.size() >= 500) {
                dms.addAll(this.selectDvdInfoListByItemIds(tempIds));
                tempIds.clear();
            }
        }

        if (tempIds.size() > 0) {
            dms.addAll(this.selectDvdInfoListByItemIds(tempIds));
        }

        return dms;
    }

    public DvdModel selectDvdInfoByItemId(int itemId) {
        // Uses the batch map for a single id; an unknown id gives null.
        Map<Integer, DvdModel> map = selectDvdInfoesByItemIds(Arrays.asList(itemId));
        return map.get(itemId);
    }

    public List<DvdModel> selectDvdInfoListByItemIds(
            Collection<Integer> itemIds) {
        Map<Integer, DvdModel> map = this.selectDvdInfoesByItemIds(itemIds);
        List<DvdModel> dvdInfoes = new ArrayList<DvdModel>();

        // With an empty map, the ordering loop is skipped.
        if (map.isEmpty()) {
            return dvdInfoes;
        }

        // 这样做的目的是为了保证顺序不乱
        for (Integer itemId : itemIds) {
            if (map.get(itemId) == null) {
                continue;
            }
            dvdInfoes.add(map.get(itemId));
        }
        return dvdInfoes;
    }

    public Map<Integer, DvdModel> selectDvdInfoesByItemIds(
            Collection<Integer> itemIds) {

        Map<Integer, DvdModel> map =
                new HashMap<Integer, DvdModel>();
        if (CollectionUtils.isEmpty(itemIds)) {
            return map;
        }

        List<Integer> itemIdsNeedSearchDb = new ArrayList<Integer>();

        // DVD records are read under the "_AlbumTop_dvd_video_" prefix, keyed by item id.
        MemcachedGetter<DvdModel> mg =
                new MemcachedGetter<DvdModel>(itemIds, DvdModel.class, this
                        .getMemCacheClient(), "_AlbumTop_dvd_video_");

        map.putAll(mg.getMemcachedObjs());

        for (Integer itemId : itemIds) {
            // Misses that fail the source-type check are never requested and remain absent from
            // the map.
            if (!map.containsKey(itemId) && Utility.sourceTypeByItemId(itemId).isYouku()) {
                itemIdsNeedSearchDb.add(itemId);
            }
        }

        if (itemIdsNeedSearchDb.size() > 0) {
            if (log.isInfoEnabled()) {
                log.info("getDvdVideoByItemIds cache not hit:" + itemIdsNeedSearchDb);
            }

            //每次不能取超过500个
            HashMap<String, Object> params = new HashMap<String, Object>();
            int num = 500;
            int from, to = 0;
            // Requests go out in slices of 500, so 1200 missing ids give subLists [0,500),
            // [500,1000) and [1000,1200), with the last end capped at the size. The same params
            // map is reused, and its iids value is replaced each round.
            for (from = 0; from < itemIdsNeedSearchDb.size(); from += num) {
                to += num;
                to = to > itemIdsNeedSearchDb.size() ? itemIdsNeedSearchDb.size() : to;
                params.put("iids", StringUtils.join(itemIdsNeedSearchDb.subList(from, to), ','));
                this.httpPost(params);
            }

            MemcachedGetter<DvdModel> mg1 =
                    new MemcachedGetter<DvdModel>(itemIdsNeedSearchDb, DvdModel.class,
                            this.getMemCacheClient(), "_AlbumTop_dvd_video_");

            map.putAll(mg1.getMemcachedObjs());
        }
        return map;
    }


    /**
     * 根据channelId获取该频道对应的影片集合
     *
     * @param channelId 频道ID
     * @return 该频道对应的影片对象
     */
    public List<Production> getProductionsByChannelId(int channelId) {
        // 如果channelId不存在枚举列表中则返回空
        if (ChannelType.value2Obj(channelId).isNull()) {
            // A channel id that is not in the enum gives null without touching the cache.
            return null;
        }
        // 从缓存中获取所有的Production列表
        List<Production> productions =
                MemcachedKeyEx.get(this.getMemCacheClient(), MemcachedPrefix.productions_channelId(channelId),
                        Production.class);
        // A null bundle is the miss case; on a miss cid is posted to action
        // getProductionsByChannelId, the reply ignored and the bundle read again.
        if (productions != null) {
            return productions;
        } else {
            if (log.isInfoEnabled()) {
                log.info("getProductionsByChannelId not hit cache, channelId="
                        + channelId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("cid", channelId);
            this.httpPost(params);
            return MemcachedKeyEx.get(this.getMemCacheClient(), MemcachedPrefix.productions_channelId(channelId),
                    Production.class);
        }
    }


    /**
     * 从service中取出PayInfo数据
     *
     * @return
     */
    private List<PayInfo> getAllPayInfoes() {

        // 从缓存中获取所有的AllPayInfoes列表
        List<PayInfo> payInfoes =
                MemcachedKeyEx.get(this.getMemCacheClient(), MemcachedPrefix.all_payInfoes(),
                        PayInfo.class);
        // The pay list is one bundle read through MemcachedKeyEx; null means a miss.
        if (payInfoes != null) {
            return payInfoes;
        } else {
            if (log.isInfoEnabled()) {
                log.info("getAllPayInfoes not hit cache.");
            }

            // The map is empty, so the request carries only app, javaClient and ver, at action
            // getAllPayInfoes; then the bundle is read again.
            this.httpPost(new HashMap<String, Object>());

            return MemcachedKeyEx.get(this.getMemCacheClient(), MemcachedPrefix.all_payInfoes(),
                    PayInfo.class);
        }
    }

    /**
     * 支付信息缓存，该接口只开放给local cache
     *
     * @param key
     * @return
     */
    private Map<Integer, PayInfo> getPayInfoes4Cache(Integer key) {

        // The key is ignored, and the full albumId-to-PayInfo map is always built. Null entries
        // are skipped, and when two entries share an album id the later one wins.
        List<PayInfo> payInfoes = this.getAllPayInfoes();

        Map<Integer, PayInfo> map = new HashMap<Integer, PayInfo>();

        if (payInfoes != null) {
            for (PayInfo payInfo : payInfoes) {
                if (payInfo == null) {
                    continue;
                }
                map.put(payInfo.getAlbumId(), payInfo);
            }
        }
        return map;
    }

    /**
     * 获取所有的本地缓存,key为albumId
     *
     * @return
     */
    public Map<Integer, PayInfo> getAllPayInfoes4LocalCache() {
        // Key 1 is the single entry that holds the whole pay-info map.
        return payInfoesCache.get(1);
    }

    /**
     * 根据albumId从本地缓存中获取支付信息
     *
     * @param albumId
     * @return
     */
    public PayInfo getPayInfo4LocalCacheByAlbumId(int albumId) {
        // Album ids of zero or less give null at once. The cache getter is then called twice, once
        // for the null check and once for the lookup.
        if (albumId <= 0) {
            return null;
        }

        if (this.getAllPayInfoes4LocalCache() == null) {
            return null;
        }

        return this.getAllPayInfoes4LocalCache().get(albumId);
    }

    public Map<Integer, Integer> getAlbumIdsByYoukuIds(List<Integer> youkuIds) {

        // Null or empty input, and more than 1000 ids, give null rather than an empty map.
        if (CollectionUtils.isEmpty(youkuIds)) {
            return null;
        }

        if (youkuIds.size() > 1000) {
            return null;
        }

        Map<Integer, Integer> map = new HashMap<Integer, Integer>();

        List<Integer> youkuIdsNeedSearchDB = new ArrayList<Integer>();

        // Each id is read under the "_AlbumTop_youkuId_albumId_" prefix and maps to a single album
        // id.
        MemcachedGetter<Integer> mg =
                new MemcachedGetter<Integer>(youkuIds, Integer.class, this
                        .getMemCacheClient(), "_AlbumTop_youkuId_albumId_");

        map.putAll(mg.getMemcachedObjs());

        for (Integer youkuId : youkuIds) {
            if (!map.containsKey(youkuId)) {
                youkuIdsNeedSearchDB.add(youkuId);
            }
        }

        // Missing ids are posted, joined by commas, to action getAlbumIdsByYoukuIds; the reply is
        // ignored and only those ids are read again below.
        if (youkuIdsNeedSearchDB.size() > 0) {
            log.info("getAlbumIdsByYoukuIds cache not hit:" + youkuIdsNeedSearchDB);

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("youkuIds", StringUtils.join(youkuIdsNeedSearchDB, ","));
            this.httpPost(params);
        }

        mg =
                new MemcachedGetter<Integer>(youkuIdsNeedSearchDB, Integer.class, this
                        .getMemCacheClient(), "_AlbumTop_youkuId_albumId_");

        map.putAll(mg.getMemcachedObjs());

        return map;
    }

    /**
     * 选出最新付款的N个AlbumId
     *
     * @return
     */
    public List<Integer> selectLatestPayAlbumIds() {
        String json = this.getJsonFromMemcached(MemcachedPrefix.latestPay_albumIds());
        if (json != null) {
            return JsonTool.readValue2List(json, Integer.class);
        } else {
            if (log.isInfoEnabled()) {
                log.info("selectLatestPayAlbumIds not hit cache");
            }
            Result r = JsonTool.readValue(this.httpPost(new HashMap<String, Object>()), Result.class);
            return r.getIdsWithEx();
        }
    }

    /**
     * 根据ItemId获取ItemEx对象
     *
     * @param itemId
     * @return
     */
    public ItemEx getItemExByItemId(int itemId) {
        // Items that fail the source-type check give null without any cache access.
        if (!Utility.sourceTypeByItemId(itemId).isYouku()) {
            return null;
        }

        String json = this.getJsonFromMemcached(MemcachedPrefix.itemEx_by_itemId(itemId));
        if (json != null) {
            return ItemEx.readValue(json);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getItemExByItemId not hit cache, itemId=" + itemId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("iid", itemId);
            Result r = JsonTool.readValue(this.httpPost(params), Result.class);
            return r.getItemExWithEx();
        }
    }

    /**
     * 在拿map的时候，千万不要去做任何修改，因为这个map数据在memcached中也存在一份
     *
     * @param albumId
     * @return
     */
    public Map<Integer, String> getPersonRolesByAlbumId(int albumId) {

        // Ids of zero or less give null before any lookup.
        if (albumId <= 0) {
            return null;
        }

        String json = this.getJsonFromMemcached(MemcachedPrefix.personRoles_by_albumId(albumId));

        if (json != null) {
            // The cached JSON is parsed as a map of integer keys to strings; on a miss the reply's
            // map comes from getMapT1WithEx.
            return JsonTool.readValue2Map(json, Integer.class, String.class);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getPersonRolesByAlbumId not hit cache, albumId=" + albumId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aid", albumId);
            Result r = JsonTool.readValue(this.httpPost(params), Result.class);
            return r.getMapT1WithEx();
        }
    }

    /**
     * 根据歌手Id获取相关影片的id列表
     *
     * @param singerId
     * @return
     */
    public List<Integer> getItemIdsBySingerId(int singerId) {
        // Ids of zero or less give an empty list with no lookup; on a miss pid is posted and the
        // reply's ids returned.
        if (singerId <= 0) {
            return new ArrayList<Integer>();
        }

        String json = this.getJsonFromMemcached(MemcachedPrefix.itemIds_by_singerId(singerId));
        if (json != null) {
            return JsonTool.readValue2List(json, Integer.class);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getItemIdsBySingerId not hit cache, singerId=" + singerId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pid", singerId);
            Result r = JsonTool.readValue(this.httpPost(params), Result.class);
            return r.getIdsWithEx();
        }
    }

    public Map<String, Object> getSingerItemsByItemId(int itemId) {
        // A missing singer id becomes 0, which getMusicInfoBySingerId turns into an empty map.
        Integer singerId = this.getSingleDvdSingerIdByItemId(itemId);
        return this.getMusicInfoBySingerId(singerId == null ? 0 : singerId);
    }

    /**
     * 根据歌手id获取相关的声音信息
     *
     * @return
     */
    public Map<String, Object> getMusicInfoBySingerId(int singerId) {
        // Returns an empty map for ids of zero or less, or for an unknown person. Otherwise the
        // map has three keys: singerId, singerName, and items, which holds the singer's item ids
        // resolved to DVD records.
        Map<String, Object> resultmap = new HashMap<String, Object>();
        if (singerId <= 0) {
            return resultmap;
        }

        PersonDetail pd = this.getPersonDetailByPersonId(singerId);
        if (pd == null) {
            return resultmap;
        }

        resultmap.put("singerId", singerId);
        resultmap.put("singerName", pd.getName());
        resultmap.put("items", this.selectDvdInfoListByItemIds(getItemIdsBySingerId(singerId)));

        return resultmap;
    }


    /**
     * 根据影片id获取歌手id
     *
     * @param itemId
     * @return
     */
    private Integer getSingleDvdSingerIdByItemId(int itemId) {
        // Ids of zero or less give null; on a miss iid is posted and the single id comes from
        // getIdWithEx.
        if (itemId <= 0) {
            return null;
        } else {
            String json = this.getJsonFromMemcached(MemcachedPrefix.singlesingerId_by_itemId(itemId));
            if (json != null) {
                return JsonTool.readValue(json, Integer.class);
            } else {
                if (log.isInfoEnabled()) {
                    log.info("getSingleDvdSingerIdByItemId not hit cache, itemId=" + itemId);
                }
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("iid", itemId);
                Result r = JsonTool.readValue(this.httpPost(params), Result.class);
                return r.getIdWithEx();
            }
        }
    }

    // ====================本地化缓存===============================//

    /**
     * 获取本地缓存的对象接口 allAreas,allLanguages
     *
     * @param key
     * @return
     */
    private Object getInfoesFromLocalCache(String key) {

        // Called only by localCache's loader. ALL_AREAS and ALL_LANGUAGES pick the matching
        // service call; any other key gives null.
        if (ALL_AREAS.equals(key)) {
            return this.getAllAreas();
        } else if (ALL_LANGUAGES.equals(key)) {
            return this.getAllLanguages();
        }
        return null;
    }

    private final static String ALL_AREAS = "allAreas";

    /**
     * 获取本地缓存的AllArea
     *
     * @return
     */
    public List<Area> getAllAreasFromLocalCache() {
        // The unchecked cast relies on getInfoesFromLocalCache returning the area list for this
        // key.
        return (List<Area>) localCache.get(ALL_AREAS);
    }

    /**
     * 所有语言
     */
    private final static String ALL_LANGUAGES = "allLanguages";

    /**
     * The unchecked cast relies on getInfoesFromLocalCache returning the language list for this
     * key.
     */
    public List<Language> getAllLanguagesFromLocalCache() {
        return (List<Language>) localCache.get(ALL_LANGUAGES);
    }

    /**
     * 获取所有地区
     *
     * @return
     */
    private List<Area> getAllAreas() {
        // Private loader run through localCache: it posts an empty map at action getAllAreas and
        // takes the areas from the reply.
        HashMap<String, Object> params = new HashMap<String, Object>();
        Result result = JsonTool.readValue(this.httpPost(params), Result.class);
        return result.getAreaesWithEx();
    }

    /**
     * Private loader run through localCache: it posts an empty map at action getAllLanguages.
     */
    private List<Language> getAllLanguages() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        Result result = JsonTool.readValue(this.httpPost(params), Result.class);
        return result.getLanguagesWithEx();
    }

    public List<VideoOtherType> getVideoOtherTypesByType(int type) {
        // A cached string is parsed as the type list; on a miss type is posted and the reply is
        // read with getOtherTypesWithEx.
        String json = this.getJsonFromMemcached(MemcachedPrefix.videoOtherTypes_by_type(type));
        if (json != null) {
            return JsonTool.readValue2List(json, VideoOtherType.class);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getVideoOtherTypesByType not hit cache, type=" + type);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("type", type);
            Result r = JsonTool.readValue(this.httpPost(params), Result.class);
            return r.getOtherTypesWithEx();
        }
    }

    /**
     * 根据影片id获取上线的专辑id列表，非优酷来源的影片返回空列表
     *
     * @param itemId
     * @return
     */
    public List<Integer> selectAlbumIdsOnlyDisplayByItemId(int itemId) {

        // Items that fail the source-type check give an empty list without any cache access.
        if (!Utility.sourceTypeByItemId(itemId).isYouku()) {
            return new ArrayList<Integer>();
        }

        List<Integer> albumIds = this.getListInt(MemcachedPrefix.itemId_albumIds(itemId));
        if (albumIds != null) {
            return albumIds;
        } else {
            if (log.isInfoEnabled()) {
                log.info("selectlAlbumIdsOnlyDisplayByItemId not hit cache,itemId=" + itemId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("iid", itemId);
            Result r = JsonTool.readValue(this.httpPost(params), Result.class);
            // The reply's ids are returned directly, with no second read of the cache.
            return r.getIds();
        }
    }

    /**
     * 根据影片id获取专辑id列表
     * <p/>
     * 该接口选择的albumId包括伪正片的
     *
     * @param itemId
     * @return
     */
    public List<Integer> selectAlbumIdsContainHiddenByItemId(int itemId) {
        // Unlike the online-only lookup, no source-type check is made here; any item id goes to
        // the cache and, on a miss, to the service.
        List<Integer> albumIds = this.getListInt(MemcachedPrefix.itemId_albumIdsContainHidden(itemId));
        if (albumIds != null) {
            return albumIds;
        } else {
            if (log.isInfoEnabled()) {
                log.info("selectAlbumIdsContainHiddenByItemId not hit cache,itemId=" + itemId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("iid", itemId);
            Result r = JsonTool.readValue(this.httpPost(params), Result.class);
            return r.getIds();
        }
    }

    /**
     * Loader for existsCategoriesLocalCache. Given the cache key, it GETs action
     * getExistsCategories with cid.
     */
    private List<Category> getExistsCategories(int channelId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("cid", channelId);
        Result result = JsonTool.readValue(this.httpGet(params), Result.class);
        return result.getCategoriesWithEx();
    }

    public List<Category> getExistsCategoriesFromLocalCache(
            int channelId) {
        // Loads through getExistsCategories on first use of a channel id.
        return existsCategoriesLocalCache.get(channelId);
    }

    private List<Area> getExistsAreas(int channelId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("cid", channelId);
        Result result = JsonTool.readValue(this.httpGet(params), Result.class);
        return result.getAreaesWithEx();
    }

    public List<Area> getExistsAreasFromLocalCache(int channelId) {
        return existsAreasLocalCache.get(channelId);
    }

    private List<Integer> getExistsYears(int channelId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("cid", channelId);
        Result result = JsonTool.readValue(this.httpGet(params), Result.class);
        // The years come back as the plain id list of the Result.
        return result.getIds();
    }

    public List<Integer> getExistsYearsFromLocalCache(int channelId) {
        return existsYearsLocalCache.get(channelId);
    }

    /**
     * @param albumId
     * @return 海报图片Map，键为PosterPicEnum的key
     */
    public Map<String, String> getAlbumPosterPics(int albumId) {

        // Ids of zero or less give null before any lookup.
        if (albumId <= 0) {
            return null;
        }


        String posterPics = this.getJsonFromMemcached(MemcachedPrefix
                .albumPosterPics_by_albumId(albumId));

        if (StringUtils.isNotEmpty(posterPics)) {
            // An empty value means a miss and triggers a GET with aid. The "NULL" marker means the
            // album has no posters and gives null.
            return "NULL".equals(posterPics) ? null :
                    JsonTool.readValue2Map(posterPics, String.class, String.class);
        } else {
            if (log.isInfoEnabled()) {
                log.info("getAlbumPosterPics not hit cache,albumId=" + albumId);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aid", albumId);

            Result result = JsonTool.readValue(this.httpGet(params), Result.class);
            return result.getPosterPicsEx();
        }
    }

    public String getAlbumPosterPic(int albumId, PosterPicEnum type) {
        // A missing map gives "", while a map without the type's key gives null.
        Map<String, String> map = this.getAlbumPosterPics(albumId);
        if (map == null) {
            return "";
        }

        return map.get(type.getKey());
    }

    /**
     * 获取albumIds的海报图片，一次最多100个
     */
    public Map<Integer, Map<String, String>> getAlbumPosterPicsByAlbumIds(
            List<Integer> albumIds) {
        Map<Integer, Map<String, String>> map = new HashMap<Integer, Map<String, String>>();
        // Null, empty, or more than 100 ids give null.
        if (CollectionUtils.isEmpty(albumIds) || albumIds.size() > 100) {
            return null;
        }

        // 优先从缓存中获取
        List<String> keys = new ArrayList<String>();
        for (Integer albumId : albumIds) {
            keys.add(MemcachedPrefix.albumPosterPics_by_albumId(albumId
            ));
        }

        // One getMulti call fetches every album's poster key; results are matched back by
        // rebuilding each key.
        Map<String, String> results = this.getMemCacheClient().getMulti(keys);
        List<Integer> needSearchDb = new ArrayList<Integer>();

        for (Integer albumId : albumIds) {
            String key = MemcachedPrefix.albumPosterPics_by_albumId(albumId);

            String json = results.get(key);

            if (json == null) {
                needSearchDb.add(albumId);
            } else {
                map.put(albumId, JsonTool.readValue2Map(json, String.class, String.class));
            }
        }

        // 请求后台更新缓存后再次读取
        if (needSearchDb.size() > 0) {
            if (log.isInfoEnabled()) {
                log
                        .info("getAlbumPosterPicsByAlbumIds cache not hit:"
                                + needSearchDb);
            }
            Map<String, Object> params = new HashMap<String, Object>();
            // Missing albums are posted together as aids to action getAlbumPosterPicsByAlbumIds,
            // then their keys are fetched again in one getMulti.
            params.put("aids", StringUtils.join(needSearchDb, ','));

            this.httpPost(params);

            keys = new ArrayList<String>();
            for (Integer albumId : needSearchDb) {
                keys.add(MemcachedPrefix.albumPosterPics_by_albumId(albumId));
            }

            results = this.getMemCacheClient().getMulti(keys);

            for (Integer albumId : needSearchDb) {
                String key = MemcachedPrefix.albumPosterPics_by_albumId(albumId);

                map.put(albumId, JsonTool.readValue2Map(results.get(key), String.class, String.class));
            }
        }
        return map;
    }

    /**
     * @param personId
     * @return
     */
    public List<PrizeDetail> getPersonPrizesByPersonId(int personId) {
        // Both wrappers share getPrizesByObjIdAndType and differ only in the object type code they
        // take from PrizeObjectTypeEnum.
        return getPrizesByObjIdAndType(personId, PrizeObjectTypeEnum.PERSON.getType());
    }

    /**
     * @param albumId
     * @return
     */
    public List<PrizeDetail> getAlbumPrizesByAlbumId(int albumId) {
        return getPrizesByObjIdAndType(albumId, PrizeObjectTypeEnum.ALBUM.getType());
    }

    private List<PrizeDetail> getPrizesByObjIdAndType(int objid, int type) {

        // Ids of zero or less give null before any lookup.
        if (objid <= 0) {
            return null;
        }

        String json = getJsonFromMemcached(MemcachedPrefix.get_prizes_by_objid_type(objid, type));

        // An empty value counts as a miss; otherwise the cached JSON is parsed as the prize list.
        if (StringUtils.isNotEmpty(json)) {
            return PrizeDetail.readValue2List(json);
        } else {

            if (log.isInfoEnabled()) {
                log.info("getPrizes: chache not hit:objid=" + objid + ",type=" + type);
            }

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("objid", objid);
            params.put("type", type);
            // The POST goes to action getPrizesByObjIdAndType, because this private method is the
            // direct caller. The reply is ignored and the key is read again.
            this.httpPost(params);

            return PrizeDetail.readValue2List(
                    this.getJsonFromMemcached(
                            MemcachedPrefix.get_prizes_by_objid_type(objid, type)));
        }
    }
}
