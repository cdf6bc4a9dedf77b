package bb.gui;

import free.FreeUtil;

import java.awt.Font;

/**
 * Builds each font on demand from the shared font name; style 1 is Font.BOLD and 0 is Font.PLAIN.
 */
public abstract class AbstractFontStyle implements IFreeFontStyle
{
  /**
   * Every size below goes through this method, so a subclass can override it to change the family
   * of all fonts at once.
   */
  public String getFontName()
  {
    return FreeUtil.getFontName();
  }

  public Font getFont12Bold() {
    return new Font(getFontName(), 1, 12);
  }

  public Font getFont12Plain() {
    return new Font(getFontName(), 0, 12);
  }

  public Font getFont13Bold() {
    return new Font(getFontName(), 1, 13);
  }

  public Font getFont13Plain() {
    return new Font(getFontName(), 0, 13);
  }

  public Font getFont14Bold(){
    return new Font(getFontName(), 1, 14);
  }

  public Font getFont14Plain() {
    return new Font(getFontName(), 0, 14);
  }

  public Font getFont20Bold() {
    return new Font(getFontName(), 1, 20);
  }

  public Font getFont20Plain() {
    return new Font(getFontName(), 0, 20);
  }

  @Override
  public Font getFont10Bold() {
    return new Font(getFontName(), 1, 10);
  }

  @Override
  public Font getFont10Plain() {
    return new Font(getFontName(), 0, 10);
  }

  @Override
  public Font getFont11Bold() {
    return new Font(getFontName(), 1, 11);
  }

  @Override
  public Font getFont11Plain() {
    return new Font(getFontName(), 0, 11);
  }
}
