/*
 * Holds two ints, id and sort, with a getter and setter each; both read as 0 until set.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class SecondCategoryBean {
    private int id;
    private int sort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
