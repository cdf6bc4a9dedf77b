/*
 * Shows the general ledger payments of one accounts payable record in a scrolling table, with due
 * and paid totals and an add-payment button below it. setVO must be called first: it stores the
 * record, loads and filters its ledger entries and fills the totals, and both the add action and
 * the removal listener read that stored record. When a row is removed from the table, the record
 * is fetched again from the server so the stored record and the totals reflect the change.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableItemVO;
import bb.common.AccountsPayableVO;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AccountingInfoTotalNumbersPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;

public class APPaymentTablePane extends JPanel {

	/**
	 * The field default is an AP table that has the void column; the isPrint constructor replaces
	 * it before init puts the table into the scroll pane.
	 */
	APPaymentTable table = new APPaymentTable("AP");
	JScrollPane tablePane = new JScrollPane();
	AccountingInfoTotalNumbersPane accountingInfoPane = new AccountingInfoTotalNumbersPane();
	BB2UIButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);

	AccountsPayableVO vo;

	public APPaymentTablePane() {
		init();
	}

	public APPaymentTablePane(boolean isPrint) {
		table = new APPaymentTable("AP") {
			public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
				Component component = super.prepareRenderer(renderer, row, col);
				return component;
			}
		};
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		btnAdd.setText(AccountingUtil.getString("APPaymentTablePane.2AddPayment"));
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addAPPayment(e);
			}
		});
		add(tablePane, BorderLayout.CENTER);

		JPanel downPane = new JPanel();
		downPane.setLayout(new BorderLayout(5, 0));
		downPane.add(accountingInfoPane);
		downPane.add(btnAdd, BorderLayout.EAST);
		add(downPane, BorderLayout.SOUTH);

		tablePane.getViewport().add(table);
		// Refetching by AP number relies on vo already being set by setVO; a server failure is
		// shown to the user and leaves the old totals and record in place.
		table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
			public void elementRemoved(DataBoxEvent event) {
				try {
					AccountsPayableVO tempVO = AccountingServerActionManager.getInstance()
							.findAPByPk(vo.getApNumber());
					vo = tempVO;
					accountingInfoPane.setTotalDue(tempVO.getDue());
					accountingInfoPane.setTotalPaid(tempVO.getPaid());
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
				}
			}
		});
	}

	public void setVO(AccountsPayableVO vo) {
		this.vo = vo;
		try {
			Collection result = null;
			// 如果生成当前面板的数据AP或PA GL信息
			if (vo.getApNumber().startsWith("AP") || vo.getApNumber().startsWith("PA"))
				result = AccountingServerActionManager.getInstance().findAPAccountInfo(vo.getApNumber(), 0, Integer.MAX_VALUE);
			else
				// DM,DM GL信息
				result = AccountingServerActionManager.getInstance().findDMAccountInfo(vo.getApNumber(), 0, Integer.MAX_VALUE);
			/* 过滤已完成作废功能的数据 */
			for (Iterator it = result.iterator(); it.hasNext();) {
				GeneralLedgerVO glVO = (GeneralLedgerVO) it.next();
				// Entries whose comments start with "VOID" are voided and are dropped before
				// display; an entry with no comment is kept.
				boolean commentsVoid = glVO.getComments() != null && glVO.getComments().startsWith("VOID");
				if (commentsVoid)
					it.remove();
			}
			table.installTableData(result);

			accountingInfoPane.setTotalDue(vo.getDue());
			accountingInfoPane.setTotalPaid(vo.getPaid());
			// A CLOSED status, in any letter case, disables adding payments; nothing here enables
			// the button again if a later record is open.
			if ("CLOSED".equalsIgnoreCase(vo.getStatus()))
				btnAdd.setEnabled(false);
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
		}
	}

	/**
	 * 增加AP支付
	 */
	void addAPPayment(ActionEvent e) {
		// 判断该AP数据的item是否有cost是否为0
		String items = "";
		// Collects the item numbers whose cost equals zero by compareTo, so 0.00 counts as zero
		// too; with items 1 and 3 at zero cost the text becomes "1 3 ", which is passed into the
		// warning message.
		for (Iterator it = vo.getAccountsPayableItems().iterator(); it.hasNext();) {
			AccountsPayableItemVO itemNumber = (AccountsPayableItemVO) it.next();
			if (itemNumber.getCost().compareTo(BigDecimal.ZERO) == 0)
				items += itemNumber.getPk().getApItemNumber() + " ";
		}
		// Any item with zero cost needs the user's confirmation; any answer but Yes cancels
		// the payment.
		if (!items.equalsIgnoreCase("")) {
			if (JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(this, WareHouseUtil.getString("UWMakePayableItemPane.TheCostisZero", items), JOptionPane.YES_NO_OPTION))
				return;
		}
		// The dialog receives this pane and the stored record, and its title reuses the add
		// button's label text.
		APPaymentAddUI addUI = new APPaymentAddUI(APPaymentTablePane.this, vo);
		addUI.setTitle(AccountingUtil.getString("APPaymentTablePane.2AddPayment"));
		addUI.setVisible(true);
	}
}
