/*
 * Lists part cost rollup candidates in a checkable table and rolls up the checked ones. The
 * relabeled OK button reads the checked rows and hands them to a background thread. That thread
 * calls the server once per row in turn and queues each returned set of part keys to rollupDone on
 * the event thread, so rolled-up rows leave the table as the batch goes on. A waiting dialog shows
 * which part is being processed and is hidden when the batch ends or fails. The renderer's
 * single-row rollup also reports through rollupDone.
 */
package bb.gui.ware.inventory;

import bb.common.PartPK;
import bb.common.RollUPPartStandardCostResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.WaitingUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import twaver.Element;

public class RollupUI extends ClientUI {
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");

	/**
	 * The rows passed by the caller, installed into the table once in init; after that, rollupDone
	 * removes rows through the table's data box.
	 */
	private HashSet<RollUPPartStandardCostResult> data = null;

	private HyperElementTable table =
			new HyperElementTable("/bb/gui/conf/resource/RollUPPartStandardCostResult.xml");

	public RollupUI(HashSet<RollUPPartStandardCostResult> data) {
		this.data = data;
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(WareHouseUtil.getString("RollupUI.Title"));

		this.table.installTableData(this.data);
		// The check column is made visible and editable so the user can pick rows; the check-all
		// and uncheck-all buttons act on it through the table model.
		this.table.getCheckColumn().setVisible(true);
		this.table.getCheckColumn().setEditable(true);
		this.table.setEditable(true);

		JPanel centerPane = new JPanel(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		centerPane.add(new JScrollPane(this.table), "Center");

		add(this.buttonPane, "South");
		add(centerPane, "Center");

		BB2UIButton btnCheckAll = new BB2UIButton(WareHouseUtil.getString("RollUpListUI.CheckAll"));
		btnCheckAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				RollupUI.this.table.getTableModel().checkPublishedRows();
			}
		});
		BB2UIButton btnUnCheckAll = new BB2UIButton(WareHouseUtil.getString("RollUpListUI.UnCheckAll"));
		btnUnCheckAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				RollupUI.this.table.getTableModel().uncheckPublishedRows();
			}
		});
		this.buttonPane.getLeftButtonPane().add(btnCheckAll);
		this.buttonPane.getLeftButtonPane().add(btnUnCheckAll);

		this.buttonPane.getOkButton().setText(WareHouseUtil.getString("RollupUI.RollupCheckItems"));

		this.buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The checked elements are read once here on the event thread, before the thread
				// starts.
				final Collection checkedElements = RollupUI.this.table.getAllCheckedElements();
				if ((checkedElements != null) && (checkedElements.size() > 0)) {
					Thread thread = new Thread() {
						public void run() {
							Iterator it = checkedElements.iterator();

							try {
								// Rows are rolled up one at a time in the order of the checked
								// collection. An exception ends the loop, so rows after the
								// failing one are not attempted and stay listed.
								while (it.hasNext()) {
									Element element = (Element) it.next();
									final RollUPPartStandardCostResult result =
											(RollUPPartStandardCostResult) element.getUserObject();

									Object[] args = { result.getPk().getPartNumber(), result.getDescription() };
									final String message = WareHouseUtil.getString("RollupUI.RollingMessage", args);
									// Title changes are queued with invokeLater because this code
									// runs off the event thread.
									SwingUtilities.invokeLater(new Runnable() {
										public void run() {
											WaitingUI.getInstance().setHeadTitle(message);
										}
									});

									final Collection<PartPK> partPKs =
											EngServerActionManager.getInstance().rollupPartStandardCost(result.getPk());

									// Each queued rollupDone runs on the event thread and removes
									// the rows whose keys this one server call reported.
									SwingUtilities.invokeLater(new Runnable() {
										public void run() {
											RollupUI.this.rollupDone(partPKs);
										}
									});
								}
							} catch (final ServerActionException ex) {
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										WaitingUI.getInstance().setVisible(false);
										ClientUtil.showException(RollupUI.this, ex);
									}
								});
							}

							// Queued after both the normal and the failed path, so the waiting
							// dialog is hidden either way.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									WaitingUI.getInstance().setVisible(false);
								}
							});
						}
					};
					// The thread's queued updates wait for the event thread, which this handler
					// occupies, so they cannot run before the dialog is shown below.
					thread.start();
					WaitingUI.getInstance().setHeadTitle(WareHouseUtil.getString("RollupUI.RollingUpCheckBOM"));
					WaitingUI.getInstance().setVisible(true);
				} else {
					// With nothing checked, a message is shown and no thread starts.
					CommonUI.showMessage(RollupUI.this, WareHouseUtil.getString("RollUpListUI.NoBOMChecked"));
				}
			}
		});
	}

	/**
	 * Removes the rows the server reported as rolled up; checked rows it did not report stay listed,
	 * so a single-row click or a failed batch leaves the rows still to be rolled up.
	 */
	public void rollupDone(Collection<PartPK> partPKs) {
		// A null or empty collection removes nothing.
		if ((partPKs != null) && (partPKs.size() > 0)) {
			Iterator it = this.table.getDataBox().getAllElements().iterator();
			while (it.hasNext()) {
				Element element = (Element) it.next();
				RollUPPartStandardCostResult vo = (RollUPPartStandardCostResult) element.getUserObject();

				if (partPKs.contains(vo.getPk())) {
					this.table.getDataBox().removeElement(element);
				}
			}
		}

		// A second pass over the checked rows removes any that are still present and whose key was
		// reported.
		Collection elements = this.table.getAllCheckedElements();
		Iterator it = elements.iterator();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			if ((partPKs != null) && partPKs.contains(((RollUPPartStandardCostResult) element.getUserObject()).getPk())) {
				this.table.getDataBox().removeElement(element);
			}
		}
	}
}
