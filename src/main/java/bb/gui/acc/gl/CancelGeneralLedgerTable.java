/*
 * Editable table of general ledger entries offered for cancellation. It starts from a selectable
 * attribute list and adds the transaction date, GL number, description, debit and credit totals,
 * origin and approver columns, all read from bb2.-prefixed keys on BB2Node elements. The
 * constructor also asks the server for the current user's approval info and keeps it in vo.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CancelGeneralLedgerTable extends HyperElementTable
{
	/**
	 * Stays null if the server call in the constructor fails. Code in the same package that reads
	 * it must allow for that.
	 */
	GeneralLedgerApprovalVO vo = null;

	public CancelGeneralLedgerTable()
	{
		// The list starts from getSelectableAttributes, so the selection column labelled with the
		// approve text comes before the data columns added below.
		ArrayList<ElementAttribute> attributes = this
				.getSelectableAttributes(AccountingUtil
						.getString("ApprovalGeneralLedgerTable.approve"), true,
						true);

		attributes.add(HyperElementTable.createClientProperty(
				"bb2.transactionDate", AccountingUtil
						.getString("ApprovalGeneralLedgerUI.transactionDate"),
				false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.glNumber",
				AccountingUtil.getString("ApprovalGeneralLedgerUI.glNumber"),
				false, new GeneralLedgerRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.description", AccountingUtil
						.getString("ApprovalGeneralLedgerUI.description"),
				false, new LeftRenderer(), true));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.totalDebit", AccountingUtil
						.getString("ApprovalGeneralLedgerUI.totalDebit"), false,
				new NumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.totalCredit", AccountingUtil
						.getString("ApprovalGeneralLedgerUI.totalCredit"),
				false, new NumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.origin",
				AccountingUtil.getString("ApprovalGeneralLedgerUI.origin"),
				false, new CenteredRenderer()));
		
		attributes.add(HyperElementTable.createClientProperty("bb2.approvedBy",
				AccountingUtil.getString("ApprovalGeneralLedgerUI.approvedBy"),
				 false, new CenteredRenderer()));


		// Columns are registered for BB2Node before initExtendColumn, which is the same order the
		// other tables in this package use.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();

		setEditable(true);
		
		try
		{
			// The server call runs inside the constructor, so creating the table waits on it. If
			// it fails, the exception is shown and the table is still built, with vo left null.
			vo = AccountingServerActionManager.getInstance()
					.getCurrentUserApprovalInfo();
		} catch (ServerActionException e)
		{
			ClientUtil.showException(e);
		}

	}
}
