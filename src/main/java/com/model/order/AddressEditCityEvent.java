/*
 * Carries a chosen city's id and text, both as strings, from the constructor.
 */
package com.model.order;

/**
 * 选择城市事件
 */

public class AddressEditCityEvent {
    public String CityId;
    public String CityText;

    public AddressEditCityEvent(String cityId, String cityText) {
        CityId = cityId;
        CityText = cityText;
    }
}
