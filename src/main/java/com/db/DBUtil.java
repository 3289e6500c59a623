/*
 * Keeps one process-wide database handle and offers static helpers to save, read and delete model
 * rows such as Member, Agent, Region, SearchHistory, ClientID and GrabUserInfo. Each helper first
 * calls getDB, which opens the database on first use, and then works through the static db field.
 * Several tables (Agent and Region, Member, AutoTextview, ClientID, GrabUserInfo) are used as
 * single-row stores: the save helpers delete all rows before saving the new one. Some helpers
 * catch DbException and return null or -1, while others pass it to the caller.
 */
package com.db;

import android.content.Context;
import android.support.annotation.Nullable;

import com.base.MyApplication;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.model.buy.SearchHistory;
import com.model.chat.ClientID;
import com.model.grab.GrabUserInfo;
import com.model.user.Agent;
import com.model.user.AutoTextview;
import com.model.user.Member;
import com.model.user.Region;

import java.util.List;

import tools.Utils;

/**
 * des:数据库
 */
public class DBUtil {

    /**
     * DB
     */
    private static DbUtils db;

    // 数据库 名称
    private static String DBName = "QJDJA1";

    //数据库版本
    private static final int DB_VERSION = 17;

    /**
     * The context argument is ignored, and the database is opened with the application instance so
     * that the static handle does not hold an Activity; later calls return the same handle.
     */
    public static DbUtils getDB(final Context mContext) {
        final Context tCon =  MyApplication.getInstance();
        if (db == null) {
            db = DbUtils.create(tCon, DBName, DB_VERSION, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                    try {
                        if (db == null) db = DbUtils.create(tCon, DBName);
                        db.dropDb();
                        db = DbUtils.create(tCon, DBName);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return db;
    }

    /**
     * Agent and Region are cleared together before saving, so the stored pair always comes from
     * the same call; an exception is only printed and may leave the tables partly written.
     */
    public static void saveAgent(Context mContext, Agent agent, Region region){
        getDB(mContext);
        try {
            db.deleteAll(Agent.class);
            db.deleteAll(Region.class);
            db.save(agent);
            db.save(region);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the logged-in Member's station id first; with no Member it falls back to the stored
     * Agent's id, and it returns -1 when neither exists or a query fails.
     */
    public static int getAgentId(Context mContext) {
        getDB(mContext);
        int stationId;
        try {
            Member member = findFirst(mContext, Member.class);
            if (member == null) {
                stationId = getStationId(mContext);
                if (stationId==-1) stationId = -1;
            } else {
                stationId = member.getStationId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stationId = -1;
        }
        return stationId;
    }

    public static Agent getAgent(Context mContext) {
        getDB(mContext);
        Agent agent;
        try {
            agent = findFirst(mContext, Agent.class);
        } catch (DbException e) {
            e.printStackTrace();
            agent = null;
        }
        return agent;
    }

    /**
     * Returns -1 when no Agent row exists; otherwise it returns the first Agent's id, and any
     * DbException goes to the caller.
     */
    public static int getStationId(Context mContext) throws DbException {
        Agent agent = findFirst(mContext, Agent.class);
        return agent == null ? -1 : findFirst(mContext, Agent.class).id;
    }

    /**
     * 保存搜索记录
     *
     * @param model 搜索内容对象
     */
    public static void saveSearchHistory(SearchHistory model, Context mContext) {
        getDB(mContext);
        try {

            // De-duplicates by an exact match on searchContent, so saving the same text twice
            // keeps only the first row.
            SearchHistory model1 = db.findFirst(
                    Selector.from(SearchHistory.class)
                            .where("searchContent", "=", model.searchContent));
            if (model1 == null)
                db.save(model);
        } catch (DbException e) {
            Utils.MyToast("保存失败!");
            e.printStackTrace();
        }
    }

    /**
     * 获取搜索记录
     *
     * @return 记录列表
     */
    public static List<SearchHistory> getSearchHistories(Context mContext) {
        // Returns null, not an empty list, when the query fails; callers must check for null.
        List<SearchHistory> list = null;
        getDB(mContext);
        try {
            list = db.findAll(SearchHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 获取列表数据
     */
    public static <T> List<T> getListFromDB(Context mContext, Class<T> t) throws DbException {
        getDB(mContext);
        return db.findAll(t);
    }

    /**
     * 根据id删除
     */
    public static <T> void deleteByIds(Context mContext, Class<T> t, List<Integer> ids)
            throws DbException {
        getDB(mContext);
        // Deletes one id at a time, so an exception partway through leaves the earlier ids deleted
        // and the later ones kept.
        for (int i = 0; i < ids.size(); i++) {
            db.deleteById(t, ids.get(i));

        }
    }

    /**
     * 根据id删除
     */
    public static <T> void deleteById(Context mContext, Class<T> t, int id) throws DbException {
        getDB(mContext);
        db.deleteById(t, id);
    }

    /**
     * 存储数据
     */
    public static void saveMember(Context mContext, Member member) throws DbException {
        // Clearing the table first keeps at most one Member row, which is the one findFirst
        // returns as the current user.
        getDB(mContext);
        deleteAllMember(mContext);
        db.save(member);
    }

    /**
     * 删除全部用户
     */
    public static void deleteAllMember(Context mContext) throws DbException {
        deleteAll(mContext, Member.class);
    }

    /**
     * 删除某个表
     */
    public static <T> void deleteAll(Context mContext, Class<T> t) throws DbException {
        getDB(mContext);
        db.deleteAll(t);
    }

    /**
     * 获取第一个数据
     */
    public static <T> T findFirst(Context mContext, Class<T> t) throws DbException {
        getDB(mContext);
        return db.findFirst(t);
    }

    /**
     * 根据id查询
     */
    public static <T> T findById(Context mContext, Class<T> t, int id) throws DbException {
        getDB(mContext);
        // Matches on the column named "id"; it returns null when no row has that id.
        return db.findFirst(Selector.from(t).where("id", "=", id));
    }

    /**
     * 保存搜索框
     */
    public static void saveAutoTextView(Context mContext, AutoTextview autoTextview)
            throws DbException {
        getDB(mContext);
        db.deleteAll(AutoTextview.class);
        db.save(autoTextview);
    }

    /**
     * 获取搜索框
     */
    public static AutoTextview getAutoTextView(Context mContext) throws DbException {
        getDB(mContext);
        return findFirst(mContext, AutoTextview.class);
    }

    /**
     * 保存 ClientId
     */
    public static void saveClientId(String CLIENTID, Context mContext) {
        getDB(mContext);
        ClientID clientID = new ClientID(CLIENTID);
        try {
            db.deleteAll(ClientID.class);
            db.save(clientID);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 ClientId
     */
    public static String getClientId(Context mContext) {
        getDB(mContext);
        List<ClientID> clientIDs = null;
        try {
            clientIDs = db.findAll(ClientID.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Returns null both when the table is empty and when the query failed; otherwise it
        // returns the first row's value.
        if (clientIDs == null || clientIDs.size() == 0) return null;
        else return clientIDs.get(0).CLIENTID;
    }

    /**
     * 保存 GrabUserInfo
     */
    public static void saveGrabUserInfo(GrabUserInfo grabUserInfo, Context mContext) {
        getDB(mContext);
        try {
            db.deleteAll(GrabUserInfo.class);
            db.save(grabUserInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取 GrabUserInfo
     */
    @Nullable
    public static GrabUserInfo getGrabUserInfo(Context mContext) {
        // Returns the first stored row, or null when there is none or the query failed, which is
        // why the method is marked @Nullable.
        getDB(mContext);
        List<GrabUserInfo> grabUserInfos = null;
        try {
            grabUserInfos = db.findAll(GrabUserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (grabUserInfos == null || grabUserInfos.size() == 0) return null;
        else return grabUserInfos.get(0);
    }

}
