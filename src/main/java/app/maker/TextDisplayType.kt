/*
 * The two display styles a TextConfig can choose for its text.
 */
package app.maker

enum class TextDisplayType {
    NORMAL,
    OUTLINE_SHADOW
}
