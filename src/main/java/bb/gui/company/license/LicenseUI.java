/*
 * Shows the current license's properties in a two-column property/value table and opens an update
 * wizard when the update button is pressed. The constructor reads the parsed properties from
 * LicenseUtil. If that throws, the table stays empty and the error is shown later on the event
 * thread. updateVO builds a one-step update UI around UWLicenseUI, which stores the validated
 * license bytes into the company VO. The finish action then sends those bytes to the server,
 * clears LicenseUtil's cache and opens a fresh LicenseUI.
 */
package bb.gui.company.license;

import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.ExceptionWorker;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdatePane;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import twaver.ElementAttribute;

public class LicenseUI extends ClientUI implements DetailUI {
	JPanel mainPane = new JPanel(new BorderLayout());
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,edit|close");
	HyperElementTable table = new HyperElementTable();

	public LicenseUI(final Component parent) {
		this.setTitle(CompanySettingsUtil
				.getString("CompanySettingHomePage.License"));
		add(windowButtonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		ArrayList<ElementAttribute> cps = new ArrayList<ElementAttribute>();
		// The "property" and "value" keys registered here are the client-property names each row
		// node sets below.
		cps.add(HyperElementTable.createClientProperty("property",
				CompanySettingsUtil.getString("LicenseUI.Property")));
		cps.add(HyperElementTable.createClientProperty("value",
				CompanySettingsUtil.getString("LicenseUI.Value")));
		table.registerElementClassAttributes(cps);
		table.initExtendColumn();

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		// Stays null when reading fails, which skips the row loop below.
		HashMap map = null;
		try {
			map = LicenseUtil.getLicenseProperties();
		} catch (final Exception ex) {
			// The message is deferred to the event thread, so it appears after the constructor
			// returns, and parent is passed to ClientUtil.showMessage.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					ExceptionWorker worker = new ExceptionWorker(ex);
					String message = CompanySettingsUtil
							.getString("LicenseUI.CanNotRead")
							+ worker.getMessage();
					ClientUtil.showMessage(parent, message);
				}
			});

		}
		if (map != null) {
			// HashMap iteration order is unspecified, so the rows appear in no fixed order.
			Iterator keys = map.keySet().iterator();
			while (keys.hasNext()) {
				Object property = keys.next();
				Object value = map.get(property);
				BB2Node node = new BB2Node();
				node.putClientProperty("property", property);
				node.putClientProperty("value", value);
				table.getDataBox().addElement(node);
			}
		}

		
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						updateVO();
					}
				});
	}

	/**
	 * The VO is ignored; the table content comes only from LicenseUtil.
	 */
	public void setVO(CompanyVO vo) {
	}

	@Override
	public Object retrieveVO(Object obj) throws ServerActionException {
		// Ignores its argument and fetches the company settings from the server on each call.
		return CompanySettingServerActionManager.getInstance()
				.getCompanySettings();
	}

	@Override
	public Object getLookUpPK(String id) {
		return null;
	}

	private void updateVO() {
		try {
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			// The step pane fills in the current license text in its own constructor.
			UWLicenseUI stepPane = new UWLicenseUI();
			// This same VO is handed to the step pane, which writes the new license into it in
			// beforeLeave, and to the finish action, so submitToServer sends the edited license.
			final CompanyVO vo = CompanySettingServerActionManager
					.getInstance().getCompanySettings();
			stepPane.setVO(vo);
			steps.addElement(stepPane);
			final LicenseUI ui = this;
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, ui) {
				@Override
				public ClientUI getDetailUI() throws Exception {
					// A new LicenseUI is built after finishing, so its table re-reads the license
					// properties.
					return new LicenseUI(AbstractMainUI.getInstance());
				}

				@Override
				public Object submitToServer() throws Exception {
					CompanyVO companyVO = (CompanyVO) this.vo;
					CompanySettingServerActionManager.getInstance()
							.updateLicense(companyVO.getLicense());
					// Clearing the cache makes the next LicenseUtil read fetch and re-validate the
					// license from the server instead of returning the old map.
					LicenseUtil.clearCache();
					return companyVO;
				}
			};
			ClientUI updateUI = UpdateUIFactory.createUpdateUI(
					CompanySettingsUtil.getString("UWLicenseUI.Title"), steps,
					finishAction);
			ClientUtil.removeUpdateUIScrollPane((UpdatePane) updateUI,
					stepPane);
			AbstractMainUI.getInstance().showTab(updateUI);
		} catch (Exception ex) {
			// Any failure, such as fetching the settings or the UpdatePane cast, is shown against
			// this panel, and no tab is opened.
			ClientUtil.showException(this, ex);
		}
	}
}
