/*
 * Plain holder for a set of text fields (name, phone, ip, headimgurl, type, memberName, endtime,
 * rank, videoType), two double amounts, profit and withdraw, and a bindWechat flag, each behind a
 * getter and setter.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class DataBean {
    private String name;
    private String phone;
    private String ip;
    private String headimgurl;
    private String type;
    private String memberName;
    /**
     * endtime is text, so any comparison with a current time needs parsing by the caller.
     */
    private String endtime;
    /**
     * rank is a String, so sorting by it as text orders "10" before "9".
     */
    private String rank;
    private String videoType;
    /**
     * profit and withdraw are doubles defaulting to 0.0; a double cannot hold every decimal
     * fraction, so 0.1 + 0.2 does not equal 0.3 exactly.
     */
    private double profit;
    private double withdraw;
    /**
     * Defaults to false; read through isBindWechat, the JavaBeans form for a boolean.
     */
    private boolean bindWechat;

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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(double withdraw) {
        this.withdraw = withdraw;
    }

    public boolean isBindWechat() {
        return bindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        this.bindWechat = bindWechat;
    }
}
