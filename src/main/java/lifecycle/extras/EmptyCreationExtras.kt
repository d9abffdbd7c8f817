package lifecycle.extras

/** [CreationExtras] with empty [extras]. */
public object EmptyCreationExtras : CreationExtras() {
    /**
     * Never stores anything, so every lookup returns null whatever the key.
     */
    override fun <T> get(key: ChoiceCallback<T>): T? = null
}
