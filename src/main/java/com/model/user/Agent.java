package com.model.user;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The chosen delivery station: id is the server's StationId, kept as given.
 */
@Table(name = "Agent")
public class Agent {
    @Id(column = "id")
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
