package userinfo

/**
 * The phone and name that the user last entered, kept so that forms can offer them again.
 */
interface SavedUserInfoSource {
    var savedPhone: String?
    var savedName: String?
}
