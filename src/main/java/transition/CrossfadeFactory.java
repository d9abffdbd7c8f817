/*
 * Chooses how a finished image request reaches its target. Requests that are not m_2, or whose c
 * is DataSource.MEMORY_CACHE, get an InstantTransition; all others get a CrossfadeTransition with
 * the configured positive duration.
 */
package transition;

import coil.decode.DataSource;
import coil.request.h;
import coil.request.m_2;

public final class CrossfadeFactory implements TransitionFactory {
    public final int durationMillis;

    public CrossfadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final Transition create(TransitionTarget target, h request) {
        if (!(request instanceof m_2)) {
            return new InstantTransition(target, request);
        }
        if (((m_2) request).c == DataSource.MEMORY_CACHE) {
            return new InstantTransition(target, request);
        }
        return new CrossfadeTransition(target, request, this.durationMillis);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof CrossfadeFactory) && this.durationMillis == ((CrossfadeFactory) o).durationMillis;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the duration plus Boolean.FALSE's hash of 1237; a 300 ms factory
        // gives 9300 + 1237 = 10537.
        int i = this.durationMillis * 31;
        Boolean bool = Boolean.FALSE;
        return i + bool.hashCode();
    }
}
