// Stand-in for Huawei HMS Push Kit's message (com.huawei.hms:push), which no registry here serves:
// the data a push carries.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
