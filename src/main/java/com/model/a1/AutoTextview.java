/*
 * Database entity that xUtils annotations map to table AutoTextview, holding an id, a text string
 * and an int state behind getters and setters.
 */
package com.model.a1;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "AutoTextview")
public class AutoTextview {

    @Id
    public int id;
    public String  autoString;
    public int     state;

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

    /**
     * Reflective mappers such as xUtils use this no-argument constructor to build instances.
     */
    public AutoTextview() {

    }
}
