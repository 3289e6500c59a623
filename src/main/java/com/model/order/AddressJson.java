/*
 * Response wrapper holding status, message, count and a list of Address records.
 */
package com.model.order;

import java.io.Serializable;
import java.util.List;

public class AddressJson implements Serializable {
    public int Status;
    public String Message;
    public int DataCount;
    public List<Address> DataList;
}
