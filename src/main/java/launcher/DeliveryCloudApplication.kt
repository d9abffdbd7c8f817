package launcher

import database.DatabaseProvider

/** The chat SDK's database holder under the name the messages repository calls it by. */
typealias DeliveryCloudApplication = DatabaseProvider
