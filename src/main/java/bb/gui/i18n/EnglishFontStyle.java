/*
 * Supplies a fixed set of AWT fonts, plain and bold at sizes 10 to 14 and 20, for an English UI
 * style, with a static default name that other code can replace.
 */
package bb.gui.i18n;

import bb.gui.AbstractFontStyle;

import free.FreeUtil;

import java.awt.Font;

public class EnglishFontStyle extends AbstractFontStyle {

	/**
	 * Shared by every instance and changed only through setFontName; the two default-name getters
	 * return it, but the font getters do not use it.
	 */
	private static String fontName = "Calibri";
	
	/**
	 * Every getFontNN method calls this, so their family comes from FreeUtil, and each call builds
	 * a new Font object.
	 */
	public String getFontName() {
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

	public Font getFont14Bold() {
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

	public Font getFont10Bold() {
		return new Font(getFontName(), Font.BOLD, 10);
	}

	public Font getFont10Plain() {
		return new Font(getFontName(), Font.PLAIN, 10);
	}

	public Font getFont11Bold() {
		return new Font(getFontName(), Font.BOLD, 11);
	}

	public Font getFont11Plain() {
		return new Font(getFontName(), Font.PLAIN, 11);
	}

	public String getEnDefaultFontName() {
		return fontName;
	}

	public String getCnDefaultFontName() {
		return fontName;
	}
	
	public static void setFontName(String name) {
		fontName = name;
	}
	
	
}
