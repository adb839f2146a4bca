/*
 * Builds, once at class load, a shared integer-keyed table of preset ShapeStyles.ImageLauncher
 * objects. Each preset combines an optional fill, a stroke and an optional effect. Keys come in
 * six groups of three (1–3, 9–11, 17–19, 25–27, 33–35, 41–43). In four of these groups the three
 * entries differ only in stroke measure: the first uses width 25, the second width 5 and the third
 * the PATTERN values.
 */
package app.fields;

public final class ShapeDefaults extends StyleDefaults {
  /**
   * Filled only by the static block, which stores 18 entries.
   */
  public static final IntTable table;

  static {
    table = ((new IntTable((19))));
    // scratchValues is first assigned inside the expression for key 3 and then reused by keys 11,
    // 19, 27, 35 and 43. Key 3 must stay ahead of them, or the later reads fail to compile as
    // reads of an unassigned local.
    int[] scratchValues;

    table.put((1), new ShapeStyles.ImageLauncher((26), new FillSpec((12), (FillSource) null), new Strokes.StrokeSpec((0), (0), Measures.width((2.5e1D))), null));
    table.put((2), new ShapeStyles.ImageLauncher((26), new FillSpec((12), (FillSource) null), new Strokes.StrokeSpec((0), (0), Measures.width((5.0D))), null));
    table.put((3), new ShapeStyles.ImageLauncher((26), new FillSpec((12), (FillSource) null), new Strokes.StrokeSpec((0), (scratchValues = Measures.PATTERN), Measures.scaled((2.5e1D))), null));
    table.put((9), new ShapeStyles.ImageLauncher((26), new FillSpec((12), (FillSource) null), new Strokes.StrokeSpec((0), (0), Measures.width((2.5e1D))), new EffectSpec((0))));
    table.put((10), new ShapeStyles.ImageLauncher((26), new FillSpec((12), (FillSource) null), new Strokes.StrokeSpec((0), (0), Measures.width((5.0D))), new EffectSpec((0))));
    table.put((11), new ShapeStyles.ImageLauncher((26), new FillSpec((12), (FillSource) null), new Strokes.StrokeSpec((0), scratchValues, Measures.width((2.5e1D))), new EffectSpec((0))));
    // From here on, entries have a null fill and a non-null EffectSpec. Its argument is 1 for keys
    // 17–19 and 2 for keys 25–27 and 41–43.
    table.put((17), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), (0), Measures.width((2.5e1D))), new EffectSpec((1))));
    table.put((18), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), (0), Measures.width((5.0D))), new EffectSpec((1))));
    table.put((19), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), scratchValues, Measures.width((2.5e1D))), new EffectSpec((1))));
    table.put((25), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), (0), Measures.width((2.5e1D))), new EffectSpec((2))));
    table.put((26), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), (0), Measures.width((5.0D))), new EffectSpec((2))));
    table.put((27), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), scratchValues, Measures.width((2.5e1D))), new EffectSpec((2))));
    // Keys 33–35 use a stroke with a null measure. In key 35 the PATTERN values move into the fill
    // instead of the stroke.
    table.put((33), new ShapeStyles.ImageLauncher((26), new FillSpec((0), (FillSource) null), new Strokes.StrokeSpec((0), (1), null), null));
    table.put((34), new ShapeStyles.ImageLauncher((26), new FillSpec((0), (FillSource) null), new Strokes.StrokeSpec((0), (1), null), null));
    table.put((35), new ShapeStyles.ImageLauncher((26), new FillSpec(scratchValues, Measures.width((2.5e1D))), new Strokes.StrokeSpec((0), (1), null), null));
    table.put((41), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), (0), Measures.width((2.5e1D))), new EffectSpec((2))));
    // Key 42 swaps the width-5 stroke of key 26 for a null-measure stroke. Keys 41 and 43 repeat
    // keys 25 and 27 exactly.
    table.put((42), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), (1), null), new EffectSpec((2))));
    table.put((43), new ShapeStyles.ImageLauncher((26), null, new Strokes.StrokeSpec((2), scratchValues, Measures.width((2.5e1D))), new EffectSpec((2))));
  }

  public ShapeDefaults(final DocumentRoot root) {
    super((root));
  }
}
