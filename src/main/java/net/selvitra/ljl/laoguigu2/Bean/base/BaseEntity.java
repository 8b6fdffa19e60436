package net.selvitra.ljl.laoguigu2.Bean.base;

import java.io.Serializable;

//Every reply: status "200" is success, msg is shown in toasts.
public class BaseEntity implements Serializable {
    protected String status;
    protected String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
