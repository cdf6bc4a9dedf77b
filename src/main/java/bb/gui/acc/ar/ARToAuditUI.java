/*
 * Window that lists AR audit results one page at a time. setVO appends AR numbers and a currency,
 * and updateData starts a background thread that asks the server about each number of the current
 * page one at a time, adding a row and advancing a progress bar per result. The navigation buttons
 * and the page-size box change index and pageLength and then call updateData again. Starting a new
 * load replaces the loader field, and an older thread checks that field to stop and to drop its
 * queued screen updates. Numbers that return no result are removed from the list during loading.
 */
package bb.gui.acc.ar;

import bb.common.ARAuditListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NavigateButton;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.CurrencyRenderer;
import bb.gui.swing.renderer.ExchangeRateRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.ElementAttribute;

public class ARToAuditUI extends ClientUI implements PrintableDetailUI{

	/**
	 * Sent with every server request for audit results.
	 */
	String currency="";

	JProgressBar progress = new JProgressBar();
	BB2UIButton stopButton = new BB2UIButton();

	NavigateButton btnFirst = new NavigateButton(0);
	NavigateButton btnPrior = new NavigateButton(3);
	NavigateButton btnNext = new NavigateButton(2);
	NavigateButton btnLast = new NavigateButton(1);
	NavigateButton btnGoto = new NavigateButton(4);
	JTextField txtGoto = new JTextField();
	/**
	 * The initial pageLength of 30 matches the first choice in this box.
	 */
	JComboBox cbPageSize = new JComboBox(new String[]{"30", "50", "100",
			"200"});

	/**
	 * Holds every AR number to audit and serves as the lock for loader threads. It shrinks as
	 * numbers without results are removed.
	 */
	ArrayList<String> arNumbers = new ArrayList<String>();
	ArrayList<ARAuditListResult> resultList = new ArrayList<ARAuditListResult>();

	HyperElementTable table = createTable();
	JPanel pageLeftPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JPanel pageRightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	JPanel pagePane = new JPanel(new BorderLayout());
	JPanel tablePane = new JPanel(new BorderLayout());
	JPanel southPane = new JPanel(new BorderLayout());
	JPanel mainPane = new JPanel(new BorderLayout());
	
	
	/**
	 * Offset into arNumbers of the first number on the current page.
	 */
	int index = 0;
	int pageLength = 30;

	ARAuditListResult result = null;
	/**
	 * Marked volatile so each worker thread sees the newest load when it compares this field with
	 * itself.
	 */
	volatile Thread loader = null;

	ArrayList<String>subNumberList=new ArrayList<String>();
	ArrayList<ARAuditListResult>tempList=new ArrayList<ARAuditListResult>();
	

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print|close");

