/*
 * Declares another empty class with no fields or methods.
 */
package com.model.grab;

public class GrabToReceiveEvent {    //无内容
}
