package app.order;

/**
 * Immutable wrapper holding one ActionConsumer, fixed at construction.
 */
public final class OrderSource {

    public final ActionConsumer source;

    public OrderSource(ActionConsumer source) {
        this.source = source;
    }

}
