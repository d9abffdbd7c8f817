/*
 * Value object pairing a user agent with its list of used dates; HeartBeatCallable turns each one
 * into an agent/dates entry of the JSON payload.
 */
package app.heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {
	public final String userAgent;

	public final ArrayList usedDates;

	public HeartBeatResult(String userAgent, ArrayList usedDates) {
		// Only userAgent is checked; usedDates is stored as given, and equals and hashCode
		// dereference it.
		if (userAgent == null) {
			throw new NullPointerException("Null userAgent");
		} else {
			this.userAgent = userAgent;
			this.usedDates = usedDates;
			return;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof HeartBeatResult) {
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
		// Both fields feed the hash, so results equal under equals (same agent, same dates in the
		// same order) share a hash code.
		return (1000003 * (userAgent.hashCode() ^ 1000003)) ^ usedDates.hashCode();
	}

	@Override
	public final String toString() {
		return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
	}
}
