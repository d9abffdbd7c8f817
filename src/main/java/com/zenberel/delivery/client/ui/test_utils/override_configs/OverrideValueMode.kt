/*
 * Enumerates the value kinds an override can take: string, boolean, int, long and TYPE.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

enum class OverrideValueMode {
    STRING,
    BOOLEAN,
    INT,
    LONG,
    TYPE
}
