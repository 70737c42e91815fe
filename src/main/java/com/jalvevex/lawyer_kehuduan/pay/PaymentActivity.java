package com.jalvevex.lawyer_kehuduan.pay;

/*
 * STAND-IN for the billing service: payment cannot be had here. This screen replaces the real
 * payment screen. It shows the order and amount it was given and answers unpaid: it never sets
 * RESULT_OK and always finishes with RESULT_CANCELED.
 */

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;

import java.text.DecimalFormat;

public class PaymentActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
		initBaseView();
		setBaseTitle("支付", 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		setResult(RESULT_CANCELED);

		String orderCode = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE);
		String payCode = getIntent().getStringExtra(Constant.CONFIG_INTENT_PAY_CODE);
		double money = getIntent().getDoubleExtra(Constant.CONFIG_INTENT_PAY_MONEY, 0);

		TextView pay_order_tv = (TextView) findViewById(R.id.pay_order_tv);
		TextView pay_money_tv = (TextView) findViewById(R.id.pay_money_tv);
		pay_order_tv.setText("订单号:" + orderCode + "\n支付编码:" + payCode);
		pay_money_tv.setText("¥" + new DecimalFormat("0.00").format(money));

		Button pay_back_btn = (Button) findViewById(R.id.pay_back_btn);
		pay_back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
