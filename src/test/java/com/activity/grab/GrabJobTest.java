/*
 * Opens the courier work card with courier 801's server record passed in as GrabUserInfo, then
 * picks a head photo from the gallery through the take-photo helper. A 7 by 5 picture file is fed
 * back as the gallery result. The test then waits for the upload to reach the server and for both
 * the card and the main screen's drawer to show a 7 by 5 image.
 */
package com.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import backend.ShopServer;
import com.db.DBUtil;
import com.google.gson.Gson;
import com.model.grab.GrabUserInfo;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import support.Backend;
import support.Ui;
import tools.BitmapMgr;

@RunWith(RobolectricTestRunner.class)
public class GrabJobTest {
    @Test
    public void theWorkCardShowsTheCourierAndAPickedHeadPhotoIsUploaded() throws Exception {
        ShopServer server = Backend.server();
        DBUtil.saveMember(RuntimeEnvironment.getApplication(),
                new Member(801, 101, "13800000801", "骑士张", "13800000801", "", "1", 0, 0, "123456", 0));
        // The intent extra is the server's GrabUsers row for 801, turned into GrabUserInfo with
        // Gson, so the card shows server data.
        GrabUserInfo info = new Gson().fromJson(server.find("GrabUsers", "UserId", 801), GrabUserInfo.class);
        GrabJobActivity job = Robolectric.buildActivity(GrabJobActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GrabJobActivity.class).putExtra("GrabUserInfo", info)).setup().get();
        assertEquals("编号:QS0801", job.mTvGrabJobNo.getText().toString());
        click(job.mImgGrabHead);
        // Starts the gallery pick with crop. The activity it launches is answered below.
        job.getTakePhoto().onPickFromGalleryWithCrop(null, null);
        File photo = Ui.picture(File.createTempFile("head", ".png"), 7, 5);
        // Answers that started activity with RESULT_OK and the picture's file URI.
        shadowOf(job).receiveResult(shadowOf(job).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The upload is done when the server's image path matches the tag set on the head view.
        await(() -> server.find("GrabUsers", "UserId", 801).get("UserImg").getAsString().equals(job.mImgGrabHead.getTag()));
        // The server stores the encoded picture, which must be the same string
        // BitmapMgr.imgToString gives for the file.
        assertEquals(BitmapMgr.imgToString(photo.getPath()), server.find("GrabUsers", "UserId", 801).get("UserPhotoData").getAsString());
        await(() -> Ui.shows(job.mImgGrabHead, 7, 5));
        // A fresh main screen must load the new head photo too.
        View drawer = Robolectric.buildActivity(GrabMainActivity.class).setup().get().getWindow().getDecorView();
        await(() -> Ui.shows(drawer.findViewById(R.id.img_head), 7, 5));
    }
}
