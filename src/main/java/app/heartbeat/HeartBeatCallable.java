/*
 * Runs one of two heartbeat jobs chosen by type: 0 reads the stored results and returns them as a
 * compressed, encoded JSON string, any other value queues a storage task built from the current
 * time and an App Check token. Both paths take the controller's lock first and the storage
 * object's lock second, so jobs sharing one controller run one at a time and always nest the locks
 * in the same order.
 */
package app.heartbeat;

import android.util.Base64OutputStream;
import androidx.datastore.preferences.core.d_2;
import androidx.datastore.preferences.core.e_2;
import app.auth.session.TaggedLambda;
import app.ui.dispatch2.AppCheckTokenProvider;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ru.mibetec.ui.tariff_details.details.DispatchingFunction1;

public final class HeartBeatCallable implements Callable {
	public final int type;

	public final HeartBeatController owner;

	public HeartBeatCallable(HeartBeatController heartBeatController, int i) {
		this.type = i;
		this.owner = heartBeatController;
	}

	@Override
	public final Object call() throws IOException, JSONException {
		switch (type) {
			case 0:
				HeartBeatController heartBeatController = this.owner;
				synchronized (heartBeatController) {
					AppReportView appReportView = (AppReportView) heartBeatController.storage.get();
					// The results are read before the task below is queued, so the list serialized
					// here is the one taken at this point.
					ArrayList results = appReportView.getResults();
					synchronized (appReportView) {
						appReportView.tasks
								.enqueue(new DispatchingFunction1(appReportView, 14));
					}
					JSONArray jSONArray = new JSONArray();
					for (int i = 0; i < results.size(); i++) {
						HeartBeatResult heartBeatResult = (HeartBeatResult) results.get(i);
						JSONObject jSONObject = new JSONObject();
						jSONObject.put("agent", heartBeatResult.userAgent);
						jSONObject.put("dates", new JSONArray(heartBeatResult.usedDates));
						jSONArray.put(jSONObject);
					}
					JSONObject jSONObject2 = new JSONObject();
					jSONObject2.put("heartbeats", jSONArray);
					// The payload has the shape
					// {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}; an empty result
					// list still gives an object with an empty heartbeats array.
					jSONObject2.put("version", "2");
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					// Gzip the JSON, then encode it as URL-safe Base64 without padding or line wraps
					try (Base64OutputStream base64OutputStream = new Base64OutputStream(
							byteArrayOutputStream, 11)) {
						// The gzip stream closes first, flushing its trailer into the Base64
						// stream, which then closes and writes its last characters; reading the
						// buffer before both closes would return truncated output.
						try (OutputStream gZIPOutputStream =
								new GZIPOutputStream(base64OutputStream)) {
							gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
						}
					}
					// Base64 output is plain ASCII, so decoding the buffer as UTF-8 returns it
					// unchanged.
					return byteArrayOutputStream.toString("UTF-8");
				}
			default:
				HeartBeatController heartBeatController2 = this.owner;
				synchronized (heartBeatController2) {
					AppReportView appReportView =
							(AppReportView) heartBeatController2.storage.get();
					// The time is read once and passed only to getKey, which derives the storage
					// key from it.
					long millis = System.currentTimeMillis();
					// The token is fetched while the controller lock is held but before the
					// storage lock is taken.
					String str =
							((AppCheckTokenProvider) heartBeatController2.provider.get())
									.getToken();
					synchronized (appReportView) {
						String key = appReportView.getKey(millis);
						e_2 preferenceKey = d_2.c(str);
						appReportView.tasks
								.enqueue(new TaggedLambda(appReportView, key, str, preferenceKey));
					}
				}
				// This job returns null; triggerHeartBeat does not keep the Task anyway.
				return null;
		}
	}
}
