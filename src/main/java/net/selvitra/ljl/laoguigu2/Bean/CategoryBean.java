/*
 * Holds an int id and a category string.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class CategoryBean {
    /**
     * id has no setter, so short of reflection it stays 0.
     */
    private int id;
    private String category;

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
