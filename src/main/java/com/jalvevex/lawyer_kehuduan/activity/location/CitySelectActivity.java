package com.jalvevex.lawyer_kehuduan.activity.location;

import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;

/**
 * Outside this code: registered so the intent resolves.
 */
public class CitySelectActivity extends BaseActivity {
}
