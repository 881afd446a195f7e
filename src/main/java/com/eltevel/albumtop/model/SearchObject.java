/*
 * Carries one listing search: channel, filter codes, sort, page and flags. From these it builds
 * page URLs and cache keys. Every segment is a one-letter prefix followed by a code. Each getKey*
 * method takes an optional override and uses this object's own field when the override is null, so
 * a caller can change one segment of a URL and keep the rest. The isKey* methods compare a
 * candidate code with the stored one.
 */
package com.eltevel.albumtop.model;

import com.eltevel.albumtop.common.SystemUtils;
import com.eltevel.albumtop.tool.Tool;
import com.eltevel.utils.lang.BaseObject;

public class SearchObject extends BaseObject<SearchObject> {

    private static final long  serialVersionUID = -4179290330131857650L;

    /**
     * Holds the requested page and page size. It is set only by the constructor.
     */
    private PageInfo<Integer> pageInfo;
    private ChannelType       channelType;
    private int               categoryId;
    private int               areaId;
    private int               year;
    private HdType             hdType;
    private SortType           sortType;

    /**
     * Boxed, so it has three states. getKey appends it as "true", "false" or "null", which gives
     * three distinct cache keys.
     */
    private Boolean                isPartner;

    private boolean           needAiiId;
    private boolean           needDistinctAiiIds; 

    private int               cartoonType;
    private int               serial; // 是否是连载

    /**
     * Joins the channel's base URL from SystemUtils with the filter path. Each non-null argument
     * replaces the stored value for its segment only.
     */
    public String getUrl(Integer categoryId, Integer cartoonType, Integer serial, Integer areaId, Integer year, Integer hdType, Integer sortType, Integer page) {
        return SystemUtils.getUrl(channelType.toInt()) + getSimpleUrl(categoryId, cartoonType, serial, areaId, year, hdType, sortType, page);
    }

    private String getSimpleUrl(Integer categoryId, Integer cartoonType, Integer serial, Integer areaId, Integer year, Integer hdType, Integer sortType, Integer page) {
        // Segment order is fixed: c, t, v, z, a, y, h, s, p. For example, channel 2, category 5,
        // cartoon type 0, serial 1, area 0, year 0, hd 1, sort 0 and page 3 give
        // "c2t5v0z1a0y0h1s0p3.html".
        return "" + getKeyChannelId() + getKeyCategoryId(categoryId) + getKeyCartoonType(cartoonType) + getKeySerial(serial) + getKeyAreaId(areaId) + getKeyYear(year)+ getKeyHdType(hdType) + getKeySortType(sortType) + getKeyPage(page) + ".html";
    }

    public String getKey() {
        // The key covers channel, category, area, year, hd type, sort type and the three flags. It
        // leaves out cartoon type, serial and page, so searches that differ only in those share
        // one key.
        return Tool.缓存前缀_剧集() + getKeyChannelId() + getKeyCategoryId(null) + getKeyAreaId(null) +  getKeyYear(null) + getKeyHdType(null) + getKeySortType(null) + isPartner + needAiiId + needDistinctAiiIds;
    }

    public String getKeyChannelId() {
        // channelType must be non-null here, and in getUrl.
        return "c" + channelType.toInt();
    }

    public String getKeyCategoryId(Integer categoryId) {
        if (null == categoryId) {
            return "t" + this.categoryId; // t:type
        } else {
            return "t" + categoryId; // t:type
        }
    }

    public String getKeyCartoonType(Integer cartoonType) {
        if (null == cartoonType) {
            return "v" + this.cartoonType;
        } else {
            return "v" + cartoonType;
        }
    }

    public String getKeySerial(Integer serial) {
        if (null == serial) {
            return "z" + this.serial;
        } else {
            return "z" + serial;
        }
    }

    public String getKeyAreaId(Integer areaId) {
        if (null == areaId) {
            return "a" + this.areaId;
        } else {
            return "a" + areaId;
        }
    }

    public String getKeyYear(Integer year) {
        if (null == year) {
            return "y" + this.year;
        } else {
            return "y" + year;
        }
    }

    public String getKeyHdType(Integer hdType) {
        if (null == hdType) {
            // With a null argument, this reads the stored hdType, which must then be non-null.
            return "h" + this.hdType.toInt();
        } else {
            return "h" + hdType;
        }
    }

    public String getKeySortType(Integer sortType) {
        if (null == sortType) {
            // With a null argument, this reads the stored sortType, which must then be non-null.
            return "s" + this.sortType.toInt();
        } else {
            return "s" + sortType;
        }
    }

