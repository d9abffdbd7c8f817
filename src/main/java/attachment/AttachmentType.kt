package attachment

/** What the last message of a conversation carries, for the icon before its preview text. */
enum class AttachmentType { NONE, IMAGE, FILE }
