/*
 * Carries a building id with its text, both taken unchanged from the constructor arguments.
 */
package com.model.order;

/**
 * 编辑下所选建筑更新
 */

public class AddressEditBuildEvent {
    public int BuildId;
    public String BuildText;

    /**
     * 编辑下所选建筑更新
     */
    public AddressEditBuildEvent(int buildId, String buildText) {
        BuildId = buildId;
        BuildText = buildText;
    }
}
