/*
 * One tracking entry made of a date string and a content string.
 */
package com.model.order;

/**
 * 订单流程
 */

public class OrderFlow {
    public String Date;// 2017-09-09 17:24:20
    public String Content;// 订单【14915631820139】已提交
}
