/*
 * Maps a block element to a scale factor by looking its tag up in a fixed table of block tag names
 * and switching on the position found. Headings read a six-entry scale array, with h1 scaled by
 * how many sectioning ancestors it has. Lists depend on whether they sit inside another list, and
 * paragraphs on whether they are empty.
 */
package app.fields;

public abstract class HeadingScales {
    public static final app.render.NameTable blockTags;

    public static double scaleFor(final int heading) {
        final double[] HEADINGS = {
                0.67,
                0.83,
                1.0,
                1.33,
                1.67,
                2.33
        };

        // Any index outside 0 to 5 falls back to 1.0; for example scaleFor(3) gives 1.33 and
        // scaleFor(6) gives 1.0.
        return heading >= 0 && heading < 6 ? HEADINGS[heading] : 1.0;
    }

    public static double scaleOf(final ElementNode node) {
        final String name = node.getTagName();

        // Cases follow the order of names in the static table, so case 1 is h2 and case 5 is h6;
        // reordering that array changes every branch.
        switch (blockTags.indexOf(name)) {
            case 1: {
                return scaleFor(1);
            }
            case 2: {
                return scaleFor(2);
            }
            case 3: {
                return scaleFor(3);
            }
            case 4: {
                return scaleFor(4);
            }
            case 5: {
                return scaleFor(5);
            }

            case 0: {
                // h1 shrinks with the number of sectioning ancestors.
                int count = 0;

                // Stops counting at five, so h1 reaches at most scaleFor(5), 2.33; with no
                // sectioning ancestor it gets 0.67, below h2's 0.83, and with two it gets 1.0.
                for (MarkupNode h = node.getParentNode(); h != null && count < 5; h = h.getParentNode()) {
                    if (
                            "article".equals(h.getTagName()) ||
                                    "aside".equals(h.getTagName()) ||
                                    "nav".equals(h.getTagName()) ||
                                    "section".equals(h.getTagName())
                    ) {
                        ++count;
                    }
                }

                return scaleFor(count);
            }

            case 9:
            case 7:
            case 8:
            case 6: {
                // nested lists get no margin.
                boolean fContext = false;

                // The walk ends at the first list ancestor or at the root; an ol, ul, dir or menu
                // anywhere above counts, however far up.
                for (MarkupNode h = node.getParentNode(); h != null && !fContext; h = h.getParentNode()) {
                    fContext = "ol".equals(h.getTagName()) || "ul".equals(h.getTagName()) || "dir".equals(h.getTagName()) || "menu".equals(h.getTagName());
                }

                return fContext ? 0.0 : 1.0;
            }

            case 18: {
                return 0.5;
            }

            case 16:
            case 15:
            case 14:
            case 13: // listing.
            case 10: // blockquote.
            case 11: // dl.
            case 12: { // figure.
                return 1.0;
            }

            // p: an empty paragraph scales to 0.0, any other to 1.0.
            case 17: {
                if (node.isEmpty()) {
                    return 0.0;
                }
                return 1.0;
            }

            // Every index in the table has a case, so only names missing from the table land here
            // and scale to 0.0.
            default: {
                return 0.0;
            }
        }
    }

    static {
        blockTags = new app.render.NameTable(new String[]{
                "h1", "h2", "h3", "h4", "h5", "h6", "dir", "menu", "ol", "ul", "blockquote", "dl", "figure", "listing", "plaintext", "pre", "xmp", "p", "hr"
        });
    }
}
