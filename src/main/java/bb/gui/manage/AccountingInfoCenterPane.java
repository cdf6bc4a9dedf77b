/*
 * Builds the accounting info center panel: four receivable and payable sections, each made of a
 * link button, a Count/Currency/Total header and a three-column grid, followed by a grid of report
 * buttons. The constructor lays out the sections empty. setVO later fills each grid from the
 * matching item set of an AccountInfoCenterResult, one row per currency, sorted by the currency
 * string. Most report buttons create a report UI, fetch its data from
 * AccountingServerActionManager on a new thread while the shared WaitingUI is visible, then on the
 * Swing event thread either fill and show the tab or dispose the UI.
 */
package bb.gui.manage;

import bb.common.AccountInfoCenterItemResult;
import bb.common.AccountInfoCenterResult;
import bb.common.BalanceSheetSideBySideResult;
import bb.common.ClosingStatementResult;
import bb.common.ProfitLossStatementResult;
import bb.common.TwelveMonthCashFlowReportResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APHomePageDueSearchPane;
import bb.gui.acc.ap.APHomePageOpenSearchPane;
import bb.gui.acc.ar.ARHomePageDueSearchPane;
import bb.gui.acc.ar.ARHomePageOpenSearchPane;
import bb.gui.acc.gl.category.AccountCategoryReportAdvanceUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LinkButton;
import bb.gui.swing.SingleFiledLayout;
import bb.gui.swing.WaitingUI;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * This is a utility class used by AccountingInfoCenterUI to setup the interface.
 * 
 */
public class AccountingInfoCenterPane extends JPanel implements DetailUI
{
	/**
	 * Passed as the grace argument of findTwelveMonthCashFlowReport each time the twelve-month
	 * cash flow button is pressed.
	 */
	private final static int GRACE = 10;
	/**
	 * Preferred width in pixels forced on the four link buttons, which still take their height
	 * from the superclass.
	 */
	private final static int BUTTON_WIDTH = 200;

	/**
	 * Holds the report buttons in a three-column grid with as many rows as needed, and is added to
	 * this panel after the four account sections.
	 */
	private JPanel centerPane = new JPanel();
	/**
	 * Each of the four section grids has three columns and open-ended rows, so the Count, Currency
	 * and Total fields that setVO adds in threes wrap into one row per currency.
	 */
	private JPanel arDuePane = new JPanel(new GridLayout(0, 3, 5, 5));
	private JPanel apOpenPane = new JPanel(new GridLayout(0, 3, 5, 5));
	private JPanel apDuePane = new JPanel(new GridLayout(0, 3, 5, 5));
	private JPanel arOpenPane = new JPanel(new GridLayout(0, 3, 5, 5));

	/**
	 * Opens the open-receivables search result as a new tab, and shows any ServerActionException
	 * raised while building it against the clicked component.
	 */
	private LinkButton btAccountsReceivable = new LinkButton()
	{
		@Override
		public void actionPerfomed(Component parent)
		{
			try
			{
				AbstractMainUI.getInstance().showTab(new ARHomePageOpenSearchPane().getSearchResultUI());
			}
			catch (ServerActionException e)
			{
				CommonUI.showException(parent, e);
			}
		}

		// Keeps the superclass height but fixes the width, so all four link buttons line up in
		// their sections.
		@Override
		public Dimension getPreferredSize()
		{
			Dimension size = super.getPreferredSize();
			size.width = BUTTON_WIDTH;
			return size;
		}
	};

	/**
	 * Opens the past-due receivables search result as a tab, with the same error handling as the
	 * open receivables button.
	 */
	private LinkButton btAccountsReceivablePastDue = new LinkButton()
	{

		@Override
		public void actionPerfomed(Component parent)
		{
			try
			{
				AbstractMainUI.getInstance().showTab(new ARHomePageDueSearchPane().getSearchResultUI());
			}
			catch (ServerActionException e)
			{
				CommonUI.showException(parent, e);
			}
		}

		@Override
		public Dimension getPreferredSize()
		{
			Dimension size = super.getPreferredSize();
			size.width = BUTTON_WIDTH;
			return size;
		}
	};

