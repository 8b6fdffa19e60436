/*
 * Wraps a single BooksidBean under the field booksWithBLOBs; unlike the entities here it does not
 * extend BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

public class booksWithBLOBsBean<T> implements Serializable {
    private BooksidBean booksWithBLOBs;

    public BooksidBean getBooksWithBLOBs() {
        return booksWithBLOBs;
    }

    public void setBooksWithBLOBs(BooksidBean booksWithBLOBs) {
        this.booksWithBLOBs = booksWithBLOBs;
    }
}
