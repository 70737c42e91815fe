/*
 * Carries one event as an action string plus whichever data that action needs. Each constructor
 * sets action and one group of fields, and leaves every other field at its default of 0, 0.0 or
 * null. A receiver therefore has to know which constructor the sender used before it reads
 * position, count, the order values or a bean, because unset fields are indistinguishable from
 * real zeros or nulls.
 */
package com.jalvevex.lawyer_kehuduan.bean;

/**
 * EventBus的事件bean
 */

public class EventBean {

    /**
     * Every constant holds a string identical to its own identifier, so all values are distinct
     * and an action that is printed names its constant directly; compare them with equals, not ==.
     */
    public static final String EVENT_REFRESH_UI = "EVENT_REFRESH_UI";
    public static final String EVENT_GET_DATA = "EVENT_GET_DATA";
    public static final String EVENT_WAIT_FINISH = "EVENT_WAIT_FINISH";
    public static final String EVENT_EMPTY = "EVENT_EMPTY";
    public static final String EVENT_END = "EVENT_END";
    public static final String WXENTRY_END = "WXENTRY_END";
    public static final String WXENTRY_REFUSE = "WXENTRY_REFUSE";
    public static final String WXENTRY_CANCEL = "WXENTRY_CANCEL";
    public static final String REPORT_WRITE_END = "REPORT_WRITE_END";
    public static final String EVENT_WXPAY_SUCCESS = "EVENT_WXPAY_SUCCESS";
    public static final String EVENT_REFRESH_LOGIN = "EVENT_REFRESH_LOGIN"; //用户登录成功
    public static final String EVENT_CURRENT_POSTION = "EVENT_CURRENT_POSTION"; //修改当前城市ID
    public static final String EVENT_WX_SHARE_SUCCESS = "EVENT_WX_SHARE_SUCCESS"; //分享
    public static final String EVENT_SUB_ORDER = "EVENT_SUB_ORDER";
    public static final String EVENT_ADD_ORDER = "EVENT_ADD_ORDER";
    public static final String EVENT_PAY_ERROR = "EVENT_PAY_ERROR";
    public static final String EVENT_PAY_SUCCESS = "EVENT_PAY_SUCCESS";
    public static final String CONFIRM_TRANSFRER_ACCOUNT = "CONFIRM_TRANSFRER_ACCOUNT";
    public static final String CONFIRM_ORDER_CANCEL = "CONFIRM_ORDER_CANCEL";
    public static final String CONFIRM_ORDER_RECEPT = "CONFIRM_ORDER_RECEPT";
    public static final String CONFIRM_ORDER_DELETE = "CONFIRM_ORDER_DELETE";

    public static final String EVENT_GET_CACHE_CONTENT = "EVENT_GET_CACHE_CONTENT";

    public static final String EVENT_SET_PAY_PWD_SUCCESS = "EVENT_SET_PAY_PWD_SUCCESS";  // 设置支付密码成功
    public static final String EVENT_EXIT_ACCOUNT = "EVENT_EXIT_ACCOUNT";
    public static final String EVENT_REFRESH_PERSON_INFO = "EVENT_REFRESH_PERSON_INFO"; // 刷新账户数据
    public static final String EVENT_REFRESH_CART_SHOP = "EVENT_REFRESH_CART_SHOP";
    public static final String EVENT_UPLOAD_CERTIFICATION_SUCCESS = "EVENT_UPLOAD_CERTIFICATION_SUCCESS"; // 上传认证成功
    public static final String EVENT_REFRESH_COMPLETED_LIST = "EVENT_REFRESH_COMPLETED_LIST"; // 待完成列表
    public static final String EVENT_REFRESH_ORDER_LIST = "EVENT_REFRESH_ORDER_LIST"; // 刷新全部订单列表
    public static final String EVENT_CONFIRM_WITHDRAW_INFO = "EVENT_CONFIRM_WITHDRAW_INFO"; // 提现确认框
    public static final String EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO = "EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO"; // 转账确认框
    public static final String EVENT_CLOSE_WASH_CLOTH = "EVENT_CLOSE_WASH_CLOTH";
    public static final String EVENT_ORDER_EVALUATION_SUCCESS = "EVENT_ORDER_EVALUATION_SUCCESS"; // 评价成功
    public static final String EVENT_OPEN_CAMERE = "EVENT_OPEN_CAMERE"; //打开相机
    public static final String EVENT_RECHARGE_CARD_INFO = "EVENT_RECHARGE_CARD_INFO"; //充值卡信息
    public static final String EVENT_REFRESH_RECHARGE_INFO = "EVENT_REFRESH_RECHARGE_INFO"; //充值信息
    public static final String EVENT_GOODS_SUB = "EVENT_GOODS_SUB"; //  商品数量减
    public static final String EVENT_GOODS_ADD = "EVENT_GOODS_ADD"; //  商品数量加
    public static final String EVENT_CONFIRM_RETURN_OF_GOODS_PASSING = "EVENT_CONFIRM_RETURN_OF_GOODS_PASSING"; // 退货审核过
    public static final String EVENT_CONFIRM_APPLY_AGAIN = "EVENT_CONFIRM_APPLY_AGAIN"; // 重新申请
    public static final String EVENT_CONFIRM_APPLY_REPEAL = "EVENT_CONFIRM_APPLY_REPEAL"; // 撤销申请
    public static final String EVENT_CONFIRM_DELETE = "EVENT_CONFIRM_DELETE"; // 购物车确认框
    public static final String EVENT_CANCEL_DELETE = "EVENT_CANCEL_DELETE"; // 购物车取消框
    public static final String EVENT_CONFIRM_REGISTER_SUCCESS_INFO = "EVENT_CONFIRM_REGISTER_SUCCESS_INFO"; //注册成功表示框
    public static final String EVENT_CONFIRM_FORGET_PWD_SUCCESS_INFO = "EVENT_CONFIRM_FORGET_PWD_SUCCESS_INFO";// 忘记密码成功
    public static final String EVENT_GET_AWARDS_DETAIL_INFO = "EVENT_GET_AWARDS_DETAIL_INFO"; //获取中奖详情
    public static final String EVENT_REFRESH_AWARDS_DETAIL_INFO = "EVENT_REFRESH_AWARDS_DETAIL_INFO"; //刷新中奖详情
    public static final String CONFIRM_DELETE_COLLECT = "CONFIRM_DELETE_COLLECT"; //删除收藏项
    public static final String GET_BAIKE_INFO_END = "GET_BAIKE_INFO_END";


