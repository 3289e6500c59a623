package com.activity.grab;

import static com.activity.grab.Grab.get;
import static com.activity.grab.Grab.order;
import static org.junit.Assert.assertEquals;

import backend.ShopServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;

/** The order rules the courier screens rest on, as the backend stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
public class GrabRulesTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    private static String message(JsonObject reply) {
        return reply.get("Message").getAsString();
    }

    @Test
    public void onlyTheHoldingCourierMovesAnOrderOneStepWithItsCode() throws Exception {
        assertEquals("无权操作此订单", message(get("/GrabOrderPickup?GrabNumber=G9008&OrderPickupCode=1234&UserId=1")));
        assertEquals("订单当前状态不能进行此操作", message(get("/GrabOrderFinish?GrabNumber=G9005&OrderConfirmCode=5678&UserId=1")));
        assertEquals("验证码错误", message(get("/GrabOrderPickup?GrabNumber=G9005&OrderPickupCode=0000&UserId=1")));
        assertEquals(2, order(server, "D1005").get("OrderState").getAsInt());
        assertEquals(2, order(server, "D1008").get("OrderState").getAsInt());
    }

    @Test
    public void aGrabbedOrderLeavesTheListAndIsCancelledOnlyByItsCourierWithinTheLimit() throws Exception {
        JsonObject grabbed = get("/GrabOrderSubmit?OrderNumber=D1001&UserId=2");
        assertEquals(300, grabbed.get("GrabCancelLimit").getAsInt());
        JsonObject list = get("/GetGrabOrderList?UserId=1&UserLongitude=120.131&UserLatitude=30.281");
        assertEquals(1, list.getAsJsonArray("DataList").size());
        assertEquals(1, get("/GrabOrderSubmit?OrderNumber=D1001&UserId=1").get("Status").getAsInt());

        String number = grabbed.get("GrabNumber").getAsString();
        assertEquals("无权操作此订单", message(get("/GrabOrderCancel?GrabNumber=" + number + "&UserId=1")));
        assertEquals(0, get("/GrabOrderCancel?GrabNumber=" + number + "&UserId=2").get("Status").getAsInt());
        assertEquals(0, order(server, "D1001").get("OrderState").getAsInt());
        assertEquals("已超过取消时限，不能取消", message(get("/GrabOrderCancel?GrabNumber=G9005&UserId=1")));

        server.find("GrabUsers", "UserId", 1).addProperty("UserState", 2);
        assertEquals("请先完成实名认证", message(get("/GrabOrderSubmit?OrderNumber=D1002&UserId=1")));
        assertEquals(1691, get("/GetGrabOrderList?UserId=1&UserLongitude=121.0&UserLatitude=31.0").get("Status").getAsInt());
    }
}
