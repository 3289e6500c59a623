/*
 * Bundles four CPU readings under the names User, System, IOW and IRQ, stored as strings exactly
 * as given.
 */
package tools;

public class AbCPUInfo {

    public String User;
    public String System;
    public String IOW;
    public String IRQ;

    public AbCPUInfo() {
    }

    public AbCPUInfo(String user, String system, String iOW, String iRQ) {
        this.User = user;
        this.System = system;
        this.IOW = iOW;
        this.IRQ = iRQ;
    }
}