    /**
     * 删除商品选择框
     */
    public static final String CONFIRM_DELETE = "CONFIRM_DELETE";


    public static final String EVENT_JUMP_TO_SHOPCART = "EVENT_JUMP_TO_SHOPCART";
    public static final String EVENT_JUMP_TO_SHOPCART_SEARCH = "EVENT_JUMP_TO_SHOPCART_SEARCH";

    public static final String EVENT_ENABLE_ROLL = "EVENT_ENABLE_ROLL";
    public static final String EVENT_ENABLE_DISTANCE = "EVENT_ENABLE_DISTANCE";

    public static final String EVENT_ADD_GOODS_AMOUNT = "EVENT_ADD_GOODS_AMOUNT";//通知主页购物车数目变化
    public static final String EVENT_ADD_GOODS_REDUCE = "EVENT_ADD_GOODS_REDUCE";

    //删除订单
    public static final String EVENT_CONFIRM_DELETE_ORDER = "EVENT_CONFIRM_DELETE_ORDER";

    //查看商品详情
    public static final String EVENT_GET_GOODS_DETAIL = "EVENT_GET_GOODS_DETAIL";

    public static final String EVENT_CLOSE_CURRENT_ACTIVITY = "EVENT_CLOSE_CURRENT_ACTIVITY";


    public static final String EVENT_CONFIRM_GO_SET_PERMISSION="EVENT_CONFIRM_GO_SET_PERMISSION";
    //区分不同的动作
    public String action;

    /**
     * Only the four-argument constructor sets orderId, orderPrice and orderSum together; orderSum
     * is private with a getter and no setter, so it cannot change after construction, unlike the
     * public orderId and orderPrice.
     */
    public int orderId;
    public double orderPrice;
    public CountBean count;
    /**
     * Only the (String, int) constructor or setPosition assigns this; otherwise it stays 0, which
     * looks the same as a real position 0.
     */
    public int position;
    private int orderSum;
    public String msg;

    /**
     * These two fields are package-private, so code outside this package reaches them only through
     * their getters and setters.
     */
    ShopCartBean.DataEntity.DatasEntity goodBean;//购物车商添加或删除
    AwardsNumberDetailBean2.DataEntity awardsBean;//中奖详情跳转传递信息

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public int getOrderId() {
        return orderId;
    }

    public ShopCartBean.DataEntity.DatasEntity getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(ShopCartBean.DataEntity.DatasEntity goodBean) {
        this.goodBean = goodBean;
    }

    public AwardsNumberDetailBean2.DataEntity getAwardsBean() {
        return awardsBean;
    }

    public void setAwardsBean(AwardsNumberDetailBean2.DataEntity awardsBean) {
        this.awardsBean = awardsBean;
    }


    /**
     * Every field keeps its default here, action included, so setAction must be called before a
     * receiver can tell what the event means.
     */
    public EventBean() {
    }

    public EventBean(String action) {
        this.action = action;
    }

    public EventBean(String action, String msg) {
        this.action = action;
        this.msg = msg;
    }

    public EventBean(String action, CountBean bean) {
        this.action = action;
        this.count = bean;

    }

    /**
     * An int second argument selects this overload and writes position, not orderId; for example,
     * new EventBean(action, 3) gives position 3 while orderId stays 0.
     */
    public EventBean(String action, int position) {
        this.action = action;
        this.position = position;
    }


    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }


    /**
     * For example, new EventBean(action, 12, 99.5, 2) yields orderId 12, orderPrice 99.5 and
     * orderSum 2, while position stays 0 and count and both beans stay null.
     */
    public EventBean(String action, int orderId, double orderPrice, int orderSum) {
        this.action = action;
        this.orderId = orderId;
        this.orderPrice = orderPrice;
        this.orderSum = orderSum;
    }


    /**
     * This overload and the next differ only in the bean type. A literal null second argument
     * matches the String, CountBean and both bean overloads, so it does not compile without a
     * cast.
     */
    public EventBean(String action, ShopCartBean.DataEntity.DatasEntity bean) {
        this.action = action;
        this.goodBean = bean;
    }

    public EventBean(String action, AwardsNumberDetailBean2.DataEntity bean) {
        this.action = action;
        this.awardsBean = bean;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;

    }
}
