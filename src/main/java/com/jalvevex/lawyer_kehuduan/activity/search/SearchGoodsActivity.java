package com.jalvevex.lawyer_kehuduan.activity.search;

import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;

/**
 * Outside this code: registered so the intent resolves.
 */
public class SearchGoodsActivity extends BaseActivity {
}
