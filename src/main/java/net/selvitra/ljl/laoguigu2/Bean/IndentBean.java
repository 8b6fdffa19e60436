/*
 * Plain holder for one record: an int id and ordercode, type, status, price, prefix, body, time
 * and taggableType strings, each behind a getter and setter.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class IndentBean {
    /**
     * An int, so an unset id reads as 0.
     */
    private int id;
    private String ordercode;
    private String type;
    /**
     * status and type are free text; nothing here restricts them to a fixed set of values.
     */
    private String status;
    /**
     * price is a String, unlike the double money of the book beans, so any sum or comparison needs
     * parsing first and may meet null.
     */
    private String price;
    private String prefix;
    private String body;
    private String time;
    private String taggableType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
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

    public String getTaggableType() {
        return taggableType;
    }

    public void setTaggableType(String taggableType) {
        this.taggableType = taggableType;
    }
}
