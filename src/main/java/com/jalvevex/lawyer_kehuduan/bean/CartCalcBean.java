/*
 * Holds one shop's checkout figures as a mutable value object: voucher id, shop id, freight,
 * voucher money, remark and total. Each field has a getter and a setter, and toString joins the
 * fields as comma-separated key=value pairs.
 */
package com.jalvevex.lawyer_kehuduan.bean;

public class CartCalcBean {
    private int voucherId;
    private int shopId;
    private Double freight;

    public CartCalcBean(int voucherId, int shopId, Double freight, Double voucherMoney, String remark, Double total) {
        this.voucherId = voucherId;
        this.shopId = shopId;
        this.freight = freight;
        this.voucherMoney = voucherMoney;
        this.remark = remark;
        this.total = total;
    }

    /**
     * This five-argument constructor never assigns total, so getTotal returns null until setTotal
     * is called.
     */
    public CartCalcBean(int voucherId, int shopId, Double freight, Double voucherMoney, String remark) {
        this.voucherId = voucherId;
        this.shopId = shopId;
        this.freight = freight;
        this.voucherMoney = voucherMoney;
        this.remark = remark;
    }

    /**
     * These fields have no initializers, so declaring them after the constructors changes nothing:
     * each starts null and is then set by whichever constructor runs.
     */
    private Double voucherMoney;
    private String remark;
    private Double total;

    public int getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public Double getVoucherMoney() {
        return voucherMoney;
    }

    public void setVoucherMoney(Double voucherMoney) {
        this.voucherMoney = voucherMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Unset boxed fields print as the text null; for example, a bean built with the
        // five-argument constructor ends with ",total=null".
        return "voucherId=" + voucherId + ",shopId=" + shopId + ",freight=" + freight + ",voucherMoney=" + voucherMoney + ",remark=" + remark + ",total=" + total;
    }
}
