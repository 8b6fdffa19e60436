/*
 * Plain holder for one book in a list: int id, name, title, describ, thumb and a double money,
 * plus getMoneyInt for a whole-number price.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class BookListBean {
    private int id;
    private String name;
    private String title;
    private String describ;
    private String thumb;
    /**
     * A double, so a decimal price such as 0.1 may not be held exactly.
     */
    private double money;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescrib() {
        return describ;
    }

    public void setDescrib(String describ) {
        this.describ = describ;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public double getMoney() {
        return money;
    }

    //整元: the fraction is dropped, so 19.9 gives 19
    public int getMoneyInt() {
        // The cast rounds toward zero, so -2.5 gives -2, and a value past the int range clamps to
        // Integer.MAX_VALUE or MIN_VALUE.
        return (int) money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
