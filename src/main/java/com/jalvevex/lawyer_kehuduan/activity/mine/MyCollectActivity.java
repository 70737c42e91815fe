package com.jalvevex.lawyer_kehuduan.activity.mine;

import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;

/**
 * Outside this code: registered so the intent resolves.
 */
public class MyCollectActivity extends BaseActivity {
}
