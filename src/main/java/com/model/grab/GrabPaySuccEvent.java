/*
 * Holds one public int field and relies on the default constructor.
 */
package com.model.grab;

public class GrabPaySuccEvent {
    public int i;
}
