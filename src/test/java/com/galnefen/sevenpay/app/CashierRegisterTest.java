/*
 * Tests the wallet cashier screen reached from a grab order's pay step. setUp grants the
 * phone-state permission and starts CashierActivity with the intent that
 * GrabSuccessPayActivityTest.payNow starts. The tests expect order G1001 for 12.5 to be carried
 * through. They fill fields through type and read validation messages through notice. They drive
 * two-step registration, the path back to login for an already-registered account, and refusals
 * from login and both registration steps. Local check failures arrive in an alert and are read at
 * once; server answers are awaited.
 */
package com.galnefen.sevenpay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.click;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.ShopServer;
import com.activity.grab.GrabSuccessPayActivityTest;
import com.google.gson.JsonObject;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class CashierRegisterTest {
    private ShopServer server;
    private CashierActivity cashier;

    @Before
    public void setUp() {
        server = Backend.server();
        // Granted before the activity is built, because setup() runs its creation straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Uses the intent payNow's activity started, so the cashier gets exactly the extras that
        // path produces.
        Intent intent = shadowOf(GrabSuccessPayActivityTest.payNow()).getNextStartedActivity();
        cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
    }

    /**
     * Focuses the field before setting its text, as typing would; this is how the phone field's
     * spaced formatting shows up.
     */
    private void type(int id, String text) {
        cashier.findViewById(id).requestFocus();
        ((TextView) cashier.findViewById(id)).setText(text);
    }

    /**
     * Local validation failures appear in an alert whose alert_common_notice view holds the
     * message.
     */
    private String notice() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_common_notice)).getText().toString();
    }

    /** Step one filled in: the phone typed as the user types it, then code, password twice, agreement. */
    private void stepOne(String phone, String code, String password, String again) {
        type(R.id.syt_reg_phone, phone);
        type(R.id.verify_code, code);
        type(R.id.syt_set_pwd, password);
        type(R.id.syt_set_again_pwd, again);
        ((CheckBox) cashier.findViewById(R.id.check_box)).setChecked(true);
    }

    @Test
    public void registersInTwoStepsThenPaysTheOrder() {
        click(cashier, R.id.shouyintai_reg_btn);
        click(cashier, R.id.user_protocol_link);
        WebView protocol = cashier.findViewById(R.id.sdk_protocol);
        // The agreement link loads a bundled asset page into the WebView.
        assertEquals("file:///android_asset/protocol.html", shadowOf(protocol).getLastLoadedUrl());
        cashier.onBackPressed();
        // Runs pending main-thread work so the back press has closed the agreement before the form
        // is filled.
        shadowOf(Looper.getMainLooper()).idle();

        stepOne("13900000002", "", "abc123", "abc123");
        // The phone shows split into groups of 3, 4 and 4 digits.
        assertEquals("139 0000 0002", ((TextView) cashier.findViewById(R.id.syt_reg_phone)).getText().toString());
        click(cashier, R.id.syt_verify_btn);
        Backend.await(() -> "验证码已发送到您的手机".equals(ShadowToast.getTextOfLatestToast()));
        // the user leaves the form and comes back to it with the code the SMS brought
        cashier.onBackPressed();
        click(cashier, R.id.shouyintai_reg_btn);
        // The code is read from the server's "WalletCodes" row for the phone, standing in for what
        // the SMS brings.
        stepOne("13900000002", server.find("WalletCodes", "Mobile", "13900000002").get("Code").getAsString(), "abc123", "abc123");
        click(cashier, R.id.next_step_register);
        // Step two replaces step one once the code is accepted; its person_name field appears only
        // then.
        Backend.await(() -> cashier.findViewById(R.id.person_name) != null);

        type(R.id.person_name, "李四");
        type(R.id.id_num, "110105199003071239");
        type(R.id.set_pay_pwd, "654321");
        type(R.id.set_repay_pwd, "654321");
        click(cashier, R.id.syt_reg_submit);
        // Submitting opens a confirmation dialog, and confirming it creates the wallet account.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_submit).performClick();
        Backend.await(() -> shadowOf(cashier).peekNextStartedActivity() != null);

        Intent pay = shadowOf(cashier).getNextStartedActivity();
        // PayActivity here resolves to the class in this package, since nothing imports another
        // one.
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("G1001", pay.getStringExtra("orderId"));
        assertEquals("12.5", pay.getStringExtra("orderAmount"));
        JsonObject account = server.find("WalletAccounts", "Account", "13900000002");
        assertEquals("李四", account.get("CustName").getAsString());
        // The account row holds the name and the pay password typed in step two.
        assertEquals("654321", account.get("TradePwd").getAsString());
    }

    @Test
    public void anAccountAlreadyRegisteredGoesBackToLoginWithTheOrder() {
        click(cashier, R.id.shouyintai_reg_btn);
        stepOne("13900000001", "123456", "abc123", "abc123");
        click(cashier, R.id.next_step_register);
        // A progress dialog shows while the request runs; the server's answer replaces it as the
        // latest dialog.
        Backend.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该手机号已被注册！", shadowOf(dialog).getMessage().toString());
        // Confirming reopens CashierActivity as the login screen, with the phone filled in and the
        // order kept.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(cashier).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13900000001", login.getStringExtra("mobile"));
        assertEquals("G1001", login.getStringExtra("orderId"));
    }

    @Test
    public void loginRefusesABadPhoneAPoorPasswordAndAWrongOne() {
        // Seven digits fail the mobile check before any request is made.
        type(R.id.account_name, "1390000");
        type(R.id.account_password, "abc123");
        click(cashier, R.id.shouyintai_login_btn);
        assertEquals("请输入正确的手机号码", notice());
        type(R.id.account_name, "13900000001");
        // Letters only fail the two-kinds rule of isCode.
        type(R.id.account_password, "abcdefg");
        click(cashier, R.id.shouyintai_login_btn);
        assertEquals("密码包含字母、数字、字符，至少两种组合", notice());
        // A well-formed but wrong password reaches the server, which refuses it with a toast, and
        // no screen starts.
        type(R.id.account_password, "abc999");
        click(cashier, R.id.shouyintai_login_btn);
        Backend.await(() -> "账户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(cashier).getNextStartedActivity());
    }

    @Test
    public void registrationRefusesUnequalPasswordsAWrongCodeABadIdCardAndUnequalPayPasswords() {
        click(cashier, R.id.shouyintai_reg_btn);
        stepOne("13900000002", "111111", "abc123", "abc124");
        // The mismatch is caught locally, so no code check happens yet.
        click(cashier, R.id.next_step_register);
        assertEquals("两次输入的密码必须一致", notice());
        type(R.id.syt_set_again_pwd, "abc123");
        // With matching passwords the code is sent, and the server refuses 111111.
        click(cashier, R.id.next_step_register);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        Bundle args = new Bundle();
        args.putString("mobile", "13900000002");
        // Step two is put in directly with the phone as its argument; commitNow makes its views
        // exist before type looks them up.
        CashierRegister2Fragment step2 = new CashierRegister2Fragment();
        step2.setArguments(args);
        cashier.getSupportFragmentManager().beginTransaction().replace(R.id.id_content_d, step2).commitNow();
        type(R.id.person_name, "李四");
        // This number fails the check character. The one ending 1239 passes, so the pay password
        // mismatch is reported next.
        type(R.id.id_num, "110105199003071234");
        type(R.id.set_pay_pwd, "654321");
        type(R.id.set_repay_pwd, "654320");
        click(cashier, R.id.syt_reg_submit);
        assertEquals("身份证无效，不是合法的身份证号码", notice());
        type(R.id.id_num, "110105199003071239");
        click(cashier, R.id.syt_reg_submit);
        assertEquals("两次输入的密码必须一致", notice());
        // No step succeeded, so no wallet account exists for the phone.
        assertTrue(server.find("WalletAccounts", "Account", "13900000002") == null);
    }
}
