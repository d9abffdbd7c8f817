/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package ru.mibetec.client.ui.app_report;

public interface AppReportMarker {
}
