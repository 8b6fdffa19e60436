/*
 * Holds one feedback entry as two strings, suggest and date, with a getter and setter each; date
 * is plain text, never parsed here.
 */
package net.selvitra.ljl.laoguigu2.Bean;

public class FeedbackBean {
    private String suggest;
    private String date;

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
