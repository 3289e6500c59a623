/*
 * Plain holder for one process's name, pid, uid, CPU, memory, status and thread count; here uid is
 * a string and no ordering is defined.
 */
package tools;

public class AbProcessInfo {

    public String processName;

    public int pid;

    public String uid;

    public String cpu;

    public long memory;

    public String status;

    public String threadsCount;

    public AbProcessInfo() {
    }

    public AbProcessInfo(String processName, int pid) {
        this.processName = processName;
        this.pid = pid;
    }
}
