/*
 * Lists the four calls a presenter makes on the override-value screen: boolean mode, string mode,
 * unsupported type and refresh needed.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.MvpView;

public interface OverrideValueView extends MvpView
{
	public void applyBooleanMode(String fieldKey, boolean fieldValue);

	public void applyTypeIsNotSupported(String typeName);

	public void setRefreshNeeded();

	public void applyStringMode(String fieldKey, String fieldValue);
}
