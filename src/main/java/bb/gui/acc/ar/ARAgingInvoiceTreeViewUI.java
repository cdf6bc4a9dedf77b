/*
 * Shows receivables as a tree of aging bucket, customer and currency, with one leaf per invoice
 * row. reloadData fetches the rows on a detail thread and files each row under a bucket chosen
 * from the days since its pay date. resolveNode creates the customer and currency nodes on demand,
 * and propagateTotals rolls the leaf's total, paid and due amounts up that chain. The eight bucket
 * nodes are fields shared by these steps. The finished elements go to the table, which printing
 * and XLS export then read through getTable and getTemplatePrintData.
 */
package bb.gui.acc.ar;

import bb.common.BB2TimeFactory;
import bb.common.TempArApAgingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.TDataBox;

public class ARAgingInvoiceTreeViewUI extends ClientUI implements
		PrintableDetailUI {

	/**
	 * These filter and date options are stored by the constructor and read only by the server
	 * query in reloadData.
	 */
	private String[] includeIds = null;
	private String[] excludeIds = null;
	private boolean showSubaddress = false;
	private boolean useAsOf = false;
	private Date asOfDate = null;
	private ARAgingInvoiceTreeViewTable table = new ARAgingInvoiceTreeViewTable();
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("print|close");
	/**
	 * The numeric IDs also prefix every child ID that resolveNode builds, for example "30.C001"
	 * for a customer under node30.
	 */
	private BB2Node node0 = createNode("0", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.Current"));
	private BB2Node node30 = createNode("30", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.1-30Days"));
	private BB2Node node60 = createNode("60", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.30-60Days"));
	private BB2Node node90 = createNode("90", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.60-90Days"));
	private BB2Node node120 = createNode("120", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.90-120Days"));
	private BB2Node node180 = createNode("180",AccountingUtil.getString("ARAgingInvoiceTreeViewUI.120-180Days"));
	private BB2Node node365 = createNode("365",AccountingUtil.getString("ARAgingInvoiceTreeViewUI.180-365Days"));	
	private BB2Node node366 = createNode("366", AccountingUtil.getString("ARAgingInvoiceTreeViewUI.366Days"));

	/**
	 * The fields are set before reloadData runs because its query reads them.
	 */
	public ARAgingInvoiceTreeViewUI(String[] includeIds, String[] excludeIds,
			boolean showSubaddress, boolean useAsOf, Date asOfDate) {
		this.includeIds = includeIds;
		this.excludeIds = excludeIds;
		this.useAsOf = useAsOf;
		this.asOfDate = asOfDate;
		this.showSubaddress = showSubaddress;
		
		setTitle(AccountingUtil.getString("ARAgingInvoiceTreeViewUI.Title"));
		JPanel centerPane = new JPanel(new BorderLayout());
		centerPane
				.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		centerPane.add(new JScrollPane(table), BorderLayout.CENTER);
		add(centerPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		reloadData();
	}

	private BB2Node createNode(Object id, String name) {
		BB2Node node = new BB2Node(id);
		node.setName(name);

		return node;
	}

	/**
	 * The child ID is the parent ID, a dot and the upper-cased trimmed key, so " usd" under
	 * "30.C001" gives "30.C001.USD". An existing node with that ID is returned unchanged, which
	 * lets many rows share one customer or currency node. A new node gets its parent by box
	 * lookup, so the parent must already be in the box.
	 */
	private BB2Node resolveNode(TDataBox box, Object parentID, String key) {
		BB2Node parentNode = (BB2Node) box.getElementByID(parentID);

		Object thisNodeID = parentID + "." + key.toUpperCase().trim();
		BB2Node thisNode = (BB2Node) box.getElementByID(thisNodeID);
		if (thisNode == null) {
			thisNode = new BB2Node(thisNodeID);
			thisNode.setName(key.toUpperCase().trim());
			thisNode.setParent(parentNode);
			box.addElement(thisNode);
		}

		return thisNode;
	}

	private void reloadData() {
		// The fetch and tree build run in queryFromServer, and actionPerformed takes the resulting
		// collection as data and passes it to the table.
		AbstractDetailThread thread = new AbstractDetailThread(this) {
			@Override
			public Object queryFromServer() throws ServerActionException {
				Collection data = AccountingServerActionManager.getInstance()
						.findARbyAddressIdSet(includeIds, excludeIds,
								showSubaddress, useAsOf, asOfDate, 0,
								Integer.MAX_VALUE);

				String companyCurrency = CompanySettingServerActionManager
						.getInstance().getCompanyCurrency();

				// A fresh box holds the tree while it is built, and only its element list leaves
				// queryFromServer.
				TDataBox box = new TDataBox();

				// add level one nodes
				box.addElement(node0);
				box.addElement(node30);
				box.addElement(node60);
				box.addElement(node90);
				box.addElement(node120);
				box.addElement(node180);
				box.addElement(node365);
				box.addElement(node366);

				// Bucket labels carry the company currency because their sums are converted at the
				// customer step of propagateTotals.
				node0.setName(node0.getName() + " (" + companyCurrency + ")");
				node30.setName(node30.getName() + " (" + companyCurrency + ")");
				node60.setName(node60.getName() + " (" + companyCurrency + ")");
				node90.setName(node90.getName() + " (" + companyCurrency + ")");
				node120.setName(node120.getName() + " (" + companyCurrency
						+ ")");
				node180.setName(node180.getName() + " (" + companyCurrency
						+ ")");
				node365.setName(node365.getName() + " (" + companyCurrency
						+ ")");
				node366.setName(node366.getName() + " (" + companyCurrency
						+ ")");

				Iterator<TempArApAgingVO> it = data.iterator();
				while (it.hasNext()) {
					TempArApAgingVO vo = it.next();
					// Each row becomes a leaf that carries its VO, from which propagateTotals
					// reads the amounts.
					BB2Node node = new BB2Node();
					node.setUserObject(vo);
					node.setName(vo.getArApNumber());

					// Rows without a pay date age from their invoice date instead.
					Date payDate = vo.getPayDate();
					if (payDate == null) {
						payDate = vo.getArApDate();
					}

					// The day count from ClientUtil.getDaysBetween up to the current BB2 time is
					// cast to int.
					int aging = (int) ClientUtil.getDaysBetween(payDate,
							BB2TimeFactory.getBB2Time());

					// Upper limits are inclusive: 1 goes to node0, 31 to node30, 32 to node60, 365
					// to node365, and 366 or more to node366. For example, 45 days lands in
					// node60.
					BB2Node agingNode = null;
					if (aging <= 1) {
						agingNode = node0;
					} else if (aging <= 31) {
						agingNode = node30;
					} else if (aging <= 61) {
						agingNode = node60;
					} else if (aging <= 91) {
						agingNode = node90;
					} else if (aging <= 121) {
						agingNode = node120;
					} else if (aging <= 181) {
						agingNode = node180;
					} else if (aging <= 365) {
						agingNode = node365;
					} else {
						agingNode = node366;
					}

					// add level customer nodes
					String customerID = vo.getCustomerId().toUpperCase();
					// The customer name is rewritten for every row, so it ends up with the last
					// row's customer name.
					BB2Node customerNode = resolveNode(box, agingNode.getID(),
							customerID);
					customerNode.setName(customerID + " - "
							+ vo.getCustomerName() + " (" + companyCurrency
							+ ")");

					String currency = vo.getCurrency().toUpperCase();
					BB2Node currencyNode = resolveNode(box,
							customerNode.getID(), currency);
					node.setParent(currencyNode);
					box.addElement(node);

					// Totals roll up as each row is added, so parent sums grow row by row.
					propagateTotals(node);
				}

				// Any bucket whose isEmpty reports true is taken out of the box before its
				// elements are returned.
				if (node0.isEmpty()) {
					box.removeElement(node0);
				}
				if (node30.isEmpty()) {
					box.removeElement(node30);
				}
				if (node60.isEmpty()) {
					box.removeElement(node60);
				}
				if (node90.isEmpty()) {
					box.removeElement(node90);
				}
				if (node120.isEmpty()) {
					box.removeElement(node120);
				}
				if (node180.isEmpty()) {
					box.removeElement(node180);
				}
				if (node365.isEmpty()) {
					box.removeElement(node365);
				}
				if (node366.isEmpty()) {
					box.removeElement(node366);
				}
				
				return box.getAllElementsReverse();
			}

			@Override
			public void actionPerformed(Object data) throws Exception {
				table.setElements((Collection) data);
			}
		};

		thread.execute();
	}

	/**
	 * Walks from the leaf to the root three times, once each for total, paid and due, and adds the
	 * leaf's amount to every ancestor's VO. An ancestor without a VO gets a new one, so its sums
	 * start at zero. level counts the steps up: 1 is the currency node, 2 the customer and 3 the
	 * bucket. A null amount skips only that walk.
	 */
	private void propagateTotals(Element element) {
        TempArApAgingVO vo = (TempArApAgingVO) element.getUserObject();
      
        Element originalElement=element;
        
		// leaf node
		BigDecimal orderTotal = vo.getArApTotal();
		if (orderTotal != null) {
		  int level=1;
		  
			while (element.getParent() != null) {
				element = element.getParent();

				TempArApAgingVO parentVO = (TempArApAgingVO) element
						.getUserObject();
				if (parentVO == null) {
					parentVO = new TempArApAgingVO();
					element.setUserObject(parentVO);
				}

				BigDecimal parentOrderTotal = parentVO.getArApTotal();
				if (parentOrderTotal == null) {
					parentOrderTotal = BigDecimal.ZERO;
				}
				
				// On the second step up (level 2, the customer node) the amount is divided by the
				// row's exchange rate at scale 4, rounding half up, and it stays converted
				// for the bucket above. The currency node keeps the original amount. For example,
				// 100 at rate 0.8 gives 100 to the currency node and 125.0000 to the customer and
				// the bucket. A zero or null rate skips the conversion.
				if(level==2 && vo.getExchange()!=null && vo.getExchange().signum()!=0){
				  orderTotal=orderTotal.divide(vo.getExchange(),4,RoundingMode.HALF_UP);
				}
				
				parentOrderTotal = parentOrderTotal.add(orderTotal);
				parentVO.setArApTotal(parentOrderTotal);
				
				level+=1;
			}
		}
        // Resets to the leaf so the paid walk starts from the bottom again.
        element=originalElement;
        
		BigDecimal paid = vo.getPaid();
		if (paid != null) {
		      int level=1;

			while (element.getParent() != null) {
				element = element.getParent();

				TempArApAgingVO parentVO = (TempArApAgingVO) element
						.getUserObject();
				if (parentVO == null) {
					parentVO = new TempArApAgingVO();
					element.setUserObject(parentVO);
				}

				BigDecimal parentPaid = parentVO.getPaid();
				if (parentPaid == null) {
					parentPaid = BigDecimal.ZERO;
				}
				
                // The paid amount is converted just as the total is: paid 40 at rate 0.8 adds 40
                // to the currency node and 50.0000 to the customer and the bucket.
                if(level==2 && vo.getExchange()!=null && vo.getExchange().signum()!=0){
                  paid=paid.divide(vo.getExchange(),4,RoundingMode.HALF_UP);
                }
                
				parentPaid = parentPaid.add(paid);
				parentVO.setPaid(parentPaid);
				
                level+=1;

			}
		}
        element=originalElement;

		BigDecimal due = vo.getDue();
		if (due != null) {
          int level=1;

			while (element.getParent() != null) {
				element = element.getParent();

				TempArApAgingVO parentVO = (TempArApAgingVO) element
						.getUserObject();
				if (parentVO == null) {
					parentVO = new TempArApAgingVO();
					element.setUserObject(parentVO);
				}

				BigDecimal parentDue = parentVO.getDue();
				if (parentDue == null) {
					parentDue = BigDecimal.ZERO;
				}

                // Due follows the same rule, so the three sums at each level share one currency.
                if(level==2 && vo.getExchange()!=null && vo.getExchange().signum()!=0){
                  due=due.divide(vo.getExchange(),4,RoundingMode.HALF_UP);
                }
                
				parentDue = parentDue.add(due);
				parentVO.setDue(parentDue);
				
				level+=1;
			}
		}
	}

	/**
	 * Every branch is opened before the pane is made, so the table handed on for printing has all
	 * rows expanded.
	 */
	@Override
	public PrintSettingPane getConcretSettingPane() {
		table.getTree().expandAll();
		return new ARAgingInvoiceTreeViewUIPrintSettingPane(this);
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new ARAgingInvoiceTreeViewUIPrintGenerator(this);
	}

	@Override
	public Object[] getTemplatePrintData() {
		return new Object[] { table };
	}

	public ARAgingInvoiceTreeViewTable getTable() {
		return table;
	}
}
