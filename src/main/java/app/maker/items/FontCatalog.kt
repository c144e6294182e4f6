/*
 * Lists seventeen font files in a fixed order, each wrapped as a DataFont. DataFont.loadTypeface
 * later looks each name up under the fonts asset folder.
 */
package app.maker.items

object FontCatalog {
    fun defaultFonts(): List<DataFont> {
        // Each call creates a new list, so every caller gets its own copy in this order.
        return mutableListOf(
            DataFont("Inter.ttf"),
            DataFont("Rubik-Black.ttf"),
            DataFont("RubikDistressed.ttf"),
            DataFont("RubikGlitch.ttf"),
            DataFont("Amatic.ttf"),
            DataFont("Caveat.ttf"),
            DataFont("Exo2.ttf"),
            DataFont("Neucha.ttf"),
            DataFont("Oswald.ttf"),
            DataFont("Lobster.ttf"),
            DataFont("Pacifico.ttf"),
            DataFont("Play-Bold.ttf"),
            DataFont("Podkova.ttf"),
            DataFont("Press.ttf"),
            DataFont("RubikMonoOne.ttf"),
            DataFont("SeymourOne.ttf"),
            DataFont("Western.ttf")
        )
    }
}
