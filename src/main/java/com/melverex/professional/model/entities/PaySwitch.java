/*
 * Keeps three int settings in a serializable bean with no declared constructor, so a new instance
 * starts with all three at 0. It has no toString of its own beyond the one inherited from Object.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class PaySwitch  implements Serializable{

    private int ali;
    private int unionpay;
    private int weixin;

    public int getAli() {
        return ali;
    }

    public int getUnionpay() {
        return unionpay;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setAli(int ali) {
        this.ali = ali;
    }

    public void setUnionpay(int unionpay) {
        this.unionpay = unionpay;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }
}
