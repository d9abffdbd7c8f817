package contract

/** The activity class the chat SDK's screens build on (through app.wrap.ListenerActivity). */
typealias AuthProvider = androidx.appcompat.app.AppCompatActivity
