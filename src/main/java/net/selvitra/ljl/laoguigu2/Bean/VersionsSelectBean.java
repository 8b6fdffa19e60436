/*
 * Plain holder for three strings, edition, url and illustrate, each with a getter and setter; no
 * value is checked or parsed, so each one stays null until it is set.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class VersionsSelectBean {
    private String edition;
    private String url;
    private String illustrate;

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIllustrate() {
        return illustrate;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }
}
