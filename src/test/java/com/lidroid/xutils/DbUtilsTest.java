package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.model.chat.ClientID;
import com.model.user.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesReadsReplacesAndDeletesRows() throws Exception {
        DbUtils db = DbUtils.create(context, "test", 1, null);
        Member member = new Member(42, 7, "acc", "nick", "138", "p.jpg", "VIP", 5, 12.5, "md5", 2);
        member.setStatus(3); // @Transient: not stored
        db.save(member);
        Member read = DbUtils.create(context, "test").findFirst(Member.class);
        assertEquals(42, read.getUserId()); // @NoAutoIncrement id kept as given
        assertEquals(7, read.getStationId());
        assertEquals(12.5, read.getUserMoney(), 0);
        assertEquals("md5", read.getPasswordMD5());
        assertEquals(0, read.getStatus());
        try {
            db.save(member); // same given id twice
            throw new AssertionError("duplicate id saved");
        } catch (DbException expected) {
        }
        db.deleteAll(Member.class); // how the app replaces its one member row
        member.setStationId(8);
        db.save(member);
        assertEquals(8, db.<Member>findFirst(Selector.from(Member.class).where("id", "=", 42)).getStationId());

        ClientID a = new ClientID("a"), b = new ClientID("b");
        db.save(a);
        db.save(b);
        assertEquals(b.id, a.id + 1); // generated ids
        assertEquals("b", db.<ClientID>findFirst(Selector.from(ClientID.class).where("id", "=", b.id)).CLIENTID);
        db.deleteById(ClientID.class, a.id);
        assertEquals(1, db.findAll(ClientID.class).size());
        assertEquals("b", db.findAll(ClientID.class).get(0).CLIENTID);
    }

    @Test
    public void newVersionRunsListenerElseDropsTables() throws Exception {
        DbUtils.create(context, "v", 1, null).save(new ClientID("x"));
        final int[] seen = new int[2];
        DbUtils.create(context, "v", 2, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                seen[0] = oldVersion;
                seen[1] = newVersion;
            }
        });
        assertEquals(1, seen[0]);
        assertEquals(2, seen[1]);
        assertEquals(1, DbUtils.create(context, "v", 2, null).findAll(ClientID.class).size());
        DbUtils db = DbUtils.create(context, "v", 3, null);
        assertTrue(db.findAll(ClientID.class).isEmpty());
        db.dropDb();
        assertNull(db.findFirst(ClientID.class));
    }
}
