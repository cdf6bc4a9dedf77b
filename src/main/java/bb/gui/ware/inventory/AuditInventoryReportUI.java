/*
 * Audits inventory history for parts matching a part number, part type and date range, filling a
 * table with one result row per part. Run starts a background thread that first fetches the
 * matching part keys from the server and then requests an audit result for each part in turn.
 * Every UI change is posted to the Swing event thread. The shared thread field marks the current
 * run: the worker keeps going only while that field still holds it, so Stop, a newer run or
 * closing the window ends the loop. The window also supplies the print generator and table used
 * for PDF output.
 */
package bb.gui.ware.inventory;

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
import bb.gui.swing.HistoricalInventoryDateBrowsePane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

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

public class AuditInventoryReportUI extends ClientUI implements
		PrintableDetailUI {
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print|close");

	private InventoryAdjustmentItemTable table = new InventoryAdjustmentItemTable();

	private JTextField txtPartNumber = new JTextField();

	private PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();

	private HistoricalInventoryDateBrowsePane txtFrom = new HistoricalInventoryDateBrowsePane(
			false);

	private HistoricalInventoryDateBrowsePane txtTo = new HistoricalInventoryDateBrowsePane();

	private BB2UIButton btnRun = new BB2UIButton();

	private JProgressBar bar = new JProgressBar();

	/**
	 * Non-null only while a run is active; the Run button's listener uses it to choose between
	 * starting and stopping, and each worker compares it against itself.
	 */
	private Thread thread = null;

	/**
	 * The key and dates prefill the filters; no audit runs until Run is pressed.
	 */
	public AuditInventoryReportUI(PartPK pk, Date from, Date to) {
		this.txtPartNumber.setText(pk.getPartNumber());
		this.txtPartType.setSelectedItem(pk.getPartType());
		this.txtFrom.setValue(from);
		this.txtTo.setValue(to);
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setTitle(WareHouseUtil
				.getString("AuditInventoryReportUI.Title"));

		this.add(this.buttonPane, BorderLayout.SOUTH);

		JPanel centerPane = new JPanel(new BorderLayout(0, 10));
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.add(centerPane, BorderLayout.CENTER);

		centerPane.add(new JScrollPane(this.table));

		double[] rows = new double[] { -2 };
		double[] columns = new double[] { -2, -1, -2, -1, -2, -1, -2, -1 };

		JPanel topPane = new JPanel(new TableLayoutEx(columns, rows, 5, 0));
		topPane.add(new JLabel(WareHouseUtil
						.getString("AuditInventoryReportUI.PartNumber")),
				"0,0");
		topPane.add(this.txtPartNumber, "1,0");
		topPane.add(new JLabel(WareHouseUtil
						.getString("AuditInventoryReportUI.PartType")),
				"2,0");
		topPane.add(this.txtPartType, "3,0");
		topPane.add(new JLabel(WareHouseUtil
				.getString("AuditInventoryReportUI.DateFrom")), "4,0");
		topPane.add(this.txtFrom, "5,0");
		topPane.add(new JLabel(WareHouseUtil
				.getString("AuditInventoryReportUI.DateTo")), "6,0");
		topPane.add(this.txtTo, "7,0");

		centerPane.add(topPane, BorderLayout.NORTH);

		centerPane.add(this.bar, BorderLayout.SOUTH);

		// The same button serves as Run and Stop, and updateStatus swaps its text and icon.
		this.btnRun.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (AuditInventoryReportUI.this.thread != null) {
					AuditInventoryReportUI.this.stopAudit();
				} else {
					AuditInventoryReportUI.this.startAudit();
				}
			}
		});

		this.buttonPane.getRightLeftButtonPane().add(this.btnRun);

		this.bar.setVisible(false);
		this.bar.setStringPainted(true);

		this.updateStatus(false);
	}

	/**
	 * While a run is active, the part number field and the date pick and clear buttons are
	 * disabled so the filters cannot be edited mid-run.
	 */
	private void updateStatus(boolean run) {
		if (run) {
			this.btnRun.setText(WareHouseUtil.getString("AuditInventoryReportUI.Stop"));
			this.btnRun.setIcon(IconStore.STOP_ICON);
		} else {
			this.btnRun.setText(WareHouseUtil
					.getString("AuditInventoryReportUI.Run"));
			this.btnRun.setIcon(IconStore.RUN_ICON);
		}

		this.txtPartNumber.setEnabled(!run);
		this.txtFrom.getVoidButton().setEnabled(!run);
		this.txtFrom.getPickButton().setEnabled(!run);
		this.txtTo.getVoidButton().setEnabled(!run);
		this.txtTo.getPickButton().setEnabled(!run);
	}

	/**
	 * Clearing thread is the only stop signal; the worker sees it at its next loop check, and
	 * endAudit later hides the bar because it accepts a null thread.
	 */
	private void stopAudit() {
		this.thread = null;
		this.updateStatus(false);
	}

	/**
	 * Run on the event thread when a run's worker ends: the bar is hidden and the Run state
	 * restored, unless a newer run has already taken the worker's place.
	 */
	private void endAudit(Thread worker) {
		// A null thread means Stop was pressed, so the stopped worker still performs cleanup; a
		// different non-null thread means a newer run owns the UI and is left alone.
		if (thread == worker || thread == null) {
			thread = null;
			bar.setVisible(false);
			updateStatus(false);
		}
	}

	/**
	 * The From date is required and To is optional; for example From the 10th with To the 5th
	 * shows a message and starts nothing.
	 */
	private void startAudit() {

		Date from = this.txtFrom.getDate();
		Date to = this.txtTo.getDate();
		if (from == null) {
			CommonUI
					.showInputRequied(
							this,
							WareHouseUtil
									.getString("InventoryHomePageHistoryInventorySearchPane.DateFromProperty"));
			return;
		}

		if (to != null && to.before(from)) {
			CommonUI
					.showMessage(
							this,
							WareHouseUtil
									.getString("InventoryHomePageSearchHistoricalInventoryReportPane.DateToShouldAfterDateFrom"));
			return;
		}

		// Text fields are trimmed before the worker reads the part number, and the table is
		// emptied so a new run never appends to old rows.
		ClientUtil.trimWindowTextFields(this);
		this.table.getDataBox().clear();

		// The maximum is set later on the event thread, once the number of parts is known.
		this.bar.setMinimum(0);
		this.bar.setValue(0);
		this.bar.setVisible(true);
		this.updateStatus(true);
		this.revalidate();

		this.thread = new Thread() {
			public void run() {
				// Captured so every posted task can tell whether this worker is still the current
				// run.
				final Thread worker = Thread.currentThread();
				try {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							bar.setString(WareHouseUtil.getString("AuditInventoryReportUI.GettingPart"));
						}
					});

					// The dates are read again from the fields instead of the validated locals.
					final Collection<PartPK> allPKs = WarehouseServerActionManager
							.getInstance().getPartsByHistoricalInventorys(
									txtPartNumber.getText(),
									txtPartType.getSelectedItem() + "",
									txtFrom.getDate(), txtTo.getDate());

					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							bar.setMaximum(allPKs.size());
						}
					});

					Iterator<PartPK> it = allPKs.iterator();
					// The loop stops early when stopAudit clears thread, a new run replaces it or
					// the window is closed; the part in progress still finishes its server call.
					while (it.hasNext() && thread == worker && isShowing()) {
						final PartPK pk = it.next();
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								bar.setString(WareHouseUtil.getString("AuditInventoryReportUI.CheckingPart", pk.getPartNumber()));
							}
						});

						final InventoryAuditReportResult result = WarehouseServerActionManager
								.getInstance().getAuditInventoryReport(pk,
										txtFrom.getDate(), txtTo.getDate());

						if (result != null) {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									// A result from a call that finishes after Stop is still
									// added, but one from a replaced run is dropped so it cannot
									// mix into the newer run's table.
									if (thread == worker || thread == null) {
										table.addElement(result);
									}
								}
							});
						}

						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								// Only the current run advances the bar; after Stop or replacement
								// the count is frozen.
								if (thread == worker) {
									bar.setValue(bar.getValue() + 1);
								}
							}
						});
					}

					// Posted after the loop whether it ran to the end or quit early, so endAudit
					// always gets a chance to reset the UI.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							endAudit(worker);
						}
					});
				} catch (final ServerActionException e) {
					// Cleanup runs first; the error is shown only if the window is still on
					// screen.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							endAudit(worker);
							if (isShowing()) {
								ClientUtil.showException(
										AuditInventoryReportUI.this, e);
							}
						}
					});
				}
			}
		};

		this.thread.start();
	}

	/**
	 * No extra print settings pane; printing relies on the generator alone.
	 */
	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// Passing this makes the generator read this window's title and table.
		return new AuditInventoryReportPrintGenerator(this);
	}

	public InventoryAdjustmentItemTable getTable() {
		return this.table;
	}

	public Object[] getTemplatePrintData() {
		return null;
	}
}
