/*
 * Stores one autoString entry with a state value as a row of the xUtils table AutoTextview, keyed
 * by id.
 */
package com.model.user;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "AutoTextview")
public class AutoTextview {

    /**
     * ID
     */
    @Id
    public int id;
    /**
     * 填充字符串
     */
    public String autoString;
    /**
     * 状态
     */
    public int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAutoString() {
        return autoString;
    }

    public void setAutoString(String autoString) {
        this.autoString = autoString;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public AutoTextview(int id, String autoString, int state) {
        this.id = id;
        this.autoString = autoString;
        this.state = state;
    }

    public AutoTextview() {
    }
}
