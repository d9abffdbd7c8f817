package io.jaldafen.android.data.db.messages

/** A chat message already handed to the app's broadcast receiver, by its id (table `SendingMessageToBroadcastReceiver`). */
class SendingMessageToBroadcastReceiver(var id: String?)
