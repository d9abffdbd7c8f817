/*
 * Entry point for heartbeats: reading and recording both run as HeartBeatCallable jobs on the
 * given executor, sharing this object's storage, token provider and lock. Each method skips the
 * job when l_2.a(context) returns false.
 */
package app.heartbeat;

import android.content.Context;
import androidx.core.os.l_2;
import app.appcheck.AppCheckProvider;
import app.components.HeartBeatStorage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatReader, HeartBeatTrigger {
	public final Context context;

	public final Executor executor;

	public final AppCheckProvider provider;

	public final HeartBeatStorage storage;

	public final Set userAgents;

	public HeartBeatController(Context context, String str, Set set, AppCheckProvider appCheckProvider, Executor executor) {
		HeartBeatStorage heartBeatStorage = new HeartBeatStorage(new com.google.firebase.c_2(context, str));
		this.storage = heartBeatStorage;
		this.userAgents = set;
		this.executor = executor;
		this.provider = appCheckProvider;
		this.context = context;
	}

	/**
	 * In that case a completed Task holding an empty string is returned instead of running job 0.
	 */
	public final Task getHeartBeatResult() {
		if (!l_2.a(this.context)) {
			return Tasks.forResult("");
		}
		return Tasks.call(this.executor, new HeartBeatCallable(this, 0));
	}

	public final void triggerHeartBeat() {
		// Recording runs only with at least one user agent and a passing context check; every Task
		// created here, including the one from Tasks.call, is discarded, so callers get no result
		// or error.
		if (this.userAgents.size() <= 0) {
			Tasks.forResult(null);
		} else if (!l_2.a(this.context)) {
			Tasks.forResult(null);
		} else {
			Tasks.call(this.executor, new HeartBeatCallable(this, 1));
		}
	}
}
