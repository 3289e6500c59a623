package com.model.ad;

import java.io.Serializable;

/**
 * Serializable holder of an id, a name and a string called array.
 */
public class AdText implements Serializable {
    public int id;
    public String name;
    public String array;
}
