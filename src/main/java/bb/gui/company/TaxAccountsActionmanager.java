/*
 * Handles list actions for zip-code tax records: it builds the add dialog, the detail view and a
 * one-step update wizard, and deletes records through the company-settings server manager. The
 * list UI passes itself to the constructor and is used as the parent for edit windows. getDetailUI
 * fills a TaxAccountUI from the row object it is given, while showDetailUI first reloads the
 * record from the server by its Ii.
 */
package bb.gui.company;

import bb.common.ZipCodeTaxVO;
import bb.gui.AbstractMainUI;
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
import java.util.Vector;

/**
 * 
 * @see AbstractActionManager
 */
public class TaxAccountsActionmanager extends AbstractActionManager {

	public TaxAccountsActionmanager(TaxAccountsListUI ui) {
		super(ui);
	}

	/**
	 * @see AbstractActionManager#getAddUI()
	 */
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddTaxAccountPane(),
				CompanySettingsUtil.getString("TaxAccountsActionmanager.AddTaxAccount"));
	}

	/**
	 * @see AbstractActionManager#deleteVO(java.lang.Object)
	 */
	protected void deleteVO(Object o) throws ServerActionException {
		// The object must be a ZipCodeTaxVO; any other type fails with a ClassCastException before
		// the server is called.
		CompanySettingServerActionManager.getInstance().deleteZipCodeTax(
				(ZipCodeTaxVO) o);
	}

	/**
	 * @see AbstractActionManager#getDetailUI(java.lang.Object)
	 */
	protected ClientUI getDetailUI(Object o) {
		TaxAccountUI ui = new TaxAccountUI();
		ui.setVO((ZipCodeTaxVO) o);
		return ui;
	}

	/**
	 * @see AbstractActionManager#getEditUI(java.lang.Object)
	 */
	protected ClientUI getEditUI(Object o) {
		// Passes the owning list UI as the parent component of the update wizard.
		return createUpdateUI(this.getListUI(), (ZipCodeTaxVO) o);
	}

	/**
	 * @see AbstractActionManager#isDeletable()
	 */
	protected boolean isDeletable() {
		return true;
	}

	/**
	 * Fetches a fresh copy by Ii rather than using a row's data; a null result shows the no-data
	 * notice, and server errors are reported rather than thrown.
	 */
	public static void showDetailUI(Component parent, Integer Ii) {
		try {
			ZipCodeTaxVO vo = CompanySettingServerActionManager.getInstance()
					.getZipCodeTaxByPK(Ii);
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				TaxAccountUI ui = new TaxAccountUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	public static ClientUI createUpdateUI(Component parent, ZipCodeTaxVO vo) {
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		UWTaxAccountsUI pane1 = new UWTaxAccountsUI(vo);
		steps.add(pane1);
		UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
			// Saves the edited VO, then reads it back by its Ii, so the returned object is what
			// the server stored rather than the local copy.
			public Object submitToServer() throws ServerActionException {
				CompanySettingServerActionManager.getInstance()
						.updateZipCodeTax((ZipCodeTaxVO) this.vo);
				return CompanySettingServerActionManager.getInstance()
						.getZipCodeTaxByPK(((ZipCodeTaxVO) this.vo).getIi());
			}

			public ClientUI getDetailUI() {
				return new TaxAccountUI();
			}
		};
		return UpdateUIFactory
				.createUpdateUI(
						CompanySettingsUtil.getString("TaxAccountsActionmanager.UpdateTaxAccount"),
						steps, finishAction);
	}
}
