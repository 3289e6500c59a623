package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable order submission with agent, member, contact, address, delivery, option flags,
 * payment way, remark and the list of order items. Fields are public and also mirrored by getters
 * and setters, so both routes reach the same data. The class keeps no rules of its own: it does no
 * validation, and any value or null is stored as given.
 */
public class SubmitOrder implements Serializable {
    public int agent_id;
    public int member_id;
    /**
     * Each is field here and below is an int rather than a boolean, and nothing in this class
     * limits its value.
     */
    public int isweituo;
    public String telephone;
    public String name;
    public String address;
    public int tiqu_way;
    /**
     * delivery_time is a plain String with no format check.
     */
    public String delivery_time;
    public int isjifen;
    public int isgift_cards;
    public int iscoupons;
    public int isinvoice;
    public int pay_way_id;
    /**
     * The constructor and setter assign the list reference without copying, so later changes to
     * the caller's list show up in this order.
     */
    public List<Goods_order_item> order_item;
    public String remark;

    /**
     * Leaves every int at 0 and every reference null, so order_item stays null until set.
     */
    public SubmitOrder() {
    }

    /**
     * Parameters follow field declaration order, and most are ints. Swapping two of them, such as
     * isjifen and iscoupons, still compiles and silently stores the values in the wrong fields.
     */
    public SubmitOrder(int agent_id, int member_id, int isweituo, String telephone, String name, String address, int tiqu_way, String delivery_time, int isjifen, int isgift_cards, int iscoupons, int isinvoice, int pay_way_id, List<Goods_order_item> order_item, String remark) {
        this.agent_id = agent_id;
        this.member_id = member_id;
        this.isweituo = isweituo;
        this.telephone = telephone;
        this.name = name;
        this.address = address;
        this.tiqu_way = tiqu_way;
        this.delivery_time = delivery_time;
        this.isjifen = isjifen;
        this.isgift_cards = isgift_cards;
        this.iscoupons = iscoupons;
        this.isinvoice = isinvoice;
        this.pay_way_id = pay_way_id;
        this.order_item = order_item;
        this.remark = remark;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getIsweituo() {
        return isweituo;
    }

    public void setIsweituo(int isweituo) {
        this.isweituo = isweituo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getTiqu_way() {
        return tiqu_way;
    }

    public void setTiqu_way(int tiqu_way) {
        this.tiqu_way = tiqu_way;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public int getIsjifen() {
        return isjifen;
    }

    public void setIsjifen(int isjifen) {
        this.isjifen = isjifen;
    }

    public int getIsgift_cards() {
        return isgift_cards;
    }

    public void setIsgift_cards(int isgift_cards) {
        this.isgift_cards = isgift_cards;
    }

    public int getIscoupons() {
        return iscoupons;
    }

    public void setIscoupons(int iscoupons) {
        this.iscoupons = iscoupons;
    }

    public int getIsinvoice() {
        return isinvoice;
    }

    public void setIsinvoice(int isinvoice) {
        this.isinvoice = isinvoice;
    }

    public int getPay_way_id() {
        return pay_way_id;
    }

    public void setPay_way_id(int pay_way_id) {
        this.pay_way_id = pay_way_id;
    }

    public List<Goods_order_item> getOrder_item() {
        return order_item;
    }

    public void setOrder_item(List<Goods_order_item> order_item) {
        this.order_item = order_item;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
