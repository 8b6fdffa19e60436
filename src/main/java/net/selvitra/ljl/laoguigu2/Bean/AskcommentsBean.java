/*
 * Plain holder for one comment entry: an int id plus username, content, date, headimgurl,
 * userstatus, praisestatus and person strings, each behind a getter and setter.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class AskcommentsBean {
    /**
     * An int, so an unset id reads as 0, not null.
     */
    private int id;
    private String username;
    private String content;
    /**
     * date is plain text; no parsing or ordering happens here.
     */
    private String date;
    private String headimgurl;
    /**
     * userstatus and praisestatus are Strings, not booleans, so callers test them by comparing
     * text, and either may be null.
     */
    private String userstatus;
    private String praisestatus;
    private String person;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }

    public String getPraisestatus() {
        return praisestatus;
    }

    public void setPraisestatus(String praisestatus) {
        this.praisestatus = praisestatus;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }
}
