/*
 * Checks the two fields, posts the credentials and waits for getResult with type 286. On code
 * "000" the user fields are copied out of "data" and saved, and the login flag is set. Only then
 * are the refresh events posted, so screens that react to them read the new user. Any other code
 * under 286 only closes the progress dialog here.
 */
package com.jalvevex.lawyer_kehuduan.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalvevex.lawyer_kehuduan.R;
import com.jalvevex.lawyer_kehuduan.activity.base.BaseActivity;
import com.jalvevex.lawyer_kehuduan.activity.base.Constant;
import com.jalvevex.lawyer_kehuduan.bean.EventBean;
import com.jalvevex.lawyer_kehuduan.bean.User;
import com.jalvevex.lawyer_kehuduan.util.PreferenceUtil;
import com.jalvevex.lawyer_kehuduan.util.SharePreferenceUtils;
import com.jalvevex.lawyer_kehuduan.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Login with user name and password. A successful reply (286, code "000") stores the user,
 * marks the app as logged in, tells the other screens and finishes with result 136.
 * A refused login arrives as 405 and BaseActivity shows the server's message.
 */
public class LoginActivity extends BaseActivity {

	private EditText login_name_et;
	private EditText login_pwd_et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initBaseView();
		setBaseTitle("登录", 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		login_name_et = (EditText) findViewById(R.id.login_name_et);
		login_pwd_et = (EditText) findViewById(R.id.login_pwd_et);
		Button login_btn = (Button) findViewById(R.id.login_btn);
		login_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	private void login() {
		// The name is trimmed but the password is not, so spaces in a password are sent as typed.
		String name = login_name_et.getText().toString().trim();
		String pwd = login_pwd_et.getText().toString();
		// The name is checked first, so an empty form shows only the name prompt.
		if (TextUtils.isEmpty(name)) {
			ToastUtil.DisplayToast(this, "请输入用户名");
		} else if (TextUtils.isEmpty(pwd)) {
			ToastUtil.DisplayToast(this, "请输入密码");
		} else {
			// getResult closes this dialog for every reply type.
			showProcessDialog();
			postPasswordLoginAPI(name, pwd);
		}
	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		closeProcessDialog();
		// Other reply types pass through to the base handling only.
		if (type == 286) {
			try {
				JSONObject json = new JSONObject(result);
				if ("000".equals(json.optString("code"))) {
					// getJSONObject throws when "data" is missing or not an object, which lands in
					// the parse-error toast. The optString fields below become "" when absent.
					JSONObject data = json.getJSONObject("data");
					User user = new User();
					user.setmId(data.optString("id"));
					user.setmToken(data.optString("token"));
					user.setmPhone(data.optString("mobile"));
					user.setmNick(data.optString("nickname"));
					user.setmImage(data.optString("avatar"));
					user.setmType(data.optString("type"));
					// The user and the login flag are stored before the events, since the events
					// ask screens to refresh from what is stored.
					SharePreferenceUtils.getInstance(this).saveUser(user);
					PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN, true);
					EventBus.getDefault().post(new EventBean(EventBean.EVENT_REFRESH_LOGIN));
					EventBus.getDefault().post(new EventBean(EventBean.EVENT_REFRESH_UI));
					// Result 136 is set before finish so the calling screen receives it.
					setResult(136);
					finish();
				}
			} catch (JSONException e) {
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
		}
	}
}
