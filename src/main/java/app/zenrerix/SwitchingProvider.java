/*
 * Factory that builds a new TaskQueue for kind 0, or a new DefaultProvider for any other kind, on
 * every get call.
 */
package app.zenrerix;

import ad.TaskQueue;
import app.providers.DefaultProvider;

public final class SwitchingProvider implements dagger.internal.Factory {
	public final int kind;

	public SwitchingProvider(Object obj, int i) {
		this.kind = i;
	}

	@Override
	public Object get() {
		switch (kind) {
			case 0:
				return new TaskQueue();
			default:
				return new DefaultProvider();
		}
	}
}
