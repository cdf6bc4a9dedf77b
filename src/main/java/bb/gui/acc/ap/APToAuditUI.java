/*
 * Shows a paged table of AP numbers whose server audit check raises an alarm, filling each page on
 * a background thread. setVO stores the numbers and currency and calls updateData, and the paging
 * buttons and page-size box change index or pageLength before calling it again. Each updateData
 * bumps loadGeneration, which makes an older worker leave its loop and makes its queued table and
 * progress updates do nothing. The worker fetches one number at a time, drops numbers that return
 * nothing or no alarm, and adds alarmed results as rows on the event thread. The Reason column
 * text comes from getReason.
 */
package bb.gui.acc.ap;

import bb.common.APAuditListResult;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NavigateButton;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.CurrencyRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.ElementAttribute;

/**
 * 
 *线程引用UI
 */
public class APToAuditUI extends ClientUI implements PrintableDetailUI {

	/**
	 * Shown at the bottom while a page loads; its string names the number being checked, and its
	 * value counts fetched numbers.
	 */
	JProgressBar progress = new JProgressBar();

	BB2UIButton stopButton = new BB2UIButton();

	/**
	 * Of these navigation controls, init places only first, prior, next and last, beside the
	 * page-size box; each of those sets index and reloads.
	 */
	NavigateButton btnFirst             = new NavigateButton(0);
	NavigateButton btnPrior             = new NavigateButton(3);
	NavigateButton btnNext             = new NavigateButton(2);
	NavigateButton btnLast             = new NavigateButton(1);
	NavigateButton btnGoto             = new NavigateButton(4);
	JTextField     txtGoto             = new JTextField();
	/**
	 * The selected entry is parsed into pageLength, so the default of 30 matches the first choice.
	 */
	JComboBox      cbPageSize         = new JComboBox(new String[]{"30", "50", "100", "200"});

	/**
	 * Numbers still to show. The worker removes every number that returns nothing or passes its
	 * check, so the list shrinks while pages load, and the last-page offset is worked out from
	 * what remains.
	 */
	ArrayList<String> apNumbers = new ArrayList<String>();
	ArrayList<APAuditListResult> resultList = new ArrayList<APAuditListResult>();

	HyperElementTable             table = createTable();

	JPanel                        pageLeftPane      = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JPanel                        pageRightPane     = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	JPanel                        pagePane              = new JPanel(new BorderLayout());

	JPanel                        tablePane             = new JPanel(new BorderLayout());
	JPanel                        southPane             = new JPanel(new BorderLayout());
	JPanel                        mainPane              = new JPanel(new BorderLayout());

	/**
	 * Offset into apNumbers of the first number on the current page; the prior button clamps it at
	 * 0.
	 */
	int                          index                 = 0;
	int                          pageLength            = 30;

	/**
	 * Each updateData increments this. Workers and their event-thread tasks compare it with their
	 * captured copy, so only the newest load changes the table or bar; volatile makes the bump
	 * visible to a running worker.
	 */
	volatile int                 loadGeneration        = 0;
	/**
	 * Held by a worker for its whole run, so two loads never walk apNumbers together; a newer
	 * worker waits until the older one sees the changed generation and exits.
	 */
	final Object                 loadLock              = new Object();

	/**
	 * Written by the worker with the first entry of each server reply.
	 */
	APAuditListResult            result                = null;

	/**
	 * One-element request list reused for every fetch; tempList receives the server reply to it.
	 */
	ArrayList<String> subNumberList = new ArrayList<String>();
	ArrayList<APAuditListResult> tempList = new ArrayList<APAuditListResult>();

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");

	/**
	 * Sent with every audit request; set by setVO.
	 */
	String currency = "";

	/**
	 * Column name with no bb2 prefix, so the cell is not read from a result property;
	 * APToAuditUIReasonRenderer supplies its text.
	 */
	final static String Reason = "Reason";

