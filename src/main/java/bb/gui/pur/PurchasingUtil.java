/*
 * Translation lookups for the purchasing module, all under the "PurchasingAccess" module name. It
 * also tells a manufacturing purchase order number apart by its prefix and creates the matching
 * order window.
 */
package bb.gui.pur;

import bb.gui.i18n.BB2Translator;
import bb.gui.pur.po.MPurchaseOrderUI;
import bb.gui.pur.po.PurchaseOrderUI;

public final class PurchasingUtil {
	private static String module = "PurchasingAccess";
	public static String getString(String key){
		return BB2Translator.getString(module, key);
	}
	public static String getString(String key, String arg){
		return BB2Translator.getString(module,key,arg);
	}
	public static String getString(String key, Object[] args){
		return BB2Translator.getString(module,key,args);
	}
	
	/**
	 * True only for a number starting with "MP", e.g. "MP12"; null, empty, "P12" or any other
	 * prefix give false.
	 */
	public static boolean isMfgPurchase(String poNumber){
		if(poNumber != null){
			if(poNumber.equals("")){
				return false;
			}
			if(poNumber.startsWith("MP")){
				return true;
			}else if(poNumber.startsWith("P")){
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Returns MPurchaseOrderUI for "MP" numbers and a plain PurchaseOrderUI for everything else,
	 * including null.
	 */
	public static PurchaseOrderUI getPurchaseOrderUI(String poNumber){
		if(isMfgPurchase(poNumber)){
		    return new MPurchaseOrderUI();
		}else{
			return new PurchaseOrderUI();
		}
	}
}
