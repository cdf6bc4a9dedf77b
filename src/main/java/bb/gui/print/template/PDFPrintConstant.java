/*
 * String values naming which pages a print element appears on.
 */
package bb.gui.print.template;

public final class PDFPrintConstant {
	public static class PDFPrintOnPageType{
		public static String FIRST="first";
		public static String LAST="last";
		public static String EVERY="every";
	}
}
