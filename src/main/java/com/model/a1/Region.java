package com.model.a1;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * Serializable region persisted to table Region; only id, which is caller-assigned with no
 * auto-increment, and name are stored, while father_id and sort skip the table.
 */
@Table(name = "Region")
public class Region implements Serializable{

    @Transient
    public int father_id;
    @Transient
    public int sort;
    @Id
    @NoAutoIncrement
    public int id;
    public String name;
}
