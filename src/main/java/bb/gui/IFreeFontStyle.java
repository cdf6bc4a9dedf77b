/*
 * Declares one look's font name and a fixed set of fonts at sizes 10, 11, 12, 13, 14 and 20
 * points, each available in a bold and a plain weight.
 */
package bb.gui;

import java.awt.Font;

/**
 * The fonts of one look, by size and weight.
 */
public interface IFreeFontStyle {

    public String getFontName();

    public Font getFont10Bold();

    public Font getFont10Plain();

    public Font getFont11Bold();

    public Font getFont11Plain();

    public Font getFont12Bold();

    public Font getFont12Plain();

    public Font getFont13Bold();

    public Font getFont13Plain();

    public Font getFont14Bold();

    public Font getFont14Plain();

    public Font getFont20Bold();

    public Font getFont20Plain();
}