	/**
	 * Opens the open-payables search result as a tab, with the same error handling as the
	 * receivables buttons.
	 */
	private LinkButton btAccountsPayable = new LinkButton()
	{
		@Override
		public void actionPerfomed(Component parent)
		{
			try
			{
				AbstractMainUI.getInstance().showTab(new APHomePageOpenSearchPane().getSearchResultUI());
			}
			catch (ServerActionException e)
			{
				CommonUI.showException(parent, e);
			}
		}

		@Override
		public Dimension getPreferredSize()
		{
			Dimension size = super.getPreferredSize();
			size.width = BUTTON_WIDTH;
			return size;
		}
	};

	/**
	 * Opens the past-due payables search result as a tab, with the same error handling as the
	 * other link buttons.
	 */
	private LinkButton btAccountsPayablePastDue = new LinkButton()
	{
		@Override
		public void actionPerfomed(Component parent)
		{
			try
			{
				AbstractMainUI.getInstance().showTab(new APHomePageDueSearchPane().getSearchResultUI());
			}
			catch (ServerActionException e)
			{
				CommonUI.showException(parent, e);
			}
		}

		@Override
		public Dimension getPreferredSize()
		{
			Dimension size = super.getPreferredSize();
			size.width = BUTTON_WIDTH;
			return size;
		}
	};

	public AccountingInfoCenterPane()
	{
		setLayout(new SingleFiledLayout(0, 2, 10));

		btAccountsReceivable.setText(ManagementUtil.getString("AccountingInfoCenterPane.AccountsReceivable")); //$NON-NLS-1$
		btAccountsReceivablePastDue.setText(ManagementUtil.getString("AccountingInfoCenterPane.AccountsReceivablePastDue")); //$NON-NLS-1$
		btAccountsPayable.setText(ManagementUtil.getString("AccountingInfoCenterPane.AccountsPayable")); //$NON-NLS-1$
		btAccountsPayablePastDue.setText(ManagementUtil.getString("AccountingInfoCenterPane.AccountsPayablePastDue")); //$NON-NLS-1$

		Font font = FontStyle.getInstance().getCurrentFont().deriveFont(Font.BOLD, 16);

		// All four link buttons share the font from FreeUtil.getFont12Plain and a blue foreground.
		font = FreeUtil.getFont12Plain();
		btAccountsReceivable.setFont(font);
		btAccountsReceivablePastDue.setFont(font);
		btAccountsPayable.setFont(font);
		btAccountsPayablePastDue.setFont(font);
		btAccountsReceivable.setForeground(Color.blue);
		btAccountsReceivablePastDue.setForeground(Color.blue);
		btAccountsPayable.setForeground(Color.blue);
		btAccountsPayablePastDue.setForeground(Color.blue);

		// Sections are added in this order: open receivables, receivables past due, open payables,
		// payables past due. setVO fills the same four grids.
		addAccountPane(btAccountsReceivable, arOpenPane);
		addAccountPane(btAccountsReceivablePastDue, arDuePane);
		addAccountPane(btAccountsPayable, apOpenPane);
		addAccountPane(btAccountsPayablePastDue, apDuePane);

		centerPane.setLayout(new GridLayout(0, 3));

		// Added before the try block, so the closing statement button is present even if reading
		// the accounting configuration fails.
		centerPane.add(createCloseStatementButton());

		try
		{
			// True only when the local settings string equals CHINA. It selects the category
			// report used by the balance sheet button and adds the extra income statement button,
			// so the grid holds eight buttons instead of seven, three rows either way.
			boolean ch = CompanySettingServerActionManager.getInstance()
			.getAccountingConfiguration().getLocalSettings().equals("CHINA");
			centerPane.add(createBalanceSheetCategoryButton(ch));
			centerPane.add(createBalanceSheetSbsButton());
			centerPane.add(createProfitLossStatementButton());

			centerPane.add(createTwelveMonthCashFlowButton());
			centerPane.add(createPaymentHistoryButton());

			centerPane.add(createIncomeStatementButton());
			if (ch) centerPane.add(createNewIncomeStatementButton());
		}
		catch (Exception e)
		{
			// A failure in the configuration lookup or in any button factory is shown to the user.
			// The buttons added before it stay in the grid.
			ClientUtil.showException(e);
		}

		add(centerPane);

	}

