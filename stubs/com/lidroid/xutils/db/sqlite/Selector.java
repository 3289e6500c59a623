// Stand-in for xUtils 2's Selector (not on Maven Central): a query on one model's table; values are bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Class<?> entityType;
    private String where;
    private final List<String> args = new ArrayList<String>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /** columnName op ?, e.g. where("id", "=", 5); a boolean is matched as 1/0 as it is stored. */
    public Selector where(String columnName, String op, Object value) {
        where = "\"" + columnName + "\" " + op + " ?";
        args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return args.toArray(new String[0]);
    }
}
