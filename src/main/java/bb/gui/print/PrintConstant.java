/*
 * Exposes the PDF fonts from PDFPrintFont as static fields and turns base point sizes into sizes
 * shifted by a user offset. The offset is read once from the client property PrintSize and cached.
 * initFont clears that cache, rebuilds PDFPrintFont and copies every font reference again, so it
 * is the way to refresh fonts here.
 */
package bb.gui.print;

import bb.gui.ClientUtil;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

public class PrintConstant {
	/**
	 * Name of the client property holding the point offset added to each computed size.
	 */
	public final static String PrintSize = "PrintSize";

	/**
	 * Cached size offset in points; null means not yet read, and getPrintSizeDiff fills it on
	 * first use.
	 */
	public static Integer PrintSizeDiff = null;
	
	/**
	 * These copies are taken when this class is first initialised, so they keep pointing at the
	 * old fonts until initFont copies them again.
	 */
	public static BaseFont BASE_FONT = PDFPrintFont.BASE_FONT;
	public static BaseFont BLOD_BASE_FONT = PDFPrintFont.BLOD_BASE_FONT;

	public static BaseFont BASE_FONT_EN = PDFPrintFont.BASE_FONT_EN;
	public static BaseFont BLOD_BASE_FONT_EN = PDFPrintFont.BLOD_BASE_FONT_EN;
	public static BaseFont BASE_FONT_COURIER_EN = PDFPrintFont.BASE_FONT_COURIER_EN;

	// ==========================================
	// Font
	// ==========================================
	public static Font TITLE_FONT = PDFPrintFont.TITLE_FONT;
	public static Font TITLE_WHITEFONT = PDFPrintFont.TITLE_WHITEFONT;

	public static Font TITLE_FONT_EN = PDFPrintFont.TITLE_FONT_EN;
	public static Font TITLE_WHITEFONT_EN = PDFPrintFont.TITLE_WHITEFONT_EN;

	public static Font COLUMN_FONT = PDFPrintFont.COLUMN_FONT;
	public static Font ITALIC_COLUMN_FONT = PDFPrintFont.ITALIC_COLUMN_FONT;

	public static Font COLUMN_FONT_EN = PDFPrintFont.COLUMN_FONT_EN;

	public static Font VALUE_FONT = PDFPrintFont.VALUE_FONT;

	public static Font VALUE_FONT_EN = PDFPrintFont.VALUE_FONT_EN;

	public static Font VALUE_FONT_8 = PDFPrintFont.VALUE_FONT_8;
	public static Font TITLE_FONT_8 = PDFPrintFont.TITLE_FONT_8;

	public static Font VALUE_FONT_EN_8 = PDFPrintFont.VALUE_FONT_EN_8;
	public static Font TITLE_FONT_EN_8 = PDFPrintFont.TITLE_FONT_EN_8;
	public static Font VALUE_FONT_6 = PDFPrintFont.VALUE_FONT_6;
	public static Font TITLE_FONT_7 = PDFPrintFont.TITLE_FONT_7;
	public static Font TITLE_FONT_7_8 = PDFPrintFont.TITLE_FONT_7_8;
	public static Font VALUE_FONT_EN_6 = PDFPrintFont.VALUE_FONT_EN_6;
	public static Font TITLE_FONT_EN_7 = PDFPrintFont.TITLE_FONT_EN_7;
	public static Font TITLE_FONT_EN_7_8 = PDFPrintFont.TITLE_FONT_EN_7_8;

	public static Font TITLE_FONT_12 = PDFPrintFont.TITLE_FONT_12;
	public static Font TITLE_FONT_EN_12 = PDFPrintFont.TITLE_FONT_EN_12;

	public static Font TITLE_FONT_15 = PDFPrintFont.TITLE_FONT_15;
	public static Font TITLE_FONT_EN_15 = PDFPrintFont.TITLE_FONT_EN_15;

	public static Font TITLE_FONT_20 = PDFPrintFont.TITLE_FONT_20;
	public static Font TITLE_FONT_EN_20 = PDFPrintFont.TITLE_FONT_EN_20;

	public static Font ITALIC_FONT_6_CN = PDFPrintFont.ITALIC_FONT_6_CN;
	public static Font ITALIC_FONT_6_EN = PDFPrintFont.ITALIC_FONT_6_EN;
	public static Font VALUE_FONT_COURIER_EN_12 = PDFPrintFont.VALUE_FONT_COURIER_EN_12;
	public static Font UNDERLINE_FONT = PDFPrintFont.UNDERLINE_FONT;
	
	
	/**
	 * Each size getter adds the offset to a fixed base; with PrintSize set to 2 this returns 10,
	 * and the title, column and value getters return 12.
	 */
	public static int getEightSize() {
		return 8 + getPrintSizeDiff();
	}
	public static int getTitleSize() {
		return 10 + getPrintSizeDiff();
	}
	public static int getColumnSize() {
		return 10 + getPrintSizeDiff();
	}
	public static int getValueSize() {
		return 10 + getPrintSizeDiff(); 
	}
	
