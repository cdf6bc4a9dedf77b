/*
 * Holds the PDF fonts as public static fields, which the static initializer fills by calling
 * initFont once when the class loads. Calling initFont again replaces every field with new Font
 * objects, while Font objects that callers read earlier keep their old size. Base fonts are made
 * first, and each Font then takes a base point size plus PrintConstant's offset. An exception in
 * the static block is printed, and any field not yet assigned stays null.
 */
package bb.gui.print;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;

/**
 * The fonts of the PDF output. The "EN" fonts are the standard Helvetica and Courier fonts; the
 * others can also show Chinese text when the Asian font of iText is on the class path, and are the
 * Helvetica fonts otherwise. Sizes follow the print size offset of PrintConstant.
 */
public class PDFPrintFont {

	/**
	 * The Asian base font when it loads, otherwise the Helvetica base font.
	 */
	public static BaseFont BASE_FONT;
	/**
	 * When the Asian font loads, this is the same object as BASE_FONT, since no separate bold
	 * Asian font is created, so the bold look rests on the Font.BOLD style alone.
	 */
	public static BaseFont BLOD_BASE_FONT;

	public static BaseFont BASE_FONT_EN;
	public static BaseFont BLOD_BASE_FONT_EN;
	public static BaseFont BASE_FONT_COURIER_EN;

	public static Font TITLE_FONT;
	public static Font TITLE_WHITEFONT;

	public static Font TITLE_FONT_EN;
	public static Font TITLE_WHITEFONT_EN;

	public static Font COLUMN_FONT;
	public static Font ITALIC_COLUMN_FONT;

	public static Font COLUMN_FONT_EN;

	public static Font VALUE_FONT;

	public static Font VALUE_FONT_EN;

	public static Font VALUE_FONT_8;
	public static Font TITLE_FONT_8;

	public static Font VALUE_FONT_EN_8;
	public static Font TITLE_FONT_EN_8;
	public static Font VALUE_FONT_6;
	public static Font TITLE_FONT_7;
	public static Font TITLE_FONT_7_8;
	public static Font VALUE_FONT_EN_6;
	public static Font TITLE_FONT_EN_7;
	public static Font TITLE_FONT_EN_7_8;

	public static Font TITLE_FONT_12;
	public static Font TITLE_FONT_EN_12;

	public static Font TITLE_FONT_15;
	public static Font TITLE_FONT_EN_15;

	public static Font TITLE_FONT_20;
	public static Font TITLE_FONT_EN_20;

	public static Font ITALIC_FONT_6_CN;
	public static Font ITALIC_FONT_6_EN;
	public static Font VALUE_FONT_COURIER_EN_12;
	public static Font UNDERLINE_FONT;

	static {
		// A static initializer cannot throw checked exceptions, so failures are caught and printed
		// and the class still loads.
		try {
			initFont();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds every font again with the current print size offset.
	 */
	public static void initFont() throws Exception {
		BASE_FONT_EN = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
		BLOD_BASE_FONT_EN = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
		BASE_FONT_COURIER_EN = BaseFont.createFont(BaseFont.COURIER, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
		// Creating the Asian font needs the iText Asian font package on the class path. If
		// createFont throws, the fallback puts the Helvetica fonts in place, so none of the Font
		// fields below gets a null base font.
		try {
			BASE_FONT = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
			BLOD_BASE_FONT = BASE_FONT;
		} catch (Exception e) {
			BASE_FONT = BASE_FONT_EN;
			BLOD_BASE_FONT = BLOD_BASE_FONT_EN;
		}

		// diff shifts every point size by the same amount: with diff 2, the 10-point value font
		// becomes 12 and the 7.8 title font becomes 9.8; a negative offset shrinks them.
		int diff = PrintConstant.getPrintSizeDiff();

		// Fonts without an EN suffix use the base fonts chosen above, so they may be Asian or
		// Helvetica, while the EN fonts always use Helvetica or Courier.
		TITLE_FONT = new Font(BLOD_BASE_FONT, 10 + diff, Font.BOLD);
		TITLE_WHITEFONT = new Font(BLOD_BASE_FONT, 10 + diff, Font.BOLD, Color.WHITE);
		TITLE_FONT_EN = new Font(BLOD_BASE_FONT_EN, 10 + diff, Font.BOLD);
		TITLE_WHITEFONT_EN = new Font(BLOD_BASE_FONT_EN, 10 + diff, Font.BOLD, Color.WHITE);

		COLUMN_FONT = new Font(BLOD_BASE_FONT, 10 + diff, Font.BOLD);
		ITALIC_COLUMN_FONT = new Font(BASE_FONT, 10 + diff, Font.ITALIC);
		COLUMN_FONT_EN = new Font(BLOD_BASE_FONT_EN, 10 + diff, Font.BOLD);

		VALUE_FONT = new Font(BASE_FONT, 10 + diff);
		VALUE_FONT_EN = new Font(BASE_FONT_EN, 10 + diff);

		VALUE_FONT_8 = new Font(BASE_FONT, 8 + diff);
		TITLE_FONT_8 = new Font(BLOD_BASE_FONT, 8 + diff, Font.BOLD);
		VALUE_FONT_EN_8 = new Font(BASE_FONT_EN, 8 + diff);
		TITLE_FONT_EN_8 = new Font(BLOD_BASE_FONT_EN, 8 + diff, Font.BOLD);

		VALUE_FONT_6 = new Font(BASE_FONT, 6 + diff);
		TITLE_FONT_7 = new Font(BLOD_BASE_FONT, 7 + diff, Font.BOLD);
		// 7.8f makes this a float sum; the other sizes are int sums that are widened when passed
		// to the Font constructor.
		TITLE_FONT_7_8 = new Font(BLOD_BASE_FONT, 7.8f + diff, Font.BOLD);
		VALUE_FONT_EN_6 = new Font(BASE_FONT_EN, 6 + diff);
		TITLE_FONT_EN_7 = new Font(BLOD_BASE_FONT_EN, 7 + diff, Font.BOLD);
		TITLE_FONT_EN_7_8 = new Font(BLOD_BASE_FONT_EN, 7.8f + diff, Font.BOLD);

		TITLE_FONT_12 = new Font(BLOD_BASE_FONT, 12 + diff, Font.BOLD);
		TITLE_FONT_EN_12 = new Font(BLOD_BASE_FONT_EN, 12 + diff, Font.BOLD);
		TITLE_FONT_15 = new Font(BLOD_BASE_FONT, 15 + diff, Font.BOLD);
		TITLE_FONT_EN_15 = new Font(BLOD_BASE_FONT_EN, 15 + diff, Font.BOLD);
		TITLE_FONT_20 = new Font(BLOD_BASE_FONT, 20 + diff, Font.BOLD);
		TITLE_FONT_EN_20 = new Font(BLOD_BASE_FONT_EN, 20 + diff, Font.BOLD);

		ITALIC_FONT_6_CN = new Font(BASE_FONT, 6 + diff, Font.ITALIC);
		ITALIC_FONT_6_EN = new Font(BASE_FONT_EN, 6 + diff, Font.ITALIC);
		VALUE_FONT_COURIER_EN_12 = new Font(BASE_FONT_COURIER_EN, 12 + diff);
		// Unlike the other 10-point fonts with a style, this one uses the regular base font with
		// an underline style.
		UNDERLINE_FONT = new Font(BASE_FONT, 10 + diff, Font.UNDERLINE);
	}
}
