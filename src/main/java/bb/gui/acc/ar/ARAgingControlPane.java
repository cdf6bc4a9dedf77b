/*
 * Criteria panel for the receivable aging reports. It holds include and exclude customer ID lists,
 * a sub-address flag, an optional as-of date, and a choice of four report views. The Detail button
 * calls doDetail, which passes control to one builder per selected view; each builder creates a
 * list or tree UI and shows it as a main-window tab. The list builders capture the ID arrays and
 * the sub-address flag when the button is clicked. Their anonymous query methods, however, read
 * the as-of checkbox and date from this pane on every server call. doNone also copies the criteria
 * into the report's own upper pane and closes the window holding this panel.
 */
package bb.gui.acc.ar;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CustomerVendorIDsPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class ARAgingControlPane extends JPanel
{
	private CustomerVendorIDsPane txtExcludeIDS = new CustomerVendorIDsPane();
	private CustomerVendorIDsPane txtIncludeIDS = new CustomerVendorIDsPane();
	/**
	 * "None" starts selected, so doDetail falls through to the summary report unless another view
	 * is chosen.
	 */
	private JRadioButton txtNone = new JRadioButton(AccountingUtil.getString("ARAgingControlPane.None"), true);//$NON-NLS-1$
	private JRadioButton txtInvoice = new JRadioButton(AccountingUtil.getString("ARAgingControlPane.Invoice"));//$NON-NLS-1$
	private JRadioButton rbTreeView = new JRadioButton(AccountingUtil.getString("ARAgingControlPane.TreeView"));//$NON-NLS-1$
	private JRadioButton txtLineItem = new JRadioButton(AccountingUtil.getString("ARAgingControlPane.LineItem"));//$NON-NLS-1$
	private BB2UIButton btnDetail = new BB2UIButton(AccountingUtil.getString("ARAgingControlPane.Detail"));//$NON-NLS-1$
	/**
	 * When checked, the server queries receive true for the as-of flag together with txtDate's
	 * selected date.
	 */
	private JCheckBox txtASof = new JCheckBox(AccountingUtil.getString("ARAgingControlPane.ASOF"));//$NON-NLS-1$
	private JCheckBox includeSubaddress = new JCheckBox(AccountingUtil.getString("ARAgingControlPane.IncludeSubaddress"));//$NON-NLS-1$
	private JDatePicker txtDate = new JDatePicker();

	public ARAgingControlPane()
	{
		// -2.0 is the preferred size, -1.0 fills the remaining space
		this.setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0, -2.0 },
				new double[] { -2.0, -2.0, -2.0 }, 5, 5));
		// Padding of 10 on the top, left and right, and none on the bottom.
		this.setBorder(new EmptyBorder(10, 10, 0, 10));
		this.add(new JLabel(AccountingUtil.getString("ARAgingControlPane.Include")), "0,0");//$NON-NLS-1$//$NON-NLS-2$
		this.add(txtIncludeIDS, "1,0");//$NON-NLS-1$
		this.add(new JLabel(AccountingUtil.getString("ARAgingControlPane.Exclude")), "2,0");//$NON-NLS-1$//$NON-NLS-2$
		this.add(txtExcludeIDS, "3,0");//$NON-NLS-1$
		this.add(includeSubaddress, "4,0");
		// The note label spans columns 0 to 1 of row 1 and is aligned left and top.
		this.add(new JLabel(AccountingUtil.getString("ARAgingControlPane.Note")), "0,1,1,1,l,t");		//$NON-NLS-1$ //$NON-NLS-2$
		// Nested grid for the report controls: the first row holds Detail and the four view
		// buttons, and the second row holds the as-of checkbox and the date, which spans columns 1
		// to 3.
		JPanel asPane = new JPanel(new TableLayoutEx(new double[] { -2.0, -2.0, -2.0, -2.0, -1.0 }, new double[] { -2.0,
				-2.0 }, 5, 0));
		this.add(asPane, "2,1,3,1");//$NON-NLS-1$ 
		asPane.add(btnDetail, "0,0");//$NON-NLS-1$
		asPane.add(txtNone, "1,0");//$NON-NLS-1$
		asPane.add(rbTreeView, "2,0");//$NON-NLS-1$
		asPane.add(txtInvoice, "3,0");//$NON-NLS-1$
		asPane.add(txtLineItem, "4,0");//$NON-NLS-1$
		asPane.add(txtASof, "0,1");//$NON-NLS-1$
		asPane.add(txtDate, "1,1,3,1");//$NON-NLS-1$

		// Grouping the four radio buttons keeps exactly one view selected at a time.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(txtNone);
		buttonGroup.add(rbTreeView);
		buttonGroup.add(txtInvoice);
		buttonGroup.add(txtLineItem);

		btnDetail.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				doDetail();
			}
		});
		ClientUtil.setupEnterKey(this, btnDetail);
	}

	/**
	 * Checks the views in a fixed order. If tree view, invoice and line item are all unselected,
	 * the summary report is built.
	 */
	protected void doDetail()
	{
		if (rbTreeView.isSelected())
		{
			doTreeView();
		}
		else if (txtInvoice.isSelected())
		{
			doInvoice();
		}
		else if (txtLineItem.isSelected())
		{
			doLine();
		}
		else
		{
			doNone();

		}
	}

	private void doNone()
	{
		// The ID arrays and the sub-address flag are copied into finals here, so later edits to
		// the panel do not change this report's queries.
		final String[] includeIds = getTxtIncludeIDS().getIDs();
		final String[] excludeIds = getTxtExcludeIDS().getIDs();
		final boolean showSubaddress = includeSubaddress.isSelected();
		// The summary list needs three server calls, all with the same criteria: a total row count
		// for paging, one page of rows from firstIndex for length rows, and the totals for the
		// info pane.
		ARAgingListUI ui = new ARAgingListUI()
		{
			public int getTotalCount() throws ServerActionException
			{
				// txtASof and txtDate are read when the query runs, not when the report is built.
				return AccountingServerActionManager.getInstance().getAgingARsCount(includeIds, excludeIds, showSubaddress, txtASof.isSelected(), txtDate.getSelectedDate());
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAgingARs(includeIds, excludeIds, showSubaddress, txtASof.isSelected(), txtDate.getSelectedDate(), firstIndex, length);
			}

			public Object getInfoPaneData() throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAccountAgingTotalResult(includeIds, excludeIds, showSubaddress, txtASof.isSelected(), txtDate.getSelectedDate());
			}

		};
		// A failed initial load is reported to the user, but the report tab is still built and
		// shown.
		try
		{
			ui.initData();
		}
		catch (Exception e)
		{
			ClientUtil.showException(this, e);
		}
		// The report's upper pane is filled with the same filters and flags, so the opened tab
		// reflects the criteria that produced it.
		ARAgingReportUI agingUI = new ARAgingReportUI(ui);
		agingUI.getUpPane().getTxtExcludeIDS().setText(getTxtExcludeIDS().getText());
		agingUI.getUpPane().getTxtIncludeIDS().setText(getTxtIncludeIDS().getText());
		agingUI.getUpPane().getTxtASof().setSelected(txtASof.isSelected());
		agingUI.getUpPane().getIncludeSubaddress().setSelected(includeSubaddress.isSelected());
		agingUI.getUpPane().getTxtDate().setSelectedDate(txtDate.getSelectedDate());
		agingUI.getMainPane().add(ui.getMainPaneWithoutTitle());
		agingUI.setTitle(AccountingUtil.getString("ARAgingControlPane.AccountsReceivableSummaryAgingReport"));//$NON-NLS-1$
		AbstractMainUI.getInstance().showTab(agingUI);
		// The window holding this control panel is closed after the tab opens, if one is found.
		ClientUI parent = ClientUtil.getClientUIForComponent(this);
		if (parent != null)
		{
			parent.dispose();
		}

	}

	/**
	 * Builds the line-item aging list. The same localized text is used for both its title and its
	 * header.
	 */
	private void doLine()
	{
		final String[] includeIds = getTxtIncludeIDS().getIDs();
		final String[] excludeIds = getTxtExcludeIDS().getIDs();
		final boolean showSubaddress = includeSubaddress.isSelected();
		ARAgingInvoiceItemListResultUI ui = new ARAgingInvoiceItemListResultUI()
		{

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAgingARItems(includeIds, excludeIds, showSubaddress, txtASof.isSelected(), txtDate.getSelectedDate(), firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAgingARItemsCount(includeIds, excludeIds, showSubaddress, txtASof.isSelected(), txtDate.getSelectedDate());

			}
		};
		ui
				.setTitle(AccountingUtil
						.getString("ARAgingControlPane.AccountsReceivableAgingReportLineItemDetails"));//$NON-NLS-1$
		ui.setHeaderTitle(AccountingUtil.getString("ARAgingControlPane.AccountsReceivableAgingReportLineItemDetails"));//$NON-NLS-1$
		AbstractMainUI.getInstance().showTab(ui);
	}

	/**
	 * Builds the per-invoice aging list, which pages through receivables matching the captured ID
	 * sets.
	 */
	private void doInvoice()
	{
		final String[] includeIds = getTxtIncludeIDS().getIDs();
		final String[] excludeIds = getTxtExcludeIDS().getIDs();
		final boolean showSubaddress = includeSubaddress.isSelected();
		ARAgingInvoiceByIdListUI ui = new ARAgingInvoiceByIdListUI()
		{
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				Collection co = AccountingServerActionManager.getInstance().findARbyAddressIdSet(includeIds, excludeIds, showSubaddress, txtASof.isSelected(), txtDate.getSelectedDate(), firstIndex, length);
				return co;

			}

			public int getTotalCount() throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getARCountByAddressIdSet(includeIds, excludeIds, showSubaddress, txtASof.isSelected(), txtDate.getSelectedDate());
			}

		};
		ui.setTitle(AccountingUtil.getString("ARAgingControlPane.AccountsReceivableAgingReportDetails"));//$NON-NLS-1$
		ui.setHeaderTitle(AccountingUtil.getString("ARAgingControlPane.AccountsReceivableAgingReportDetails"));//$NON-NLS-1$
		AbstractMainUI.getInstance().showTab(ui);
	}

	/**
	 * Unlike the list builders, the tree view receives every criterion as a value at click time,
	 * including the as-of flag and date.
	 */
	private void doTreeView()
	{
		final String[] includeIds = getTxtIncludeIDS().getIDs();
		final String[] excludeIds = getTxtExcludeIDS().getIDs();
		ARAgingInvoiceTreeViewUI ui = new ARAgingInvoiceTreeViewUI(includeIds, excludeIds, includeSubaddress.isSelected(), txtASof.isSelected(), txtDate.getSelectedDate());
		AbstractMainUI.getInstance().showTab(ui);

	}


	public CustomerVendorIDsPane getTxtExcludeIDS()
	{
		return txtExcludeIDS;
	}

	public CustomerVendorIDsPane getTxtIncludeIDS()
	{
		return txtIncludeIDS;
	}

	public JCheckBox getTxtASof()
	{
		return txtASof;
	}

	public JDatePicker getTxtDate()
	{
		return txtDate;
	}

	public JRadioButton getTxtInvoice()
	{
		return txtInvoice;
	}

	public JRadioButton getTxtLineItem()
	{
		return txtLineItem;
	}

	public JRadioButton getTxtNone()
	{
		return txtNone;
	}

	public JCheckBox getIncludeSubaddress()
	{
		return includeSubaddress;
	}

	/**
	 * Replaces only the field reference; the checkbox already added to the layout at construction
	 * is not swapped.
	 */
	public void setIncludeSubaddress(JCheckBox includeSubaddress)
	{
		this.includeSubaddress = includeSubaddress;
	}

}
