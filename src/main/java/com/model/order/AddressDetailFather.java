/*
 * Pairs an AddressDetail, which has no id field, with the AddrId passed alongside it.
 */
package com.model.order;

public class AddressDetailFather {
    public AddressDetail addressDetail;
    public int AddrId;//	地址编号

    public AddressDetailFather(AddressDetail addressDetail, int addrId) {
        this.addressDetail = addressDetail;
        AddrId = addrId;
    }
}
