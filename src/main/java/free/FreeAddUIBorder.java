package free;

import javax.swing.border.LineBorder;

/**
 * Border around the area of an add dialog.
 * FreeAddUIBorder
 *
 */
public class FreeAddUIBorder extends LineBorder {

    public static final FreeAddUIBorder INSTANCE = new FreeAddUIBorder();

    public FreeAddUIBorder() {
        super(FreeUtil.TABLE_HEADER_BORDER_DARK_COLOR, 1);
    }
}
