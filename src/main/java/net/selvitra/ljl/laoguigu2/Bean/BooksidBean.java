/*
 * Plain holder for one book's details: name, author, press, isbn, describ, thumb, catalog and
 * buy_count as text, money as a double, plus getMoneyInt for a whole-number price.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class BooksidBean {
    private String name;
    private String author;
    private String press;
    private String isbn;
    private String describ;
    private String thumb;
    /**
     * catalog is a single String here; nothing in this class splits it into lines.
     */
    private String catalog;
    /**
     * buy_count is a String, so any arithmetic on it needs parsing by the caller and may meet
     * null.
     */
    private String buy_count;
    private double money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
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

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public double getMoney() {
        return money;
    }

    //整元: the fraction is dropped, so 19.9 gives 19
    public int getMoneyInt() {
        // Rounds toward zero, so -2.5 gives -2; values beyond the int range clamp to
        // Integer.MAX_VALUE or MIN_VALUE.
        return (int) money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
