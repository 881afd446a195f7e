/*
 * Stand-in for the album service "albumsrv", a server that can't be had (shared/albumsrv.md says
 * what each action does). A JDK HttpServer answers /albumsrv/<action>.html from a data file of the
 * project's model beans, writing memcached where the client reads it back, and serves
 * /albumtop/client_mc.properties, the client settings pointing at itself and at that memcached.
 *
 * Start: albumsrv.AlbumSrv PORT MEMCACHED_HOST:PORT DATA_FILE (PORT 0 takes a free port).
 */
package albumsrv;

import com.eltevel.albumtop.client.AlbumInfo;
import com.eltevel.albumtop.client.DailyUpdate;
import com.eltevel.albumtop.client.MemcachedKey;
import com.eltevel.albumtop.client.MemcachedKeyEx;
import com.eltevel.albumtop.client.MemcachedPrefix;
import com.eltevel.albumtop.client.Result;
import com.eltevel.albumtop.model.Album;
import com.eltevel.albumtop.model.AlbumComparatorUpFastest;
import com.eltevel.albumtop.model.AlbumItem;
import com.eltevel.albumtop.model.AlbumItemEx;
import com.eltevel.albumtop.model.Area;
import com.eltevel.albumtop.model.AudioLanguageIdName;
import com.eltevel.albumtop.model.DvdModel;
import com.eltevel.albumtop.model.ItemEx;
import com.eltevel.albumtop.model.Language;
import com.eltevel.albumtop.model.PartnerItemBasicInfo;
import com.eltevel.albumtop.model.PayInfo;
import com.eltevel.albumtop.model.Person;
import com.eltevel.albumtop.model.PersonDetail;
import com.eltevel.albumtop.model.PrizeDetail;
import com.eltevel.albumtop.model.Production;
import com.eltevel.albumtop.model.SuperAlbum;
import com.eltevel.albumtop.model.TopDate;
import com.eltevel.albumtop.model.Utility;
import com.eltevel.albumtop.model.VideoOtherType;
import com.eltevel.albumtop.model.YoukuItemInfo;
import com.eltevel.utils.client.MemcachedClientAdapter;
import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.lang.DateTimeUtils;
import com.eltevel.utils.lang.DateUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

public class AlbumSrv {

    /** The data file: each section a list (or map) of the project's model beans. */
    public static class Data {
        public List<Album> albums = new ArrayList<Album>();
        public List<Album> varieties = new ArrayList<Album>();
        public List<AlbumItem> items = new ArrayList<AlbumItem>();
        public List<AlbumItemEx> albumItemsEx = new ArrayList<AlbumItemEx>();
        public List<ItemEx> itemExes = new ArrayList<ItemEx>();
        public List<PersonDetail> persons = new ArrayList<PersonDetail>();
        public Map<Integer, Map<Integer, String>> personRoles = new HashMap<Integer, Map<Integer, String>>();
        public List<SuperAlbum> superAlbums = new ArrayList<SuperAlbum>();
        public Map<Integer, List<Integer>> owners = new HashMap<Integer, List<Integer>>();
        public List<DvdModel> dvds = new ArrayList<DvdModel>();
        public List<PayInfo> payInfos = new ArrayList<PayInfo>();
        public List<Area> areas = new ArrayList<Area>();
        public List<Language> languages = new ArrayList<Language>();
        public List<AudioLanguageIdName> audioLanguages = new ArrayList<AudioLanguageIdName>();
        public List<VideoOtherType> videoOtherTypes = new ArrayList<VideoOtherType>();
        public Map<Integer, Map<String, String>> posterPics = new HashMap<Integer, Map<String, String>>();
        public List<PrizeDetail> prizes = new ArrayList<PrizeDetail>();
        public List<TopDate> topDates = new ArrayList<TopDate>();
    }

    private static final Comparator<Album> MOST_PLAYED = Comparator.comparing(Album::getPlaytimesEx).reversed();
    private static final Comparator<Album> NEWEST = Comparator.comparing(Album::getAddTimeStr).reversed();
    private static final Comparator<Album> NEWEST_EPISODE = (a, b) -> b.comparePublishDateTo(a);

    private final Data data;
    private final MemcachedClientAdapter memcached;
    private final HttpServer server;

