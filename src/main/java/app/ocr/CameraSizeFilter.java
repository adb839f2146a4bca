/*
 * Size filter for camera size selection that delegates to a width-matching check chosen by kind.
 * Kind 0 uses the OCR take-picture activity's check, and any other value uses the recording-shoot
 * activity's; each check gets the stored limit and the candidate size.
 */
package app.ocr;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.valtaza.imgocr.ImgOcrTakePicActivity;

import flc.ast.activity.RecShootActivity;

public final class CameraSizeFilter implements SizeSelectors.Filter {
    public final int kind;
    public final int limit;

    /**
     * The arguments are (limit, kind), the reverse of the field order; swapping them silently
     * changes both the filter's limit and the check it uses.
     */
    public CameraSizeFilter(int limit, int kind) {
        this.kind = kind;
        this.limit = limit;
    }

    @Override // com.otaliastudios.cameraview.size.SizeSelectors.Filter
    public final boolean accepts(Size size) {
        switch (kind) {
            case 0:
                return ImgOcrTakePicActivity.matchesWidth(limit, size);
            default:
                return RecShootActivity.matchesWidth(limit, size);
        }
    }
}
