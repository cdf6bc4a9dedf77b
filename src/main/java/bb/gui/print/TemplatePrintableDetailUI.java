package bb.gui.print;

/**
 * A printable screen whose data also fits the print templates of one type.
 */
public interface TemplatePrintableDetailUI extends PrintableDetailUI {

	String getTemplatePrintType();
}
