package net.selvitra.ljl.laoguigu2.Bean;

//One line of a book's catalogue; isChap marks a chapter heading.
public class CatalogBean {
    private String text;
    private boolean isChap;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getisChap() {
        return isChap;
    }

    public void setChap(boolean chap) {
        this.isChap = chap;
    }
}
