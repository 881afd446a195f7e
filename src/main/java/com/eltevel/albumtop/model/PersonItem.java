/*
 * Mutable bean for one item together with its playlist, play and comment counts, and owner. Its
 * only logic is getTotalTimeStr, which turns the millisecond totalTime into a clock-style string
 * with the private format helper.
 */
package com.eltevel.albumtop.model;

public class PersonItem {
    private int itemId;
    private String itemTitle;
    private String itemPicurl;
    private int playlistId;
    private String playlistTitle;
    private String playlistPicurl;
    private int playTimes;
    private int commentCount;
    /**
     * Held in milliseconds: getTotalTimeStr divides by 1000 before splitting the value into hours,
     * minutes and seconds.
     */
    private int totalTime;
    private String code;
    private int itemCount;
    private int hdType;
    private boolean banPublic;
    private int ownerId;

    public int getItemId() {
        return itemId;
    }
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
    public String getItemTitle() {
        return itemTitle;
    }
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
    public String getItemPicurl() {
        return itemPicurl;
    }
    public void setItemPicurl(String itemPicurl) {
        this.itemPicurl = itemPicurl;
    }
    public int getPlayTimes() {
        return playTimes;
    }
    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }
    public int getCommentCount() {
        return commentCount;
    }
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
    public int getTotalTime() {
        return totalTime;
    }
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public int getPlaylistId() {
        return playlistId;
    }
    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }
    public String getPlaylistTitle() {
        return playlistTitle;
    }
    public void setPlaylistTitle(String playlistTitle) {
        this.playlistTitle = playlistTitle;
    }
    public String getPlaylistPicurl() {
        return playlistPicurl;
    }
    public void setPlaylistPicurl(String playlistPicurl) {
        this.playlistPicurl = playlistPicurl;
    }
    public int getItemCount() {
        return itemCount;
    }
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
    public int getHdType() {
        return hdType;
    }
    public void setHdType(int hdType) {
        this.hdType = hdType;
    }
    public String getTotalTimeStr(){
        try{
            // Integer division drops the sub-second part. For example, 3,725,000 gives 3725
            // seconds, so h=1; the remainder 125 gives i=2 and s=5, and the result is "01:02:05".
            int seconds=totalTime/1000;
            int h=0;
            int i=0;
            int s=0;
            h=seconds/3600;
            seconds=seconds%3600;
            i=seconds/60;
            s=seconds%60;
            // Hours appear only when there is at least one full hour, so 125,000 ms gives "02:05".
            // Hours are not capped, so 100 hours shows as "100:" followed by minutes and seconds.
            if (h>0)
                return format(h)+":"+format(i)+":"+format(s);
            return format(i)+":"+format(s);
        }catch(Exception e){
            return "";
        }
    }

    /**
     * Pads to two digits: 5 becomes "05", while 10 and above are kept as they are.
     */
    private String format(int time){
        if (time >= 10)
            return time+"";
        else
            return "0"+time;
    }
    public boolean isBanPublic() {
        return banPublic;
    }
    public void setBanPublic(boolean banPublic) {
        this.banPublic = banPublic;
    }
    public int getOwnerId() {
        return ownerId;
    }
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }
}
