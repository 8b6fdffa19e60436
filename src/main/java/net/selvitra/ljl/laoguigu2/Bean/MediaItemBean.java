/*
 * Holds one local video's details (name, duration in milliseconds, size, absolute path, artist, a
 * thumbnail Bitmap and a DATE_ADDED value) as plain fields with getters and setters that store and
 * return values unchanged.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import android.graphics.Bitmap;

//电影名称、
//总时长、
// 文件大小、
// 绝对路径、
// 以及演员
public class MediaItemBean {

    //视频的名称
    String vname;

    //视频的时长，毫秒值
    long vduration;

    //视频的大小，
    long vsize;

    //视频的绝对路径
    String vdata;

    //演员
    String vartist;


    //缩略图 (transient: a Bitmap does not go through Gson, so it stays out of the JSON extra)
    transient Bitmap vimage;

    /**
     * Raw date-added value, kept as given and left out of toString.
     */
    long DATE_ADDED;

    public long getDATE_ADDED() {
        return DATE_ADDED;
    }

    public void setDATE_ADDED(long DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }

    public String getName() {
        return vname;
    }

    public void setName(String name) {
        this.vname = name;
    }

    public long getDuration() {
        return vduration;
    }

    public void setDuration(long duration) {
        this.vduration = duration;
    }

    public long getSize() {
        return vsize;
    }

    public void setSize(long size) {
        this.vsize = size;
    }

    public String getData() {
        return vdata;
    }

    public void setData(String data) {
        this.vdata = data;
    }

    public String getArtist() {
        return vartist;
    }

    public void setArtist(String artist) {
        this.vartist = artist;
    }

    /**
     * Despite the name, returns the thumbnail Bitmap itself, which is null unless setImageUrl was
     * called on this same instance.
     */
    public Bitmap getImageUrl() {
        return vimage;
    }

    public void setImageUrl(Bitmap imageUrl) {
        this.vimage = imageUrl;
    }

    @Override
    public String toString() {
        // Prints five fields only; DATE_ADDED and the thumbnail do not appear.
        return "MediaItemBean{" +
                "name='" + vname + '\'' +
                ", duration=" + vduration +
                ", size=" + vsize +
                ", data='" + vdata + '\'' +
                ", artist='" + vartist + '\'' +
                '}';
    }
}
