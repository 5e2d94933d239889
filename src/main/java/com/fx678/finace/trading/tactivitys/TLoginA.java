/*
 * Trading login screen. It restores the remembered username and password from private preferences
 * and builds the exchange spinner from the synced server list. It checks the input before starting
 * a login task on the thread pool. A reply starting with "0|" saves the remember choices and opens
 * TMainA; any other reply is shown through ErrorMessages. The register and forgot-password tasks
 * start only while the app account is signed in, and their replies fill the input fields. The
 * package-private fields can be reached by the listener and task classes built with this activity.
 */
package com.fx678.finace.trading.tactivitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fx678.finace.R;
import com.fx678.finace.account.store.UserSession;
import com.fx678.finace.home.ui.BaseActivity;
import com.fx678.finace.trading.model.TradingPrefs;
import com.fx678.finace.trading.remote.ErrorMessages;
import com.fx678.finace.trading.remote.LoadingHelper;

/**
 * 模拟交易登录: 选择交易所, 输入交易账号密码; 也可开通模拟账户、找回密码
 */
public class TLoginA extends BaseActivity implements View.OnClickListener {

	String username;
	String password;
	/**
	 * Empty until a server is chosen; submit refuses to log in while it is empty.
	 */
	String marketCode = "";
	LoadingHelper loadingHelper = new LoadingHelper();
	boolean passwordRemembered;
	boolean usernameRemembered;
	boolean realTrading;
	CheckBox rememberUsernameBox;
	private CheckBox rememberPasswordBox;
	private EditText usernameInput;
	private EditText passwordInput;
	private TextView contentView;
	private String[] marketCodes;
	private SharedPreferences loginPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_login_a);
		usernameInput = (EditText) findViewById(R.id.trade_login_username);
		passwordInput = (EditText) findViewById(R.id.trade_login_password);
		contentView = (TextView) findViewById(R.id.trade_login_content);
		rememberUsernameBox = (CheckBox) findViewById(R.id.trade_login_remember_name);
		rememberPasswordBox = (CheckBox) findViewById(R.id.trade_login_remember_password);

		// 记住的用户名与密码
		loginPrefs = getSharedPreferences("ttrade_login", Context.MODE_PRIVATE);
		usernameRemembered = loginPrefs.getBoolean("remember_name", false);
		passwordRemembered = loginPrefs.getBoolean("remember_password", false);
		// The boxes take the saved flags before their listeners are attached, so restoring the
		// state does not go through the listeners. Saved text is filled in only when its flag is
		// set.
		rememberUsernameBox.setChecked(usernameRemembered);
		rememberPasswordBox.setChecked(passwordRemembered);
		if (usernameRemembered) {
			usernameInput.setText(loginPrefs.getString("username", ""));
		}
		if (passwordRemembered) {
			passwordInput.setText(loginPrefs.getString("password", ""));
		}
		rememberUsernameBox.setOnCheckedChangeListener(new TLoginRememberListener(this));
		rememberPasswordBox.setOnCheckedChangeListener(new TLoginCheckListener(this));

		RadioGroup switchGroup = (RadioGroup) findViewById(R.id.trade_switch);
		switchGroup.setOnCheckedChangeListener(new TLoginRadioListener(this));
		// Checked after the listener is attached, so the listener also sees the starting choice.
		switchGroup.check(R.id.trade_switch_fake);

		setupMarkets();

		findViewById(R.id.trade_login_submit).setOnClickListener(this);
		findViewById(R.id.trade_login_register).setOnClickListener(this);
		findViewById(R.id.trade_login_forget).setOnClickListener(this);
		findViewById(R.id.trade_login_back).setOnClickListener(this);
		showContent(getIntent());
	}

	/**
	 * 交易所列表, 来自同步的服务器列表
	 */
	private void setupMarkets() {
		int size = TradingPrefs.getServerNumber(this);
		marketCodes = new String[size];
		String[] names = new String[size];
		for (int i = 0; i < size; i++) {
			// Codes and names are read by the same index, so marketCodes[i] belongs to the i-th
			// spinner row.
			marketCodes[i] = TradingPrefs.getSimuTradingExcode(this, i);
			names[i] = TradingPrefs.getSimuTradingName(this, i);
		}
		Spinner marketSpinner = (Spinner) findViewById(R.id.trade_login_market);
		marketSpinner.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
		int position = getSharedPreferences("fx678.trading", Context.MODE_MULTI_PROCESS)
				.getInt("marketcodelistpostion", 0);
		// The saved position is used only while it still fits the list. With a stored 3 and two
		// servers, nothing is selected here and marketCode stays empty.
		if (position < size) {
			marketSpinner.setSelection(position);
			marketCode = marketCodes[position];
		}
		marketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				marketCode = marketCodes[position];
				// A selection updates both the code used for login and the position restored next
				// time.
				TradingPrefs.setMarketCodePosition(TLoginA.this, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, later getIntent calls would still return the intent that first
		// started the activity.
		setIntent(intent);
		showContent(intent);
	}

	private void showContent(Intent intent) {
		String content = intent.getStringExtra("content");
		if (content != null) {
			contentView.setText(content);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.trade_login_submit:
			// Trimming makes input of only spaces count as empty.
			username = usernameInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			// Checks run in this order: real-trading mode, then no server, then empty fields. A
			// login task starts only when all three pass.
			if (realTrading) {
				Toast.makeText(this, "实盘交易请联系会员单位开户", Toast.LENGTH_SHORT).show();
			} else if ("".equals(marketCode)) {
				Toast.makeText(this, "暂无可用的交易服务器", Toast.LENGTH_SHORT).show();
			} else if ("".equals(username) || "".equals(password)) {
				Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
			} else {
				new LoginTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			break;
		case R.id.trade_login_register:
		case R.id.trade_login_forget:
			// 用本应用的账号开通模拟账户或找回密码
			if (!UserSession.isLoggedIn(this)) {
				Toast.makeText(this, "请先登录本应用账号", Toast.LENGTH_SHORT).show();
			} else if (v.getId() == R.id.trade_login_register) {
				new RegisterTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new PasswordRetrieveTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			break;
		case R.id.trade_login_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 登录返回 "0|token" 时进入交易主界面
	 */
	void handleLoginResponse(String result) {
		// A null reply, or one without the "0|" prefix, takes the error branch. For example,
		// "0|ab12" yields the token "ab12".
		if (result != null && result.startsWith("0|")) {
			String token = result.substring(2);
			// With a flag off, an empty string replaces the stored value, so unticking a box
			// clears it at the next successful login.
			loginPrefs.edit().putBoolean("remember_name", usernameRemembered)
					.putBoolean("remember_password", passwordRemembered)
					.putString("username", usernameRemembered ? username : "")
					.putString("password", passwordRemembered ? password : "")
					.commit();
			Intent intent = new Intent(this, TMainA.class);
			intent.putExtra("username", username);
			intent.putExtra("token", token);
			intent.putExtra("marketcode", marketCode);
			startActivity(intent);
			// Finishing here keeps the login screen out of the back stack behind TMainA.
			finish();
		} else {
			String message = new ErrorMessages().describeError(result);
			contentView.setText(message);
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 开通账户或找回密码的结果: 成功时填入账号(找回密码时还有密码)
	 */
	void handleSaveAccountResponse(String result) {
		String message;
		// A bare "0" means an account was opened, and the app's stored credentials are filled in.
		// "0|" followed by text means a password was retrieved, and that text becomes the
		// password, e.g. "0|pw1" gives "pw1".
		if (result != null && (result.equals("0") || result.startsWith("0|"))) {
			usernameInput.setText(UserSession.getUsername(this));
			if (result.startsWith("0|")) {
				passwordInput.setText(result.substring(2));
				message = "密码已找回，请登录";
			} else {
				passwordInput.setText(UserSession.getPassword(this));
				message = "模拟账户开通成功，请登录";
			}
		} else {
			message = new ErrorMessages().describeError(result);
		}
		contentView.setText(message);
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
