/*
 * Contract for a resource: its current data, an RxJava change stream, a one-shot fetch and an
 * update subject.
 */
package app.data.sync;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

public interface ResourceRepository {

    Object getData();

    Observable observe();

    Single fetchSingle();

    SingleSubject update();
}
