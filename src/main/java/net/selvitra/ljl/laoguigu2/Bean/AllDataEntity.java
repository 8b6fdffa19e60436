/*
 * Holds a token, a first string, a url and one DataBean on top of the BaseEntity fields, each read
 * and written through plain accessors.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class AllDataEntity<T> extends BaseEntity implements Serializable {
    private String token;
    private String first;
    private String url;
    /**
     * DataBean is a separate top-level class; this field is null until setData runs.
     */
    private DataBean data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
