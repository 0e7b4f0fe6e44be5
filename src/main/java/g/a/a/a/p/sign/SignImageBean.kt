/*
 * Holds the file path of one signature image.
 */
package g.a.a.a.p.sign

data class SignImageBean (
    val path: String,
)
