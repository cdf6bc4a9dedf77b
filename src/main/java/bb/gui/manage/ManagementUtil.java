/*
 * Looks up translated text for the management screens: every overload reads the given key from the
 * "ManagementAccess" bundle through BB2Translator, optionally filling one parameter or an array of
 * them.
 */
package bb.gui.manage;

import bb.gui.i18n.BB2Translator;

public class ManagementUtil {
	public static String getString(String key){
		return BB2Translator.getString("ManagementAccess", key);
	}
	
	public static String getString(String key, String parameter1){
		return BB2Translator.getString("ManagementAccess", key, parameter1);
	}
	
	public static String getString(String key, Object[] parameters){
		return BB2Translator.getString("ManagementAccess", key, parameters);
	}
}
