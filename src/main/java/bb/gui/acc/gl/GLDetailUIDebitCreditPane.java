/*
 * Lays out the debit and credit entry tables of a ledger transaction in a horizontal split pane.
 * When GLActionManager.isCNglStyle is true, one combined table pane sits on the left with an empty
 * right side; otherwise debits go on the left and credits on the right, sharing extra width
 * equally. A format toggle on any pane switches the format of every table, keeps the toggles in
 * step, and queues a column repack on the event thread. setVO fills the tables and colours both
 * totals red when their texts differ.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

public class GLDetailUIDebitCreditPane extends JPanel {
	/**
	 * Comes from isCNglStyle, not from the company approval setting. GLDetailUI reads it to decide
	 * whether to adjust the divider.
	 */
	boolean useApprovalGl = false;

	private CreditDebitTablePane paneDebit = null;

	private CreditDebitTablePane paneCredit = null;

	/**
	 * Non-null only in the combined style; paneDebit and paneCredit are non-null only in the other
	 * style, so both getters return null in combined mode.
	 */
	private CreditDebitTablePane paneCreditDebit = null;

	JSplitPane splitPane = null;

	public GLDetailUIDebitCreditPane() {
		this.useApprovalGl = GLActionManager.isCNglStyle();
		if (useApprovalGl) {
			paneCreditDebit = new CreditDebitTablePane(true, false,
					useApprovalGl);
		} else {
			paneDebit = new CreditDebitTablePane(false, false, false);
			paneCredit = new CreditDebitTablePane(true, false, false);
		}
		init();

	}

	private void init() {
		setLayout(new BorderLayout());
		if (useApprovalGl)
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
					paneCreditDebit, null);
		else {
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, paneDebit,
					paneCredit);
		}
		splitPane.setContinuousLayout(true);
		splitPane.setOneTouchExpandable(false);
		splitPane.setDividerSize(5);
		splitPane.setBorder(null);
		splitPane.setResizeWeight(0.5);
		add(splitPane);
		WindowUtil.packTableInSplitPane(splitPane);
		if (!useApprovalGl) {
			paneDebit.btnformatConversion
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							btnformatDebitConversion_actionPerformed(e);
						}
					});
			paneCredit.btnformatConversion
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							btnformatCreditConversion_actionPerformed(e);
						}
					});
		} else
			paneCreditDebit.btnformatConversion
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							btnformatCreditDebitConversion_actionPerformed(e);
						}
					});
	}

	/**
	 * Setting the toggle to its own state changes nothing. Only the combined pane changes format,
	 * and packing waits until the current event has finished.
	 */
	void btnformatCreditDebitConversion_actionPerformed(ActionEvent e) {
		paneCreditDebit.btnformatConversion.setSelected(paneCreditDebit.btnformatConversion
						.isSelected());
		paneCreditDebit.changeFormat(paneCreditDebit.btnformatConversion.isSelected());

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				GLDetailUIDebitCreditPane.this.paneCreditDebit.table.packColumns();
				ClientUtil.packTable(GLDetailUIDebitCreditPane.this.paneCreditDebit);
			}
		});
	}

	void btnformatDebitConversion_actionPerformed(ActionEvent e) {
		// The debit toggle's state is copied to the credit toggle, so both show the same state and
		// both tables switch together.
		paneCredit.btnformatConversion.setSelected(paneDebit.btnformatConversion.isSelected());
		paneDebit.changeFormat(paneDebit.btnformatConversion.isSelected());
		paneCredit.changeFormat(paneDebit.btnformatConversion.isSelected());
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				GLDetailUIDebitCreditPane.this.paneDebit.table.packColumns();
				ClientUtil.packTable(GLDetailUIDebitCreditPane.this.paneDebit);
				GLDetailUIDebitCreditPane.this.paneCredit.table.packColumns();
				ClientUtil
						.packTable(GLDetailUIDebitCreditPane.this.paneCredit);

			}
		});
	}

	void btnformatCreditConversion_actionPerformed(ActionEvent e) {
		paneDebit.btnformatConversion.setSelected(paneCredit.btnformatConversion
				.isSelected());
		paneDebit.changeFormat(paneCredit.btnformatConversion.isSelected());
		paneCredit.changeFormat(paneCredit.btnformatConversion.isSelected());
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				GLDetailUIDebitCreditPane.this.paneDebit.table.packColumns();
				ClientUtil.packTable(GLDetailUIDebitCreditPane.this.paneDebit);
				GLDetailUIDebitCreditPane.this.paneCredit.table.packColumns();
				ClientUtil
						.packTable(GLDetailUIDebitCreditPane.this.paneCredit);

			}
		});
	}

	/**
	 * Totals are compared as display text, ignoring case, so "100.00" and "100.0" count as
	 * different. Nothing here resets the colour to anything other than red.
	 */
	public void setVO(GeneralLedgerVO vo) {
		if (!useApprovalGl) {
			paneCredit.setVO(vo);
			paneDebit.setVO(vo);
			if (!paneCredit.getTxtTotal().getText().equalsIgnoreCase(
					paneDebit.getTxtTotal().getText())) {
				paneCredit.getTxtTotal().setForeground(Color.RED);
				paneDebit.getTxtTotal().setForeground(Color.RED);
			}
		}
		else {
			paneCreditDebit.setVO(vo);
			if (!paneCreditDebit.getTxtCreditTotal().getText().equalsIgnoreCase(
					paneCreditDebit.getTxtDebitTotal().getText())) {
				paneCreditDebit.getTxtCreditTotal().setForeground(Color.RED);
				paneCreditDebit.getTxtDebitTotal().setForeground(Color.RED);
			}
		}
	}

	public CreditDebitTablePane getPaneDebit() {
		return paneDebit;
	}

	public CreditDebitTablePane getPaneCredit() {
		return paneCredit;
	}

}
