/*
 * Holds one string, GrabNumber, copied from the constructor argument.
 */
package com.model.grab.event;

public class GrabScanWtEvent {

    public GrabScanWtEvent(String getNumber) {
        GrabNumber=getNumber;
    }

    public String GrabNumber;
}
