/*
 * Reads a raster image from a StreamSource and returns it as a GroupNode holding one ImageNode.
 * The stream is rewound and decoded with the context codec. The image's encoded length sizes the
 * node, and the group's transform maps that extent to the source units. If anything throws, the
 * context is marked fallbackUsed and an empty image is wrapped the same way, without a transform.
 */
package app.render;

import app.fields.DocumentContext;

// Decodes raster images into document nodes.
public final class ImageDecoder extends DecoderBase {

    public ImageDecoder(DocumentContext context, StreamSource source)
    {
        super(context, source);
    }

    // Wraps raster image data in a group node.
    @Override
    public final GroupNode readDocument()
    {
        DocumentContext context = this.context;
        StreamSource input = this.source;
        try
        {
            long dpi = Packed.pack(input.getDpiX(), input.getDpiY());

            // Apply DPI of image
            float dpiX = Float.intBitsToFloat((int)dpi);
            float dpiY = Packed.unpackHigh(dpi);
            boolean dpiXZero = Numbers.isZero(dpiX);
            boolean dpiYZero = Numbers.isZero(dpiY);

            if (dpiXZero && !dpiYZero)
            {
                Packed.pack(Packed.unpackHigh(dpi), Packed.unpackHigh(dpi));
            }
            else if (!dpiXZero && dpiYZero)
            {
                Packed.pack(Float.intBitsToFloat((int)dpi), Float.intBitsToFloat((int)dpi));
            }
            else if (dpiXZero && dpiYZero)
            {
                Packed.pack(96, 96);
            }

            // Rewinds to 0 so decoding reads the whole stream even if it was read before.
            input.stream.seek(0);
            byte[] data = Attr.decodeStream(input.stream, (StreamCodec) context.codec);

            ImageSize info = ImageInfo.read(data);
            long imgSize = info.getEncodedLength();
            long size2 = Util.sizeOf(imgSize);

            long position = 0;
            ImageNode image = new ImageNode(position, size2, data, null);

            GroupNode group = new GroupNode();
            // The node and group refer to each other: image.group is set before the image joins
            // the group's children.
            image.group = group;

            Nodes.add(group.children, image);

            group.transform = Transform.fromPoints(new Extent(position, size2), Extent.of(input.units));
            return group;
        }
        catch (Exception e)
        {
            ErrorSink errorSink = (ErrorSink) context.errorSink;

            e.getMessage();
            errorSink.getClass();

            // fallbackUsed tells the caller that the group holds the empty image and not the
            // source.
            context.fallbackUsed = true;

            // Fallback to empty.
            byte[] data = ImageInfo.emptyBytes();

            ImageSize info = ImageInfo.read(data);
            long emptySize = info.getEncodedLength();
            long size2 = Util.sizeOf(emptySize);

            long position = 0;
            ImageNode image = new ImageNode(position, size2, data, null);

            GroupNode group = new GroupNode();
            image.group = group;

            Nodes.add(group.children, image);

            return group;
        }

    }
}