    public String getKeyPage(Integer page) {
        if (null == page) {
            // With a null argument, the page comes from pageInfo.
            return "p" + pageInfo.getPage();
        } else {
            return "p" + page;
        }
    }

    public boolean isKeyCategoryId(int categoryId) {
        return this.categoryId == categoryId;
    }

    public boolean isKeyType(int cartoonType) {
        return this.cartoonType == cartoonType;
    }

    public boolean isKeyIsSerial(int serial) {
        return this.serial == serial;
    }

    public boolean isKeyAreaId(int areaId) {
        return this.areaId == areaId;
    }

    public boolean isKeyYear(int year) {
        return this.year == year;
    }

    public boolean isKeyHdType(int hdType) {
        // Reads the stored hdType, so it must be non-null.
        return this.hdType.toInt() == hdType;
    }

    public boolean isKeySortType(int sortType) {
        // Reads the stored sortType, so it must be non-null.
        return this.sortType.toInt() == sortType;
    }

    @Override
    public String toString() {
        // Lists the filters and the current page. It reads pageInfo, which the constructors always
        // set.
        return new StringBuilder().append("[").append("channelType:").append(channelType).append(",").append("categoryId:").append(categoryId).append(",").append("cartoonType:").append(cartoonType).append(",").append("serial:").append(serial).append(",").append("areaId:").append(areaId).append(",").append("year:").append(year).append(",").append("hdType:").append(hdType).append(",").append("sortType:").append(sortType).append(",").append("page:").append(pageInfo.getPage()).append(",").append("]").toString();
    }

    public SearchObject(ChannelType channelType, int categoryId, int cartoonType, int serial, int areaId, int year, HdType hdType, SortType sortType, int page, Boolean isPartner) {
        // needAiiId defaults to channelType.isVariety(). Distinct ids stay off, and the page size
        // comes from the channel.
        this(channelType, categoryId, cartoonType, serial, areaId, year, hdType, sortType, page, isPartner, channelType.isVariety(), false, null);
    }

    public SearchObject(ChannelType channelType, int categoryId, int cartoonType, int serial, int areaId, int year, HdType hdType, SortType sortType, int page, Boolean isPartner, boolean needAiiId) {
        // Same as the full constructor, with distinct ids off and the channel's page size.
        this(channelType, categoryId, cartoonType, serial, areaId, year, hdType, sortType, page, isPartner, needAiiId, false, null);
    }

    public SearchObject(ChannelType channelType, int categoryId, int cartoonType, int serial, int areaId, int year, HdType hdType, SortType sortType, int page, Boolean isPartner, boolean needAiiId, boolean needDistinctAiiIds, Integer sizePerPage) {
        this.channelType = channelType;
        // A null sizePerPage falls back to the channel's own page size. In that case channelType
        // must be non-null here.
        this.pageInfo = new PageInfo<Integer>(page, (sizePerPage == null ? channelType.getSizePerPage() : sizePerPage));
        this.categoryId = categoryId;
        this.cartoonType = cartoonType;
        this.serial = serial;
        this.areaId = areaId;
        this.year = year;
        this.hdType = hdType;
        this.sortType = sortType;
        this.isPartner = isPartner;
        this.needAiiId = needAiiId;
        this.needDistinctAiiIds = needDistinctAiiIds;
    }

    public PageInfo<Integer> getPageInfo() {
        return pageInfo;
    }

    /**
     * @return the channelType
     */
    public ChannelType getChannelType() {
        return channelType;
    }

    /**
     * @return the cartoonType
     */
    public int getCartoonType() {
        return cartoonType;
    }

    /**
     * @return the serial
     */
    public int getSerial() {
        return serial;
    }

    /**
     * @return the categoryId
     */
    public int getCategoryId() {
        return categoryId;
    }

    /**
     * @return the year
     */
    public int getYear() {
        return year;
    }

    /**
     * @return the areaId
     */
    public int getAreaId() {
        return areaId;
    }

    /**
     * @return the hdType
     */
    public HdType getHdType() {
        return hdType;
    }

    /**
     * @return the sortType
     */
    public SortType getSortType() {
        return sortType;
    }

    /**
     * @return the needAiiId
     */
    public boolean isNeedAiiId() {
        return needAiiId;
    }

    /**
     * @return the isPartner
     */
    public Boolean isPartner() {
        // May return null, because the flag is boxed.
        return isPartner;
    }

    /**
     * @return the needDistinctAiiIds
     */
    public boolean isNeedDistinctAiiIds() {
        return needDistinctAiiIds;
    }

}
