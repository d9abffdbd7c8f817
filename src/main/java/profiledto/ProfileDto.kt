package profiledto

/**
 * Lets UserDto be used under the name ProfileDto in this package.
 */
typealias ProfileDto = app.dto2.UserDto
