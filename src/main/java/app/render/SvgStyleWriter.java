package app.render;

import app.fields.XmlWriter;

public final class SvgStyleWriter extends XmlWriter {

    public SvgStyleWriter(SvgSink sink, boolean writeNsAttribute)
    {
        super(sink, writeNsAttribute);
    }

    public final void writeFloatAttribute(String name, float value)
    {
        writeAttribute(name, NumberFormatter.formatFloat(value));
    }

    public final void writeMatrixAttribute(String name, Transform matrix)
    {
        // Six values in SVG matrix(a,b,c,d,e,f) order: scale, shear, shear, scale, translate x,
        // translate y.
        String value = Strings.format("{0},{1},{2},{3},{4},{5}",
                NumberFormatter.formatFloat(matrix.scaleX),  //m11
                NumberFormatter.formatFloat(matrix.shearY),          //m12
                NumberFormatter.formatFloat(matrix.shearX),          //m21
                NumberFormatter.formatFloat(matrix.scaleY),  //m22
                NumberFormatter.formatFloat(matrix.translateX), //m31
                NumberFormatter.formatFloat(matrix.translateY));//m32
        writeAttribute(name, value);
    }

    public final void writeColorAttribute(String name, Color value)
    {
        // The hex text keeps only the six RGB digits of argb, since SVG colours carry no alpha part.
        writeAttribute(name, String.format("#%06x", value.argb & 0xFFFFFF));
    }
}