    public AlbumSrv(int port, String memcachedServer, String dataFile) throws IOException {
        data = JsonTool.readValue(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8"), Data.class);
        memcached = new MemcachedClientAdapter(memcachedServer);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String settings = "server=http://127.0.0.1:" + getPort() + "/albumsrv/\nmemcached.albumtop=" + memcachedServer + "\n";
        server.createContext("/albumtop/client_mc.properties", exchange -> reply(exchange, 200, settings));
        server.createContext("/albumsrv/", this::handle);
        warmUp();
        server.start();
    }

    public static void main(String[] args) throws IOException {
        AlbumSrv srv = new AlbumSrv(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("albumsrv: http://127.0.0.1:" + srv.getPort() + "/albumtop/client_mc.properties");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------- HTTP ----------------

    /** The action is the file name of the path; each is a method taking the request's parameters. */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String action = StringUtils.substringBefore(StringUtils.substringAfterLast(path, "/"), ".html");
        Method method;
        try {
            method = AlbumSrv.class.getDeclaredMethod(action, Map.class);
        } catch (NoSuchMethodException e) {
            reply(exchange, 404, "no action " + action);
            return;
        }
        try {
            Object answer = method.invoke(this, params(exchange));
            reply(exchange, 200, write(answer == null ? new Result(1, null) : (Result) answer));
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
            reply(exchange, 500, action + ": " + e.getCause());
        } catch (IllegalAccessException e) {
            reply(exchange, 500, action + ": " + e);
        }
    }

    /** GET query and POST form, UTF-8. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            body.write(buf, 0, n);
        }
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : StringUtils.split(StringUtils.defaultString(exchange.getRequestURI().getRawQuery()) + "&" + body.toString("UTF-8"), '&')) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A Result's own properties; its *WithEx getters are status checks, not properties. */
    private static String write(Result result) {
        Map<String, Object> map = JsonTool.readValue2Map(JsonTool.writeValueAsString(result), String.class, Object.class);
        map.keySet().removeIf(key -> key.endsWith("WithEx") || key.equals("posterPicsEx"));
        return JsonTool.writeValueAsString(map);
    }

    // ---------------- helpers ----------------

    private static int intParam(Map<String, String> p, String name) {
        return Integer.parseInt(p.get(name));
    }

    private static List<Integer> idsParam(Map<String, String> p, String name) {
        return Utility.toIntList(p.get(name));
    }

    /** null when the parameter is absent: no filter. */
    private static Boolean flagParam(Map<String, String> p, String name) {
        return p.get(name) == null ? null : Boolean.valueOf(p.get(name));
    }

    private static Result ids(Collection<Integer> ids) {
        Result result = new Result(1, null);
        result.setIds(new ArrayList<Integer>(ids));
        return result;
    }

    private static Result albumInfoes(Stream<Album> albums) {
        return new Result(1, null, albums.map(AlbumSrv::info).collect(Collectors.toList()));
    }

    /** An AlbumInfo is always Album.getMap4Json() as JSON. */
    private static String json(Album album) {
        return JsonTool.writeValueAsString(album.getMap4Json());
    }

    private static AlbumInfo info(Album album) {
        return JsonTool.readValue(json(album), AlbumInfo.class);
    }

    private void fill(String key, String value) {
        memcached.set(key, value, null);
    }

    private Album album(int albumId) {
        return data.albums.stream().filter(a -> a.getAlbumId() == albumId).findFirst().orElse(null);
    }

    private Stream<Album> shown() {
        return data.albums.stream().filter(Album::isVisible);
    }

    private Stream<Album> shown(int channelId) {
        return shown().filter(a -> a.getChannelId() == channelId);
    }

    private Stream<Album> shownEpisodes() {
        return data.varieties.stream().filter(Album::isVisible);
    }

    /** The album's shown episodes, newest first. */
    private Stream<Album> episodes(int albumId) {
        return shownEpisodes().filter(v -> v.getAlbumId() == albumId).sorted(NEWEST_EPISODE);
    }

    private Album episode(int albumId, int itemId) {
        return shownEpisodes().filter(v -> v.getAlbumId() == albumId && v.getItemId() == itemId).findFirst().orElse(null);
    }

    /** Album ids, or with needAiiIds the newest episode's aii id of each variety album. */
    private List<Integer> ids(Stream<Album> albums, boolean needAiiIds) {
        return albums.map(a -> needAiiIds && a.getChannelType().isVariety()
                ? episodes(a.getAlbumId()).map(Album::getAlbumItemInfoId).findFirst().orElse(null)
                : a.getAlbumId()).filter(id -> id != null).collect(Collectors.toList());
    }

    private static Set<Integer> personIds(Collection<Person> persons) {
        return persons.stream().map(Person::getId).collect(Collectors.toSet());
    }

    private static boolean shares(Collection<Person> persons, Set<Integer> personIds) {
        return persons.stream().anyMatch(person -> personIds.contains(person.getId()));
    }

    /** Other shown albums sharing a person of that role, most played first. */
    private Result sameRole(Map<String, String> p, Function<Album, Collection<Person>> role) {
        Album album = album(intParam(p, "aid"));
        if (album == null) {
            return ids(new ArrayList<Integer>());
        }
        Set<Integer> personIds = personIds(role.apply(album));
        return ids(ids(shown().filter(a -> a != album && shares(role.apply(a), personIds)).sorted(MOST_PLAYED), false));
    }

    /** Sums the plays per album over the dates from start to end, both included. */
    private Map<Integer, Integer> plays(String startDate, String endDate) {
        Map<Integer, Integer> plays = new HashMap<Integer, Integer>();
        for (TopDate topDate : data.topDates) {
            if (topDate.getDate().compareTo(startDate) >= 0 && topDate.getDate().compareTo(endDate) <= 0) {
                plays.merge(topDate.getAlbumId(), topDate.getPlaytimes(), Integer::sum);
            }
        }
        return plays;
    }

    private static <T> Predicate<T> unless(boolean all, Predicate<T> filter) {
        return all ? x -> true : filter;
    }

    private List<AlbumItem> items(Predicate<AlbumItem> filter) {
        return data.items.stream().filter(filter).collect(Collectors.toList());
    }

    // ---------------- warm-up: keys the client only reads ----------------

    private void warmUp() {
        Map<Integer, List<Integer>> playlists = new HashMap<Integer, List<Integer>>();
        shown().filter(a -> a.getPlaylistId() > 0).forEach(
                a -> playlists.computeIfAbsent(a.getPlaylistId(), k -> new ArrayList<Integer>()).add(a.getAlbumId()));
        playlists.forEach((playlistId, albumIds) -> fill(MemcachedPrefix.playlistId_albumIds(playlistId), JsonTool.writeValueAsString(albumIds)));
        data.owners.forEach((ownerId, playlistIds) -> fill(MemcachedPrefix.playlist_ownerId(ownerId), JsonTool.writeValueAsString(playlistIds)));
        for (PayInfo payInfo : data.payInfos) {
            for (AlbumItem item : items(i -> i.getAlbumId() == payInfo.getAlbumId() && Utility.sourceTypeByItemId(i.getItemId()).isYouku())) {
                fill(MemcachedPrefix.needMoney(item.getItemId()), String.valueOf(payInfo.getPrice()));
            }
        }
        fill(MemcachedPrefix.maxAlbumId, String.valueOf(data.albums.stream().mapToInt(Album::getAlbumId).max().orElse(0)));
        fill(MemcachedPrefix.maxPersonId, String.valueOf(data.persons.stream().mapToInt(PersonDetail::getId).max().orElse(0)));
        fill(MemcachedPrefix.maxAiiId, String.valueOf(data.varieties.stream().mapToInt(Album::getAlbumItemInfoId).max().orElse(0)));
        fill(MemcachedPrefix.maxDvdId, String.valueOf(data.dvds.stream().mapToInt(DvdModel::getId).max().orElse(0)));
    }

    // ---------------- albums ----------------

    private Result getAlbumInfoesByAlbumIds(Map<String, String> p) {
        for (Integer albumId : idsParam(p, "aids")) {
            Album album = album(albumId);
            fill(MemcachedPrefix.album(albumId), album != null && album.isVisible() ? json(album) : MemcachedPrefix.NULL);
        }
        return null;
    }

    private Result getAlbumInfoesContainHiddenByAlbumIds(Map<String, String> p) {
        for (Integer albumId : idsParam(p, "aids")) {
            Album album = album(albumId);
            fill(MemcachedPrefix.albumContainHidden(albumId), album != null ? json(album) : MemcachedPrefix.NULL);
        }
        return null;
    }

    /** The albums holding the item, shown or not. */
    private Stream<Album> holding(int itemId) {
        return items(i -> i.getItemId() == itemId).stream().map(i -> album(i.getAlbumId())).filter(a -> a != null).distinct();
    }

    private Result selectAlbumIdsOnlyDisplayByItemId(Map<String, String> p) {
        return ids(ids(holding(intParam(p, "iid")).filter(Album::isVisible), false));
    }

    private Result selectAlbumIdsContainHiddenByItemId(Map<String, String> p) {
        return ids(ids(holding(intParam(p, "iid")), false));
    }

    private Result getAllAlbumIdsByChannelId(Map<String, String> p) {
        int channelId = intParam(p, "cid");
        MemcachedKey.set(ids(shown(channelId), false), memcached, MemcachedPrefix.albumIds_channelId(channelId), null);
        return null;
    }

    private Result getSuperAlbumBySuperAlbumId(Map<String, String> p) {
        int superAlbumId = SuperAlbum.filterId(intParam(p, "said"));
        Result result = new Result(1, null);
        result.setSuperAlbum(data.superAlbums.stream().filter(s -> s.getId() == superAlbumId).findFirst().orElse(null));
        return result;
    }

    // ---------------- items ----------------

    /** Normal, not deleted items by episode. */
    private List<AlbumItem> normalItems(int albumId) {
        List<AlbumItem> items = items(i -> i.getAlbumId() == albumId && i.isVisible() && i.getVideoTypeEnum().isNormalVideo());
        items.sort(Comparator.comparing(AlbumItem::getEpisode));
        return items;
    }

    private Result getItemIdsByAlbumId(Map<String, String> p) {
        int albumId = intParam(p, "aid");
        if (album(albumId) != null) {
            fill(MemcachedPrefix.albumId_itemIds(albumId),
                    JsonTool.writeValueAsString(normalItems(albumId).stream().map(AlbumItem::getItemId).collect(Collectors.toList())));
        }
        return null;
    }

    private Result getAlbumItemsByAlbumId(Map<String, String> p) {
        int albumId = intParam(p, "aid");
        if (album(albumId) != null) {
            MemcachedKeyEx.setJsonable(normalItems(albumId), memcached, MemcachedPrefix.albumId_albumItems_bundle(albumId), null, AlbumItem.class, 100);
        }
        return null;
    }

    private Result getOtherAlbumItemsByAlbumId(Map<String, String> p) {
        int albumId = intParam(p, "aid");
        List<Integer> itemIds = items(i -> i.getAlbumId() == albumId && !i.getVideoTypeEnum().isNormalVideo()).stream()
                .map(AlbumItem::getItemId).collect(Collectors.toList());
        fill(MemcachedPrefix.albumId_otherItemIds(albumId), itemIds.isEmpty() ? MemcachedPrefix.NULL : JsonTool.writeValueAsString(itemIds));
        return null;
    }

    private Result getAlbumItemByAidAndIid(Map<String, String> p) {
        int albumId = intParam(p, "aid"), itemId = intParam(p, "iid");
        Result result = new Result(1, null);
        result.setAlbumItem(items(i -> i.getAlbumId() == albumId && i.getItemId() == itemId).stream().findFirst().orElse(null));
        return result;
    }

    private Result getAlbumItemsByAidsAndIids(Map<String, String> p) {
        Map<Integer, Integer> pairs = JsonTool.readValue2Map(p.get("params"), Integer.class, Integer.class);
        pairs.forEach((itemId, albumId) -> items(i -> i.getAlbumId() == albumId && i.getItemId() == itemId).forEach(
                item -> fill(MemcachedPrefix.get_albumItem_by_itemId_albumId(itemId, albumId), JsonTool.writeValueAsString(item.getMap4Json()))));
        return null;
    }

    private Result getAlbumItemsExByAlbumId(Map<String, String> p) {
        int albumId = intParam(p, "aid");
        if (album(albumId) != null) {
            fill(MemcachedPrefix.albumId_albumItemsEx(albumId), JsonTool.writeListValueAsString(
                    data.albumItemsEx.stream().filter(e -> e.getAlbumId() == albumId).collect(Collectors.toList())));
        }
        return null;
    }

    private Result getItemExByItemId(Map<String, String> p) {
        int itemId = intParam(p, "iid");
        Result result = new Result(1, null);
        result.setItemEx(data.itemExes.stream().filter(e -> e.getItemId() == itemId).findFirst().orElse(null));
        return result;
    }

    // ---------------- varieties ----------------

    private Result getAiiIdsByAlbumId(Map<String, String> p) {
        int albumId = intParam(p, "aid");
        fill(MemcachedPrefix.albumId_aiiIds(albumId), JsonTool.writeValueAsString(episodes(albumId).map(Album::getAlbumItemInfoId).collect(Collectors.toList())));
        return null;
    }

    private Result selectTopAiiIdsByAlbumId(Map<String, String> p) {
        return ids(episodes(intParam(p, "aid")).map(Album::getAlbumItemInfoId).collect(Collectors.toList()));
    }

    private Result getVarietyByItemId(Map<String, String> p) {
        Album episode = episode(intParam(p, "aid"), intParam(p, "iid"));
        Result result = new Result(1, null);
        result.setAlbumInfo(episode == null ? null : info(episode));
        return result;
    }

    private Result getVarietiesByAlbumItemInfoIds(Map<String, String> p) {
        for (Integer aiiId : idsParam(p, "aiiIds")) {
            Album episode = shownEpisodes().filter(v -> v.getAlbumItemInfoId() == aiiId).findFirst().orElse(null);
            fill(MemcachedPrefix.variety(aiiId), episode == null ? MemcachedPrefix.NULL : json(episode));
        }
        return null;
    }

    // ---------------- recommendations ----------------

    private Result getAlbumIdsBySameActor(Map<String, String> p) {
        return sameRole(p, Album::getActors);
    }

    private Result getAlbumIdsBySameVoiceActor(Map<String, String> p) {
        return sameRole(p, Album::getVoiceActors);
    }

    private Result getAlbumIdsBySameDirector(Map<String, String> p) {
        return sameRole(p, Album::getDirectors);
    }

    private Result getAlbumIdsBySameAuthor(Map<String, String> p) {
        return sameRole(p, Album::getAuthors);
    }

    /** The guests of an episode; none when there is no such episode. */
    private static Set<Integer> guestsOf(Album episode) {
        return episode == null ? new LinkedHashSet<Integer>() : personIds(episode.getGuests());
    }

    private Result getAlbumIdsBySameGuest(Map<String, String> p) {
        int albumId = intParam(p, "aid");
        Set<Integer> guests = guestsOf(episode(albumId, intParam(p, "iid")));
        return ids(ids(shown().filter(a -> a.getAlbumId() != albumId && shares(a.getGuests(), guests)).sorted(MOST_PLAYED), false));
    }

    private Result getAiiIdsBySameGuest(Map<String, String> p) {
        Album episode = episode(intParam(p, "aid"), intParam(p, "iid"));
        Set<Integer> guests = guestsOf(episode);
        return ids(shownEpisodes().filter(v -> v != episode && shares(v.getGuests(), guests))
                .sorted(NEWEST_EPISODE).map(Album::getAlbumItemInfoId).collect(Collectors.toList()));
    }

    private Result selectYouPossibleLikeIdsByAlbumId(Map<String, String> p) {
        Album album = album(intParam(p, "aid"));
        if (album == null) {
            return ids(new ArrayList<Integer>());
        }
        return ids(ids(shown(album.getChannelId()).filter(a -> a != album && a.getCategories().stream().anyMatch(album.getCategories()::contains))
                .sorted(MOST_PLAYED), album.getChannelType().isVariety()));
    }

    private Result getRecommendNew(Map<String, String> p) {
        int categoryId = intParam(p, "categoryId");
        return albumInfoes(shown(intParam(p, "cid")).filter(unless(categoryId == -1, a -> a.getCategories().stream().anyMatch(c -> c.getId() == categoryId)))
                .sorted(NEWEST).limit(intParam(p, "rows")));
    }

    // ---------------- search and rankings ----------------

    private Result searchAlbumIds(Map<String, String> p) {
        int categoryId = intParam(p, "categoryId"), cartoonType = intParam(p, "cartoonType"), serial = intParam(p, "serial");
        int year = intParam(p, "year"), hdType = intParam(p, "hdType"), sortType = intParam(p, "sortType");
        List<Integer> areaIds = idsParam(p, "areaIds");
        Boolean isPartner = flagParam(p, "isPartner"), hasCopyright = flagParam(p, "hasCopyright");
        Comparator<Album> sort = sortType == 0 ? NEWEST : sortType == 3 ? Comparator.comparing(Album::getDigTimes).reversed()
                : sortType == 1 || sortType == 2 ? MOST_PLAYED : Comparator.comparing(Album::getAlbumId);
        return ids(ids(shown(intParam(p, "cid"))
                .filter(unless(categoryId == -1, a -> a.getCategories().stream().anyMatch(c -> c.getId() == categoryId)))
                .filter(unless(cartoonType == -1, a -> a.getCartoonType() == cartoonType))
                .filter(unless(serial == -1, a -> a.isSerial() == (serial == 1)))
                .filter(unless(areaIds.isEmpty(), a -> areaIds.contains(a.getAreaId())))
                .filter(unless(year <= 0, a -> a.getYear() == year))
                .filter(unless(hdType == -1, a -> a.getHdTypeInt() == hdType))
                .filter(unless(isPartner == null, a -> isPartner.equals(a.isPartner())))
                .filter(unless(hasCopyright == null, a -> hasCopyright.equals(a.isHasCopyright())))
                .sorted(sort).limit(intParam(p, "rows")), Boolean.parseBoolean(p.get("needAiiIds"))));
    }

    private Result selectTopIdsByDays(Map<String, String> p) {
        String newest = data.topDates.stream().map(TopDate::getDate).max(String::compareTo).orElse("");
        Calendar start = DateTimeUtils.strDate2Calendar(newest);
        start.add(Calendar.DATE, 1 - intParam(p, "day"));
        Map<Integer, Integer> plays = plays(DateUtil.dateToString(start.getTime(), "yyyy-MM-dd"), newest);
        Boolean isPartner = flagParam(p, "isPartner"), hasCopyright = flagParam(p, "hasCopyright");
        return ids(ids(shown(intParam(p, "cid")).filter(a -> plays.containsKey(a.getAlbumId()))
                .filter(unless(isPartner == null, a -> isPartner.equals(a.isPartner())))
                .filter(unless(hasCopyright == null, a -> hasCopyright.equals(a.isHasCopyright())))
                .sorted(Comparator.comparing((Album a) -> plays.get(a.getAlbumId())).reversed()).limit(intParam(p, "rows")),
                Boolean.parseBoolean(p.get("needAiiIds"))));
    }

    private Result selectTopIdsByDaysAndAreaIds(Map<String, String> p) {
        Map<Integer, Integer> plays = plays(p.get("startTime"), p.get("endTime"));
        List<Integer> areaIds = idsParam(p, "areaIds");
        Boolean hasCopyright = flagParam(p, "hasCopyright");
        Result result = new Result(1, null);
        result.setListMap(shown(intParam(p, "cid")).filter(a -> plays.containsKey(a.getAlbumId()))
                .filter(unless(areaIds.isEmpty(), a -> areaIds.contains(a.getAreaId())))
                .filter(unless(p.get("serial") == null, a -> a.isSerial() == "1".equals(p.get("serial"))))
                .filter(unless(hasCopyright == null, a -> hasCopyright.equals(a.isHasCopyright())))
                .sorted(Comparator.comparing((Album a) -> plays.get(a.getAlbumId())).reversed()).limit(intParam(p, "rows"))
                .map(a -> {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("albumId", a.getAlbumId());
                    row.put("playtimes", plays.get(a.getAlbumId()));
                    return row;
                }).collect(Collectors.toList()));
        return result;
    }

    private Result getTopIdsByAreaIds(Map<String, String> p) {
        int channelId = intParam(p, "cid"), rows = intParam(p, "rows");
        List<Integer> areaIds = idsParam(p, "areaIds");
        Stream<Album> albums = shown(channelId).filter(unless(areaIds.isEmpty(), a -> areaIds.contains(a.getAreaId())));
        Result result = ids(ids(albums.sorted(MOST_PLAYED).limit(rows), true));
        fill(MemcachedPrefix.topAlbumIdsByAreaIds(channelId, rows, p.get("areaIds")), write(result));
        return result;
    }

    private Result getTopAlbumsByPlaytimesHd(Map<String, String> p) {
        return albumInfoes(shown(intParam(p, "cid")).filter(a -> a.getHdTypeInt() >= 1).sorted(MOST_PLAYED).limit(intParam(p, "rows")));
    }

    private Result getAlbumsUpFastest(Map<String, String> p) {
        return albumInfoes(shown(intParam(p, "cid")).sorted(AlbumComparatorUpFastest.getInstance()).limit(intParam(p, "rows")));
    }

    // ---------------- persons ----------------

    private Result getPersonDetailsByPersonIds(Map<String, String> p) {
        for (Integer personId : idsParam(p, "pids")) {
            PersonDetail person = data.persons.stream().filter(d -> d.getId() == personId).findFirst().orElse(null);
            fill(MemcachedPrefix.personDetail(personId), person == null ? MemcachedPrefix.NULL : JsonTool.writeValueAsString(person));
        }
        return null;
    }

    private Result getAlbumIdsByPersonId(Map<String, String> p) {
        Set<Integer> person = new LinkedHashSet<Integer>(idsParam(p, "pid"));
        return ids(ids(shown().filter(a -> shares(a.getAllPersons(), person)), false));
    }

    private Result getAlbumItemInfoIdsByPersonId(Map<String, String> p) {
        Set<Integer> person = new LinkedHashSet<Integer>(idsParam(p, "pid"));
        return ids(shownEpisodes().filter(v -> shares(v.getAllPersons(), person))
                .map(Album::getAlbumItemInfoId).collect(Collectors.toList()));
    }

    private Result getPersonRolesByAlbumId(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setMapT1(data.personRoles.get(intParam(p, "aid")));
        return result;
    }

    private Result getPrizesByObjIdAndType(Map<String, String> p) {
        int objid = intParam(p, "objid"), type = intParam(p, "type");
        List<PrizeDetail> prizes = data.prizes.stream().filter(d -> d.getObjid() == objid && d.getCtype() == type).collect(Collectors.toList());
        fill(MemcachedPrefix.get_prizes_by_objid_type(objid, type), prizes.isEmpty() ? MemcachedPrefix.NULL : JsonTool.writeListValueAsString(prizes));
        return null;
    }

    // ---------------- search portal, API and daily updates ----------------

    private Result getSuperAlbums4Search(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setSuperAlbums(data.superAlbums);
        return result;
    }

    private Result getAlbums4Search(Map<String, String> p) {
        return ids(ids(shown(), false));
    }

    private Result getVarieties4Search(Map<String, String> p) {
        return ids(shownEpisodes().map(Album::getAlbumItemInfoId).collect(Collectors.toList()));
    }

    private Result selectAlbumIdsBetweenModifyTime(Map<String, String> p) {
        Date start = DateTimeUtils.strDateTime2Date(p.get("startTime")), end = DateTimeUtils.strDateTime2Date(p.get("endTime"));
        return ids(ids(data.albums.stream().filter(a -> !a.getUpdateTime().before(start) && !a.getUpdateTime().after(end)), false));
    }

    private Result getAllVarietyAlbumIds4Api(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setAllVarietyAlbumIds4Api(data.superAlbums.stream().filter(SuperAlbum::isVariety)
                .collect(Collectors.toMap(SuperAlbum::getId, s -> s)));
        fill(MemcachedPrefix.all_albumIds_variety_api(), write(result));
        return null;
    }

    private Result dailyUpdate(String date, Stream<Album> updated) {
        Result result = new Result(1, null);
        result.getDailyUpdates().add(new DailyUpdate(date, updated.map(Album::convertDailyUpdateOne).collect(Collectors.toList())));
        return result;
    }

    private Result getDailyUpdateTv(Map<String, String> p) {
        String date = p.get("date");
        return dailyUpdate(date, shown().filter(a -> a.getChannelType().isTv()
                && !items(i -> i.getAlbumId() == a.getAlbumId() && StringUtils.startsWith(i.getAddTimeStr(), date)).isEmpty()));
    }

    private Result getDailyUpdateVarieties(Map<String, String> p) {
        String date = p.get("date").replace("-", "");
        return dailyUpdate(p.get("date"), shownEpisodes().filter(v -> date.equals(v.getPublishDate().replace("-", ""))));
    }

    // ---------------- partner and Youku items ----------------

    private Result getPartnerItemsBasicInfoByItemIds(Map<String, String> p) {
        for (Integer itemId : idsParam(p, "iids")) {
            for (AlbumItem item : items(i -> i.getItemId() == itemId && i.getSourceTypeEnum().isYouku())) {
                PartnerItemBasicInfo info = new PartnerItemBasicInfo();
                info.setItemId(itemId);
                info.setVcode(item.getVcode());
                info.setItemTitle(item.getItemTitle());
                fill(MemcachedPrefix.partner_item_basic_info_by_itemid(itemId), JsonTool.writeValueAsString(info));
            }
        }
        return null;
    }

    private Result selectYoukuItemInfoByYoukuCode(Map<String, String> p) {
        List<String> codes = Arrays.asList(StringUtils.split(p.get("youkuCodes"), ','));
        List<YoukuItemInfo> infoes = new ArrayList<YoukuItemInfo>();
        for (AlbumItem item : items(i -> codes.contains(i.getVcode()))) {
            YoukuItemInfo info = new YoukuItemInfo();
            info.setYoukuItemId(item.getVcode());
            info.setToudouItemId(item.getItemId());
            info.setTudouAlbumId(item.getAlbumId());
            infoes.add(info);
        }
        return new Result(1, JsonTool.writeValueAsString(infoes));
    }

    private Result getAlbumIdsByYoukuIds(Map<String, String> p) {
        for (Integer youkuId : idsParam(p, "youkuIds")) {
            Album album = data.albums.stream().filter(a -> a.getAid() == youkuId).findFirst().orElse(null);
            fill(MemcachedPrefix.youkuId_albumId(youkuId), album == null ? MemcachedPrefix.NULL : String.valueOf(album.getAlbumId()));
        }
        return null;
    }

    // ---------------- DVD and music ----------------

    private Result selectAllDvdItemIds(Map<String, String> p) {
        int start = intParam(p, "start"), end = intParam(p, "end"), cache = intParam(p, "cache");
        List<Integer> itemIds = data.dvds.stream().filter(d -> d.getId() >= start && d.getId() <= end).sorted(Comparator.comparing(DvdModel::getId))
                .map(DvdModel::getItemId).collect(Collectors.toList());
        if (cache > 0) {
            fill(MemcachedPrefix.dvd_all_video(cache, intParam(p, "num")), JsonTool.writeValueAsString(itemIds));
        }
        return ids(itemIds);
    }

    private Result selectDvdInfoesByItemIds(Map<String, String> p) {
        for (Integer itemId : idsParam(p, "iids")) {
            DvdModel dvd = data.dvds.stream().filter(d -> d.getItemId() == itemId).findFirst().orElse(null);
            fill(MemcachedPrefix.dvd_video(itemId), dvd == null ? MemcachedPrefix.NULL : JsonTool.writeValueAsString(dvd));
        }
        return null;
    }

    private Result getItemIdsBySingerId(Map<String, String> p) {
        int singerId = intParam(p, "pid");
        return ids(data.dvds.stream().filter(d -> d.getSingerId() == singerId).map(DvdModel::getItemId).collect(Collectors.toList()));
    }

    private Result getSingleDvdSingerIdByItemId(Map<String, String> p) {
        int itemId = intParam(p, "iid");
        Result result = new Result(1, null);
        result.setId(data.dvds.stream().filter(d -> d.getItemId() == itemId).map(DvdModel::getSingerId).findFirst().orElse(null));
        return result;
    }

    // ---------------- payment ----------------

    private Result getAllPayInfoes(Map<String, String> p) {
        MemcachedKeyEx.set(data.payInfos, memcached, MemcachedPrefix.all_payInfoes(), null, PayInfo.class);
        return null;
    }

    private Result selectLatestPayAlbumIds(Map<String, String> p) {
        List<Integer> albumIds = data.payInfos.stream().map(PayInfo::getAlbumId).collect(Collectors.toList());
        Collections.reverse(albumIds);
        return ids(albumIds);
    }

    // ---------------- reference lists ----------------

    private Result getAllAreas(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setAreaes(data.areas);
        return result;
    }

    private Result getAllLanguages(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setLanguages(data.languages);
        return result;
    }

    private Result getAllAudioLanguageMap(Map<String, String> p) {
        Result result = new Result(1, null);
        data.audioLanguages.forEach(language -> result.getAudioLanguageMap().put(language.getId(), language));
        return result;
    }

    private Result getVideoOtherTypesByType(Map<String, String> p) {
        int type = intParam(p, "type");
        Result result = new Result(1, null);
        result.setOtherTypes(data.videoOtherTypes.stream().filter(t -> t.getType() == type).collect(Collectors.toList()));
        return result;
    }

    private Result getProductionsByChannelId(Map<String, String> p) {
        int channelId = intParam(p, "cid");
        Set<Production> productions = new LinkedHashSet<Production>();
        shown(channelId).forEach(a -> productions.addAll(a.getProductions()));
        MemcachedKeyEx.set(productions, memcached, MemcachedPrefix.productions_channelId(channelId), null, Production.class);
        return null;
    }

    private Result getExistsCategories(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setCategories(shown(intParam(p, "cid")).flatMap(a -> a.getCategories().stream()).distinct().collect(Collectors.toList()));
        return result;
    }

    private Result getExistsAreas(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setAreaes(shown(intParam(p, "cid")).map(Album::getArea).distinct().collect(Collectors.toList()));
        return result;
    }

    private Result getExistsYears(Map<String, String> p) {
        return ids(shown(intParam(p, "cid")).map(Album::getYear).distinct().sorted(Comparator.reverseOrder()).collect(Collectors.toList()));
    }

    // ---------------- posters ----------------

    private Result getAlbumPosterPics(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setPosterPics(data.posterPics.get(intParam(p, "aid")));
        return result;
    }

    private Result getAlbumPosterPicsByAlbumIds(Map<String, String> p) {
        for (Integer albumId : idsParam(p, "aids")) {
            if (data.posterPics.containsKey(albumId)) {
                fill(MemcachedPrefix.albumPosterPics_by_albumId(albumId), JsonTool.writeValueAsString(data.posterPics.get(albumId)));
            }
        }
        return null;
    }

    // ---------------- plays, sales and statistics ----------------

    private Result get3DaysPlaytimesByAlbumId(Map<String, String> p) {
        Result result = new Result(1, null);
        result.setAlbumId(plays(p.get("startDate"), p.get("endDate")).getOrDefault(intParam(p, "aid"), 0));
        return result;
    }

    private Result getTopDatesByAlbumIds(Map<String, String> p) {
        List<Integer> albumIds = idsParam(p, "aids");
        Map<Integer, TreeMap<String, Integer>> byAlbum = new HashMap<Integer, TreeMap<String, Integer>>();
        data.topDates.stream().filter(t -> albumIds.contains(t.getAlbumId())).forEach(t -> byAlbum
                .computeIfAbsent(t.getAlbumId(), k -> new TreeMap<String, Integer>()).merge(t.getDate(), t.getPlaytimes(), Integer::sum));
        Result result = new Result(1, null);
        byAlbum.forEach((albumId, dates) -> result.getTopDates().put(albumId, new LinkedHashMap<String, Integer>(dates)));
        return result;
    }

    private Result getItemIdsWithCopyright(Map<String, String> p) {
        boolean hasCopyright = Boolean.parseBoolean(p.get("hasCopyright"));
        return ids(data.items.stream().filter(i -> data.albums.stream().anyMatch(a -> a.getAlbumId() == i.getAlbumId() && a.isHasCopyright() == hasCopyright))
                .map(AlbumItem::getItemId).distinct().collect(Collectors.toList()));
    }
}