	public APToAuditUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());

		mainPane.add(tablePane, BorderLayout.CENTER);
		mainPane.add(southPane, BorderLayout.SOUTH);
		this.add(mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);

		setTitle(AccountingUtil.getString("APAuditListUI.APtoAudit"));

		tablePane.add(pagePane, BorderLayout.NORTH);
		tablePane.add(new JScrollPane(table));

		pagePane.add(pageLeftPane, BorderLayout.WEST);
		pagePane.add(pageRightPane, BorderLayout.EAST);

		pageLeftPane.add(btnFirst);
		pageLeftPane.add(btnPrior);
		pageLeftPane.add(btnNext);
		pageLeftPane.add(btnLast);
		pageLeftPane.add(cbPageSize);

		stopButton.setVisible(false);

		progress.setVisible(false);
		progress.setString("0%");
		progress.setStringPainted(true);

		southPane.add(progress);

		//pageSize Combox Action Listener
		cbPageSize.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A new page size also returns to the first page, since the old offset need not
				// line up with the new size.
				pageLength = Integer.valueOf(cbPageSize.getSelectedItem().toString());
				index = 0;
				updateData();
			}
		});

		btnFirst.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				index = 0;
				updateData();
			}
		});

		btnNext.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				index = index + pageLength;
				updateData();
			}
		});

		btnPrior.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				index = index - pageLength;
				if (index < 0)
					index = 0;
				updateData();
			}
		});

		btnLast.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Integer division rounds down to the start of the last full or partial page: with
				// 65 numbers and page size 30, (64 / 30) * 30 = 60, so the last page starts at
				// number 60.
				index = apNumbers.isEmpty() ? 0 : (apNumbers.size() - 1) / pageLength * pageLength;
				updateData();
			}
		});
	}

	/**
	 * Installs the Reason renderer, keeps the currency for later requests, appends the numbers to
	 * any already held and loads the page at the current index.
	 */
	public void setVO(ArrayList<String> arNumbers, String currency) {
		table.getColumnByName(Reason).setCellRenderer(new APToAuditUIReasonRenderer());
		this.currency = currency;
		this.apNumbers.addAll(arNumbers);

		updateData();
	}

	void updateData() {
		// Capturing the generation and start offset here fixes which load and page this worker
		// serves, even if a button changes index while it runs.
		final int generation = ++loadGeneration;
		final int start = index;
		// Progress counts fetched numbers on the current page, at most pageLength; with 45
		// numbers, index 30 and page size 30 the maximum is 15. It is set before the empty check,
		// which hides the bar again.
		progress.setMaximum(Math.min(pageLength, apNumbers.size() - index));
		progress.setMinimum(0);

		progress.setValue(0);
		progress.setVisible(true);

		// Nothing is fetched when no numbers were given; the table is cleared and the bar hidden.
		if (apNumbers == null || apNumbers.isEmpty()) {
			table.getDataBox().clear();
			progress.setVisible(false);
			return;
		}
		// The table is cleared here on the calling thread, and the worker then has rows added on the
		// event thread one at a time as each check returns.
		table.getDataBox().clear();

		Thread thread  = new Thread() {
			@Override
			public void run() {
				synchronized (loadLock) {
				int count = 0, i = 0;
				// count is the number of rows added to this page, and i is the offset from start;
				// i moves only past numbers that stay in the list.
				while(generation == loadGeneration && count < pageLength && (i + start) < apNumbers.size()) {

					final String arNumber = apNumbers.get(i + start);
					subNumberList.clear();
					subNumberList.add(arNumber);

					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							progress.setString("Checking " + arNumber);
						}
					});

					try {
						tempList = AccountingServerActionManager.getInstance().getAPAuditListResults(subNumberList, currency);
						if(tempList == null || tempList.isEmpty()) {
							apNumbers.remove(arNumber);
							// i is not advanced here, because removing the number has already
							// moved the next one to position i + start.
							continue;
						}

						result = tempList.get(0);

						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								if (generation == loadGeneration)
									progress.setValue(progress.getValue() + 1);
							}
						});

						// Only alarmed results become rows. With page size 30, numbers without an
						// alarm are removed, so later alarmed numbers fill the page up to 30 rows.
						if(result.getAlarmValue()) {
							final BB2Node node = new BB2Node();
							node.setUserObject(result);
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									if (generation == loadGeneration)
										table.getDataBox().addElement(node);
								}
							});
							tempList.clear();
							count++;
							i++;
						} else {
							// A passing number is removed, and i stays put, as in the empty-reply
							// case.
							apNumbers.remove(arNumber);
						}
					} catch (ServerActionException e) {
						// After a server error the number stays in the list and the page stops
						// loading.
						ClientUtil.showException(e);
						break;
					}
				}

				// Hides the bar once the loop ends; it is skipped when a newer load has begun, so
				// that load's bar stays visible.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						if (generation != loadGeneration)
							return;
						progress.setString("100%");
						progress.setVisible(false);
					}
				});
				}
			}
		};
		thread.start();
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// A print generator is offered only when the table has rows; otherwise null is returned.
		if(table.getDataBox().getAllElements().size() == 0) return null;
		return new APToAuditPrintGenerator(this);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		// An empty table shows the no-data message and returns no setting pane.
		if(table.getDataBox().getAllElements().size() == 0) {
			CommonUI.showNoData(this);
			return null;
		} else {
			return new DefaultPrintSettingPane(this, true);
		}
	}

	/**
	 * Called from the field initializer, so it runs before the constructor body. Each bb2 column
	 * reads the named property of the row's user object, with renderers for the number, vendor,
	 * currency, dates and status.
	 */
	HyperElementTable createTable() {
		HyperElementTable table    = new HyperElementTable();
		String prefix = "bb2.";
		ArrayList<ElementAttribute> att    = new ArrayList<ElementAttribute>();

		att.add(HyperElementTable.createClientProperty(prefix + "apNumber"        , AccountingUtil.getString("APToAuditUI.APNumber")        , false, new APaymentRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "vendorID"        , AccountingUtil.getString("APToAuditUI.VendorID")     , false, new VendorRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "currency"        , AccountingUtil.getString("ARToAuditUI.Currency")     , false, new CurrencyRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "apNet"           , AccountingUtil.getString("APToAuditUI.APNet")           , false));
		att.add(HyperElementTable.createClientProperty(prefix + "calcNet"        , AccountingUtil.getString("APToAuditUI.CalcNet")     , false));
		att.add(HyperElementTable.createClientProperty(prefix + "apTotal"        , AccountingUtil.getString("APToAuditUI.APTotal")        , false));
		att.add(HyperElementTable.createClientProperty(prefix + "apFreight"        , AccountingUtil.getString("APToAuditUI.APFreight")     , false));
		att.add(HyperElementTable.createClientProperty(prefix + "apTax"           , AccountingUtil.getString("APToAuditUI.APTax")           , false));
		att.add(HyperElementTable.createClientProperty(prefix + "apPaid"              , AccountingUtil.getString("APToAuditUI.APPaid")              , false));
		att.add(HyperElementTable.createClientProperty(prefix + "apDue"              , AccountingUtil.getString("APToAuditUI.APDue")              , false));

		att.add(HyperElementTable.createClientProperty(prefix + "totalI"        , AccountingUtil.getString("APToAuditUI.TotalI")     , false));
		att.add(HyperElementTable.createClientProperty(prefix + "totalE"           , AccountingUtil.getString("APToAuditUI.TotalE")           , false));
		att.add(HyperElementTable.createClientProperty(prefix + "transactionIDate"        , AccountingUtil.getString("APToAuditUI.TransactionIDate")        , false,new DateRenderer() ));
		att.add(HyperElementTable.createClientProperty(prefix + "transactionEDate"        , AccountingUtil.getString("APToAuditUI.TransactionEDate")        , false,new DateRenderer() ));

		att.add(HyperElementTable.createClientProperty(prefix + "status"        , AccountingUtil.getString("ARToAuditUI.Status")        , false, new StatusRenderer()));

		att.add(HyperElementTable.createClientProperty(Reason,AccountingUtil.getString("APToAuditUI.Reason"), false));

		// Registered for BB2Node, the element type updateData adds, so those rows get these
		// columns.
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();

		return table;
	}


	/**
	 * Looks up the row's element, takes its APAuditListResult and shows that result's reason in
	 * red as both text and tooltip.
	 */
	public static class APToAuditUIReasonRenderer extends CenteredRenderer{
		@Override
		public Component getTableCellRendererComponent(JTable jTable,
				Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(jTable, value, isSelected, hasFocus, row, column);
			if(jTable instanceof HyperElementTable){
				HyperElementTable hTable=(HyperElementTable)jTable;
				Element e=hTable.getElementByRowIndex(row);
				if(e!=null){
					APAuditListResult auditResult = (APAuditListResult) e.getUserObject();
					String text = "<html><font color = red >" +	 APToAuditUI.getReason(auditResult);
					this.setText(text);
					this.setToolTipText(text);
					// When the cell holds no value yet, the reason is also written into the table
					// model, so later renders find a stored value.
					if(value==null){
						jTable.setValueAt( APToAuditUI.getReason(auditResult), row, column);
					}
				}
			}
			return this;
		}

	}

	/**
	 * Returns the message for the first failed check in a fixed order, or an empty string for a
	 * null result or when all checks pass. Each check counts a mismatch only when the absolute
	 * difference exceeds Constant.BB2_ZERO. For example, apTotal 120 against apNet 100, freight 10
	 * and tax 5 differs by 5 and returns the ApTotal-versus-net-freight-tax message when 5 exceeds
	 * that constant and the checks before it passed.
	 */
	private static String getReason(APAuditListResult auditResult) {
		if(auditResult == null)
			return "";

		// Applies only when the status string is exactly CLOSED.
		if(auditResult.getStatus().equals("CLOSED") && auditResult.getTotalE().subtract(auditResult.getTotalI()).abs().compareTo(Constant.BB2_ZERO) > 0) {
			return AccountingUtil.getString("APToAuditUI.TotalEdosenotequalwithTotalI");
		}

		// The vendor-invoice total is compared only for results paid by vendor invoice total.
		if(auditResult.isPaybyVendorInvoiceTotal() == true && auditResult.getApTotal().subtract(auditResult.getVendorTotal()).abs().compareTo(Constant.BB2_ZERO) > 0) {
			return AccountingUtil.getString("APToAuditUI.APTotaldosenotequalwithVendorInvoiceTotal");
		}

		if(auditResult.getApNet().subtract(auditResult.getCalcNet()).abs().compareTo(Constant.BB2_ZERO) > 0 ) {
			return AccountingUtil.getString("APToAuditUI.APNetdosenotequalwithCalcNet");
		}

		if(auditResult.getApTotal().subtract(auditResult.getApNet().add(auditResult.getApFreight()).add(auditResult.getApTax())).abs().compareTo(Constant.BB2_ZERO) > 0) {
			return AccountingUtil.getString("APToAuditUI.ApTotaldosenotequalwithApNetApFreightAPTax");
		}

		// totalI is multiplied by the exchange value before comparing with apTotal; totalE is
		// scaled the same way for apPaid below.
		if(auditResult.getApTotal().subtract(auditResult.getTotalI().multiply(auditResult.getExchange())).abs().compareTo(Constant.BB2_ZERO) > 0) {
			return AccountingUtil.getString("APToAuditUI.APTotaldosenotequalwithTotalI");
		}

		if(auditResult.getApPaid().subtract(auditResult.getTotalE().multiply(auditResult.getExchange())).abs().compareTo(Constant.BB2_ZERO) > 0) {
			return AccountingUtil.getString("APToAuditUI.APPaiddosenotequalwithTotalE");
		}

		if(auditResult.getApTotal().subtract(auditResult.getApPaid().add(auditResult.getApDue())).abs().compareTo(Constant.BB2_ZERO) > 0) {
			return AccountingUtil.getString("APToAuditUI.ApTotaldosenotequalwithApPaidApDue");
		}
		return "";
	}

	public HyperElementTable getTable() {
		return table;
	}

	@Override
	public Object[] getTemplatePrintData() {
		return null;
	}

}
