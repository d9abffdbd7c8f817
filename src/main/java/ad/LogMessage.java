/*
 * Builds log text only when invoke is called, picking a template by kind and inserting message
 * into it. Kinds 8, 2, 3 and any other unlisted value return message unchanged. Since Java string
 * concatenation prints null as "null", templated kinds never return null, while the pass-through
 * kinds return null for a null message.
 */
package ad;

import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment;

import kotlin.jvm.functions.Function0;

// Builds a log message lazily; kind selects the message text.
public final class LogMessage implements Function0 {
    public final int kind;
    public final String message;

    public LogMessage(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        String message = this.message;

        switch (this.kind) {
            case 0: {
                return "Failed to geocode address: " + message;
            }
            case 1: {
                return "Loading url: " + message;
            }
            case 4: {
                return "unable to get " + message + " advertising id";
            }
            case 5: {
                return "onPageFinished(" + message + ")";
            }
            case 6: {
                return "onReceivedError(" + message + ")";
            }
            case 7: {
                return "shouldOverrideUrlLoading(" + message + ")";
            }
            case 8: {
                // Gives the same result as the default branch: message as given, with no template.
                OverrideValueFragment.Companion holder = OverrideValueFragment.Companion;
                return message;
            }

            case 9: {
                return "unable to handle deep link " + message;
            }
            case 10: {
                return "unable to start custom tab " + message;
            }
            case 11: {
                return "successful login to carrot quest: " + message;
            }
            default: {
                return message;
            }
        }
    }
}
