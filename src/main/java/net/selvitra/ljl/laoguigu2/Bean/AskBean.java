/*
 * Plain holder for one question entry: an int id plus title, synopsis, headimgurl, date, name and
 * person strings, each with a getter and setter.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class AskBean {
    /**
     * An int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String title;
    private String synopsis;
    private String headimgurl;
    /**
     * Kept as a String, so this class does no parsing, formatting or date ordering.
     */
    private String date;
    private String name;
    /**
     * person is a free string kept apart from name; nothing here links the two.
     */
    private String person;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }
}
