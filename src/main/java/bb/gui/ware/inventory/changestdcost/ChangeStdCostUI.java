/*
 * Displays one standard-cost change worksheet with its general fields, an item list tab and a
 * comments tab, and offers the actions its status allows. setVO loads a worksheet: it fills every
 * pane and sets which buttons are visible or enabled from the status and variance amount. The
 * update, commit and carry-variance handlers all read the stored vo, so setVO must have run before
 * any of them fires. Commit and carry-variance both ask for confirmation and then call the
 * accounting server with the worksheet number. Commit then clicks the refresh button, while
 * carry-variance opens the general-ledger entry the server returns.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.RefreshAction;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class ChangeStdCostUI extends ClientUI implements DetailUI,
		PrintableDetailUI
{
	private ChangeStdCostGeneralPane generalPane = new ChangeStdCostGeneralPane();
	/**
	 * Worksheet currently shown; null until setVO is called, and every button handler dereferences
	 * it.
	 */
	private ChangeStdCostWorkSheetVO vo = null;
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,edit,add|close");
	/**
	 * The item list gets this window as its owner; setVO shows or hides its edit, add and delete
	 * buttons.
	 */
	private ChangeStdCostItemListUI itemListUI = new ChangeStdCostItemListUI(
			this);
	private BB2UIButton btnCommitWorkSheet = new BB2UIButton(WareHouseUtil
			.getString("ChangeStdCostUI.CommitWorkSheet"));
	private BB2UIButton btnOverCarryingVariance = new BB2UIButton(WareHouseUtil
			.getString("ChangeStdCostUI.OvercarryingVariance"));
	private JTextArea txtComments = new JTextArea();

	/**
	 * Builds the layout and wires the listeners; no worksheet is loaded until setVO is called.
	 */
	public ChangeStdCostUI()
	{
		init();
		ClientUtil.setupWindow(this);
	}

	private void init()
	{
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout());
		JPanel topPane = new JPanel(new BorderLayout());

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		topPane.add(generalPane);
		mainPane.add(topPane, BorderLayout.NORTH);

		JTabbedPane tabPane = new JTabbedPane();

		tabPane.add(WareHouseUtil.getString("ChangeStdCostUI.Items"), itemListUI
				.getMainPaneWithoutTitle());
		tabPane.add(WareHouseUtil.getString("ChangeStdCostUI.Comments"),
				new JScrollPane(txtComments));

		mainPane.add(tabPane);
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		add(mainPane);
		add(buttonPane, BorderLayout.SOUTH);

		// Opens an update tab for the number of the worksheet shown, so vo must already be set.
		buttonPane.getUpdateButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				AbstractMainUI.getInstance().showTab(
						ChangeStdCostActionManager.createUpdateUI(
								ChangeStdCostUI.this, vo.getIi()));
			}
		});

		// Opens the add tab for a new worksheet; it does not depend on the one shown.
		buttonPane.getAddButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				AbstractMainUI.getInstance().showTab(
						ChangeStdCostActionManager.createAddUI());
			}
		});

		btnCommitWorkSheet.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				commitWorkSheet();
			}
		});

		btnOverCarryingVariance.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				overCarryingVariance();
			}
		});

		// The two worksheet actions sit in the left part of the button pane, apart from the
		// standard buttons.
		buttonPane.getLeftButtonPane().add(btnCommitWorkSheet);
		buttonPane.getLeftButtonPane().add(btnOverCarryingVariance);

		// Comments are display-only here; taking a JLabel's colours makes the area look like plain
		// text rather than an input field.
		txtComments.setEditable(false);
		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		txtComments.setForeground(new JLabel().getForeground());
		txtComments.setBackground(new JLabel().getBackground());
	}

	/**
	 * Loads a worksheet into every part of the window. Status checks are exact and case-sensitive:
	 * OPEN shows the update, item edit/add/delete and commit controls; COMMITTED shows only the
	 * carry-variance button; any other status hides all of them and disables update. The item list
	 * gets the worksheet number before its refresh, so that refresh loads this worksheet's lines.
	 */
	public void setVO(ChangeStdCostWorkSheetVO vo)
	{
		this.vo = vo;
		setTitle(WareHouseUtil.getString("ChangeStdCostUI.Title", ""
				+ vo.getIi()));
		generalPane.setVO(vo);
		txtComments.setText(vo.getComments());
		itemListUI.setWorkSheetNumber(vo.getIi());
		itemListUI.refresh();

		buttonPane.getUpdateButton().setEnabled("OPEN".equals(vo.getStatus()));

		itemListUI.getOperationPane().getEditButton().setVisible(
				"OPEN".equals(vo.getStatus()));
		itemListUI.getOperationPane().getAddButton().setVisible(
				"OPEN".equals(vo.getStatus()));
		itemListUI.getOperationPane().getDeleteButton().setVisible(
				"OPEN".equals(vo.getStatus()));

		btnCommitWorkSheet.setVisible("OPEN".equals(vo.getStatus()));

		// Status sets only visibility and the block below sets only the enabled state, so a
		// committed worksheet with zero variance shows a disabled button.
		btnOverCarryingVariance
				.setVisible("COMMITTED".equals(vo.getStatus()));

		// A zero variance leaves nothing to carry over, so the button is disabled. compareTo is
		// used instead of equals so that values such as 0.00 also count as zero. A later call
		// with a nonzero variance enables it again.
		if (vo.getVarianceAmount().compareTo(BigDecimal.ZERO) == 0)
		{
			btnOverCarryingVariance.setEnabled(false);
			btnOverCarryingVariance.setToolTipText(WareHouseUtil
					.getString("RollUpBomStdCostUI.CommitWorkSheetToolTip"));
		}
		else
		{
			btnOverCarryingVariance.setEnabled(true);
			btnOverCarryingVariance.setToolTipText(null);
		}

	}

	/**
	 * Commits after a Yes/No warning. Any answer other than Yes, including closing the dialog,
	 * aborts. On success it clicks the refresh button to update the window. A server failure is
	 * shown and nothing else changes.
	 */
	private void commitWorkSheet()
	{
		int result = CommonUI.showWarningConfirm(this, WareHouseUtil
				.getString("ChangeStdCostUI.CommitWorkSheetMesage"),
				JOptionPane.YES_NO_OPTION);
		if (result != JOptionPane.YES_OPTION)
			return;

		try
		{
			AccountingServerActionManager.getInstance()
					.commitChangeStdCostWorkSheet(vo.getIi());
			buttonPane.getRefreshButton().doClick();
		} catch (ServerActionException e)
		{
			ClientUtil.showException(this, e);
		}

	}

	/**
	 * Carries over the variance after the same kind of confirmation. The server returns a
	 * general-ledger number. It is final so that the anonymous refresh action can open that
	 * entry's update tab through WindowUtil.invokeRefresh.
	 */
	private void overCarryingVariance()
	{
		int result = CommonUI.showWarningConfirm(this, WareHouseUtil
				.getString("ChangeStdCostUI.OverCarryingVarianceMesage"),
				JOptionPane.YES_NO_OPTION);
		if (result != JOptionPane.YES_OPTION)
			return;

		try
		{
			final String glNumber = AccountingServerActionManager.getInstance()
					.overCarryingChangeStdCostWorkSheet(vo.getIi());
			WindowUtil.invokeRefresh(this, new RefreshAction()
			{
				public void actionPerformed()
				{
					AbstractMainUI.getInstance().showTab(
							GLActionManager.createUpdateUI(ChangeStdCostUI.this,
									glNumber));
				}
			});

		} catch (ServerActionException e)
		{
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * Lookup by text is not supported; always returns null.
	 */
	public Object getLookUpPK(String text)
	{
		return null;
	}

	/**
	 * Fetches the worksheet again from the server by the number of the worksheet already shown;
	 * the key argument is not used.
	 */
	public Object retrieveVO(Object key) throws ServerActionException
	{
		return AccountingServerActionManager.getInstance()
				.getChangeStdCostWorkSheet(vo.getIi());
	}

	/**
	 * Uses the refresh button, so a programmatic refresh takes the same path as a user click.
	 */
	public void refresh()
	{
		buttonPane.getRefreshButton().doClick();
	}

	public ChangeStdCostWorkSheetVO getVO()
	{
		return vo;
	}

	public TemplateGenerator getConcretGenerator()
	{
		return new ChangeStdCostPrintGenerator(this);
	}

	/**
	 * No print setting pane for this window; always returns null.
	 */
	public PrintSettingPane getConcretSettingPane()
	{
		return null;
	}

	/**
	 * Print data is a one-element array holding the worksheet shown.
	 */
	public Object[] getTemplatePrintData()
	{
		return new Object[]
		{ vo };
	}
}
