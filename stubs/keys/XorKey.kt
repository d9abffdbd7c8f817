// Stand-in for keys.XorKey, the chat SDK key mask: the maker's key material, which the first commit
// lacks and which can't be had. Its value comes from the system property chat.keyMask, which no run
// or test sets; it holds no key and no mask.
package keys

object XorKey {
    val value: String = System.getProperty("chat.keyMask", "")
}
