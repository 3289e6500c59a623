/*
 * Reward query result: status code, message and reward amount as a double.
 */
package com.model.grab;

import java.io.Serializable;

/**
 * 赏金
 */
public class GrabReward implements Serializable {
    public int Status;
    public String Message;
    public double RewardAmount;

}
