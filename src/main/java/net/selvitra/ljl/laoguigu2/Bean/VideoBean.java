/*
 * Holds one video record as plain fields. The lists and screens that use it read these fields
 * directly, so a field that a reply leaves out stays null, or false for select. The only nested
 * data is a list of CategoryBean, and no logic ties any two fields together.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.util.List;

public class VideoBean {
    /**
     * Boxed Integer, so unlike the int ids in the other beans it can be null; concatenating it, as
     * InterestedActivity does with getId() + "", then yields the text "null".
     */
    private Integer id;
    private String name;
    private String title;
    private String author;
    private String imgurl;
    private String link;
    private String synopsis;
    private String status;
    /**
     * Kept as text here, while VideoDataBean stores money as a double, so code that moves a value
     * between the two beans must convert it.
     */
    private String money;
    private String snmpraise;
    /**
     * The getter and setter keep the underscore, getSnmpraise_status, so code that matches
     * accessor names must use it as written.
     */
    private String snmpraise_status;
    private String snmwatch;
    /**
     * Stays null until it is set; it is not replaced with an empty list, so callers should check
     * for null before iterating.
     */
    private List<CategoryBean> stuCategoryList;
    /**
     * A primitive flag that defaults to false; the accessor uses the boolean form isSelect rather
     * than getSelect.
     */
    private boolean select;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSnmpraise() {
        return snmpraise;
    }

    public void setSnmpraise(String snmpraise) {
        this.snmpraise = snmpraise;
    }

    public String getSnmpraise_status() {
        return snmpraise_status;
    }

    public void setSnmpraise_status(String snmpraise_status) {
        this.snmpraise_status = snmpraise_status;
    }

    public String getSnmwatch() {
        return snmwatch;
    }

    public void setSnmwatch(String snmwatch) {
        this.snmwatch = snmwatch;
    }

    public List<CategoryBean> getStuCategoryList() {
        return stuCategoryList;
    }

    public void setStuCategoryList(List<CategoryBean> stuCategoryList) {
        this.stuCategoryList = stuCategoryList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
