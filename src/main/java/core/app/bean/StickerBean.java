package core.app.bean;

/** A sticker of the sticker list: its drawable. */
public class StickerBean {
    /**
     * A drawable resource id, which StickerAdapter sets as the image.
     */
    public int resId;

    public StickerBean(int resId) {
        this.resId = resId;
    }
}
