/*
 * Holds a fixed set of named page sizes as iText rectangles, grouped into PAGE_TYPES and
 * LABEL_TYPES for the page-size combo box. The private constructor means only the constants here
 * exist, and toString returns the name, which the combo box shows and matches on.
 */
package bb.gui.print;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

/**
 * A size of printed page: the paper sizes, and the sizes of the labels (in millimetres).
 */
public class PrintPageType {

	public static final PrintPageType LETTER = new PrintPageType("Letter", PageSize.LETTER);

	public static final PrintPageType A4 = new PrintPageType("A4", PageSize.A4);

	public static final PrintPageType LEGAL = new PrintPageType("Legal", PageSize.LEGAL);

	/**
	 * Label sizes are given in millimetres and converted to points by mm.
	 */
	public static final PrintPageType LABEL_100_30 = new PrintPageType("100 x 30 mm", new Rectangle(mm(100), mm(30)));

	public static final PrintPageType LABEL_106_38 = new PrintPageType("106 x 38 mm", new Rectangle(mm(106), mm(38)));

	public static final PrintPageType[] PAGE_TYPES = { LETTER, A4, LEGAL };

	public static final PrintPageType[] LABEL_TYPES = { LABEL_100_30, LABEL_106_38 };

	private String name;

	private Rectangle pageSize;

	private PrintPageType(String name, Rectangle pageSize) {
		this.name = name;
		this.pageSize = pageSize;
	}

	public String getName() {
		return name;
	}

	public Rectangle getPageSize() {
		return pageSize;
	}

	public String toString() {
		return name;
	}

	private static float mm(float value) {
		// 72 points per inch and 25.4 mm per inch: 100 mm is about 283.46 points, and 30 mm about
		// 85.04.
		return value * 72f / 25.4f;
	}
}
