/*
 * Holds one comment record as plain fields with a getter and setter each. Nothing is parsed or
 * checked: the date stays a String as given, snmpraise and praisestatus are kept as text, and the
 * nested DataBean under user stays null until it is set.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class UsercommentsBean {
    private int id;
    private String content;
    private String date;
    private String snmpraise;
    private String praisestatus;
    private DataBean user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSnmpraise() {
        return snmpraise;
    }

    public void setSnmpraise(String snmpraise) {
        this.snmpraise = snmpraise;
    }

    public String getPraisestatus() {
        return praisestatus;
    }

    public void setPraisestatus(String praisestatus) {
        this.praisestatus = praisestatus;
    }

    public DataBean getUser() {
        return user;
    }

    public void setUser(DataBean user) {
        this.user = user;
    }
}
