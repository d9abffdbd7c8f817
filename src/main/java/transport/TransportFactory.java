/*
 * Creates SharedState transport objects bound to a fixed encoder and runtime, but only for
 * encodings in the set supplied at construction.
 */
package transport;

import java.util.Set;

import app.queue.SharedState;
import encoding.Encoding;
import encoding.EncodingFactory;
import encoding.PayloadTransformer;

public final class TransportFactory implements EncodingFactory {

    public final Set encodings;
    public final PaymentDetail encoder;
    public final TransportRuntime runtime;

    public TransportFactory(Set set, PaymentDetail paymentDetail, TransportRuntime transportRuntime) {
        this.encodings = set;
        this.encoder = paymentDetail;
        this.runtime = transportRuntime;
    }

    public final SharedState create(String name, Encoding encoding, PayloadTransformer transformer) {
        Set set = this.encodings;
        // Membership uses the set's contains, so Encoding equality decides support; an unsupported
        // encoding throws IllegalArgumentException naming both it and the whole supported set.
        if (set.contains(encoding)) {
            return new SharedState(this.encoder, name, encoding, transformer, this.runtime, 7);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, set));
    }
}
