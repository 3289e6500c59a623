package com.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import backend.ShopServer;
import com.db.DBUtil;
import com.google.gson.Gson;
import com.model.grab.GrabUserInfo;
import com.model.user.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class GrabJobTest {
    @Test
    public void theWorkCardShowsTheCourierAndAPickedHeadPhotoIsUploaded() throws Exception {
        ShopServer server = Backend.server();
        DBUtil.saveMember(RuntimeEnvironment.getApplication(),
                new Member(801, 101, "13800000801", "骑士张", "13800000801", "", "1", 0, 0, "123456", 0));
        GrabUserInfo info = new Gson().fromJson(server.find("GrabUsers", "UserId", 801), GrabUserInfo.class);
        GrabJobActivity job = Robolectric.buildActivity(GrabJobActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GrabJobActivity.class).putExtra("GrabUserInfo", info)).setup().get();
        assertEquals("编号:QS0801", job.mTvGrabJobNo.getText().toString());
        click(job.mImgGrabHead);
        job.getTakePhoto().onPickFromGalleryWithCrop(null, null);
        File photo = File.createTempFile("head", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(job).receiveResult(shadowOf(job).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        await(() -> server.find("GrabUsers", "UserId", 801).get("UserImg").getAsString().equals(job.mImgGrabHead.getTag()));
        assertEquals("AQID", server.find("GrabUsers", "UserId", 801).get("UserPhotoData").getAsString());
    }
}
