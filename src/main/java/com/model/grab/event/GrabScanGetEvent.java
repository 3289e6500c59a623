/*
 * Fieldless, methodless class, so an instance carries no data at all.
 */
package com.model.grab.event;

public class GrabScanGetEvent {
}
