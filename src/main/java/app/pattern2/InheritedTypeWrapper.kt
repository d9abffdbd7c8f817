/*
 * Holds an a instance in inheritedType while itself extending a.
 */
package app.pattern2

import kotlin.reflect.full.a

class InheritedTypeWrapper(val inheritedType: a) : a()
