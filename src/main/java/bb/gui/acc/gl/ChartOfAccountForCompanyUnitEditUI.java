/*
 * Provides an edit window over the account-to-company-unit tree table, in which each checkbox
 * change is sent to the server at once. Ticking a unit for an account adds that pair and every
 * pair formed by that account or any ancestor account with that unit or any ancestor unit up to
 * "0", ticking the matching boxes. Unticking deletes only the one pair. The initing flag silences
 * the data-box listener while the code sets properties itself, so loading, automatic ticks and
 * rollbacks are not sent back. OK opens a ChartOfAccountForCompanyUnitUI tab loaded through
 * retrieveVO(null) and closes this window.
 */
package bb.gui.acc.gl;

import bb.common.CompanyUnitAccountPK;
import bb.common.CompanyUnitAccountVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelwithWarnButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import twaver.Element;
import twaver.TWaverUtil;

public class ChartOfAccountForCompanyUnitEditUI 
extends ClientUI
{
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok");

	private AccountForCompanyUnitTreeTable table = new AccountForCompanyUnitTreeTable(true);

	private boolean initing = false;

	public ChartOfAccountForCompanyUnitEditUI()
	{
		init();		
		ClientUtil.setupWindow(this);
	}

	private void init()
	{
		buttonPane.getRightButtonPane().add(new CancelwithWarnButton());
		buttonPane.setUpdateBackground();
		setLayout(new BorderLayout(0, 5));
		add(buttonPane, BorderLayout.SOUTH);

		JPanel centerPane = new JPanel();
		centerPane.setBackground(ColorStore.BACKGROUND_UPDATE_UI);
		this.setBackground(ColorStore.BACKGROUND_UPDATE_UI);
		centerPane.setLayout(new BorderLayout());
		centerPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		add(centerPane);

		centerPane.add(new JScrollPane(table),BorderLayout.CENTER);
		
		this.setTitle(AccountingUtil.getString("ChartOfAccountForCompanyUnitEditUI.ChartofAccounts"));

		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (!initing)
					commitChange(evt);
			}
		});
		
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateMe();
			}
		});
	}

	private void commitChange(PropertyChangeEvent evt) {
		String propertyName = evt.getPropertyName();
		// Only client-property changes (the "CP:" prefix) that carry a Boolean are handled; the
		// property name returned by TWaverUtil is used as the unit ID.
		if (propertyName.startsWith("CP:") && evt.getNewValue() instanceof Boolean) {
			String unitID = TWaverUtil.getPropertyName(evt);
			Element element = (Element)evt.getSource();
			String accountID = element.getID().toString();
			boolean add = (Boolean)evt.getNewValue();
			try {
				if (add) {
					checkParentAccount(element, unitID);
				} else {
					CompanyUnitAccountPK pk = new CompanyUnitAccountPK(unitID, accountID);
					CompanySettingServerActionManager.getInstance().deleteCompanyUnitAccount(pk);
				}
			} catch (ServerActionException ex) {
				ClientUtil.showException(this, ex);
				// On a server error, the checkbox is put back to its old value, with initing set
				// so that the rollback is not committed in turn.
				initing = true;
				element.putClientProperty(unitID, evt.getOldValue());
				initing = false;
			}
		}
	}

	/**
	 * Walks from the changed account up through getParent until it returns null, checking each
	 * account against the whole unit chain. Example: for account A under P and unit 0.1.2, it
	 * checks (0.1.2, A), (0.1, A), (0.1.2, P), (0.1, P).
	 */
	private void checkParentAccount(Element element, String unitID) throws ServerActionException {
		if (element == null) {
			return;
		}
		String accountID = element.getID().toString();
		
		checkParentCompanyUnit(unitID, accountID);
		
		checkParentAccount(element.getParent(), unitID);
	}

	/*
	 * Recursively walks up the unit hierarchy, dropping the last dot-separated
	 * part of the unit ID until the root unit "0" is reached.
	 */
	private void checkParentCompanyUnit(String unitID, String accountID) throws ServerActionException {
		// Unit "0" is never stored and ends the walk; any other ID without a dot makes
		// substring(0, -1) throw StringIndexOutOfBoundsException.
		if (unitID.equalsIgnoreCase("0")) {
			return;
		}
		
		CompanyUnitAccountPK pk = new CompanyUnitAccountPK(unitID, accountID);
		boolean needAdd = !CompanySettingServerActionManager.getInstance().isCompanyUnitAccountExistent(pk);
		
		if (needAdd) {
			CompanyUnitAccountVO accountVO = new CompanyUnitAccountVO(pk);
			CompanySettingServerActionManager.getInstance().addCompanyUnitAccount(accountVO);
			
			initing = true;
			// The newly added pair is ticked in the table without firing commitChange.
			table.getDataBox().getElementByID(accountID).putClientProperty(unitID, true);
			initing = false;
		}
		checkParentCompanyUnit(unitID.substring(0, unitID.lastIndexOf('.')), accountID);
	}
	
	
	public void setVO(ArrayList vo) throws ServerActionException
	{
		// Loading sets every checkbox, so the listener stays muted for the whole load.
		initing = true;
		table.setVO(vo);
		initing = false;
	}
	
	private void updateMe()
	{
		ChartOfAccountForCompanyUnitUI ui =  new ChartOfAccountForCompanyUnitUI();
		try {
	    	// The tab is shown and this window disposed only when retrieval succeeds; otherwise
	    	// the error is shown and this window stays open.
	    	ui.setVO((ArrayList)ui.retrieveVO(null));
	    	AbstractMainUI.getInstance().showTab(ui);
	    	this.dispose();
		}catch (ServerActionException e){
			ClientUtil.showException(this, e);
		}
	}
}
