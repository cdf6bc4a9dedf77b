package bb.gui.swing;

import java.util.regex.Pattern;

/**
 * Regular-expression checks of user input.
 */
public class RegexUtil {

	/**
	 * Whether the text is a number, optionally signed, with an optional decimal part.
	 */
	public static boolean isNumber(String text) {
		return text != null && isMatch("[-+]?\\d+(\\.\\d+)?", text.trim());
	}

	/**
	 * Whether the whole text matches the expression.
	 */
	public static boolean isMatch(String regex, String text) {
		return text != null && Pattern.compile(regex).matcher(text).matches();
	}

	/**
	 * Whether the text is a payment term: a whole number of days.
	 */
	public static boolean isTerm(String text) {
		return text != null && isMatch("\\d+", text.trim());
	}
}
