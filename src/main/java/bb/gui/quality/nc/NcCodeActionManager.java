/*
 * Handles list actions for non-conformance codes and holds two static client-side caches. The
 * instance methods build the add dialog, and they build the detail and update views by reloading
 * the selected code from the server. Delete removes a code and then clears the caches. Static
 * helpers check whether a code exists, open code views in the main window and turn a code into its
 * description. The static block registers clearCache with CacheManager, so the caches can be reset
 * from outside this class.
 */
package bb.gui.quality.nc;

import bb.common.NonConformanceCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NcCodeActionManager extends AbstractActionManager {
    static {
        CacheManager.registerCache(NcCodeActionManager.class, "clearCache");
    }

    public NcCodeActionManager(NcCodeListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new NCCodeAddPane(),
                QualityUtil.getString("NcCodeActionManager.AddNewNonConformaceCode"));
    }

    protected ClientUI getDetailUI(Object elementToDetail) {
        // Only the code of the selected row is used; the full object is fetched again from the
        // server.
        NonConformanceCodeVO infoVO = (NonConformanceCodeVO) elementToDetail;
        try {
            NonConformanceCodeVO vo = QualityServerActionManager.getInstance()
                    .findNccById(infoVO.getCode());
            NcCodeUI ui = new NcCodeUI();
            ui.setVO(vo);
            return ui;
        } catch (Exception ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }

    /**
     * Like getDetailUI, it reloads by code; on a server error it shows the error and returns null.
     */
    protected ClientUI getEditUI(Object elementToDetail) {
        try {
            NonConformanceCodeVO vo = QualityServerActionManager.getInstance().findNccById(
                    ((NonConformanceCodeVO) elementToDetail).getCode());
            return new UpdateNcCodeUI(vo);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return null;
        }
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        QualityServerActionManager.getInstance().deleteNCC((NonConformanceCodeVO) vo);
        clearCache();
    }

    protected boolean isDeletable() {
        return true;
    }

    /**
     * Map from code to local description, filled lazily by getNCCodeDescriptionByNCCode and
     * emptied by clearCache.
     */
    private static final Map<String, String> ncCodeMap = new HashMap<String, String>();
    /**
     * All codes, loaded lazily by getAllNcCode; clearCache empties this collection instead of
     * dropping it, and an empty collection causes a reload.
     */
    private static Collection ALL_NCCODE;

    public static Collection getAllNcCode() throws ServerActionException {
		// Reloads when the list was never loaded or has been emptied, so a server with no codes is
		// queried again on each call.
		if (ALL_NCCODE == null || ALL_NCCODE.size() == 0) {
			ALL_NCCODE = QualityServerActionManager.getInstance().findAllNCCs(
					0, Integer.MAX_VALUE);
		}
		return ALL_NCCODE;
	}
    
    /**
     * Returns false both when the code is not found and when the server call fails, after showing
     * the error.
     */
    public static boolean isNCCodeExist(String code){
    	try {
			NonConformanceCodeVO vo = QualityServerActionManager.getInstance()
					.findNccById(code);
			if(vo==null){
				return false;
			}
			return true;
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
    	return false;
    }
    
    public static void showNCCode(Component parentComp, String code) {
        try {
            NonConformanceCodeVO vo = QualityServerActionManager.getInstance()
                    .findNccById(code);
            if (vo == null) {
                CommonUI.showNoData(parentComp);
            } else {
                NcCodeUI ui = new NcCodeUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException e) {
            e.printStackTrace();
            CommonUI.showException(parentComp, e);
        }
    }

    public static void updateNCCode(Component parentComp, String code) {
        try {
            NonConformanceCodeVO vo = QualityServerActionManager.getInstance()
                    .findNccById(code);
            if (vo == null) {
                CommonUI.showNoData(parentComp);
            } else {
                UpdateNcCodeUI ui = new UpdateNcCodeUI(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException e) {
            e.printStackTrace();
            CommonUI.showException(parentComp, e);
        }
    }

    public static void clearCache() {
		ncCodeMap.clear();
		if (ALL_NCCODE != null) {
			ALL_NCCODE.clear();
		}
	}

    public static String getNCCodeDescriptionByNCCode(String code) {
        // The map is filled from the full code list only while it is empty; if the server has no
        // codes, it stays empty and the load is tried again on the next call.
        if (ncCodeMap.size() == 0) {
            try {
                Collection result = QualityServerActionManager
                        .getInstance().findAllNCCs(0, Integer.MAX_VALUE);
                if (result != null && result.size() > 0) {
                    for (Iterator iter = result.iterator(); iter
                            .hasNext();) {
                        NonConformanceCodeVO vo = (NonConformanceCodeVO) iter
                                .next();
                        String des = "";
                        des = vo.getLocalDescription();
                        ncCodeMap.put(vo.getCode(), des);
                    }
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
        if (code == null || code.equalsIgnoreCase("")) {
            return "";
        }
        String des = "";
        String aCode;
        String temp;
        int i = 0;
        StringBuffer sb = new StringBuffer();
        // Splits the code into its leading letters and the rest. With entries A and 12, "A12"
        // gives A's description, a space, then 12's description; "12" gives only 12's description;
        // "AB" is all letters and is looked up whole.
        for (; i < code.length() && Character.isLetter(code.charAt(i)); i++) {
            sb.append(code.charAt(i));
        }
        aCode = sb.toString();
        if (i == code.length()) {
            temp = ncCodeMap.get(code);
            return temp == null ? "" : temp;
        }

        // Without a letter prefix, only the remainder is looked up.
        if (aCode == null || "".equalsIgnoreCase(aCode)) {// 如果没有带前缀

        } else {
            temp = ncCodeMap.get(aCode);
            if (temp == null) {
                return "";
            }
            des += temp + " ";
        }
        code = code.substring(i);
        temp = ncCodeMap.get(code);
        // If either part is unknown the result is "", never a partial description; a code of only
        // letters is looked up whole before this point.
        if (temp == null) {
            return "";
        }
        des += temp;
        return des;
    }
}
