/*
 * Keys SocialAuthManager's provider map; SocialAuthBuilder configures only GOOGLE.
 */
package socialauth

enum class SocialProvider {
    GOOGLE
}
