package renmevan.uaechattingapp.uaedatingsite

/**
 * One profile card: name, city (the age text), url (a drawable id) and kindu (the profile line).
 */
data class Spot(
    val name: String,
    val city: String,
    val url: Int,
    val kindu: String,
    val gender: Boolean,
    val genderz: Boolean
)
