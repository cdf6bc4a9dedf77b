package free;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * Border around the area of an update screen.
 * FreeUpdateBorder
 *
 */
public class FreeUpdateBorder extends LineBorder {

    public static final FreeUpdateBorder INSTANCE = new FreeUpdateBorder();

    public FreeUpdateBorder() {
        super(new Color(245, 180, 90), 1);
    }
}
