/*
 * Holds one address entry: an int id, a name and phone, and the address split into province, city,
 * district and site strings.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class LocationBean {
    /**
     * An int, so an unset id reads as 0.
     */
    private int id;
    private String name;
    private String phone;
    /**
     * No method here joins the address parts; each may be null on its own.
     */
    private String province;
    private String city;
    private String district;
    private String site;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