	public ARToAuditUI() {
		init();

		ClientUtil.setupWindow(this);
	}

	
	private void init() {
		
		setLayout(new BorderLayout());
		
		mainPane.add(tablePane, BorderLayout.CENTER);
		mainPane.add(southPane, BorderLayout.SOUTH);
		
		add(mainPane,BorderLayout.CENTER);
		setTitle(AccountingUtil.getString("ARAuditListUI.ARtoAudit"));
		add(windowButtonPane, BorderLayout.SOUTH);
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
		
		cbPageSize.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Changing the page size returns to the first page.
				pageLength = Integer
						.valueOf(cbPageSize.getSelectedItem().toString());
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
				// There is no upper bound here: an index at or past the end makes the loader stop
				// at once, leaving an empty page.
				index = index + pageLength;
				updateData();
			}
		});

		btnPrior.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				index = index - pageLength;
				if (index < 0) {
					index = 0;
				}
				updateData();
			}
		});

		btnLast.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Integer division rounds down to the start of the last page; for example, 75
				// numbers with a page of 30 gives 74/30*30 = 60, showing numbers 60 to 74.
				index = (arNumbers.size() - 1) / pageLength * pageLength;
				updateData();
			}
		});

	}


	/**
	 * Numbers are appended rather than replaced, so a second call adds to the earlier list.
	 */
	public void setVO(ArrayList<String> arNumbers, String currency){
		this.currency=currency;
		this.arNumbers.addAll(arNumbers);
		updateData();	
	}
	
	
	void updateData() {
		// The bar's maximum is the number of items left from index, capped at the page length; for
		// example, 75 numbers at index 60 with a page of 30 gives 15.
		progress.setMaximum(Math.min(pageLength, arNumbers.size() - index));
		progress.setMinimum(0);
		progress.setValue(0);
		progress.setVisible(true);

		// With no numbers no thread is started, so the progress bar is hidden and the table
		// cleared here.
		if (arNumbers == null || arNumbers.isEmpty()){
			// Clearing loader makes any running thread stop at its next check and ignore its
			// queued updates.
			loader = null;
			table.getDataBox().clear();
			progress.setVisible(false);
		} else{
			table.getDataBox().clear();
			
		Thread thread = new Thread() {

			@Override
			public void run() {
				final Thread self = this;
				int count=0;
				int i=0;
				// count is the number of rows added and i is the offset from index. i advances
				// only when a result is found, because removing a number shifts the next one into
				// the same position.
				while (count<pageLength) {
					synchronized (arNumbers) {
					// The loop stops once a newer load has replaced this thread or the list has
					// run out.
					if (loader != self || i+index >= arNumbers.size()) {
						break;
					}
					final String arNumber;
					arNumber = arNumbers.get(i+index);
					subNumberList.clear();
					subNumberList.add(arNumber);
					
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progress.setString("Checking " + arNumber);
						}
					});

					//一个一个的算
					try{
					// subNumberList and tempList are fields reused for each call, so each call is
					// made while holding the lock on arNumbers.
					tempList=AccountingServerActionManager.getInstance().getARAuditListResults(subNumberList,currency);
					if(tempList==null || tempList.isEmpty()){
						// Removing the number shortens arNumbers, so later pages shift down by
						// one.
						arNumbers.remove(arNumber);
					} else {
						result=tempList.get(0);
					
					// The bar advances only for numbers that returned a result.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (loader == self) {
							progress
									.setValue(progress.getValue() + 1);
							}
						}
					});
						// The node is built here on the worker thread, so it keeps this result
						// even after the shared result field is overwritten on the next pass.
						final BB2Node node = new BB2Node();
						node.setUserObject(result);

						// Rows are added on the event thread, like the progress updates, and only
						// while this load is still the current one.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								if (loader == self) {
									table.getDataBox().addElement(node);
								}
							}
						});
						
						tempList.clear();
						
						count++;
						i++;
						
					} 
				}catch(ServerActionException e){
					// On a server error the exception is shown and this page stops loading,
					// keeping the rows already added.
					ClientUtil.showException(e);
					break;
				}
				}
				}
				
				// Only the current load hides the bar, so a replaced thread leaves the bar to the
				// newer load.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (loader == self) {
						progress.setString("100%");
						progress.setVisible(false);
						}
					}
				});
			}
		};
		// loader is set before the thread starts so that its first check passes. Any earlier
		// thread sees the change and stops.
		loader = thread;
		thread.start();
		}
		
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new ARToAuditPrintGenerator(this);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return null;
	}
	
	@Override
	public Object[] getTemplatePrintData() {
		return null;
	}
	
	/**
	 * Column attributes are keyed by property names prefixed with "bb2." and registered for
	 * BB2Node, the element class the loader wraps each result in.
	 */
	HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		String prefix = "bb2.";
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(HyperElementTable.createClientProperty(prefix + "arNumber",
				AccountingUtil.getString("ARToAuditUI.ARNumber"), false, new InvoiceRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "custID",
				AccountingUtil.getString("ARToAuditUI.CustomerID"), false,
				new CVAddressRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "currency",
				AccountingUtil.getString("ARToAuditUI.Currency"), false, new CurrencyRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "arNet",
				AccountingUtil.getString("ARToAuditUI.ARNet"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "calcNet",
				AccountingUtil.getString("ARToAuditUI.CalcNet"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "arTotal",
				AccountingUtil.getString("ARToAuditUI.ARTotal"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "arFreight",
				AccountingUtil.getString("ARToAuditUI.ARFreight"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "arTax",
				AccountingUtil.getString("ARToAuditUI.ARTax"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "arPaid",
				AccountingUtil.getString("ARToAuditUI.ARPaid"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "arDue",
				AccountingUtil.getString("ARToAuditUI.ARDue"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "totalO",
				AccountingUtil.getString("ARToAuditUI.TotalO"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "totalR",
				AccountingUtil.getString("ARToAuditUI.TotalR"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "Exchange",
				AccountingUtil.getString("ARToAuditUI.Exchange"), false, new ExchangeRateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "transactionODate",
				AccountingUtil.getString("ARToAuditUI.TransactionODate"), false,
				 new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "transactionRDate",
				AccountingUtil.getString("ARToAuditUI.TransactionRDate"), false,
				 new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "status",
				AccountingUtil.getString("ARToAuditUI.Status"), false,
				new StatusRenderer()));
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		return table;
	}

	/**
	 * Returns the live table, which ARToAuditPrintGenerator prints from.
	 */
	public HyperElementTable getTable() {
		return table;
	}
}
