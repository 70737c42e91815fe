package com.jalvevex.lawyer_kehuduan.activity.recharge;

import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;

/**
 * Outside this code: registered so the intent resolves.
 */
public class MembershipGradeActivity extends BaseActivity {
}
