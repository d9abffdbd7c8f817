package app.ui.dispatch;

/**
 * Common base of the screen modules that carry no state of their own (the sessions handed to the
 * presenter factories). It also keeps the start time of the chat pop-up being shown.
 */
public abstract class ScreenModule {
    public static long c;
    public static long d;
}
