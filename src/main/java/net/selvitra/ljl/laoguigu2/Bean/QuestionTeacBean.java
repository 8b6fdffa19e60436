/*
 * Plain holder for one question entry: an int id plus title, synopsis, date, examine, name, phone
 * and content strings, each with a getter and setter.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class QuestionTeacBean {
    /**
     * An int, so an unset id reads as 0.
     */
    private int id;
    private String title;
    private String synopsis;
    private String date;
    /**
     * examine is text, not a boolean or enum, so callers compare its string value and must allow
     * null.
     */
    private String examine;
    private String name;
    /**
     * phone is text, so leading zeros or a plus sign stay as set.
     */
    private String phone;
    private String content;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExamine() {
        return examine;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
