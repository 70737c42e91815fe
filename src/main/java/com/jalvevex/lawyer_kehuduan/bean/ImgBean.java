/*
 * Wraps a list of ImageBeanForOrder under data; the constructor and setData store the given list
 * reference directly, so later changes to that list show through getData.
 */
package com.jalvevex.lawyer_kehuduan.bean;

import java.util.List;

public class ImgBean {
    private List<ImageBeanForOrder> data;
    public ImgBean(List<ImageBeanForOrder> data) {
        this.data=data;
    }
    public List<ImageBeanForOrder> getData() {
        return data;
    }

    public void setData(List<ImageBeanForOrder> data) {
        this.data = data;
    }
}
