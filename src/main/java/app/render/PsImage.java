/*
 * Prepares an image XObject for output. loadImage decodes the image data and builds an alpha mask;
 * when decoding fails, it warns and falls back to a placeholder image. writeDictionary writes the
 * image dictionary, referencing the palette object for indexed colour and the mask as /SMask.
 * releaseResources releases both dependent objects after the base release, and createAlphaMask
 * must run before writeDictionary so that alphaMask reflects the decoded data.
 */
package app.render;

import app.fields.ResourceRef;
import app.fields.Session;

public final class PsImage extends XObject implements NamedImage { 
	public ImageData imageData;
	public String name;
	public MaskImage alphaMask;
	public XObject colorSpaceSource;
    
	public PsImage(Session b) {
		super(b);
	}
	@Override public final String getImageName() {
		return name;
	}
	@Override public final void loadImage() {
		Session b = (Session) this.session;
        try {
        	createAlphaMask();
        } catch (IndexOutOfBoundsException x) {
        	b.warn("Not enough memory to load the image.");
        	byte[] placeholder = Assets.brokenImage();
			ImageData data = ImageData.create(b, placeholder, null);
			this.imageData = data;
			createAlphaMask();
        } catch (Exception e) {
    		b.warn("Image can not be processed. Possibly unsupported image format.");
            byte[] placeholder = Assets.brokenImage();
    		ImageData data = ImageData.create(b, placeholder, null);
    		this.imageData = data;
    		this.createAlphaMask();
        }
	}
	@Override public final void releaseResources(PsWriter a) {
		super.releaseResources(a);
		// Each dependent object is nulled after release, so it is released at most once.
		ResourceRef source = this.colorSpaceSource;
        if(source != null) {
        	source.release(a);
        	this.colorSpaceSource = null;
        }
        ResourceRef mask = this.alphaMask;
        if(mask != null) {
        	mask.release(a);
        	this.alphaMask = null;
        }
	}
	@Override public final void writeDictionary(PsWriterBase a) {
		a.writeEntry("/Type", "/XObject");
        a.writeEntry("/Subtype", "/Image");
        a.writeIntEntry(this.imageData.size.width, "/Width");
        a.writeIntEntry(this.imageData.size.height, "/Height");
        ImageColorSpace cs = this.imageData.colorSpace;
        // Indexed images write a colour-space array with a hival of the highest index the bits per
        // component can hold and a reference to the palette object, which must be set for indexed data.
        if(cs == ImageColorSpace.indexed) {
        	// With 4 bits per component the hival is 15; with 8 it is 255.
        	a.writeEntry("/ColorSpace", Text.format("[{0}/DeviceRGB {1} {2}]", new Object[]{cs.getName(), Integer.valueOf((1 << this.imageData.bitsPerComponent) - 1), this.colorSpaceSource.getReference()}));
        } else {
        	a.writeEntry("/ColorSpace", cs.getName());
        }
        a.writeIntEntry(this.imageData.bitsPerComponent, "/BitsPerComponent");
        ResourceRef mask = this.alphaMask;
        if(mask != null) {
        	a.writeEntry("/SMask", mask.getReference());
        }
        imageData.codec.getClass();
	}
	@Override public final PsObject getDecodeParams() {
		return imageData.decodeParams();
	}
	/**
	 * Decodes content into imageData, then builds a mask only when the alpha bytes are non-empty;
	 * otherwise alphaMask keeps its previous value.
	 */
	public final void createAlphaMask() {
		this.imageData.decode(this.content);
        this.imageData.getClass();
        ImageData data = this.imageData;
        byte[] alpha = data.alpha;
        if(alpha != null && alpha.length > 0) {
        	IntSize size = data.size;
           	int w = size.width;
           	int h = size.height;
           	boolean flag = data.alphaFlag;
           	Session session = (Session) this.session;
           	MaskImage mask = new MaskImage(session);
           	mask.data = alpha;
           	mask.width = w;
        	mask.height = h;
        	mask.alphaFlag = flag;
           	this.alphaMask = mask;
        }
   }
}
