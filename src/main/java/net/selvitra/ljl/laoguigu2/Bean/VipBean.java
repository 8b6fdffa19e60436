/*
 * Holds one membership record: an int user id, the member name and an address, begin and end times
 * kept as unparsed strings, and a nested DataBean under user.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class VipBean {
    private int userId;
    private String memberName;
    private String address;
    /**
     * Both times are text, so comparing or ordering them means parsing them first.
     */
    private String begintime;
    private String endtime;
    private DataBean user;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public DataBean getUser() {
        return user;
    }

    public void setUser(DataBean user) {
        this.user = user;
    }
}
