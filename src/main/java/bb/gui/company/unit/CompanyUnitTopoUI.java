/*
 * A client window that shows the company unit topology with the list-view button and account
 * exploring enabled. init loads the data once and adds a detail button that opens the selected
 * unit's detail UI. The DetailUI methods do no work here, because the pane loads its own data.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import twaver.Element;

/**
 * UI for showing Topo diagram of company units and chart of accounts
 * 
 */
public class CompanyUnitTopoUI extends ClientUI implements DetailUI {
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh|close");
	/**
	 * Both flags are on: the list-view button is visible and double-clicking a unit loads its
	 * accounts.
	 */
	private CompanyUnitTopoPane networkPane = new CompanyUnitTopoPane(true, true);
	private BB2UIButton btnShowDetail = new BB2UIButton(CompanySettingsUtil
			.getString("CompanyUnitTopoUI.DetailButton"));

	public CompanyUnitTopoUI() throws ServerActionException {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(CompanySettingsUtil.getString("CompanyUnitTopoUI.Super"));
		JPanel centerPane = new JPanel(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		centerPane.add(networkPane, BorderLayout.CENTER);

		this.add(centerPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);

		buttonPane.getLeftButtonPane().add(btnShowDetail);
		btnShowDetail.setIcon(IconStore.SEARCH_ICON);
		// A load failure is reported to the user, and the window is still built with whatever the
		// pane holds.
		try {
			networkPane.installData();
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
		btnShowDetail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Acts only when exactly one element is selected, so lastElement is that element.
				// Because the network selects only nodes, it is a unit or account node.
				if (networkPane.getNetwork().getDataBox().getSelectionModel()
						.size() == 1) {
					Element element = networkPane.getNetwork().getDataBox()
							.getSelectionModel().lastElement();
					showCompanyUnitUI(element);
				}
			}
		});
	}

	public void setVO(Object o) {
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		return new Object();
	}

	@Override
	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * Opens the detail UI for the company unit of the given element
	 */
	private void showCompanyUnitUI(Element element) {
		// Only a company unit opens a detail view; a selected account node does nothing.
		if (element.getUserObject() instanceof CompanyUnitVO) {
			CompanyUnitVO vo = (CompanyUnitVO) element.getUserObject();
			CompanyUnitActionManager.showCompanyUnitUI(this, vo.getId());
		}
	}
}
