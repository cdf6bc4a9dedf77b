/*
 * Opens a window that lists sales orders in a paged, checkable table, and copies the checked
 * orders into the so table of the screen that opened it. Either an AddShipListUI or a
 * BatchAddShipListUI can own the window. The constructor sets the matching owner field and the
 * batchAdd flag before init reads the owner's order number and start and end dates as the query
 * filter. These values are read once, so later edits in the owner do not change this list.
 * Confirming appends each checked order number to the owner and closes the window.
 */
package bb.gui.plan.shiplist;

import bb.common.SalesOrderListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PagingCheckHyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class ShipListBatchAddSOPane extends ClientUI {

	/**
	 * Set by init; both constructors read its table right after, so init must run before that
	 * line.
	 */
	SOListforShipList ui = null;
	PagingCheckHyperElementTable table = null;

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,addCancel");

	BB2UIButton btnSelectAll = new BB2UIButton(PlanningUtil
			.getString("ShipListBatchAddSOPane.SelectAll"));
	BB2UIButton btnUnSelectAll = new BB2UIButton(PlanningUtil
			.getString("ShipListBatchAddSOPane.UnSelectAll"));

	public ShipListBatchAddSOPane(AddShipListUI parent) {
		// Must be set before init, which branches on it to choose the owner whose fields are read.
		batchAdd = false;
		parent1 = parent;
		init();
		table = (PagingCheckHyperElementTable) ui.getTable();
		ClientUtil.setupWindow(this);
	}

	public ShipListBatchAddSOPane(BatchAddShipListUI parent) {
		batchAdd = true;
		parent2 = parent;
		init();
		table = (PagingCheckHyperElementTable) ui.getTable();
		ClientUtil.setupWindow(this);
	}

	AddShipListUI parent1;
	BatchAddShipListUI parent2;

	boolean batchAdd = false;

	private void init() {
		if (!batchAdd) {
			// The trimmed text is the order number filter. It is sent together with null as the
			// second argument and the two dates.
			String soNumber = parent1.txtSo.getText().trim() == null ? ""
					: parent1.txtSo.getText().trim();
			final Date fromDate = parent1.txtStart.getDate();
			final Date toDate = parent1.txtEnd.getDate();

			// getTotalCount and queryFromServer use the same filter, so the count matches the rows
			// paged in by firstIndex and maxLength.
			this.ui = new SOListforShipList() {
				
				public int getTotalCount() throws ServerActionException {
					return PlanningServerActionManager
							.getInstance()
							.getSalesOrderListResultsforShipListCount(soNumber,null,
									fromDate, toDate);
				}

				public Collection queryFromServer(int firstIndex, int maxLength)
						throws ServerActionException {
					return PlanningServerActionManager.getInstance()
							.findSalesOrderListResultsforShipList(soNumber,null,
									fromDate, toDate, firstIndex, maxLength);
				}
			};

		} else {
			String soNumber = parent2.txtSo.getText().trim() == null ? ""
					: parent2.txtSo.getText().trim();
			final Date fromDate = parent2.txtStart.getDate();
			final Date toDate = parent2.txtEnd.getDate();

			this.ui = new SOListforShipList() {
				
				public int getTotalCount() throws ServerActionException {
					return PlanningServerActionManager
							.getInstance()
							.getSalesOrderListResultsforShipListCount(soNumber,null,
									fromDate, toDate);
				}

				public Collection queryFromServer(int firstIndex, int maxLength)
						throws ServerActionException {
					return PlanningServerActionManager.getInstance()
							.findSalesOrderListResultsforShipList(soNumber,null,
									fromDate, toDate, firstIndex, maxLength);
				}
			};
		}

		setLayout(new BorderLayout());
		setTitle(PlanningUtil.getString("ShipListBatchAddSOPane.BatchAddSOforShipList"));
		this.add(ui.getMainPane(), BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		// The select-all and clear buttons sit in the button pane's right-left area and act on
		// every row of the checkable table.
		buttonPane.getRightLeftButtonPane().add(btnSelectAll);
		buttonPane.getRightLeftButtonPane().add(btnUnSelectAll);
		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.selectAll();
			}
		});
		btnUnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.unSelectAll();

			}
		});
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only checked rows are taken. Each one is a SalesOrderListResult whose number is
				// appended to the owner's so table, and the owner's tab is then shown. With
				// nothing checked, the window just closes.
				Vector soV = table.getCheckedData();
				Iterator it = soV.iterator();
				String soNumber = null;
				while (it.hasNext()) {
					SalesOrderListResult result = (SalesOrderListResult) it
							.next();
					soNumber = result.getSoNumber();
					if (!batchAdd) {
						parent1.soTable.addValue(soNumber);
						AbstractMainUI.getInstance().showTab(parent1);
					} else {
						parent2.soTable.addValue(soNumber);
						AbstractMainUI.getInstance().showTab(parent2);
					}
				}
				dispose();
			}
		});
	}

}
