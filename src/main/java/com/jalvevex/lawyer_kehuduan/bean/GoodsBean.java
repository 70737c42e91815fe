package com.jalvevex.lawyer_kehuduan.bean;

/**
 * Goods entry; the order screens only declare a list of it.
 */
public class GoodsBean {
}
