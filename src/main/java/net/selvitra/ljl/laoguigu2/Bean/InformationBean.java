/*
 * Holds one message record: an int id, a nullable Integer userId and type, body and time strings,
 * each with a getter and setter.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class InformationBean {
    private int id;
    /**
     * Integer, unlike id, so it can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer userId;
    private String type;
    private String body;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
