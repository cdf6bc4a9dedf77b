/*
 * Provides fixed-size Font objects in bold and plain styles, at sizes 10 to 14 and 20, for the
 * IFreeFontStyle contract. Every getter builds a new Font from getFontName, so overriding that one
 * method changes the typeface of all the sizes.
 */
package bb.gui;

import free.FreeUtil;

import java.awt.Font;

public abstract class AbstractFontStyle implements IFreeFontStyle
{
  /**
   * The family name comes from FreeUtil on each call, and every getter below runs through this
   * method.
   */
  public String getFontName()
  {
    return FreeUtil.getFontName();
  }

  public Font getFont12Bold() {
    return new Font(getFontName(), Font.BOLD, 12);
  }

  public Font getFont12Plain() {
    return new Font(getFontName(), Font.PLAIN, 12);
  }

  public Font getFont13Bold() {
    return new Font(getFontName(), Font.BOLD, 13);
  }

  public Font getFont13Plain() {
    return new Font(getFontName(), Font.PLAIN, 13);
  }

  public Font getFont14Bold(){
    return new Font(getFontName(), Font.BOLD, 14);
  }

  public Font getFont14Plain() {
    return new Font(getFontName(), Font.PLAIN, 14);
  }

  public Font getFont20Bold() {
    return new Font(getFontName(), Font.BOLD, 20);
  }

  public Font getFont20Plain() {
    return new Font(getFontName(), Font.PLAIN, 20);
  }

  @Override
  public Font getFont10Bold() {
    return new Font(getFontName(), Font.BOLD, 10);
  }

  @Override
  public Font getFont10Plain() {
    return new Font(getFontName(), Font.PLAIN, 10);
  }

  @Override
  public Font getFont11Bold() {
    return new Font(getFontName(), Font.BOLD, 11);
  }

  @Override
  public Font getFont11Plain() {
    return new Font(getFontName(), Font.PLAIN, 11);
  }
}
