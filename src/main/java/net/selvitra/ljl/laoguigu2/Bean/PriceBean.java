/*
 * Holds one price entry as boxed values (id, original price, discount, money, currency and a
 * remove text), with int views of money and currency.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class PriceBean {
    private Integer id;

    private Double priceOriginal;

    private Integer discounts;

    private Double money;

    private Double currency;

    private String remove;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getPriceOriginal() {
        return priceOriginal;
    }

    public void setPriceOriginal(Double priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public Integer getDiscounts() {
        return discounts;
    }

    public void setDiscounts(Integer discounts) {
        this.discounts = discounts;
    }

    public Double getMoney() {
        return money;
    }
    /**
     * Drops the fraction, so 19.9 gives 19. A null money throws NullPointerException.
     */
    public int getMoneyInt() {
        return  money.intValue();
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getCurrency() {
        return currency;
    }

    /**
     * Drops the fraction like getMoneyInt, so 12.7 gives 12; a null currency throws
     * NullPointerException.
     */
    public int getCurrencyInt() {
        return currency.intValue();
    }

    public void setCurrency(Double currency) {
        this.currency = currency;
    }

    public String getRemove() {
        return remove;
    }

    public void setRemove(String remove) {
        // Trims surrounding whitespace before storing, so " a " becomes "a"; null is stored as
        // null instead of being trimmed.
        this.remove = remove == null ? null : remove.trim();
    }
}
