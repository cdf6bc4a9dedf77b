/*
 * Looks up localized strings by key through BB2Translator from fixed bundles: "server" for
 * messages with optional arguments, "biztarget", and "server_exception", which is read with
 * Locale.ROOT.
 */
package bb.gui.server;

import bb.gui.i18n.BB2Translator;

import java.util.Locale;

public class ServerUtil {
    
	public static String getString(String key) {
		return BB2Translator.getString("server", key);
	}
	
	public static String getString(String key, String arg) {
		return BB2Translator.getString("server", key, arg);
	}
	
	public static String getString(String key, Object[] args) {
		return BB2Translator.getString("server", key, args);
	}
	
	public static String getExceptionHandleAction(String key) {
		return  BB2Translator.getString("server_exception", key, Locale.ROOT);
     }
	
	public static String getBizTarget(String key) {
		return BB2Translator.getString("biztarget", key);
	}
}
