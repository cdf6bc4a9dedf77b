/*
 * Audits physical inventory for the parts matching a part number, part type and date range, adding
 * one table row per audited part while a progress bar tracks the work. One button starts and stops
 * runs: startAudit checks the dates, clears the table and starts a worker that asks the server for
 * matching parts, then audits each one in turn. The worker posts every row, bar update and its
 * closing endAudit call to the event thread with invokeLater. The shared thread field holds the
 * current worker or null, and the worker continues only while the field still refers to itself.
 */
package bb.gui.ware.physicalInventory;

import bb.common.InventoryAuditReportResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.AuditInventoryReportPrintGenerator;
import bb.gui.ware.inventory.InventoryAdjustmentItemTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class AuditPhysicalInventoryReportUI extends ClientUI implements PrintableDetailUI {

	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print|close");
	private InventoryAdjustmentItemTable table = new InventoryAdjustmentItemTable();
	private JTextField txtPartNumber = new JTextField();
	private PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();
	private JDatePicker txtFrom = new JDatePicker();
	private JDatePicker txtTo = new JDatePicker();
	private BB2UIButton btnRun = new BB2UIButton();
	private JProgressBar bar = new JProgressBar();
	
	/**
	 * Null when no run is active, otherwise the current worker; the button, the worker loop and
	 * endAudit all decide what to do by comparing against it.
	 */
	private Thread thread = null;
	
	/**
	 * pk must not be null, since its part number and type are read before init lays out the
	 * fields.
	 */
	public AuditPhysicalInventoryReportUI(PartPK pk, Date from, Date to) {
		txtPartNumber.setText(pk.getPartNumber());
		txtPartType.setSelectedItem(pk.getPartType());
		txtFrom.setSelectedDate(from);
		txtTo.setSelectedDate(to);
		
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(WareHouseUtil.getString("AuditInventoryReportUI.Title"));
		add(buttonPane, BorderLayout.SOUTH);
		
		JPanel centerPane = new JPanel(new BorderLayout(0, 10));
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(centerPane, BorderLayout.CENTER);
		centerPane.add(new JScrollPane(table));
		
		// -2.0 = preferred size, -1.0 = fill
		double[] rows = new double[] {-2.0};
		double[] columns = new double[] {-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0};
		JPanel topPane = new JPanel(new TableLayoutEx(columns, rows, 5, 0));
		topPane.add(new JLabel(WareHouseUtil.getString("AuditInventoryReportUI.PartNumber")), "0, 0");
		topPane.add(txtPartNumber, "1, 0");
		topPane.add(new JLabel(WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.PartType")), "2, 0");
		topPane.add(txtPartType, "3, 0");
		topPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("AuditInventoryReportUI.DateFrom"))), "4, 0");
		topPane.add(txtFrom, "5, 0");
		topPane.add(new JLabel(WareHouseUtil.getString("AuditInventoryReportUI.DateTo")), "6, 0");
		topPane.add(txtTo, "7, 0");
		
		centerPane.add(topPane, BorderLayout.NORTH);
		centerPane.add(bar, BorderLayout.SOUTH);
		
		// A non-null thread means a run is under way, so the same button stops it; otherwise it
		// starts a new one.
		btnRun.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (thread != null) {
					stopAudit();
				}
				else {
					startAudit();
				}
			}
		});
		buttonPane.getRightLeftButtonPane().add(btnRun);
		
		// The bar stays hidden until startAudit shows it, and paints the text strings the worker
		// sets.
		bar.setVisible(false);
		bar.setStringPainted(true);
		updateStatus(false);
	}

	/**
	 * Only the part number field is locked while running; the type and date controls stay enabled.
	 */
	private void updateStatus(boolean run) {
		if (run) {
			btnRun.setText(WareHouseUtil.getString("AuditInventoryReportUI.Stop"));
			btnRun.setIcon(IconStore.STOP_ICON);
		}
		else {
			btnRun.setText(WareHouseUtil.getString("AuditInventoryReportUI.Run"));
			btnRun.setIcon(IconStore.RUN_ICON);
		}
		txtPartNumber.setEnabled(!run);
	}
	
	/**
	 * Clearing the field does not interrupt the worker's current server call: the worker leaves
	 * its loop at the next check, and its posted endAudit then hides the bar, because a null field
	 * passes the check there.
	 */
	private void stopAudit() {
		thread = null;
		updateStatus(false);
	}

	/**
	 * Run on the event thread when a run's worker ends: the bar is hidden and the Run state
	 * restored, unless a newer run has already taken the worker's place.
	 */
	private void endAudit(Thread worker) {
		if (thread == worker || thread == null) {
			thread = null;
			bar.setVisible(false);
			updateStatus(false);
		}
	}
	
	/**
	 * From is required and To is optional; a To earlier than From is refused with a message before
	 * anything is cleared or started.
	 */
	private void startAudit() {
		final Date from = txtFrom.getDate();
		final Date to = txtTo.getDate();
		
		if (from == null) {
			CommonUI.showInputRequied(this, WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.DateFromProperty"));
			return;
		}

		if (to != null && to.before(from)) {
			CommonUI.showMessage(this, WareHouseUtil.getString("InventoryHomePageSearchHistoricalInventoryReportPane.DateToShouldAfterDateFrom"));
			return;
		}
		
		ClientUtil.trimWindowTextFields(this);
		// Rows of any earlier run are dropped here; the bar maximum is set only once the worker
		// knows the part count.
		table.getDataBox().clear();
		bar.setMinimum(0);
		bar.setValue(0);
		bar.setVisible(true);
		updateStatus(true);
		this.revalidate();
		
		thread = new Thread() {
			public void run() {
				final Thread self = this;
				try {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							bar.setString(WareHouseUtil.getString("AuditInventoryReportUI.GettingPart"));
						}
					});
					// The part filters are read again here, so the worker uses their values at the
					// time it runs; the dates are those checked when Run was pressed.
					final Collection<PartPK> allPKs = WarehouseServerActionManager.getInstance().findPhysicalInventoryPart(txtPartNumber.getText(), txtPartType.getSelectedItem().toString(), from, to);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							bar.setMaximum(allPKs.size());
						}
					});
					
					// The loop ends when the parts run out, when thread no longer refers to this
					// worker (Stop or a newer Run), or when the window is no longer showing.
					for (Iterator<PartPK> it = allPKs.iterator(); it.hasNext() && thread == self && isShowing();) {
						final PartPK pk = it.next();
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								bar.setString(WareHouseUtil.getString("AuditInventoryReportUI.CheckingPart", pk.getPartNumber()));
							}
						});
						final InventoryAuditReportResult result = WarehouseServerActionManager.getInstance().makeAuditInventoryByPhyInventory(pk, from, to);
						// After the blocking server call, a worker replaced by a newer run
						// discards its result; after a plain Stop (field null) the result is still
						// added and counted, and the loop condition then ends the run.
						if (thread != self && thread != null) {
							break;
						}
						// A null result adds no row but still advances the bar, so with 20 parts
						// the bar reaches 20 unless the run is ended early.
						if (result != null) {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									table.addElement(result);
								}
							});
						}
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								bar.setValue(bar.getValue() + 1);
							}
						});
					}
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							endAudit(self);
						}
					});
				} catch (final ServerActionException e) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							endAudit(self);
							if (isShowing()) {
								ClientUtil.showException(AuditPhysicalInventoryReportUI.this, e);
							}
						}
					});
				}
			}
		};
		thread.start();
	}
	
	@Override
	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	/**
	 * An empty table yields a message and a null generator instead of a print job.
	 */
	@Override
	public TemplateGenerator getConcretGenerator() {
		if (table.getAllObject().isEmpty()) {
			CommonUI.showMessage(this, WareHouseUtil.getString("AuditInventoryReportUI.NoItemstoPrint"));
			return null;
		}
		return new AuditInventoryReportPrintGenerator(this);
	}
	
	public InventoryAdjustmentItemTable getTable() {
		return table;
	}

	public Object[] getTemplatePrintData() {
		return null;
	}

}
