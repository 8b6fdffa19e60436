/*
 * Holds one playback record: an int id, five strings and a java.util.Date. The toString method
 * dumps every field for logging.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.util.Date;

public class VideoPlayDataBean {
    private int id;
    private String status;
    private String synopsis;
    private String userName;
    private String imgUrl;
    private String link;
    /**
     * A real java.util.Date rather than text, unlike the String dates in UsercommentsBean and
     * VipBean; the Date object is stored as it is passed in.
     */
    private Date date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // The date prints through Date.toString, in the default time zone of the device, or as
        // null when it was never set.
        return "VideoPlayDataBean{" +
                "id=" + id +
                ", status='" + status + '\'' +
                ", synopsis='" + synopsis + '\'' +
                ", userName='" + userName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", link='" + link + '\'' +
                ", date=" + date +
                '}';
    }
}
