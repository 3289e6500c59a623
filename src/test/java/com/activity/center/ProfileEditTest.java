/*
 * Exercises the profile-editing screens with a logged-in user and asserts that each change lands
 * in the fake server's user row. Before each test the row for UserId 1 is fetched once and kept.
 * Later assertions read fields from that same object, so they pass only if server updates change
 * that row in place. The tests cover the nickname, list-picked attributes, the birthday, the
 * password rules, and a photo upload that must show in both the info screen and the center
 * fragment.
 */
package com.activity.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.dialogText;
import static support.Ui.text;
import static support.Ui.type;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import backend.ShopServer;
import com.activity.center.fragment.CenterFragment;
import com.db.LoginHelper;
import com.google.gson.JsonObject;
import com.solrirel.qianjidaojia.a1.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    private ShopServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        user = server.find("Users", "UserId", 1);
        Ui.login();
    }

    /**
     * setup() runs the activity's full startup lifecycle, so the views are ready to query and
     * click as soon as this returns.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void nicknameIsSavedAndAnEmptyOneRefused() {
        AccountEditActivity a = start(AccountEditActivity.class, new Intent().putExtra("BeforeNickName", "小明"));
        type(a, R.id.edit_nick, "");
        // The edit_txt view is the save action. An empty nickname is refused at once, so the toast
        // is read without waiting.
        click(a.findViewById(R.id.edit_txt));
        assertEquals("请输入您喜欢的昵称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_nick, "大明");
        click(a.findViewById(R.id.edit_txt));
        // A successful save finishes the screen. Waiting for that ensures the server update is
        // done before the row is read.
        await(a::isFinishing);
        assertEquals("大明", user.get("UserNickName").getAsString());
    }

    @Test
    public void sexEducationOccupationAndFamilyArePickedFromTheServersLists() {
        // The three arrays are parallel. Screen i writes the field fields[i], and second[i] is the
        // value expected at position 1 of that screen's server-supplied list.
        Class<?>[] screens = {AccountEditSexActivity.class, AccountEditStudyActivity.class,
                AccountEditWorkActivity.class, AccountEditFamilyActivity.class};
        String[] fields = {"UserSex", "UserEducation", "UserOccupation", "UserFamilyMemberCount"};
        String[] second = {"女", "高中", "上班族", "2人"};
        for (int i = 0; i < screens.length; i++) {
            Activity a = start(screens[i].asSubclass(Activity.class), new Intent());
            ListView list = a.findViewById(R.id.listview);
            // The list is filled asynchronously from the server, so the click waits until an
            // adapter is set.
            await(() -> list.getAdapter() != null);
            // Position 1 picks the second entry. The view argument is null because only the
            // position matters here.
            list.performItemClick(null, 1, 1);
            await(a::isFinishing);
            assertEquals(second[i], user.get(fields[i]).getAsString());
        }
    }

    @Test
    public void aPickedBirthdayIsSavedAndShown() {
        UserInfoActivity a = start(UserInfoActivity.class, new Intent());
        await(() -> text(a, R.id.tv_nick_name).equals("小明"));
        click(a.findViewById(R.id.lyt_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March. The saved text is 1990-3-7, with
        // no zero padding on the month or the day.
        picker.updateDate(1990, 2, 7);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> text(a, R.id.tv_birthday).equals("1990-3-7"));
        assertEquals("1990-3-7", user.get("UserBirthday").getAsString());
    }

    @Test
    public void passwordRulesRefuseBadInputAndAWrongOldPassword() {
        AccountEditPwdActivity a = start(AccountEditPwdActivity.class, new Intent());
        // Each row holds the old password, the new one, the repeat and the expected toast. The
        // rows are an empty old password, repeats that differ, and a three-character new password.
        // The toast is read without waiting, so these refusals are immediate.
        String[][] cases = {{"", "abc123", "abc123", "请填写完整"}, {"123456", "abc123", "abc124", "两次输入的密码不一致"},
                {"123456", "ab1", "ab1", "密码为6到16位，字母与数字组合"}};
        for (String[] c : cases) {
            type(a, R.id.password_input_txt, c[0]);
            type(a, R.id.password_new_input_txt, c[1]);
            type(a, R.id.password_new_re_input_txt, c[2]);
            click(a.findViewById(R.id.edit_txt));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The old password is wrong this time. The refusal comes back from the server as a dialog,
        // and the stored password stays at the seed value.
        type(a, R.id.password_input_txt, "654321");
        type(a, R.id.password_new_re_input_txt, "ab1ab1");
        type(a, R.id.password_new_input_txt, "ab1ab1");
        click(a.findViewById(R.id.edit_txt));
        await(() -> ShadowDialog.getLatestDialog() != null && dialogText().equals("原密码错误"));
        assertEquals("123456", user.get("UserPassword").getAsString());
    }

    @Test
    public void aChangedPasswordIsStoredOnTheServerAndTheDevice() {
        AccountEditPwdActivity a = start(AccountEditPwdActivity.class, new Intent());
        type(a, R.id.password_input_txt, "123456");
        type(a, R.id.password_new_input_txt, "abc12345");
        type(a, R.id.password_new_re_input_txt, "abc12345");
        click(a.findViewById(R.id.edit_txt));
        await(() -> ShadowDialog.getLatestDialog() != null && dialogText().equals("修改成功"));
        assertEquals("abc12345", user.get("UserPassword").getAsString());
        // After the simulated restart, the member that LoginHelper reads back must carry the new
        // password. This shows the change was saved on the device as well as on the server.
        Backend.restartApp();
        assertEquals("abc12345", LoginHelper.getMember(RuntimeEnvironment.getApplication()).getPasswordMD5());
    }

    @Test
    public void aPickedPhotoIsUploadedAndShownAsTheHead() throws Exception {
        // The 7 by 5 size is matched later against what the head image views draw, which tells the
        // picked picture apart from any other image.
        File picked = Ui.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png"), 7, 5);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserInfoActivity a = start(UserInfoActivity.class, new Intent());
        click(a.findViewById(R.id.lyt_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        ShadowActivity shadow = shadowOf(a);
        // The gallery request is answered the way the picker would answer it: the started intent
        // is fed back with RESULT_OK and a file Uri.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The stored photo name ends in .jpg even though a PNG was picked. The next wait ties the
        // head view's tag to that stored name.
        await(() -> user.get("UserPhoto").getAsString().endsWith(".jpg"));
        await(() -> user.get("UserPhoto").getAsString().equals(a.findViewById(R.id.img_head).getTag()));
        // The uploaded size must equal the picked file's length.
        assertEquals(picked.length(), server.table("UserPhotos").get(0).get("Size").getAsInt());
        await(() -> Ui.shows(a.findViewById(R.id.img_head), 7, 5));
        // A bare FragmentActivity hosts the center fragment. commitNow attaches it synchronously,
        // so its view exists before the wait.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CenterFragment me = new CenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        await(() -> Ui.shows(me.getView().findViewById(R.id.img_head), 7, 5));
    }
}
