/*
 * Backs an Android list with a mutable list of string maps and leaves getView to subclasses. The
 * constructor puts an empty list in place of null. The methods add, remove, look up and edit rows
 * by position or by matching map values. Most of them call notifyDataSetChanged only when their
 * boolean flag asks for it. Lookups scan from the start and return the first match, or -1 or null
 * when nothing matches.
 */
package view.takePhoto;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class JqAdapter extends BaseAdapter {
    /**
     * The list is stored by reference, not copied, so the caller's list, getItems and the adapter
     * all share the same rows.
     */
    protected List<HashMap<String, String>> items;
    protected Activity activity;
    protected LayoutInflater inflater;

    public JqAdapter(List<HashMap<String, String>> items, Activity activity) {
        super();
        this.items = items == null ? new ArrayList<HashMap<String, String>>()
                : items;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever rows are inserted or removed before it.
        return position;
    }

    public void insertItem(int positon, HashMap<String, String> item,
                           boolean update) {
        // The position must be from 0 to getCount(), or List.add throws IndexOutOfBoundsException.
        items.add(positon, item);
        if (update)
            notifyDataSetChanged();
    }

    public void addItem2Begin(HashMap<String, String> item, boolean update) {
        items.add(0, item);
        if (update)
            notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        // Unlike the add methods, this has no flag and always notifies.
        items.remove(position);
        notifyDataSetChanged();
    }

    public void addItems2Begin(List<HashMap<String, String>> items, boolean update) {
        if (items != null) {
            this.items.addAll(0, items);
            if (update)
                notifyDataSetChanged();
        }
    }

    public void clear(boolean update) {
        items.clear();
        if (update)
            notifyDataSetChanged();
    }

    public void addItem2End(HashMap<String, String> item, boolean update) {
        // Inserting at index getCount() is the same as appending.
        items.add(getCount(), item);
        if (update)
            notifyDataSetChanged();
    }

    public void addItems2End(List<HashMap<String, String>> items, boolean update) {
        if (items != null)
            this.items.addAll(getCount(), items);
        // The update flag is honoured even when items is null, unlike addItems2Begin, which skips
        // notifying.
        if (update)
            notifyDataSetChanged();
    }

    public void removeItemWithKeyValue(String key, String value) {
        // Only the first row whose value under key equals value is removed, and the loop breaks
        // right away so the for-each iterator is not advanced after the list changes. The value
        // argument must not be null.
        for (HashMap<String, String> item : items) {
            if (value.equals(item.get(key))) {
                items.remove(item);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public HashMap<String, String> getItemByDoubleKeyValue(String key1,
                                                           String value1, String key2, String value2) {
        for (int i = 0, size = items.size(); i < size; i++) {
            HashMap<String, String> h = items.get(i);
            // equals is called on the stored value, so a row missing key1 throws
            // NullPointerException. key2 is read only when key1 matches.
            if (h.get(key1).equals(value1) && h.get(key2).equals(value2))
                return h;
        }
        return null;
    }

    public HashMap<String, String> getItemByIdKeyValue(String idKey,
                                                       String idValue) {
        for (int i = 0, size = items.size(); i < size; i++) {
            HashMap<String, String> h = items.get(i);
            if (h.get(idKey).equals(idValue))
                return h;
        }
        return null;
    }

    /**
     * 修改同时匹配两个键值对的条目中指定键的值。
     */
    public void changeValueByDoubleKeyValue(String indexKey1,
                                            String indexValue1, String indexKey2, String indexValue2,
                                            String key, String value, boolean reflesh) {
        int index = getIndexByDoubleKeyValue(indexKey1, indexValue1, indexKey2,
                indexValue2);
        if (index != -1) {
            HashMap<String, String> item = items.get(index);
            item.put(key, value);
            // The map is edited in place, so set only writes the same object back to its index.
            items.set(index, item);
            if (reflesh)
                notifyDataSetChanged();
        }
    }

    public void changeValueByIdValue(String idKey, String id, String indexKey,
                                     String indexValue, boolean reflesh) {
        int index = getIndexByIdKeyValue(idKey, id);
        if (index != -1) {
            HashMap<String, String> item = items.get(index);
            item.put(indexKey, indexValue);
            items.set(index, item);
            if (reflesh)
                notifyDataSetChanged();
        }
    }

    public List<HashMap<String, String>> getItems() {
        return items;
    }

    public void updateItems(List<HashMap<String, String>> items,
                            boolean notifyDataSetChanged) {
        if (items != null) {
            // Copying first keeps the data when the caller passes the list returned by getItems,
            // because clearing this.items would otherwise empty the source before addAll.
            List<HashMap<String, String>> copy = new ArrayList<HashMap<String, String>>(items);
            this.items.clear();
            this.items.addAll(copy);
            if (notifyDataSetChanged)
                notifyDataSetChanged();
        }
    }

    public int getIndexByDoubleKeyValue(String key1, String value1,
                                        String key2, String value2) {
        // Same matching as getItemByDoubleKeyValue, but it returns the position for the change
        // methods to use.
        for (int i = 0, size = items.size(); i < size; i++) {
            HashMap<String, String> item = items.get(i);
            if (item.get(key1).equals(value1) && item.get(key2).equals(value2))
                return i;
        }
        return -1;
    }

    public int getIndexByIdKeyValue(String idKey, String id) {
        for (int i = 0, size = items.size(); i < size; i++) {
            HashMap<String, String> item = items.get(i);
            if (item.get(idKey).equals(id))
                return i;
        }
        return -1;
    }

    public void changeItemByIdKey(String idKey, String id,
                                  HashMap<String, String> newItem, boolean notifyDataSetChanged) {
        int index = getIndexByIdKeyValue(idKey, id);
        if (index != -1) {
            // The whole row object is replaced, instead of one key being edited as in
            // changeValueByIdValue.
            items.set(index, newItem);
            if (notifyDataSetChanged)
                notifyDataSetChanged();
        }
    }

}
