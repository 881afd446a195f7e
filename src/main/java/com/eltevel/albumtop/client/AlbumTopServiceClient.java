/*
 * Exposes album queries on top of AlbumBaseClient in two ways. The related-album and chart methods
 * first fetch a list of IDs, trim it to the requested row count, and resolve what remains into
 * AlbumInfo objects through base-class lookups. The remaining methods forward to helper objects
 * for sales, statistics, play, CMS, search and API data. Each helper is built with a reference to
 * this client so it can call back into the same lookups. No other state is kept here beyond those
 * helpers.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.Album4Statistics;
import com.eltevel.albumtop.model.AlbumSales;
import com.eltevel.albumtop.model.Area;
import com.eltevel.albumtop.model.CartoonTypeEnum;
import com.eltevel.albumtop.model.Category;
import com.eltevel.albumtop.model.ChannelType;
import com.eltevel.albumtop.model.HdType;
import com.eltevel.albumtop.model.SerialEnum;
import com.eltevel.albumtop.model.SortType;
import com.eltevel.albumtop.model.SuperAlbum;
import com.eltevel.utils.collection.ListTool;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AlbumTopServiceClient extends AlbumBaseClient {

    private static final Logger log = Logger.getLogger(AlbumTopServiceClient.class);

    /**
     * propfileUrl is handed to AlbumBaseClient unchanged. The helper fields below are initialised
     * after that super call returns, so each helper receives a client whose base part is already
     * set up.
     */
    public AlbumTopServiceClient(String propfileUrl) {
        super(propfileUrl);
    }

    /**
     * Same as the single-argument form, with soTimeOut also passed to the base class.
     */
    public AlbumTopServiceClient(String propfileUrl, int soTimeOut) {
        super(propfileUrl, soTimeOut);
    }

    /**
     * IDs of albums sharing an actor with albumId are cut to the 0..rows range with
     * ListTool.safeSublist before lookup, so only those albums are fetched. The director, author
     * and guest variants below follow the same shape.
     */
    public List<AlbumInfo> getAlbumInfoesBySameActor(int albumId, int rows) {
        return getAlbumInfoListByAlbumIds(ListTool.safeSublist(getAlbumIdsBySameActor(albumId), 0, rows));
    }

    public List<AlbumInfo> getAlbumInfoesBySameDirector(int albumId, int rows) {
        return getAlbumInfoListByAlbumIds(ListTool.safeSublist(getAlbumIdsBySameDirector(albumId), 0, rows));
    }

    public List<AlbumInfo> getAlbumInfoesBySameAuthor(int albumId, int rows) {
        return getAlbumInfoListByAlbumIds(ListTool.safeSublist(getAlbumIdsBySameAuthor(albumId), 0, rows));
    }

    public List<AlbumInfo> getAlbumInfoesBySameGuest(int albumId, int itemId, int rows) {
        return getAlbumInfoListByAlbumIds(ListTool.safeSublist(getAlbumIdsBySameGuest(albumId, itemId), 0, rows));
    }

    /**
     * Unlike the guest lookup above, this collects album item info IDs and resolves them as
     * variety entries rather than albums.
     */
    public List<AlbumInfo> getVarietyListBySameGuest(int albumId, int itemId, int rows) {
        return getVarietyListByAlbumItemInfoIds(ListTool.safeSublist(getAiiIdsBySameGuest(albumId, itemId), 0, rows));
    }

    /**
     * The same ID list is read two ways. With needAiiIds true, the IDs are resolved as album item
     * info IDs into variety entries; otherwise they are resolved as album IDs. needAiiIds is
     * unboxed, so it must not be null.
     */
    public List<AlbumInfo> selectYouPossibleLikeAlbumInfoesByAlbumId(int albumId, int rows, Boolean needAiiIds) {
        List<Integer> subList = ListTool.safeSublist(selectYouPossibleLikeIdsByAlbumId(albumId), 0, rows);
        if (needAiiIds) {
            return getVarietyListByAlbumItemInfoIds(subList);
        } else {
            return getAlbumInfoListByAlbumIds(subList);
        }
    }

    public List<AlbumInfo> selectTopVarietiesByAlbumId(int albumId, int rows) {
        List<Integer> subList = ListTool.safeSublist(selectTopAiiIdsByAlbumId(albumId), 0, rows);
        return getVarietyListByAlbumItemInfoIds(subList);
    }

    /**
     * Builds yesterday's chart as a search over the whole channel. It passes Category.all and the
     * NULL constants for cartoon type, serial and HD type, with SortType._1_人气最旺 as the order and
     * rows as the row count.
     */
    public List<AlbumInfo> selectTopAlbumInfoesYesterday(int channelId, int rows, Boolean isPartner, Boolean hasCopyright) {
        return searchAlbums(ChannelType.value2Obj(channelId), Category.all, CartoonTypeEnum.NULL.toInt(), SerialEnum.NULL.toInt(), null, -1, HdType.NULL,
                SortType._1_人气最旺, rows, isPartner, false, hasCopyright);
    }

    /**
     * Week and month charts take a different route from the yesterday one. They use
     * selectTopIdsByDays with 7 here and 30 in the month method, and rows goes into that ID query
     * rather than into a later sublist.
     */
    public List<AlbumInfo> selectTopAlbumInfoesWeek(int channelId, int rows, Boolean isPartner, Boolean hasCopyright) {
        return getAlbumInfoListByAlbumIds(selectTopIdsByDays(ChannelType.value2Obj(channelId), false, 7, rows, isPartner, hasCopyright));
    }

    public List<AlbumInfo> selectTopAlbumInfoesMonth(int channelId, int rows, Boolean isPartner, Boolean hasCopyright) {
        return getAlbumInfoListByAlbumIds(selectTopIdsByDays(ChannelType.value2Obj(channelId), false, 30, rows, isPartner, hasCopyright));
    }

    /**
     * Never returns null: a superAlbumId of 0, or a super album that is not found, yields an empty
     * list. Albums are resolved with one call per ID, in the super album's order. IDs that resolve
     * to null are dropped, so the result can be shorter than getAlbumIds().
     */
    public List<AlbumInfo> getSuperAlbum_AlbumInfoesBySuperAlbumId(int superAlbumId) {

        List<AlbumInfo> albumInfoes = new LinkedList<AlbumInfo>();

        if (superAlbumId == 0) {
            return albumInfoes;
        }

        SuperAlbum superAlbum = getSuperAlbumBySuperAlbumId(superAlbumId);
        if (superAlbum == null) {
            return albumInfoes;
        }
        for (Integer albumId : superAlbum.getAlbumIds()) {
            AlbumInfo ai = getAlbumInfoByAlbumId(albumId);
            if (ai != null) {
                albumInfoes.add(ai);
            }
        }
        return albumInfoes;
    }

    /**
     * Area.all makes this the channel-wide chart. The area-named methods below differ only in the
     * Area list they pass.
     */
    public List<AlbumInfo> getTopAlbumsByPlaytimes(int channelId, int rows) {
        return getTopAlbumInfoesByAreaIds(channelId, rows, Area.all);
    }

    public List<AlbumInfo> getTopAlbums大陆(int channelId, int rows) {
        return getTopAlbumInfoesByAreaIds(channelId, rows, Area._2大陆);
    }

    public List<AlbumInfo> getTopAlbums港台(int channelId, int rows) {
        return getTopAlbumInfoesByAreaIds(channelId, rows, Area.港台);
    }

    public List<AlbumInfo> getTopAlbums日韩(int channelId, int rows) {
        return getTopAlbumInfoesByAreaIds(channelId, rows, Area.日韩);
    }

    /**
     * The area list depends on the channel. When channelId equals ChannelType._30电视剧.toInt(),
     * Area.海外_电视剧 is used; for any other channel, Area.海外 is used.
     */
    public List<AlbumInfo> getTopAlbums海外(int channelId, int rows) {
        List<Integer> areaIds = ChannelType._30电视剧.toInt() == channelId ? Area.海外_电视剧 : Area.海外;
        return getTopAlbumInfoesByAreaIds(channelId, rows, areaIds);
    }

    public List<AlbumInfo> getTopAlbums欧美(int channelId, int rows) {
        return getTopAlbumInfoesByAreaIds(channelId, rows, Area.欧美);
    }

    public List<AlbumInfo> getTopAlbums华语(int channelId, int rows) {
        return getTopAlbumInfoesByAreaIds(channelId, rows, Area.华语);
    }
    
    /**
     * Each helper is a plain instance field, one per client instance, and the methods after each
     * field only forward to it.
     */
    private Client4Sales client4Sales = new Client4Sales(this);
    public List<AlbumSales> getAllAlbumSales() {
        return client4Sales.getAllAlbumSales();
    }
    public Map<Integer, LinkedHashMap<String, Integer>> getTopDatesByAlbumIds(Collection<Integer> albumIds) {
        return client4Sales.getTopDatesByAlbumIds(albumIds);
    }
    public Map<Integer, AlbumSales> getAlbumSalesByAlbumIds(Collection<Integer> albumIds) {
        return client4Sales.getAlbumSalesByAlbumIds(albumIds);
    }
    public Map<Integer, AlbumSales> getAlbumSalesByPlaylistIds(Collection<Integer> playlistIds) {
        return client4Sales.getAlbumSalesByPlaylistIds(playlistIds);
    }
    public Map<Integer, AlbumSales> getAlbumSalesByItemIds(Collection<Integer> itemIds) {
        return client4Sales.getAlbumSalesByItemIds(itemIds);
    }
    
    private Client4Statistics client4Statistics = new Client4Statistics(this);
    public List<Integer> getItemIdsWithCopyright(boolean hasCopyright) {
        return client4Statistics.getItemIdsWithCopyright(hasCopyright);
    }
    public List<Album4Statistics> getAllAlbum4Statistics() {
        return client4Statistics.getAllAlbum4Statistics();
    }
    
    private Client4Play client4Play = new Client4Play(this);
    public int needJump2Album(int playlistId, int ownerId) {
        return client4Play.needJump2Album(playlistId, ownerId);
    }
    public List<AlbumInfo> getRecommendNew(int channelId, int categoryId, int rows) {
        return client4Play.getRecommendNew(channelId, categoryId, rows);
    }

    /**
     * Besides the daily update lists, this helper also serves the three chart methods that follow,
     * instead of the area-based lookup used above.
     */
    private Client4Cms client4cms = new Client4Cms(this);
    public List<DailyUpdate> getDailyUpdateTv(String date) {
        return client4cms.getDailyUpdateTv(date);
    }
    public List<DailyUpdate> getDailyUpdateVarieties(String date) {
        return client4cms.getDailyUpdateVarieties(date);
    }

    public List<AlbumInfo> getTopAlbums电信高清(int channelId, int rows) {
        return client4cms.getTopAlbums电信高清(channelId, rows);
    }
    public List<AlbumInfo> getTopAlbumsByPlaytimesHd(int channelId, int rows) {
        return client4cms.getTopAlbumsByPlaytimesHd(channelId, rows);
    }
    public List<AlbumInfo> getAlbumsUpFastest(int channelId, int rows) {
        return client4cms.getAlbumsUpFastest(channelId, rows);
    }
    /**
     * getVarieties4Search is overloaded, with a no-argument form and an albumId form, and both are
     * forwarded to Client4Search.
     */
    private Client4Search client4Search = new Client4Search(this);
    public List<AlbumItem4Search> getVarieties4Search() {
        return client4Search.getVarieties4Search();
    }

    public List<AlbumItem4Search> getVarieties4Search(int albumId) {
        return client4Search.getVarieties4Search(albumId);
    }

    public Collection<SuperAlbum> getSuperAlbums4Search() {
        return client4Search.getSuperAlbums4Search();
    }

    public Collection<AlbumInfo> getAlbums4Search() {
        return client4Search.getAlbums4Search();
    }
    
    /**
     * API-facing queries. These include the category, area and year lists, which Client4Api serves
     * from the base client's local cache rather than a remote call.
     */
    private Client4Api client4Api = new Client4Api(this);
    public List<AlbumInfo> selectAlbumInfoesBetweenModifyTime(String startTime, String endTime) {
        return client4Api.selectAlbumInfoesBetweenModifyTime(startTime, endTime);
    }
    public List<Integer> selectAlbumIdsBetweenModifyTime(String startTime, String endTime) {
        return client4Api.selectAlbumIdsBetweenModifyTime(startTime, endTime);
    }

    public Map<Integer, SuperAlbum> getAllVarietyAlbumIds4Api() {
        return client4Api.getAllVarietyAlbumIds4Api();
    }

    public Album4Api getAlbum4ApiByAlbumId(int albumId) {
        return client4Api.getAlbum4ApiByAlbumId(albumId);
    }

    public Map<Integer, Album4Api> getAlbum4ApisByAlbumIds(Collection<Integer> albumIds) {
        return client4Api.getAlbum4ApisByAlbumIds(albumIds);
    }

    public Variety4Api getVariety4Api(int albumId, int itemId) {
        return client4Api.getVariety4Api(albumId, itemId);
    }

    public List<Variety4Api> getVarieties4Api(int albumId) {
        return client4Api.getVarieties4Api(albumId);
    }

    public List<Category> getExistsCategories(int channelId) {
        return client4Api.getExistsCategories(channelId);
    }
    public List<Area> getExistsAreas(int channelId) {
        return client4Api.getExistsAreas(channelId);
    }
    public List<Integer> getExistsYears(int channelId) {
        return client4Api.getExistsYears(channelId);
    }
}