	/**
	 * Adds three rows to this panel for one section: the button in its own panel, a new header
	 * row, and the data grid that setVO fills later.
	 */
	private void addAccountPane(JButton button, JPanel accountPane)
	{
		JPanel pane = new JPanel();
		pane.add(button, null);
		add(pane, null);
		add(getTitlePane(), null);
		add(accountPane, null);
	}

	/**
	 * Builds a fresh header on every call, because a Swing component can have only one parent and
	 * each section needs its own header.
	 */
	private JPanel getTitlePane()
	{
		JPanel pane = new JPanel();
		pane.setLayout(new GridLayout(1, 3, 5, 5));
		pane.add(createHeaderLabel(ManagementUtil.getString("AccountingInfoCenterPane.Count")), null); //$NON-NLS-1$
		pane.add(createHeaderLabel(ManagementUtil.getString("AccountingInfoCenterPane.Currency")), null); //$NON-NLS-1$
		pane.add(createHeaderLabel(ManagementUtil.getString("AccountingInfoCenterPane.Total")), null); //$NON-NLS-1$
		return pane;
	}

	private JLabel createHeaderLabel(String text)
	{
		JLabel label = new JLabel(text, SwingConstants.RIGHT);
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		return label;
	}

	/**
	 * Adds one row of three right-aligned fields per item, ordered by currency. The map lets the
	 * sorted currency names be looked up again to their items. For example, items for USD and EUR
	 * produce the EUR row first, then the USD row, each reading count, currency, total. An empty
	 * set adds nothing.
	 */
	private void setAccountInfoCenterItemResult(JPanel pane, Set set)
	{
		Iterator it = set.iterator();
		HashMap<String, AccountInfoCenterItemResult> map = new HashMap<String, AccountInfoCenterItemResult>();
		String[] currencyVec = new String[set.size()];
		int i = 0;
		while (it.hasNext())
		{
			AccountInfoCenterItemResult result = (AccountInfoCenterItemResult) it.next();
			String currency = result.getCurrency();
			map.put(currency, result);
			currencyVec[i++] = currency;
		}
		// Uses natural String order, so the sort is case-sensitive and uppercase codes come before
		// lowercase ones.
		Arrays.sort(currencyVec, new Comparator<String>()
		{
			public int compare(String o1, String o2)
			{
				return o1.compareTo(o2);
			}
		});
		for (i = 0; i < currencyVec.length; i++)
		{
			AccountInfoCenterItemResult result = map.get(currencyVec[i]);
			pane.add(getRightField(ClientUtil.getNumberStringWithTwoDigits(result.getCount())));
			pane.add(getRightField(currencyVec[i]));
			pane.add(getRightField(ClientUtil.getNumberStringWithTwoDigits(result.getTotal())));
		}
	}

	private DisplayTextField getRightField(String text)
	{
		DisplayTextField txtField = new DisplayTextField(text);
		txtField.setHorizontalAlignment(SwingConstants.RIGHT);
		return txtField;
	}

	/**
	 * Fills all four grids from the server result. Each set must hold AccountInfoCenterItemResult
	 * elements, as the cast in setAccountInfoCenterItemResult requires.
	 */
	public void setVO(AccountInfoCenterResult vo)
	{
		setAccountInfoCenterItemResult(arOpenPane, vo.getArOpenItems());
		setAccountInfoCenterItemResult(arDuePane, vo.getArDueItems());
		setAccountInfoCenterItemResult(apOpenPane, vo.getApOpenItems());
		setAccountInfoCenterItemResult(apDuePane, vo.getApDueItems());
	}

