/*
 * Holds one page of coupons: the list comes from the JSON key coupon, with page, page_num and
 * total beside it, all filled by fastjson through plain setters.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class Coupons implements Serializable {

    @JSONField(name = "coupon")
    private List<Coupon> couponList;
    /**
     * page, pageNum and total are stored as sent; no check ties them to the size of couponList.
     */
    private int page;
    @JSONField(name = "page_num")
    private int pageNum;
    private int total;

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public int getPage() {
        return page;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
