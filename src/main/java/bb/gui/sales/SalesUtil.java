package bb.gui.sales;

import bb.gui.i18n.BB2Translator;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class SalesUtil {
	/**
	 * All lookups read from the "SalesAccess" translation module.
	 */
	private static String module = "SalesAccess";
	
	public static String getString(String key){
		return BB2Translator.getString(module, key);
	}
	
	public static String getString(String key, String arg){
		return BB2Translator.getString(module, key, arg);
	}
	
	public static String getString(String key, Object[] args){
		return BB2Translator.getString(module, key, args);
	}
	/**
	 * get next item number
	 * get max item number from the maker and returns it (plus 1) in the right format (3 digits)
	 *
	 * @return java.lang.String
	 */
	public static String getNextItemNumber(MaxItemNumberMaker maker) {
		int num =0;
		num =maker.getMaxItemNumber();
		num++;
		// Pads to three digits, so a maximum of 4 gives "004". Values above 999 are cut to the
		// last three digits, so 1000 gives "000" and can repeat an existing number.
		NumberFormat format = new DecimalFormat();
		format.setParseIntegerOnly(true);
		format.setMaximumFractionDigits(0);
		format.setMaximumIntegerDigits(3);
		format.setMinimumIntegerDigits(3);
		return format.format(num);
	}
}
