/*
 * Pairs the fields inherited from BaseEntity with one nested AgreementBean that carries a single
 * text string.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class AgreementEntity<T> extends BaseEntity implements Serializable {
    private AgreementBean data;

    public AgreementBean getData() {
        return data;
    }

    public void setData(AgreementBean data) {
        this.data = data;
    }

    /**
     * Static, so it is built on its own without an enclosing AgreementEntity; data stays null
     * until setData is called.
     */
    public static class AgreementBean {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
