/*
 * Mutable holder of dialog settings; the nullable text fields start as empty strings, not null.
 */
package unnamed

class DialogConfig {

    var enabled: Boolean = true

    var level: Int = 1

    var name: String = ""

    var buttonText: String? = ""

    var subtitle: String? = ""

    var imageUrl: String? = ""

    var cancelText: String? = ""

}