	/**
	 * Builds a fresh Font on each call from the current BASE_FONT; getValueFont(9) with an offset
	 * of 2 yields an 11-point font.
	 */
	public static Font getValueFont(int size) {
		return new Font(BASE_FONT, size + getPrintSizeDiff());
	}
	
	public static int getPrintSizeDiff() {
		if (PrintSizeDiff == null) {
			String printSize = ClientUtil.loadClientProperty(PrintSize);
			// A missing or non-integer property leaves the offset at 0, and that 0 is cached too,
			// so the property is not read again until initFont resets it.
			if (printSize != null && ClientUtil.isInteger(printSize, false)) {
				PrintSizeDiff = Integer.valueOf(printSize);				
			} else {
				PrintSizeDiff = 0;
			}
		}
		return PrintSizeDiff;
	}
	
	
	public static void initFont() {
			
		try {
			// Cleared first so the next size lookup rereads the property, even if the font
			// rebuilding below fails.
			PrintSizeDiff = null;
			PDFPrintFont.initFont();
			
			// Copied only after PDFPrintFont.initFont returns, so the fields here match the newly
			// built fonts.
			BASE_FONT = PDFPrintFont.BASE_FONT;
			BLOD_BASE_FONT = PDFPrintFont.BLOD_BASE_FONT;

			BASE_FONT_EN = PDFPrintFont.BASE_FONT_EN;
			BLOD_BASE_FONT_EN = PDFPrintFont.BLOD_BASE_FONT_EN;
			BASE_FONT_COURIER_EN = PDFPrintFont.BASE_FONT_COURIER_EN;

			// ==========================================
			// Font
			// ==========================================
			TITLE_FONT = PDFPrintFont.TITLE_FONT;
			TITLE_WHITEFONT = PDFPrintFont.TITLE_WHITEFONT;
			TITLE_FONT_EN = PDFPrintFont.TITLE_FONT_EN;
			TITLE_WHITEFONT_EN = PDFPrintFont.TITLE_WHITEFONT_EN;
			COLUMN_FONT = PDFPrintFont.COLUMN_FONT;
			ITALIC_COLUMN_FONT = PDFPrintFont.ITALIC_COLUMN_FONT;
			COLUMN_FONT_EN = PDFPrintFont.COLUMN_FONT_EN;
			VALUE_FONT = PDFPrintFont.VALUE_FONT;
			VALUE_FONT_EN = PDFPrintFont.VALUE_FONT_EN;
			VALUE_FONT_8 = PDFPrintFont.VALUE_FONT_8;
			TITLE_FONT_8 = PDFPrintFont.TITLE_FONT_8;
			VALUE_FONT_EN_8 = PDFPrintFont.VALUE_FONT_EN_8;
			TITLE_FONT_EN_8 = PDFPrintFont.TITLE_FONT_EN_8;
			VALUE_FONT_6 = PDFPrintFont.VALUE_FONT_6;
			TITLE_FONT_7 = PDFPrintFont.TITLE_FONT_7;
			TITLE_FONT_7_8 = PDFPrintFont.TITLE_FONT_7_8;
			VALUE_FONT_EN_6 = PDFPrintFont.VALUE_FONT_EN_6;
			TITLE_FONT_EN_7 = PDFPrintFont.TITLE_FONT_EN_7;
			TITLE_FONT_EN_7_8 = PDFPrintFont.TITLE_FONT_EN_7_8;
			TITLE_FONT_12 = PDFPrintFont.TITLE_FONT_12;
			TITLE_FONT_EN_12 = PDFPrintFont.TITLE_FONT_EN_12;
			TITLE_FONT_15 = PDFPrintFont.TITLE_FONT_15;
			TITLE_FONT_EN_15 = PDFPrintFont.TITLE_FONT_EN_15;
			TITLE_FONT_20 = PDFPrintFont.TITLE_FONT_20;
			TITLE_FONT_EN_20 = PDFPrintFont.TITLE_FONT_EN_20;
			ITALIC_FONT_6_CN = PDFPrintFont.ITALIC_FONT_6_CN;
			ITALIC_FONT_6_EN = PDFPrintFont.ITALIC_FONT_6_EN;
			VALUE_FONT_COURIER_EN_12 = PDFPrintFont.VALUE_FONT_COURIER_EN_12;
			UNDERLINE_FONT = PDFPrintFont.UNDERLINE_FONT;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
