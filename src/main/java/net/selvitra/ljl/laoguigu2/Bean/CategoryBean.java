package net.selvitra.ljl.laoguigu2.Bean;

public class CategoryBean {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
