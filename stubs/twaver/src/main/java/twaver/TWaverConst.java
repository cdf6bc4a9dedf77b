// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Shared strokes and formats.
 */
public class TWaverConst {

	public static final Stroke BASIC_STROKE = new BasicStroke(1f);

	public static final Stroke THINNEST_STROKE = new BasicStroke(0.5f);

	public static final Stroke DASHED_STROKE = TWaverUtil.createDashStroke(1);

	public static final NumberFormat DEFAULT_INT_FORMATER = new DecimalFormat("#,##0");

	private TWaverConst() {
	}
}
