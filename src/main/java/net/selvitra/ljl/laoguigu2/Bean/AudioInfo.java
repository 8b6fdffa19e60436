/*
 * Extends the player library's BaseAudioInfo with track fields (id, name, path, cover,
 * audioDurtion, size, hash key), person fields (avatar, nickname, userid) and list state (item
 * type, selection, last play time). Every field is private with a matching getter and setter, so
 * the class holds data and runs no logic of its own.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class AudioInfo extends com.music.player.lib.bean.BaseAudioInfo {
    /**
     * audioId, audioDurtion, audioSize and lastPlayTime are long, so each reads as 0 until set and
     * can hold values past the int range.
     */
    private long audioId;
    private String audioName;
    private String audioPath;
    private String audioCover;
    private long audioDurtion;
    private long audioSize;
    private String audioHashKey;
    private String avatar;
    private String nickname;
    /**
     * userid is a String, unlike the long audioId, so it keeps ids exactly as text, including
     * leading zeros.
     */
    private String userid;
    private String class_enty;
    /**
     * itemType defaults to 0 and selected to false; selected is read through isSelected, the
     * JavaBeans form for a boolean.
     */
    private int itemType;
    private boolean selected;
    /**
     * Nothing in this class sets lastPlayTime by itself; it holds only what a caller passes to
     * setLastPlayTime.
     */
    private long lastPlayTime;

    public long getAudioId() {
        return audioId;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioCover() {
        return audioCover;
    }

    public void setAudioCover(String audioCover) {
        this.audioCover = audioCover;
    }

    public long getAudioDurtion() {
        return audioDurtion;
    }

    public void setAudioDurtion(long audioDurtion) {
        this.audioDurtion = audioDurtion;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public String getAudioHashKey() {
        return audioHashKey;
    }

    public void setAudioHashKey(String audioHashKey) {
        this.audioHashKey = audioHashKey;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getClass_enty() {
        return class_enty;
    }

    public void setClass_enty(String class_enty) {
        this.class_enty = class_enty;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }
}
