/*
 * Holds one public string that its constructor sets.
 */
package com.model.grab;

public class GrabScanWtEvent {
    public String GrabNumber;

    public GrabScanWtEvent(String GrabNumber) {    //构造函数，赋值
        this.GrabNumber = GrabNumber;
    }
}
