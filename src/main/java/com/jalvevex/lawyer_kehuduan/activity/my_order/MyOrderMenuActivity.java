package com.jalvevex.lawyer_kehuduan.activity.my_order;

import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;

/**
 * Outside this code: registered so the intent resolves.
 */
public class MyOrderMenuActivity extends BaseActivity {
}