	/**
	 * Opens a paged payment history list. The anonymous subclass supplies each page through
	 * findPaymentHistory(firstIndex, length) and the total through getPaymentHistoryCount, so the
	 * list decides which range to request.
	 */
	protected BB2UIButton createPaymentHistoryButton()
	{
		BB2UIButton btnPaymentHistory = new BB2UIButton();
		btnPaymentHistory.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				PaymentHistoryListUI ui = new PaymentHistoryListUI()
				{
					public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
					{
						return AccountingServerActionManager.getInstance().findPaymentHistory(firstIndex, length);
					}

					@Override
					public int getTotalCount() throws ServerActionException
					{
						return AccountingServerActionManager.getInstance().getPaymentHistoryCount();
					}
				};
				
				ui.setHeaderTitle(ManagementUtil.getString("AccountingInfoCenterPane.CustomerVendorPaymentHistory")); //$NON-NLS-1$
				ui.setTitle(ManagementUtil.getString("AccountingInfoCenterPane.CustomerVendorPaymentHistory")); //$NON-NLS-1$
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		btnPaymentHistory.setText(ManagementUtil.getString("AccountingInfoCenterPane.CustomerVendorPaymentHistory")); //$NON-NLS-1$
		return btnPaymentHistory;
	}

	/**
	 * The ch flag is fixed when the button is created, so the report it picks does not follow
	 * later configuration changes until a new pane is built.
	 */
	protected BB2UIButton createBalanceSheetCategoryButton(final boolean ch)
	{
		BB2UIButton btnBalanceSheetCategory = new BB2UIButton();
		btnBalanceSheetCategory.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (ch) AccountCategoryReportAdvanceUI.showBalanceSheetCategoryReportUI(AccountingInfoCenterPane.this);
				else BalanceSheetCategoryReportUI.showBalanceSheetCategoryReportUI(AccountingInfoCenterPane.this);
			}
		});
		btnBalanceSheetCategory.setText(ManagementUtil.getString("AccountingInfoCenterPane.BalanceSheetCategory")); //$NON-NLS-1$
		return btnBalanceSheetCategory;
	}

	protected BB2UIButton createCloseStatementButton()
	{
		BB2UIButton btnCloseStatement = new BB2UIButton();
		btnCloseStatement.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				
				
				try
				{
					// Runs on the event thread before the worker starts. A failure here is shown,
					// but the closing statement is still fetched below.
					AccountingServerActionManager.getInstance().closeGeneralLedger();
				}
				catch (ServerActionException e1)
				{
					ClientUtil.showException(e1);
				}
				
				final CloseStatementUI ui = new CloseStatementUI();

				// Server work runs on this thread and every UI change is posted back with
				// invokeLater. Because invokeLater runs tasks in posting order, the task that
				// shows WaitingUI always runs before the one that disposes it.
				Thread thread = new Thread()
				{
					public void run()
					{
						try
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									WaitingUI waiting = WaitingUI.getInstance();
									waiting.setVisible(true);
								}
							});
							final ClosingStatementResult result = AccountingServerActionManager.getInstance().findClosingStatement("", "0"); //$NON-NLS-1$
							// A null result means there is no data. The UI, which was never shown,
							// is disposed after the message.
							if (result == null)
							{
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										WaitingUI.getInstance().dispose();
										CommonUI.showNoData(ui);
										ui.dispose();
									}
								});
							}
							else
							{
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										// The VO is set before showTab so the tab opens already
										// filled.
										ui.setVO(new ClosingStatementUIResult(result));
										WaitingUI.getInstance().dispose();
										AbstractMainUI.getInstance().showTab(ui);
									}
								});
							}
						}
						catch (final ServerActionException ex)
						{
							// Closes the waiting dialog before showing the error, so it does not
							// stay open after a failed request.
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									WaitingUI.getInstance().dispose();
									ClientUtil.showException(ex);
								}
							});
						}
					};
				};
				thread.start();
			}
		});
		btnCloseStatement.setText(ManagementUtil.getString("AccountingInfoCenterPane.ClosingStatement")); //$NON-NLS-1$
		return btnCloseStatement;
	}

	/**
	 * Follows the same worker pattern as the closing statement button, except that the result is
	 * wrapped in ProfitLossStatementUIResult before setVO.
	 */
	protected BB2UIButton createProfitLossStatementButton()
	{
		BB2UIButton btnProfitLossStatement = new BB2UIButton();
		btnProfitLossStatement.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				final ProfitLossStatementUI ui = new ProfitLossStatementUI();

				Thread thread = new Thread()
				{
					public void run()
					{
						try
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									WaitingUI waiting = WaitingUI.getInstance();
									waiting.setVisible(true);
								}
							});
							final ProfitLossStatementResult result = AccountingServerActionManager.getInstance().findProfitLossStatement();
							if (result == null)
							{
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										WaitingUI.getInstance().dispose();
										CommonUI.showNoData(ui);
										ui.dispose();
									}
								});
							}
							else
							{
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										ui.setVO(new ProfitLossStatementUIResult(result));
										WaitingUI.getInstance().dispose();
										AbstractMainUI.getInstance().showTab(ui);
									}
								});
							}
						}
						catch (final ServerActionException ex)
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									WaitingUI.getInstance().dispose();
									ClientUtil.showException(ex);
								}
							});
						}
					};
				};
				thread.start();
			}
		});
		btnProfitLossStatement.setText(ManagementUtil.getString("AccountingInfoCenterPane.ProfitLossStatement")); //$NON-NLS-1$
		return btnProfitLossStatement;
	}

	/**
	 * Follows the same worker pattern, but passes the BalanceSheetSideBySideResult to setVO
	 * without wrapping it.
	 */
	protected BB2UIButton createBalanceSheetSbsButton()
	{
		BB2UIButton btnBalanceSheetSBS = new BB2UIButton();
		btnBalanceSheetSBS.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				final BalanceSheetSBSUI ui = new BalanceSheetSBSUI();

				Thread thread = new Thread()
				{
					public void run()
					{
						try
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									WaitingUI waiting = WaitingUI.getInstance();
									waiting.setVisible(true);
								}
							});
							final BalanceSheetSideBySideResult result = AccountingServerActionManager.getInstance().findBalanceSheetSBS(""); //$NON-NLS-1$
							if (result == null)
							{
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										WaitingUI.getInstance().dispose();
										CommonUI.showNoData(ui);
										ui.dispose();
									}
								});
							}
							else
							{
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										ui.setVO(result);
										WaitingUI.getInstance().dispose();
										AbstractMainUI.getInstance().showTab(ui);
									}
								});
							}
						}
						catch (final ServerActionException ex)
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									WaitingUI.getInstance().dispose();
									ClientUtil.showException(ex);
								}
							});
						}
					};
				};
				thread.start();
			}
		});
		// The label joins two strings taken from two different bundles, ManagementUtil and
		// AccountingUtil.
		btnBalanceSheetSBS.setText(ManagementUtil.getString("AccountingInfoCenterPane.BalanceSheet") //$NON-NLS-1$
				+ AccountingUtil.getString("AccountingInfoCenterPane.SideBySide")); //$NON-NLS-1$
		return btnBalanceSheetSBS;
	}

	protected BB2UIButton createTwelveMonthCashFlowButton()
	{
		BB2UIButton btnTwelveMonthCashFlow = new BB2UIButton();
		btnTwelveMonthCashFlow.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				final TwelveMonthCashFlowUI ui = new TwelveMonthCashFlowUI();

				// The tab is shown at once. doTwelveMonthCashFlow then fills it and, on success,
				// calls showTab again with the same UI. A null result disposes it instead.
				AbstractMainUI.getInstance().showTab(ui);
				doTwelveMonthCashFlow(ui, GRACE);

			}
		});
		btnTwelveMonthCashFlow.setText(ManagementUtil.getString("AccountingInfoCenterPane.TwelveMonthCashFlow")); //$NON-NLS-1$
		return btnTwelveMonthCashFlow;
	}

	/**
	 * Fetches the same closing statement data as the closing statement button, but hands the
	 * unwrapped ClosingStatementResult to an IncomeStatementUI and does not call
	 * closeGeneralLedger first.
	 */
	protected BB2UIButton createIncomeStatementButton()
	{
		BB2UIButton btnIncomeStatement = new BB2UIButton();
		btnIncomeStatement.setText(ManagementUtil.getString("AccountingInfoCenterPane.IncomeStatement")); //$NON-NLS-1$
		btnIncomeStatement.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				final IncomeStatementUI ui = new IncomeStatementUI();

				Thread thread = new Thread()
				{
					public void run()
					{
						try
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									WaitingUI waiting = WaitingUI.getInstance();
									waiting.setVisible(true);
								}
							});
							final ClosingStatementResult result = AccountingServerActionManager.getInstance().findClosingStatement("", "0"); //$NON-NLS-1$
							if (result == null)
							{
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										WaitingUI.getInstance().dispose();
										CommonUI.showNoData(ui);
										ui.dispose();
									}
								});
							}
							else
							{
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run()
									{
										ui.setVO(result);
										WaitingUI.getInstance().dispose();
										AbstractMainUI.getInstance().showTab(ui);
									}
								});
							}
						}
						catch (final ServerActionException ex)
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									WaitingUI.getInstance().dispose();
									ClientUtil.showException(ex);
								}
							});
						}
					};
				};
				thread.start();
			}
		});
		return btnIncomeStatement;
	}

	/**
	 * Added to the report grid only when the local settings equal CHINA. It opens the income
	 * statement category report with this pane as owner.
	 */
	protected BB2UIButton createNewIncomeStatementButton()
	{
		BB2UIButton btnIncomeStatementNew = new BB2UIButton();
		btnIncomeStatementNew.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				AccountCategoryReportAdvanceUI.showIncomeStatementCategoryReportUI(AccountingInfoCenterPane.this);
			}
		});
		btnIncomeStatementNew.setText(AccountingUtil.getString("AccountingInfoCenterPane.IncomeStatementNew")); //$NON-NLS-1$
		return btnIncomeStatementNew;
	}

	/**
	 * Opens the tax payable category report with this pane as owner.
	 */
	protected BB2UIButton createTaxPayableCategoryButton()
	{
		BB2UIButton btnBalanceSheetCategory = new BB2UIButton();
		btnBalanceSheetCategory.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				AccountCategoryReportAdvanceUI.showTaxPayableCategoryReportUI(AccountingInfoCenterPane.this);
			}
		});
		btnBalanceSheetCategory.setText(AccountingUtil.getString("AccountingInfoCenterPane.TaxPayableCategory")); //$NON-NLS-1$
		return btnBalanceSheetCategory;
	}

	/**
	 * Public and static, so any caller holding a TwelveMonthCashFlowUI can load it with its own
	 * grace value. It returns at once and the UI is filled later on the event thread, with the
	 * same waiting, no-data and error handling as the button workers.
	 */
	public static void doTwelveMonthCashFlow(final TwelveMonthCashFlowUI ui, final int grace)
	{
		Thread thread = new Thread()
		{
			public void run()
			{
				try
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							WaitingUI waiting = WaitingUI.getInstance();
							waiting.setVisible(true);
						}
					});
					final TwelveMonthCashFlowReportResult result = AccountingServerActionManager.getInstance().findTwelveMonthCashFlowReport("", "0", grace); //$NON-NLS-1$
					if (result == null)
					{
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								WaitingUI.getInstance().dispose();
								CommonUI.showNoData(ui);
								ui.dispose();
							}
						});
					}
					else
					{
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								ui.setVO(result);
								WaitingUI.getInstance().dispose();
								AbstractMainUI.getInstance().showTab(ui);
							}
						});
					}
				}
				catch (final ServerActionException ex)
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							WaitingUI.getInstance().dispose();
							ClientUtil.showException(ex);
						}
					});
				}
			};
		};
		thread.start();

	}
	
	/**
	 * Lookup by text is not supported here, so the given text is ignored and the result is always
	 * null.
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
