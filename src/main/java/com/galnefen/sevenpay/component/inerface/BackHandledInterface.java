/*
 * Callback through which a host is told which BackHandledFragment is currently selected.
 */
package com.galnefen.sevenpay.component.inerface;

public interface BackHandledInterface{

    public abstract void setSelectedFragment(BackHandledFragment selectedFragment);

}
