package lifecycle.extras

/** Key of a [CreationExtras] entry; its type parameter is the type of the stored value. */
public interface ChoiceCallback<T>
