/*
 * Plain record of an address's id, contact, tag, content and default flag.
 */
package com.model.order;

public class Address {

    public int AddrId;
    public String AddrUserName;
    public String AddrUserTel;
    public String AddrTag;
    public String AddrContent;
    public int AddrIsDefault;

}
