/*
 * Holds seven string fields, appid, partnerid, prepayid, noncestr, timestamp, sign and data, with
 * plain accessors and a toString that prints them all.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class PayWXBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is a String, so it is passed on as text and never converted to a number here.
     */
    private String timestamp;
    private String sign;
    private String data;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Each field prints inside single quotes, and a null prints as the word null, so an unset
        // appid shows as appid='null'; the order is fixed as appid, partnerid, prepayid, noncestr,
        // timestamp, sign, data.
        return "PayWXBean{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
