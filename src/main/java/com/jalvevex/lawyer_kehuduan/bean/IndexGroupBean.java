/*
 * Carries one index group entry of group title, goods id, image string and type. All four are set
 * by the only constructor and each can be replaced through its setter; the accessor names keep the
 * fields' underscores, as in getGroup_title and getGoods_id.
 */
package com.jalvevex.lawyer_kehuduan.bean;

public class IndexGroupBean {
   private String group_title;
   private int goods_id;
   private String img;
   private String type;

    /**
     * There is no no-arg constructor, so all four values are needed up front; none is checked, so
     * the string fields may hold null.
     */
    public IndexGroupBean(String group_title, int goods_id, String img, String type) {
        this.group_title = group_title;
        this.goods_id = goods_id;
        this.img = img;
        this.type = type;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroup_title() {

        return group_title;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
