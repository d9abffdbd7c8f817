/*
 * Holds one BehaviorSubject that any caller can emit to or observe.
 */
package app.calls

import io.reactivex.subjects.BehaviorSubject

class SubjectHolder {

    val subject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()

}
