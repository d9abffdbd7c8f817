/*
 * One callback taking no arguments and returning nothing; implementers supply the reaction.
 */
package ru.mibetec.client.ui.maintenance_mode;

public interface MaintenanceActionListener {
    void maintenanceActionButtonClick();
}
