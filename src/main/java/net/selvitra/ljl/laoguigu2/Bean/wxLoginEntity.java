/*
 * Holds a login response made of a token, a characteristic string and an Integer data, beside the
 * status and msg inherited from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class wxLoginEntity<T> extends BaseEntity implements Serializable {
    private String token;
    private String characteristic;
    private Integer data;

    @Override
    public String toString() {
        // Prints msg with the three own fields but leaves status out.
        return "wxLoginEntity{" +
                "msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                ", characteristic='" + characteristic + '\'' +
                ", data=" + data +
                '}';
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    /**
     * Unboxes the Integer field, so calling this while data was never set throws
     * NullPointerException.
     */
    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
