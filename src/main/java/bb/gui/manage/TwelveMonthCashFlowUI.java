/*
 * Window for the twelve month cash flow projection. A top bar holds the day count field, which
 * defaults to 10, and a refresh button; the center holds the table pane, and the bottom has help,
 * print and close buttons. setVO stores the result and fills the table. The print button,
 * relabeled .xls, exports the last stored result, while refresh asks AccountingInfoCenterPane for
 * a new projection over the entered number of days.
 */
package bb.gui.manage;

import bb.common.TwelveMonthCashFlowReportResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class TwelveMonthCashFlowUI extends ClientUI {

	private JLabel lblCashFlowProjection;

	private JLabel lblPastDueGrace;

	private JButton btn2;

	private JLabel lblDays;

	private JTextField txtDays;

	private TwelveMonthCashFlowTabelPane mainPane = new TwelveMonthCashFlowTabelPane();

	private ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print|close");

	/**
	 * Last result given to setVO; doXLSPrint exports this one.
	 */
	TwelveMonthCashFlowReportResult result;

	public TwelveMonthCashFlowUI() {

		setLayout(new BorderLayout());

		ClientUtil.setupWindow(this);

		add(mainPane);

		mainPane.setBorder(new EmptyBorder(0, 10, 0, 10));

		JPanel upPane = new JPanel();

		upPane.setBorder(new EmptyBorder(5, 10, 5, 10));

		FlowLayout flowLayout = new FlowLayout();

		flowLayout.setAlignment(FlowLayout.LEFT);

		upPane.setLayout(flowLayout);

		add(upPane, BorderLayout.NORTH);

		upPane.add(getLblCashFlowProjection());

		upPane.add(getTxtDays());

		upPane.add(getLblDays());

		upPane.add(getBtn2());

		upPane.add(getLblPastDueGrace());

		add(windowButtonPane, BorderLayout.SOUTH);

		windowButtonPane.getPrintButton().setText(".xls");
		windowButtonPane.getPrintButton().addActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						doXLSPrint();
					}
				});

		ClientUtil.setupWindow(this);

	}

	/**
	 * Runs the export on its own thread so the window stays responsive while the workbook is
	 * built; that thread handles its own waiting dialog and error display.
	 */
	protected void doXLSPrint() {
		TwelveMonCashFlowGenerator thread = new TwelveMonCashFlowGenerator(
				this.result);
		thread.start();

	}

	public void setVO(TwelveMonthCashFlowReportResult result) {

		setTitle(ManagementUtil
				.getString("TwelveMonCashFlowGenerator.CashFlowProjection"));
		this.result = result;

		mainPane.setVO(result);
	}

	/**
	 * Each getter creates its component on the first call and returns that same instance
	 * afterward, so the constructor and the listeners share it.
	 */
	protected JTextField getTxtDays() {
		if (txtDays == null) {
			txtDays = new JTextField();
			txtDays.setText("10");
			txtDays.setColumns(10);
		}
		return txtDays;
	}

	protected JLabel getLblDays() {
		if (lblDays == null) {
			lblDays = new JLabel();
			lblDays.setText(ManagementUtil
					.getString("TwelveMonthCashFlowUI.Days"));
		}
		return lblDays;
	}

	protected JButton getBtn2() {
		if (btn2 == null) {
			btn2 = new BB2UIButton();
			btn2.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					// The table is cleared before reloading so rows are not doubled. The day entry
					// is parsed first so a non-numeric value leaves the table as it was.
					int days;
					try {
						days = Integer.parseInt(txtDays.getText());
					} catch (NumberFormatException ex) {
						CommonUI.showMessage(TwelveMonthCashFlowUI.this, ManagementUtil
								.getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
						txtDays.requestFocus();
						txtDays.selectAll();
						return;
					}
					mainPane.getTable().getDataBox().clear();

					AccountingInfoCenterPane.doTwelveMonthCashFlow(
							TwelveMonthCashFlowUI.this, days);

				}
			});
			btn2.setText(ManagementUtil
					.getString("TwelveMonthCashFlowUI.2Refresh"));
			btn2.setIcon(IconStore.SEARCH_ICON);
		}
		return btn2;
	}

	protected JLabel getLblPastDueGrace() {
		if (lblPastDueGrace == null) {
			lblPastDueGrace = new JLabel();
			lblPastDueGrace.setText(ManagementUtil
					.getString("TwelveMonthCashFlowUI.PastDueGrace"));
		}
		return lblPastDueGrace;
	}

	protected JLabel getLblCashFlowProjection() {
		if (lblCashFlowProjection == null) {
			lblCashFlowProjection = new JLabel();
			lblCashFlowProjection
					.setText(ManagementUtil
							.getString("TwelveMonCashFlowGenerator.CashFlowProjection"));
		}
		return lblCashFlowProjection;
	}

}
