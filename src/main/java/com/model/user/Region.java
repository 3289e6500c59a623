/*
 * Describes one station as a row of the xUtils table Region, with its state, area number, parent
 * station id and name.
 */
package com.model.user;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * StationId is the primary key in column "id", with no auto-increment, so it must come from the
 * data.
 */
@Table(name = "Region")
public class Region implements Serializable{
    /**
     * 站点id
     */
    @Id(column = "id")
    @NoAutoIncrement
    public int StationId;
    /**
     * 站点状态
     */
    public int StationState;
    /**
     * 所属区域码
     */
    public String StationNumber;
    /**
     * 所属区域站点id
     */
    public int StationStationId;
    /**
     * 区域名称
     */
    public String StationName;
}
