/*
 * Handles list actions for payment terms and keeps a static cache of all term values for other
 * screens to read. getAllTerms fills the cache lazily and clearCache empties it; clearCache is
 * registered with CacheManager when the class loads. Deleting first asks the server where the term
 * is used and deletes only when nothing is reported; otherwise it shows a message chosen by
 * getTermUsedStr. Detail views open by Ii or by term value, and edits go through a one-step update
 * wizard that reads the saved term back.
 */
package bb.gui.company;

import bb.common.TermVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * @see AbstractActionManager
 */
public class TermActionmanager extends AbstractActionManager {

	static {
		// The method is named by a string here, so the string must stay in step with clearCache's
		// name.
		CacheManager.registerCache(TermActionmanager.class, "clearCache");
	}

	/**
	 * Null means not loaded; otherwise it holds the term values from the last successful fetch.
	 */
	private static Collection<String> termCache = null;

	public TermActionmanager(TermListUI ui) {
		super(ui);
	}

	public static void clearCache() {
		termCache = null;
	}

	/**
	 * Returns the cached collection itself, so every caller shares the same instance until the
	 * cache is cleared.
	 */
	public static Collection<String> getAllTerms() {
		if (termCache == null) {
			// The list is cached only after a successful fetch. If the server call fails, an empty
			// or partial list is returned but not kept, so the next call reloads.
			Collection<String> terms = new ArrayList<String>();
			/* get all terms from server and put into inner cache */
			try {
				// Requests the whole range from 0 to Integer.MAX_VALUE in a single call.
				Collection<TermVO> c = CompanySettingServerActionManager.getInstance().findAllTerms(0, Integer.MAX_VALUE);
				for (Iterator<TermVO> it = c.iterator(); it.hasNext();) {
					TermVO vo = it.next();
					terms.add(vo.getTermValue());
				}
				termCache = terms;
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				return terms;
			}
		}
		return termCache;
	}

	/**
	 * @see AbstractActionManager#getAddUI()
	 */
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddTermPane(),
				CompanySettingsUtil.getString("TaxPurTablePanel.2AddTerm"));
	}

	/**
	 * @see AbstractActionManager#deleteVO(java.lang.Object)
	 */
	protected void deleteVO(Object o) throws ServerActionException {
		final String termValue = ((TermVO) o).getTermValue();
		CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();

		// A null or empty answer lets the delete go ahead; any other text stops it and selects the
		// message shown instead.
		final String termUsed = manager.getTermUsed(termValue);
		if (termUsed != null && !termUsed.isEmpty()) {
			CommonUI.showMessage(this.getListUI(), getTermUsedStr(termUsed, termValue));
		} else {
			manager.deleteTerm(termValue);
		}
	}

	public static String getTermUsedStr(String termUsed, String termValue) {
		// Example: termUsed " Sales Order " becomes the key TermActionmanager.SalesOrder, trimmed
		// and with every space removed; termValue is passed along with the key to the lookup.
		final String key = "TermActionmanager." + termUsed.trim().replaceAll(" ", "");
		return CompanySettingsUtil.getString(key, termValue);
	}

	/**
	 * @see AbstractActionManager#getDetailUI(java.lang.Object)
	 */
	protected ClientUI getDetailUI(Object o) {
		TermUI ui = new TermUI();
		ui.setVO((TermVO) o);
		return ui;
	}

	/**
	 * @see AbstractActionManager#getEditUI(java.lang.Object)
	 */
	protected ClientUI getEditUI(Object o) {
		return createUpdateUI(this.getListUI(), (TermVO) o);
	}

	/**
	 * @see AbstractActionManager#isDeletable()
	 */
	protected boolean isDeletable() {
		return true;
	}

	/**
	 * Two lookups exist, this one by numeric Ii and the next by term value; both show the no-data
	 * notice on a null result and report server errors rather than throwing.
	 */
	public static void showDetailUI(Component parent, int ii) {
		try {
			TermVO vo = CompanySettingServerActionManager.getInstance().getTerm(ii);
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				TermUI ui = new TermUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	public static void showDetailUI(Component parent, String termValue) {
		try {
			TermVO vo = CompanySettingServerActionManager.getInstance().getTerm(termValue);
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				TermUI ui = new TermUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	public static ClientUI createUpdateUI(Component parent, TermVO vo) {
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		UWTermUI pane1 = new UWTermUI(vo);
		steps.add(pane1);
		UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
			public Object submitToServer() throws ServerActionException {
				CompanySettingServerActionManager.getInstance().updateTerm(
						(TermVO) this.vo);
				// Reads the term back by its Ii after updating, so the VO must carry a non-null Ii
				// or intValue fails.
				return CompanySettingServerActionManager.getInstance().getTerm(
						((TermVO) this.vo).getIi().intValue());
			}

			public ClientUI getDetailUI() {
				return new TermUI();
			}
		};
		return UpdateUIFactory
				.createUpdateUI(
						CompanySettingsUtil.getString("TaxPurTablePanel.UpdateTerm"),
						steps, finishAction);
	}
}
