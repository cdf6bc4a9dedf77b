/*
 * Shows the account entries recorded against one receivable in a scrolling table, with its paid
 * and due totals and a receive-payment button along the bottom. The constructor only builds the
 * layout, and nothing is loaded until setVO stores the receivable, fetches its entries by invoice
 * number and fills the table and totals. The button hands the stored receivable to the payment
 * dialog, so before the first setVO the dialog gets null.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARPaymentTable;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.NumberwithTwo_ColorDisField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CMPaymentTablePane extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	ARPaymentTable table = new ARPaymentTable("AR");
	JPanel totalPane = new JPanel();
	JScrollPane accountingInfoPane = new JScrollPane();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	TableLayout tableLayout1 = new TableLayout(5, 0);
	TableLayout tableLayout2 = new TableLayout(5, 0);

	JLabel jLabel1 = new JLabel();
	NumberwithTwo_ColorDisField txtTotalPaid = new NumberwithTwo_ColorDisField(
			1);
	JLabel jLabel2 = new JLabel();
	NumberwithTwo_ColorDisField txtTotalDue = new NumberwithTwo_ColorDisField(
			1);
	JPanel jPanel3 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);

	/**
	 * Assigned by setVO and read by the add button; null until setVO is first called.
	 */
	AccountsReceivableVO vo;

	public CMPaymentTablePane() {
		this.setLayout(borderLayout1);
		this.totalPane.setLayout(this.gridLayout1);
		this.gridLayout1.setHgap(5);
		this.jPanel1.setLayout(this.tableLayout1);
		this.jPanel2.setLayout(this.tableLayout2);

		this.jLabel1.setText(AccountingUtil.getString("CMPaymentTablePane.TotalPaid"));
		this.jLabel2.setText(AccountingUtil.getString("CMPaymentTablePane.TotalDue"));
		this.jPanel3.setLayout(this.flowLayout1);
		this.flowLayout1.setAlignment(FlowLayout.RIGHT);
		this.btnAdd.setText(AccountingUtil.getString("CMPaymentTablePane.2ReceivePayment"));
		
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed(e);
			}
		});

		JPanel downPane = new JPanel();
		downPane.setLayout(new BorderLayout(5, 0));
		// Added with no constraint, so BorderLayout puts the totals in CENTER, where they take all
		// the width the button on the east side leaves free.
		downPane.add(this.totalPane);
		downPane.add(this.btnAdd, BorderLayout.EAST);
		this.btnAdd.setBackground(Color.white);
		this.add(downPane, BorderLayout.SOUTH);
		
		downPane.setBackground(Color.white);
		this.totalPane.setBackground(Color.white);
		this.totalPane.add(this.jPanel1, null);
		this.jPanel1.add(this.jLabel1, null);
		this.jPanel1.add(this.txtTotalPaid, null);
		this.jPanel1.setBackground(Color.white);
		this.totalPane.add(this.jPanel2, null);
		this.jPanel2.add(this.jLabel2, null);
		this.jPanel2.add(this.txtTotalDue, null);
		this.jPanel2.setBackground(Color.white);
		this.add(this.accountingInfoPane, BorderLayout.CENTER);
		// The table goes into the scroll pane's viewport, so long entry lists scroll instead of
		// stretching the panel.
		this.accountingInfoPane.getViewport().add(this.table);
	}

	/**
	 * vo must not be null, because its invoice number is read at once and the resulting
	 * NullPointerException is not caught here. The field is assigned before the try, so it is
	 * replaced even when the server call fails.
	 */
	public void setVO(AccountsReceivableVO vo) {
		this.vo = vo;
		try {
			Collection result = AccountingServerActionManager.getInstance()
					.findARAccountInfo(vo.getInvoiceNumber(), 0,
							Integer.MAX_VALUE, true);

			this.table.installTableData(result);

			// The totals come straight from the receivable record and are not summed from the
			// table rows.
			txtTotalDue.setText(vo.getAmountDue());
			txtTotalPaid.setText(vo.getPaid());
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
		}
	}

	void btnAdd_actionPerformed(ActionEvent e) {
		// The dialog gets this pane as its owner and the receivable last passed to setVO.
		CMPaymentAddUI ui = new CMPaymentAddUI(this,vo);
		ui.setTitle(AccountingUtil.getString("CMPaymentTablePane.CreditMemoReceivepayment"));
		ui.setVisible(true);
	}

}
