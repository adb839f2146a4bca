package app.render;

/**
 * Lookup of font faces and entries by family name, face or index.
 */
public interface FontCatalog {

    // Maps a font family name to a font face.
    FontFace findFamily(String value);

    // Checks whether the face is known.
    boolean hasFace(FontFace fontInfo);

    // Gets a face entry by index.
    FontEntry getFaceAt(int index);

    // Resolves the entry for the requested face.
    FontEntry findFace(FontFace requested);

    // Returns the default font entry.
    FontEntry getDefaultFace();

    // Gets the fallback font face.
    FontFace getFallbackFace();
}
