/*
 * Tests the stored login and station choice. A saved Member must survive Backend.restartApp and be
 * gone after loginOut. getAgentId must return -1 with nothing saved, the saved Agent's id after a
 * restart, and the member's own station once a member is saved.
 */
package com.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.model.user.Agent;
import com.model.user.Member;
import com.model.user.Region;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called only for its setup side effects; the returned server is not needed here.
        Backend.server();
    }

    private Member member() {
        // The first argument is the user id (getUId returns 1) and the second is the member's
        // station (getAgentId returns 5).
        return new Member(1, 5, "13800000001", "小明", "13800000001", "", "1", 100, 50.0, "123456", 0);
    }

    @Test
    public void aSavedMemberOutlivesARestartUntilLogout() throws Exception {
        assertFalse(LoginHelper.isLogin(context));
        DBUtil.saveMember(context, member());
        Backend.restartApp();
        assertTrue(LoginHelper.isLogin(context));
        assertEquals(1, LoginHelper.getUId(context));
        assertEquals("13800000001", LoginHelper.getMember(context).getUserAccount());
        LoginHelper.loginOut(context);
        Backend.restartApp();
        assertFalse(LoginHelper.isLogin(context));
    }

    @Test
    public void theStationIsTheMembersOnceLoggedInElseTheChosenOne() throws Exception {
        assertEquals(-1, DBUtil.getAgentId(context));
        Region region = new Region();
        region.StationId = 1;
        // getAgentId returns the agent's 37, not the region's StationId 1.
        DBUtil.saveAgent(context, new Agent(37, "东区站"), region);
        Backend.restartApp();
        assertEquals(37, DBUtil.getAgentId(context));
        assertEquals("东区站", DBUtil.getAgent(context).name);
        // Saving a member overrides the chosen agent right away, with no restart.
        DBUtil.saveMember(context, member());
        assertEquals(5, DBUtil.getAgentId(context));
    }
}
