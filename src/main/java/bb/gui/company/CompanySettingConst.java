/*
 * Serves lookup lists for the company settings screens, loading each list from the server action
 * manager on first use and keeping it in a static array for later calls. Each getter fetches only
 * while its field is null. On a ServerActionException it shows the error and returns the field
 * unchanged, which is null if the first load failed, so the next call tries again. The clear
 * methods null one or all caches so the next getter call reloads. The accounting, company and
 * account lookups at the end are not cached and query the server on every call.
 */
package bb.gui.company;

import bb.common.AccountingSettingsVO;
import bb.common.BB2DoubleString;
import bb.common.BuyerCodeVO;
import bb.common.CompanyVO;
import bb.common.PartTypeVO;
import bb.common.WeightUnitVO;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;
import java.util.Iterator;

public final class CompanySettingConst {
    static {
        // Registers this class with CacheManager under the method name clearCache, the static
        // method below that nulls all four caches.
        CacheManager.registerCache(CompanySettingConst.class, "clearCache"); //NOI18N
    }

    /**
     * Null means not loaded yet or last load failed; a loaded array is handed out as-is and shared
     * by every caller.
     */
    private static String[] buyerCodes = null;
    private static String[] weightUnit = null;
    private static String[] documentTypes = null;
    private static BB2DoubleString[] terms = null;
    
    public static String[] getBuyerCodes() {
        if (buyerCodes == null) {
            try {
                // Offset 0 with Integer.MAX_VALUE as the limit requests every buyer code in one
                // call.
                Collection codes = CompanySettingServerActionManager.getInstance().
                                findAllBuyerCode(0, Integer.MAX_VALUE);
                // An empty result gives a zero-length array, which is non-null, so it stays cached
                // and is not fetched again until cleared.
                buyerCodes = new String[codes.size()];
                int i = 0;
                for (Iterator<BuyerCodeVO> it = codes.iterator(); it.hasNext();) {
                    BuyerCodeVO vo = it.next();
                    buyerCodes[i] = vo.getBuyerCode();
                    i ++;
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
        return buyerCodes;
    }
    
    public static String[] getWeightUnit() {
        if (weightUnit == null) {
            try {
                Collection units = CompanySettingServerActionManager.getInstance().
                                findAllWeightUnit(0, Integer.MAX_VALUE);
                weightUnit = new String[units.size()];
                int i = 0;
                for (Iterator<WeightUnitVO> it = units.iterator(); it.hasNext();) {
                    WeightUnitVO vo = it.next();
                    // Names are stored upper-cased, so a unit named "kg" is returned as "KG".
                    weightUnit[i] = vo.getWeightUnitName().toUpperCase();
                    i ++;
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
        return weightUnit;
    }

    public static String[] getAllDocumentTypes() {
        if (documentTypes == null) {
            try {
                Collection types = CompanySettingServerActionManager.getInstance().findAllDocumentType();
                // A null or empty result becomes a one-element array holding "", so callers get at
                // least one entry and the placeholder is cached like a real list.
                if (types == null || types.size() == 0){                    
                    documentTypes = new String[1];
                    documentTypes[0] = ""; //NOI18N
                } else {
                    documentTypes = new String[types.size()];
                    int index = 0;
                    for(Iterator<PartTypeVO> iter = types.iterator();iter.hasNext();) {
                        documentTypes[index] = iter.next().getPartType();
                        index ++;
                    }
                }
            } catch (ServerActionException se) {
                ClientUtil.showException(se);
            }
        }
        return documentTypes;
    }

    public static BB2DoubleString[] getTerms() {
        if (terms == null) {
            try {
                // The array holds the server's BB2DoubleString objects themselves.
                Collection<BB2DoubleString> list = CompanySettingServerActionManager.getInstance().getAllTerms();
                terms = new BB2DoubleString[list.size()];
                int i = 0;
                for (Iterator<BB2DoubleString> it = list.iterator(); it.hasNext();) {
                    BB2DoubleString vo = it.next();
                    terms[i] = vo;
                    i ++;
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
        return terms;
    }
    
    public static void clearCache() {
        buyerCodes = null;
        documentTypes = null;
        weightUnit = null;
        terms = null;
    }
    
    /**
     * The single-list clear methods let one list be reloaded without discarding the other caches.
     */
    public static void clearTerms() {
        terms = null;
    }
    
    public static void clearWeightUnit() {
        weightUnit = null;
    }
    
    public static void clearBuyerCodes() {
        buyerCodes = null;
    }
    
    public static void cleardocumentTypes() {
        documentTypes = null;
    }
        
    
    /**
     * The server error is shown here, so callers only see null and must handle it.
     */
    public static AccountingSettingsVO getAccountingSettings() {
    	try {
			return CompanySettingServerActionManager.getInstance().getAccountingSettings();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
    }
    public static CompanyVO getCompanySettings() {
    	try {
			return CompanySettingServerActionManager.getInstance().getCompanySettings();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
    }
    /**
     * Both arguments are passed to the server unchanged; the result is null after a failure.
     */
    public static String getAccountByCurrency(String currency, boolean isAR) {
    	try {
			return CompanySettingServerActionManager.getInstance().getAccountByCurrency(currency, isAR);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
    }
    
}
