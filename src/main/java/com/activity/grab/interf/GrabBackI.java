/*
 * Callback interface whose single method receives an integer position.
 */
package com.activity.grab.interf;

public interface GrabBackI
 {
     public void grab(int position);
}
