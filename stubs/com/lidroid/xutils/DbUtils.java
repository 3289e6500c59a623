// Stand-in for xUtils 2's DbUtils (not on Maven Central): stores model objects in SQLite through android.database.sqlite.
// One table per model class (@Table name), one column per non-static, non-@Transient field of type int/long/boolean/
// float/double/String; the @Id field (else a field named "id") is the primary key, generated unless @NoAutoIncrement.
// Values always go in as bound parameters.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    /** One open connection per database file, shared by every DbUtils made for it. */
    private static final Map<String, SQLiteDatabase> OPEN = new HashMap<String, SQLiteDatabase>();

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return create(context, dbName, 1, null);
    }

    /** Opens (or makes) the database; when its stored version differs, the listener runs, else every table is dropped. */
    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        String path = context.getDatabasePath(dbName).getPath();
        SQLiteDatabase database = OPEN.get(path);
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            OPEN.put(path, database);
        }
        DbUtils db = new DbUtils(database);
        int oldVersion = db.database.getVersion();
        if (oldVersion != dbVersion) {
            if (oldVersion != 0) {
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, dbVersion);
                } else {
                    try {
                        db.dropDb();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    public void save(Object entity) throws DbException {
        TableInfo t = table(entity.getClass());
        List<Field> fields = new ArrayList<Field>();
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : t.fields) {
            if (f == t.id && t.autoIncrement) continue;
            fields.add(f);
            cols.append(cols.length() == 0 ? "" : ",").append('"').append(column(t, f)).append('"');
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        try {
            SQLiteStatement st = database.compileStatement("INSERT INTO \"" + t.name + "\" (" + cols + ") VALUES (" + marks + ")");
            for (int i = 0; i < fields.size(); i++) {
                Object v = fields.get(i).get(entity);
                if (v == null) st.bindNull(i + 1);
                else if (v instanceof String) st.bindString(i + 1, (String) v);
                else if (v instanceof Boolean) st.bindLong(i + 1, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) st.bindDouble(i + 1, ((Number) v).doubleValue());
                else st.bindLong(i + 1, ((Number) v).longValue());
            }
            long rowId = st.executeInsert();
            st.close();
            if (rowId == -1) throw new DbException("insert into " + t.name + " failed");
            // Writes the generated rowid back into the entity's id field, unlike xUtils's save,
            // which leaves the id as it was (its saveBindingId does this).
            if (t.autoIncrement) {
                if (t.id.getType() == long.class) t.id.setLong(entity, rowId);
                else t.id.setInt(entity, (int) rowId);
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        // Gives an empty list when the table did not exist yet, since table creates it first;
        // xUtils's findAll returns null when the table is missing.
        return query(entityType, null, null, null);
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        List<T> list = query(entityType, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = (List<T>) query(selector.getEntityType(), selector.getWhere(), selector.getWhereArgs(), "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        TableInfo t = table(entityType);
        if (t.id == null) throw new DbException(t.name + " has no id");
        try {
            database.delete("\"" + t.name + "\"", "\"" + column(t, t.id) + "\" = ?", new String[]{String.valueOf(idValue)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        TableInfo t = table(entityType);
        try {
            database.delete("\"" + t.name + "\"", null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Drops every table of this database. */
    public void dropDb() throws DbException {
        try {
            Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
            List<String> names = new ArrayList<String>();
            while (c.moveToNext()) names.add(c.getString(0));
            c.close();
            for (String name : names) database.execSQL("DROP TABLE IF EXISTS \"" + name.replace("\"", "\"\"") + "\"");
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private <T> List<T> query(Class<T> entityType, String where, String[] args, String limit) throws DbException {
        TableInfo t = table(entityType);
        List<T> list = new ArrayList<T>();
        try {
            Cursor c = database.query("\"" + t.name + "\"", null, where, args, null, null, null, limit);
            try {
                while (c.moveToNext()) {
                    java.lang.reflect.Constructor<T> ctor = entityType.getDeclaredConstructor();
                    ctor.setAccessible(true);
                    T entity = ctor.newInstance();
                    for (Field f : t.fields) {
                        int i = c.getColumnIndex(column(t, f));
                        if (i < 0 || c.isNull(i)) continue;
                        Class<?> type = f.getType();
                        if (type == String.class) f.set(entity, c.getString(i));
                        else if (type == int.class) f.setInt(entity, c.getInt(i));
                        else if (type == long.class) f.setLong(entity, c.getLong(i));
                        else if (type == boolean.class) f.setBoolean(entity, c.getInt(i) != 0);
                        else if (type == float.class) f.setFloat(entity, c.getFloat(i));
                        else f.setDouble(entity, c.getDouble(i));
                    }
                    list.add(entity);
                }
            } finally {
                c.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return list;
    }

    private static final class TableInfo {
        String name;
        List<Field> fields = new ArrayList<Field>();
        Field id;
        boolean autoIncrement;
    }

    private static String column(TableInfo t, Field f) {
        Id id = f.getAnnotation(Id.class);
        return f == t.id && id != null && id.column().length() > 0 ? id.column() : f.getName();
    }

    /** Reads the class's table layout and makes the table when it does not exist yet. */
    private TableInfo table(Class<?> type) throws DbException {
        TableInfo t = new TableInfo();
        Table table = type.getAnnotation(Table.class);
        t.name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
        Field named = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> ft = f.getType();
                // Fields of any other type are neither stored nor read back here, unlike xUtils,
                // whose column converters also handle boxed numbers and booleans, Date and byte[].
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getAnnotation(Transient.class) != null
                        || !(ft == String.class || ft == int.class || ft == long.class || ft == boolean.class
                        || ft == float.class || ft == double.class)) continue;
                f.setAccessible(true);
                t.fields.add(f);
                if (f.getAnnotation(Id.class) != null) t.id = f;
                else if (named == null && (f.getName().equals("id") || f.getName().equals("_id"))) named = f;
            }
        }
        if (t.id == null) t.id = named;
        t.autoIncrement = t.id != null && t.id.getAnnotation(NoAutoIncrement.class) == null
                && (t.id.getType() == int.class || t.id.getType() == long.class);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(t.name).append("\" (");
        for (int i = 0; i < t.fields.size(); i++) {
            Field f = t.fields.get(i);
            Class<?> ft = f.getType();
            sql.append(i == 0 ? "" : ", ").append('"').append(column(t, f)).append("\" ")
                    .append(ft == String.class ? "TEXT" : ft == float.class || ft == double.class ? "REAL" : "INTEGER");
            if (f == t.id) sql.append(t.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        }
        try {
            database.execSQL(sql.append(")").toString());
        } catch (Exception e) {
            throw new DbException(e);
        }
        return t;
    }
}
