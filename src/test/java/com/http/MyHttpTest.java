package com.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Backend.await;

import backend.ShopServer;
import com.http.json.MyParams;
import com.model.common.CommonModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyHttpTest {
    private ShopServer server;
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty log, shared
     * by every recorder that test creates.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        server = Backend.server();
    }

    private MyRequest<String> recorder() {
        return new MyRequest<String>() {
            @Override
            public void mSuccess(String result) {
                calls.add("success " + result);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                calls.add("failure");
            }

            @Override
            public void mFinish() {
                calls.add("finish");
            }
        };
    }

    @Test
    public void getReachesSuccessThenFinish() {
        new MyHttp("/IsUserLoginValidity?UserAccount=13800000001").doGet(recorder());
        await(() -> calls.size() == 2);
        assertTrue(calls.get(0).startsWith("success "));
        assertEquals(0, new JSONUtil<CommonModel>().JsonStrToObject(calls.get(0).substring(8), CommonModel.class).getStatus());
        assertEquals("finish", calls.get(1));
    }

    @Test
    public void postSendsItsFormFields() {
        MyParams params = new MyParams();
        params.addBodyParameter("UserAccount", "13800000001");
        // The space, the ampersand and the non-ASCII characters check that the form encoding
        // delivers the value whole, not split at the &.
        params.addBodyParameter("UserNickName", "新 名&字");
        new MyHttp("/UpdateUserNickName", false, null, params).doPost(recorder());
        await(() -> calls.size() == 2);
        assertEquals("新 名&字", server.find("Users", "UserId", 1).get("UserNickName").getAsString());
    }

    @Test
    public void serverErrorReachesFailureThenFinish() {
        new MyHttp("/NoSuchMethod?x=1").doGet(recorder());
        await(() -> calls.size() == 2);
        assertEquals(List.of("failure", "finish"), calls);
    }

    @Test
    public void aCancelledRequestGetsNoCallback() throws Exception {
        MyHttp http = new MyHttp("/IsUserLoginValidity?UserAccount=13800000001");
        http.doGet(recorder());
        // Only the cancelled first request's callbacks must be missing; the same MyHttp is then
        // pointed at a failing path and reused.
        http.cancel();
        http.reSetUrl("/NoSuchMethod");
        http.doGet(recorder());
        await(() -> calls.size() == 2);
        // The sleep and the extra looper pass give a late reply to the cancelled request time to
        // land, so any stray callback would show up as a third entry.
        Thread.sleep(200);
        Backend.await(() -> true);
        assertEquals(List.of("failure", "finish"), calls);
    }

    @Test
    public void jsonUtilGivesNullForWhatItCannotRead() {
        JSONUtil<CommonModel> util = new JSONUtil<>();
        assertEquals("错误", util.JsonStrToObject("{\"Status\":3,\"Message\":\"错误\"}", CommonModel.class).getMessage());
        // An HTML error page and a non-numeric Status both give null rather than an exception.
        assertNull(util.JsonStrToObject("<html>500</html>", CommonModel.class));
        assertNull(util.JsonStrToObject("{\"Status\":\"x\"}", CommonModel.class));
    }
}
