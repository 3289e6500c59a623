/*
 * Describes one running process through public mutable fields: app name, process name, pid, uid,
 * CPU share, memory, status, thread count and icon. Instances sort by process name, and entries
 * that share a name put the larger memory value first.
 */
package tools;

import android.graphics.drawable.Drawable;

public class AbAppProcessInfo implements Comparable<AbAppProcessInfo> {

    /**
     * 程序名
     */
    public String appName;

    /**
     * 进程名
     */
    public String processName;

    /**
     * pid进程id
     */
    public int pid;

    /**
     * 用户id
     */
    public int uid;

    /**
     * CPU使用百分比
     */
    public String cpu;

    /**
     * 内存信息
     */
    public long memory;

    /**
     * 程序运行状态
     */
    public String status;

    /**
     * 线程条数
     */
    public String threadsCount;

    /**
     * 程序图标
     */
    public Drawable icon;

    public AbAppProcessInfo() {
        super();
    }

    public AbAppProcessInfo(String processName, int pid, int uid) {
        super();
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
    }

    /**
     * 按进程名排序，进程名相同时按内存大小降序排序
     */
    @Override
    public int compareTo(AbAppProcessInfo another) {
        // When the names are equal, memory is compared in reverse. For example, with memory values
        // 500 and 200, the 500 entry returns -1 and so sorts ahead of the 200 entry.
        if (processName.compareTo(another.processName) == 0) {
            return memory < another.memory ? 1 : (memory == another.memory ? 0 : -1);
        }
        return processName.compareTo(another.processName);
    }
}
