package lastread

import app.messages.LastMessageReadRequest

/** Body of the set-last-read-message request: order id and message id. */
typealias SetLastMessageReadRequest = LastMessageReadRequest
