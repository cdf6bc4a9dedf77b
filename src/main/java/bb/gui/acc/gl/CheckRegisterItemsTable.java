/*
 * Shows check register entries as a tree table whose top-level rows load their detail rows from
 * the server only when first expanded. setVO keeps the query result in vo and hands its row list
 * to setRoot, which adds one expandable node per row and then one leaf node holding the summed
 * balance. Expanding a row runs the lazy loader, which calls addChildNode with that row's check
 * number. addChildNode combines the criteria in vo with the row's address id to fetch detail rows
 * and attaches them as leaf children, so setVO must come before any expansion.
 */
package bb.gui.acc.gl;

import bb.common.GLCheckRegisterResult;
import bb.common.GeneralLedgerByDateListResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.manage.ManagementUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.renderer.CVAddressAndEmployeeRenderer;
import bb.gui.swing.renderer.CheckRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.tree.LazyLoader;

public class CheckRegisterItemsTable extends HyperTTreeTable {
	/**
	 * Holds the period, company unit, account number and check type that addChildNode reuses for
	 * every detail query; it stays null until setVO is called.
	 */
	GLCheckRegisterResult vo = null;
	/**
	 * Every node this class adds sets this flag, because isLeaf unboxes it straight to a boolean.
	 */
	private static final String LEAF = "leaf";

	public CheckRegisterItemsTable() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "checkNumber", AccountingUtil
				.getString("Generailedger.Check"), false, new CheckRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "transactionDate", AccountingUtil
				.getString("Generailedger.DateofRecord"), false,
				new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "addressId", AccountingUtil
				.getString("ARHomepageLookupStatementPane.AddressID"), false,
				new CVAddressAndEmployeeRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "addressName", SalesUtil
				.getString("SalesCodeVO.AddressName"), false, true));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "balance", AccountingUtil
				.getString("CheckRegisterItemsTable.Amount")));
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		init();
	}

	public void setVO(GLCheckRegisterResult vo) {
		this.vo = vo;
		setRoot(vo.getResults());
	}

	private void init() {
		this.box = this.getDataBox();
		this.getTree().setRootVisible(false);
		this.setElementIconGenerator();
		this.setElementClass(BB2Node.class);
		setRowHeight(20);
		initExtendColumn();
		getColumnByName("table.column.tree").setDisplayName(
				AccountingUtil.getString("Generailedger.Check"));
		getTree().setLazyLoader(new LazyLoader() {
			public void load(Element element) {
				// Leaf nodes, including the total row and detail rows, never trigger a query, and
				// a row marked loaded is not fetched again.
				if (!isLeaf(element) && !isLoaded(element)) {
					GeneralLedgerByDateListResult result = (GeneralLedgerByDateListResult) element
							.getUserObject();
					addChildNode(result.getCheckNumber(), element);
				}
			}

			public boolean isLoaded(Element element) {
				return element.getClientProperty("isLoaded") != null;
			}

			public boolean isLeaf(Element element) {
				return (Boolean) element.getClientProperty(LEAF);
			}
		});
	}

	public void setRoot(Object data) {
		if (data instanceof Collection) {
			Collection c = (Collection) data;
			// An empty list returns before packColumns, so no total row is added; data that is not
			// a Collection skips straight to packColumns.
			if (c.isEmpty()) {
				return;
			}
			Iterator it = c.iterator();
			// Acts only as an accumulator for the total row, starting from its default balance;
			// for example, rows with balances 100 and 250 leave it at 350.
			GeneralLedgerByDateListResult result = new GeneralLedgerByDateListResult();
			while (it.hasNext()) {
				GeneralLedgerByDateListResult item = (GeneralLedgerByDateListResult) it
						.next();
				BB2Node node = new BB2Node();
				node.setUserObject(item);
				node.setName(item.getCheckNumber());
				// Marked as not a leaf so the lazy loader fetches its detail rows on the first
				// expansion.
				node.putClientProperty(LEAF, false);
				this.getDataBox().addElement(node);
				result.setBalance(result.getBalance().add(item.getBalance()));
			}
			// ======添加一个总额======
			BB2Node node = new BB2Node();
			node.setUserObject(result);
			node.putClientProperty(LEAF, true);
			node.setName(ManagementUtil.getString("BalanceSheetPane.Total"));
			this.getDataBox().addElement(node);
		}
		packColumns();
	}

	private void addChildNode(String checkNumber, Element element) {
		try {
			GeneralLedgerByDateListResult item = (GeneralLedgerByDateListResult) element
					.getUserObject();
			Collection<GeneralLedgerByDateListResult> results = AccountingServerActionManager
					.getInstance().findBackOrCashCheckRegisterDetail(
							vo.getFMonthYear(),
							vo.getTMonthYear(), 
							vo.getCompanyUnit(),
							vo.getAccountNumber(),
							item.getAddressId(),
							checkNumber,
							vo.getCheckType());
			// When nothing comes back, the row is not marked loaded, so the next expansion queries
			// again.
			if (results == null || results.isEmpty()) {
				return;
			}
			Iterator<GeneralLedgerByDateListResult> it = results.iterator();
			while (it.hasNext()) {
				GeneralLedgerByDateListResult result = it
						.next();
				BB2Node node = new BB2Node();
				node.setUserObject(result);
				node.setName(result.getCheckNumber());
				node.putClientProperty(LEAF, true);
				// The row is flagged as loaded only after at least one detail row arrives.
				element.putClientProperty("isLoaded", true);
				this.getDataBox().addElement(node);
				node.setParent(element);
			}
		} catch (Exception e) {
			// Failures are shown to the user instead of being thrown, and the row stays unloaded,
			// so it can be retried.
			ClientUtil.showException(e);
		}
	}
}
