package app.heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {
	public final String userAgent;

	public final ArrayList usedDates;

	public HeartBeatResult(String str, ArrayList arrayList) {
		// userAgent is required. usedDates is stored by reference as given.
		if (str == null) {
			throw new NullPointerException("Null userAgent");
		} else {
			userAgent = str;
			usedDates = arrayList;
			return;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		boolean z2 = obj instanceof HeartBeatResult;
		if (z2) {
			HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
			if (userAgent.equals(heartBeatResult.userAgent)
					&& usedDates.equals(heartBeatResult.usedDates)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Both fields are combined with the multiplier 1000003, so results that are equal hash
		// equally.
		return (1000003 * (userAgent.hashCode() ^ 1000003)) ^ usedDates.hashCode();
	}

	@Override
	public final String toString() {
		return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
	}
}
