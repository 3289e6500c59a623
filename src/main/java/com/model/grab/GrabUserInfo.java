package com.model.grab;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * 骑士信息
 */
@Table(name = "GrabUserInfo")
public class GrabUserInfo implements Serializable {

    //骑士id
    @Id
    @NoAutoIncrement
    public int UserId;
    //骑士编号
    public String UserNumber;
    //骑士身份证
    public String UserIdCard;
    //骑士姓名
    public String UserName;
    //骑士头像
    public String UserImg;
    //骑士评级
    public int UserLevel;
    /**
     * 骑士状态
     */
    public int UserState;

    public boolean isUp;//判断骑士是否在线或离线

    /**
     * Excluded from the table. These two fields only hold the response header.
     */
    @Transient
    public int Status;
    @Transient
    public String Message;

}
