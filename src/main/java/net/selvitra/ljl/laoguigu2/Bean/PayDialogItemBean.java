/*
 * Holds one choice for a pay dialog: an int imgSrc and name and payway strings.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class PayDialogItemBean {
    /**
     * An int that reads as 0 until setImgSrc runs.
     */
    private int imgSrc;
    private String name;
    private String payway;

    public int getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }
}
