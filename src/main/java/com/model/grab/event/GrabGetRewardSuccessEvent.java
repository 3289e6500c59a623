/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.model.grab.event;

public class GrabGetRewardSuccessEvent {
}
