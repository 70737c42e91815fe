package com.jalvevex.lawyer_kehuduan.activity.news;

import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;

/**
 * Outside this code: registered so the intent resolves.
 */
public class CompanyInfoActivity extends BaseActivity {
}
