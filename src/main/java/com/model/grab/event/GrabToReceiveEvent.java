package com.model.grab.event;

// 去领取
public class GrabToReceiveEvent {
}
