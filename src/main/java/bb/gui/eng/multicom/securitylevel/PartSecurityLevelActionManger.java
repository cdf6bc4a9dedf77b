/*
 * Handles list actions for part security levels and provides static factories for the detail, add
 * and edit windows. It also keeps a static, lazily loaded map of all levels keyed by id. The
 * instance methods cast the selected row to PartSecurityLevelVO and hand its id to the static
 * factories, which fetch fresh data from the server. Each write made here, and the add pane,
 * clears the map so the next getPartSecurityLevels call reloads it. Loading the class registers
 * the map with CacheManager, which can clear it from outside.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.common.PartSecurityLevelVO;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class PartSecurityLevelActionManger extends AbstractActionManager {
    static {
        // The string has to keep naming the static clearCache method below, because the
        // registration refers to that method by name.
        CacheManager.registerCache(PartSecurityLevelActionManger.class, "clearCache");
    }

    /**
     * Null means not loaded yet. The map is static, so every combo box and pane that calls
     * getPartSecurityLevels shares it.
     */
    private static Map<String, PartSecurityLevelVO> PART_SECURITY_LEVEL_CACHE = null;

	public PartSecurityLevelActionManger(AbstractListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return creatAddUI();
	}

	protected ClientUI getDetailUI(Object vo)
		throws ServerActionException {
		// Looks the level up on the server again by id, rather than showing the list row object as
		// it is.
		return getDetailUI(getListUI(), ((PartSecurityLevelVO)vo).getLevelId());
	}
	
	protected void deleteVO(Object vo) throws ServerActionException {
		EngServerActionManager.getInstance().deletePartSecurityLevel(((PartSecurityLevelVO)vo).getLevelId());
		clearCache();
	}
	
	protected boolean isDeletable() {
		return true;
	}		
	
	protected ClientUI getEditUI(Object vo)	throws ServerActionException {		
		return creatEditUI(getListUI(),((PartSecurityLevelVO)vo).getLevelId());
	}	
	
	
	/**
	 * Returns null after showing the error dialog when the server lookup fails, so callers get no
	 * window in that case.
	 */
	public static ClientUI getDetailUI(Component parent, String id) {
		try {
			PartSecurityLevelVO vo = EngServerActionManager.getInstance().getPartSecurityLevelByPk(id);
			PartSecurityLevelUI ui = new PartSecurityLevelUI();
			ui.setVO(vo);
			return ui;
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}
	
	public static ClientUI creatAddUI() {
		return AddUI.createAddDialog(new AddPartSecurityLevelPane(),
				CompanySettingsUtil.getString("AddSecurityLevelUI.AddTitle"));
	}
	
	public static ClientUI creatEditUI(Component parent, final String id) {
		try {
			final PartSecurityLevelVO vo 
				= EngServerActionManager.getInstance().getPartSecurityLevelByPk(id);	
			// On finish, the edited record is sent to the server and the cache is cleared. The
			// level is then read back by the original id, so the detail view shows what the server
			// stored.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws ServerActionException {
					EngServerActionManager.getInstance().updatePartSecurityLevel((PartSecurityLevelVO)this.vo);
					PartSecurityLevelActionManger.clearCache();
					return EngServerActionManager.getInstance().getPartSecurityLevelByPk(id);
				}
				public ClientUI getDetailUI() {
					return new PartSecurityLevelUI();
				}
			};
			// The single update step holds the record fetched above, which the finish action also
			// submits.
			UWPartSecurityLevelPane ui = new UWPartSecurityLevelPane(vo);
			return UpdateUIFactory.createUpdateUI(CompanySettingsUtil
					.getString("AddSecurityLevelUI.AddTitle"), new UpdateStep[] { ui }, finishAction);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}

	/**
	 * A LinkedHashMap keeps the server order behind a leading "" key that holds an empty VO, so
	 * combo boxes offer a blank choice first. If the load fails, only that blank entry is returned
	 * and nothing stays cached, so the next call tries again.
	 */
	public static Map<String, PartSecurityLevelVO> getPartSecurityLevels() {
		if (PART_SECURITY_LEVEL_CACHE == null) {
            PART_SECURITY_LEVEL_CACHE = new LinkedHashMap<String, PartSecurityLevelVO>();
			PART_SECURITY_LEVEL_CACHE.put("", new PartSecurityLevelVO());
			try {
				Collection data = EngServerActionManager.getInstance().findAllPartSecurityLevel(
						0, Integer.MAX_VALUE);
                if (data != null) {
                    for (Object aData : data) {
                        PartSecurityLevelVO item = (PartSecurityLevelVO) aData;
                        // A repeated id overwrites the earlier value but keeps its first position
                        // in the LinkedHashMap. A level whose id is "" would replace the blank
                        // entry.
                        PART_SECURITY_LEVEL_CACHE.put(item.getLevelId(), item);
                    }
                }
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				// The reference is kept before clearCache sets the field to null, so the caller
				// still receives the blank-entry map.
				Map<String, PartSecurityLevelVO> levels = PART_SECURITY_LEVEL_CACHE;
				clearCache();
				return levels;
			}
		}
		return PART_SECURITY_LEVEL_CACHE;
	}

	
	public static void clearCache() {
		PART_SECURITY_LEVEL_CACHE = null;
	}
	
}
