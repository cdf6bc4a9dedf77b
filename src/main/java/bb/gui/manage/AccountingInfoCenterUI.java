package bb.gui.manage;

import bb.common.AccountInfoCenterResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class contains the main GUI implementation for AccountingInfoCenter.
 * This is the panel where operator can view accounts receivable, payable and associated information.
 * 
 */
public class AccountingInfoCenterUI extends ClientUI implements DetailUI
{
	/**
	 * Button layout spec: help and refresh, then close.
	 */
	private ButtonPane windowButtonPane;
	private JPanel mainPane = new JPanel();
	private JPanel dataPane = new JPanel();
	/**
	 * Built once with this window; setVO only adds result rows into it.
	 */
	private AccountingInfoCenterPane centerPane = new AccountingInfoCenterPane();

	public AccountingInfoCenterUI()
	{
		init();
	}

	void init()
	{
		windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close"); //$NON-NLS-1$

		dataPane.setLayout(new BorderLayout());
		dataPane.add(centerPane, BorderLayout.CENTER);

		mainPane.setLayout(new BorderLayout());
		// Padding of 10 pixels on the top, left and right, and none at the bottom, applied to both
		// the outer pane and the data pane.
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		dataPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		JScrollPane scrollPane = new JScrollPane(dataPane);
		// Speeds up mouse-wheel scrolling, which is otherwise slow with the default unit
		// increment.
		scrollPane.getVerticalScrollBar().setUnitIncrement(10);
		mainPane.add(scrollPane, BorderLayout.CENTER);

		add(windowButtonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);

		setTitle(ManagementUtil.getString("ManagementHomePageAccountingPane.AccountinginfoBox")); //$NON-NLS-1$
	}

	/**
	 * Passes the result to the center pane and then sets up the window. Each call appends rows
	 * rather than replacing them.
	 */
	public void setVO(AccountInfoCenterResult vo)
	{
		centerPane.setVO(vo);
		ClientUtil.setupWindow(this);
	}

	/**
	 * Returns the centerPane.
	 * 
	 * @return AccountingInfoCenterPane
	 */
	public JPanel getCenterPane()
	{
		return centerPane;
	}
	
	/**
	 * No lookup is supported; always returns null.
	 */
	public Object getLookUpPK(String text)
	{
		return null;
	}
	
	/**
	 * Retrieves the accounting info center result from the server; the key is ignored.
	 */
	public Object retrieveVO(Object key) throws ServerActionException
	{
		return ManageServerActionManager.getInstance().getAccountInfoCenterResult();
	}

}
