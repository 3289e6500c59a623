package com.model.user;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 选择的站点 (社区): id is the server's StationId, stored as given.
 */
@Table(name = "Agent")
public class Agent implements Serializable {
    @Id
    @NoAutoIncrement
    public int id;
    public String name;

    public Agent() {
    }

    public Agent(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
