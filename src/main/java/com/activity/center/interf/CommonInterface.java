/*
 * Contract with a single method for handling the back action.
 */
package com.activity.center.interf;

public interface CommonInterface {
    /**
     * 返回按钮
     */
    void backI();
}
