/*
 * Flat record of one video list entry: an int id, four strings and the price as a double. The
 * toString method prints every field for logging, and VideoIndexEntity's toString relies on it to
 * show its list.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class VideoDataBean {
    private int id;
    private String name;
    private String title;
    private String imgurl;
    private String duration;
    /**
     * A primitive double, so an unset price reads as 0.0 rather than null.
     */
    private double money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null' and an empty
        // value as ''; id and money print bare.
        return "VideoDataBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", duration='" + duration + '\'' +
                ", money=" + money +
                '}';
    }
}
