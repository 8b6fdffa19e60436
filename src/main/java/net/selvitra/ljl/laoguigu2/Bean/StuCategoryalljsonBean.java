/*
 * Holds one category entry: Integer id and sort, which may be null, and category, title and imgUrl
 * strings, plus a toString listing all five.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class StuCategoryalljsonBean {
    private Integer id;
    private String category;
    private Integer sort;
    private String title;
    private String imgUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        // Strings print inside single quotes and numbers without, and null prints as null, so id 3
        // with nothing else set gives StuCategoryalljsonBean{id=3, category='null', sort=null,
        // title='null', imgUrl='null'}.
        return "StuCategoryalljsonBean{" +
                "id=" + id +
                ", category='" + category + '\'' +
                ", sort=" + sort +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
