/*
 * Declares a conversion from one libphonenumber PhoneMetadata into a result object.
 */
package metadata;

import io.michaelrocks.libphonenumber.android.Phonemetadata;

public interface MetadataParser {
	Object parse(Phonemetadata.PhoneMetadata metadata);
}
