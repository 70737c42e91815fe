package com.jalvevex.lawyer_kehuduan.activity.my_return_goods;

import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;

/**
 * Outside this code: registered so the intent resolves.
 */
public class MyReturnGoodsMenuActivity extends BaseActivity {
}
