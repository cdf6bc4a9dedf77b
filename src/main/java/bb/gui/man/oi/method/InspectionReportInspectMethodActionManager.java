/*
 * Handles the list actions for inspect methods and keeps a lazily filled static map of all methods
 * keyed by ii. The map is loaded with one server query on first use and keeps server order because
 * it is a LinkedHashMap. clearCache drops it so the next read reloads; the class also registers
 * that method by name with CacheManager. The delete here, the add pane and the update finish
 * action all call clearCache after changing data. Static factories build the add dialog, the
 * detail view and a one-step update wizard, and the instance overrides link those factories to the
 * list UI.
 */
package bb.gui.man.oi.method;

import bb.common.InspectionReportInspectMethodVO;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class InspectionReportInspectMethodActionManager extends
		AbstractActionManager {
	/**
	 * A null value means the map is not loaded yet. The map is shared by every caller in the
	 * client.
	 */
	private static Map<Integer, InspectionReportInspectMethodVO> CACHE;

	static {
		CacheManager.registerCache(
				InspectionReportInspectMethodActionManager.class, "clearCache");
		CACHE = null;
	}

	public static Map<Integer, InspectionReportInspectMethodVO> getInspectMethodCache() {
		if (CACHE == null) {
			// The map is assigned before the query runs. If the server returns null, this empty
			// map stays cached until clearCache is called.
			CACHE = new LinkedHashMap<Integer, InspectionReportInspectMethodVO>();
			try {
				// Offset 0 with a limit of Integer.MAX_VALUE asks for every method in a single
				// page.
				Collection<InspectionReportInspectMethodVO> result = ManServerActionManager
						.getInstance().findAllInspectionReportInspectMethod(
								0,
								Integer.MAX_VALUE);
				// On a server error an empty map is returned and nothing stays cached, so the next
				// call tries again.
				if (result != null) {
					for (InspectionReportInspectMethodVO item : result) {
						// If the same ii appears twice, the later item wins but keeps the first
						// item's position in the map.
						CACHE.put(item.getIi(), item);
					}
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				// Throws away the partly built map so the failure is not cached.
				clearCache();
				return new LinkedHashMap<Integer, InspectionReportInspectMethodVO>();
			}
		}
		return CACHE;
	}

	public static void clearCache() {
		CACHE = null;

	}

	public InspectionReportInspectMethodActionManager(InspectionReportInspectMethodListUI listUI) {
		super(listUI);
	}

	protected ClientUI getAddUI() {
		return createAddUI();
	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		// The detail view is built from a fresh server read by ii, not from the list row's value
		// object.
		return createDetailUI(getListUI(), ((InspectionReportInspectMethodVO) vo).getIi());
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		return createUpdateUI(getListUI(), ((InspectionReportInspectMethodVO) vo).getIi());
	}

	protected void deleteVO(Object vo) throws ServerActionException {
		ManServerActionManager.getInstance().deleteInspectionReportInspectMethod(
				((InspectionReportInspectMethodVO) vo).getIi());
		// Dropping the cache keeps a deleted method out of tables built afterwards.
		clearCache();
	}

	protected boolean isDeletable() {
		return true;
	}

	public static ClientUI createAddUI() {
		return AddUI.createAddDialog(
				new InspectionReportInspectMethodAddPane(), ManufacturingUtil.getString("InspectionReportInspectMethodActionManager.AddInspectionReportInspectMethod"));
	}

	public static ClientUI createDetailUI(Component parent, Integer ii) {
		InspectionReportInspectMethodVO vo;
		try {
			vo = ManServerActionManager.getInstance().getInspectionReportInspectMethod(ii);
			InspectionReportInspectMethodUI ui = new InspectionReportInspectMethodUI();
			ui.setVO(vo);
			return ui;
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			// On failure the error is shown against the parent and callers get a null UI.
			return null;
		}
	}

	public static ClientUI createUpdateUI(Component parent, final Integer ii) {
		InspectionReportInspectMethodVO vo;
		try {
			vo = ManServerActionManager.getInstance()
					.getInspectionReportInspectMethod(ii);
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWInspectionReportInspectMethodPane(vo));

			// The same VO object is handed to the step pane, whose beforeLeave writes the edited
			// description into it before submission.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws Exception {
					ManServerActionManager.getInstance().updateInspectionReportInspectMethod(
							(InspectionReportInspectMethodVO) this.vo);
					InspectionReportInspectMethodActionManager.clearCache();
					// The cache is cleared first, and the returned object is a fresh read of the
					// saved method rather than the edited copy.
					return ManServerActionManager.getInstance().getInspectionReportInspectMethod(ii);
				}

				public ClientUI getDetailUI() throws Exception {
					return new InspectionReportInspectMethodUI();
				}
			};

			// The wizard title is the localized string filled with the ii as text.
			return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("InspectionReportInspectMethodActionManager.Title", "" + ii), steps,
					finishAction);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}
}
