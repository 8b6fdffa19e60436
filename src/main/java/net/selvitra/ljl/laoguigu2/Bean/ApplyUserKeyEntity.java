/*
 * Wraps one ApplyUserBean, a nested holder for a name, company name, industry, phone and site,
 * alongside the fields inherited from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class ApplyUserKeyEntity<T> extends BaseEntity implements Serializable {
    /**
     * Null until setData is called, so getData callers must expect null.
     */
    private ApplyUserBean data;

    public ApplyUserBean getData() {
        return data;
    }

    public void setData(ApplyUserBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no enclosing ApplyUserKeyEntity; every field is a String
     * and starts null.
     */
    public static class ApplyUserBean {
        private String name;
        private String companyName;
        private String industry;
        /**
         * As text, phone keeps leading zeros, spaces or a plus sign exactly as set; nothing here
         * checks its format.
         */
        private String phone;
        private String site;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }
    }
}
