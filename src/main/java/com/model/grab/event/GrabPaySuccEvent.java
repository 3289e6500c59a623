/*
 * Holds one public int flag, which stays 0 until assigned.
 */
package com.model.grab.event;

public class GrabPaySuccEvent {
    /**
     * 0.失败 1.成功
     */
    public int i;
}
