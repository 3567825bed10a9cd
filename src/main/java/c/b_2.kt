package c

/** Picks a piece of content of the given MIME type with the system picker. */
typealias b_2 = androidx.activity.result.contract.ActivityResultContracts.GetContent
