package com.jalvevex.lawyer_kehuduan.activity.goods;

import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;

/**
 * Outside this code: registered so the intent resolves.
 */
public class GoodsListActivity extends BaseActivity {
}
