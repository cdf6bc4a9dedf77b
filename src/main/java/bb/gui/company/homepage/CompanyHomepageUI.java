package bb.gui.company.homepage;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import twaver.Element;

/**
 * The company homepage as the users see it: the saved page is read from the server into a
 * read-only network, and the edit button opens the editor on the sub page shown.
 */
public class CompanyHomepageUI extends ClientUI {

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh@false,edit|close");

	private HomepageNetwork network = new HomepageNetwork();

	private byte[] data = null;

	public CompanyHomepageUI() {
		setTitle(CompanySettingsUtil.getString("CompanyHomePage.CompanyHomePage"));
		setLayout(new BorderLayout());
		network.getToolbar().setVisible(false);
		add(network, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getRefreshButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadData();
			}
		});
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				update_Action();
			}
		});
		loadData();
	}

	/**
	 * Reads the saved homepage; a server or parse error is shown and leaves the page empty.
	 */
	private void loadData() {
		network.getDataBox().clear();
		try {
			data = CompanySettingServerActionManager.getInstance().getCompanyHome();
			if (data != null && data.length != 0) {
				ClientUtil.setDataBoxByJarDataForHomePage(network.getDataBox(), data);
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		} catch (IOException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * Opens the editor on the saved page, at the sub page shown here ("myId" of the sub network).
	 */
	private void update_Action() {
		Object id = null;
		Element current = network.getCurrentSubNetwork();
		if (current != null) {
			id = current.getClientProperty("myId"); //$NON-NLS-1$
		}
		CompanyHomepageUpdatePane ui = new CompanyHomepageUpdatePane(data, id);
		AbstractMainUI.getInstance().showTab(ui);
		dispose();
	}
}
