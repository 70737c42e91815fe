/*
 * Robolectric tests that drive the phone-binding screen against the local StubServer. The first
 * test logs the seeded user in, requests a code and checks the disabled countdown label. It then
 * wakes the screen's countdown threads until they end, enters the code the server issued, confirms
 * the success dialog, and expects RESULT_OK. Finally it binds the seeded number back so later
 * tests still find it. The second test checks the refusals for a short phone number, an empty code
 * and a wrong code. Every tap goes through click, which idles the main looper.
 */
package com.jalvevex.lawyer_kehuduan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.lawyer_kehuduan.activity.user.BindingMobileActivity;
import com.jalvevex.lawyer_kehuduan.bean.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BindingMobileActivity asks for a code, counts down, binds the phone and returns OK. */
@RunWith(RobolectricTestRunner.class)
public class BindingMobileActivityTest {

	/**
	 * Shared by both tests; issuedCode reads back the code the server generated for a phone
	 * number.
	 */
	private static StubServer server;

	@BeforeClass
	public static void server() {
		// Backend.start reuses a running server, so every test class in this JVM talks to the same
		// backend.
		server = Backend.start();
	}

	@Test
	public void codeCountdownThenBindingReturnsOk() throws Exception {
		// The returned user is kept for its id and token, which the final restore request needs.
		User user = Backend.login(RuntimeEnvironment.getApplication());
		BindingMobileActivity activity = start();
		final TextView codeButton = (TextView) activity.findViewById(R.id.register_check_codeTv);
		assertEquals("获取验证码", codeButton.getText().toString());
		// Eleven digits and different from the seeded number, so binding really changes the
		// account's phone.
		String phone = "13912345678";
		((EditText) activity.findViewById(R.id.reg_phone_et)).setText(phone);
		click(codeButton);
		awaitToast("验证码发送成功!");
		// Waits until the label shows a countdown such as "59秒后重发" and the button refuses taps.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !codeButton.isEnabled() && codeButton.getText().toString().matches("\\d+秒后重发");
			}
		}));
		// A null here would mean no code request for this number reached the server.
		String code = server.issuedCode(phone);
		assertNotNull(code);

		// the countdown threads sleep a second per step: wake them until they are done
		// (each wake prints a stack trace, kept out of the output)
		PrintStream err = System.err;
		// Output is swapped out, and finally restores it even if an interrupt throws.
		System.setErr(new PrintStream(new ByteArrayOutputStream()));
		try {
			// Interrupts the first live countdown thread until countdown() finds none, so the wait
			// takes no real seconds.
			for (Thread thread = countdown(); thread != null; thread = countdown()) {
				thread.interrupt();
			}
		} finally {
			System.setErr(err);
		}
		// "重新获取" is the label the screen shows once its countdown has ended.
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "重新获取".equals(codeButton.getText().toString());
			}
		}));
		assertTrue(codeButton.isEnabled());

		((EditText) activity.findViewById(R.id.reg_code_et)).setText(code);
		click(activity.findViewById(R.id.register_Btn));
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Nothing shows until the bind reply comes back, and getLatestAlertDialog is null
				// until any dialog exists.
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		}));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("注册成功", shadowOf(dialog).getMessage().toString());
		// Tapping through click lets the screen handle OK before finishing and its result code are
		// checked.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		// give the seeded user its phone back for the other tests
		Backend.post("vercode/getCode", "mobile=" + Backend.USER);
		// Asks for a fresh code for the seeded number, then binds it back with that code. This
		// runs only if every assertion above passed.
		Backend.post("user/updateMobile", "lt-id=" + user.getmId() + "&lt-token=" + user.getmToken()
				+ "&mobile=" + Backend.USER + "&vercode=" + server.issuedCode(Backend.USER));
	}

	@Test
	public void wrongPhoneEmptyCodeAndWrongCodeAreRefused() throws Exception {
		Backend.login(RuntimeEnvironment.getApplication());
		BindingMobileActivity activity = start();
		TextView codeButton = (TextView) activity.findViewById(R.id.register_check_codeTv);
		EditText phone = (EditText) activity.findViewById(R.id.reg_phone_et);
		EditText code = (EditText) activity.findViewById(R.id.reg_code_et);
		// Ten digits, one short, so the code request is refused locally without a server call and
		// the toast can be checked at once.
		phone.setText("1391234567");
		click(codeButton);
		assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());
		assertTrue(codeButton.isEnabled());
		assertEquals("获取验证码", codeButton.getText().toString());
		code.setText("123456");
		// The bind button checks the phone before the code, so the phone error wins even with a
		// code filled in.
		click(activity.findViewById(R.id.register_Btn));
		assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());

		phone.setText("13912345679");
		code.setText("");
		click(activity.findViewById(R.id.register_Btn));
		assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());

		// A well-formed but wrong code does reach the server, so its refusal toast is awaited, and
		// the screen must stay open.
		code.setText("000000");
		click(activity.findViewById(R.id.register_Btn));
		awaitToast("验证码错误");
		assertFalse(activity.isFinishing());
	}

	/**
	 * setup() takes the screen through create, start and resume until it is visible.
	 */
	private static BindingMobileActivity start() {
		return Robolectric.buildActivity(BindingMobileActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BindingMobileActivity.class)).setup().get();
	}

	/** A tap; ButterKnife's click listeners take the next tap only after the main looper ran. */
	private static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A live countdown thread of the screen, or null. */
	private static Thread countdown() {
		// Scans every thread in the JVM, matches it by class name, and returns the first one still
		// alive.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().endsWith("BindingMobileActivity$timeThread") && thread.isAlive()) {
				return thread;
			}
		}
		return null;
	}

	/**
	 * Fails the test if the latest toast has not shown this exact text within Backend.await's 10
	 * seconds.
	 */
	private static void awaitToast(final String text) {
		assertTrue(Backend.await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}));
	}
}
