package renmevan.uaechattingapp.uaedatingsite

/**
 * One profile card: name, age, image (a drawable id) and bio (the profile line).
 */
data class Spot(
    val name: String,
    val age: String,
    val image: Int,
    val bio: String,
    val gender: Boolean,
    val genderz: Boolean
)
