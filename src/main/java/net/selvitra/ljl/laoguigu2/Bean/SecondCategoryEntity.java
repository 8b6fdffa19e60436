/*
 * Wraps a response whose data is a list of SecondCategoryBean, beside the inherited status and
 * msg.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class SecondCategoryEntity<T> extends BaseEntity {
    private List<SecondCategoryBean> data;

    public List<SecondCategoryBean> getData() {
        return data;
    }

    public void setData(List<SecondCategoryBean> data) {
        this.data = data;
    }


    @Override
    public String toString() {
        // Labels msg as message in the output; a null data list throws NullPointerException
        // through data.toString().
        return "SecondCategoryEntity{" +
                "data=" + data.toString() +
                ", status='" + status + '\'' +
                ", message='" + msg + '\'' +
                '}';
    }
}
