/*
 * A table of deposit summary lines, optionally selectable, whose columns are built from localized
 * attributes. An extra editable actual-amount column appears only when the owner is a
 * MakeDepositUI. Each row's Detail link opens a general-ledger search for that line: it takes the
 * date range from the owning screen, adds the ids found under the line's customer as parent, and
 * runs the search at once.
 */
package pos.report;

import bb.common.DepositSummaryResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLHomePageSearchPane;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.editor.TwoDigitBigDecimalEditor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class DepositSummaryTable extends HyperElementTable {
	private ClientUI parent;
	private Date fromDate = null;
	private Date toDate = null;

	public DepositSummaryTable(ClientUI parent) {
		this(true, parent);
	}

	public DepositSummaryTable(boolean needSelect, ClientUI parent) {
		// parent must be set before getAttributes runs, because whether the actual-amount column
		// is added depends on its type.
		this.parent = parent;
		registerElementClassAttributes(BB2Node.class, getAttributes(needSelect));
		setEditable(true);
		setElementClass(BB2Node.class);
		setRowHeight(20);

		initExtendColumn();
		setEditable(true);
		// The date range comes from a DepositSummaryUI owner directly, or from the one held by a
		// MakeDepositUI. For any other owner the fields keep their last values, which are null
		// until first set. The customer id is extended with every child id: "C1" with children
		// [C2, C3] becomes "C1,C2,C3". A null or empty id skips the lookup. A server failure is
		// shown to the user instead of being thrown.
		setHyperAction("bb2.text:Detail", new HyperLinkAction() {
			@Override
			public void hyperLinkClicked(int row, int column, Object value) {
				if (parent instanceof DepositSummaryUI) {
					DepositSummaryUI ui = (DepositSummaryUI) parent;
					fromDate = ui.getFromDate();
					toDate = ui.getToDate();
				} else if (parent instanceof MakeDepositUI) {
					MakeDepositUI ui = (MakeDepositUI) parent;
					fromDate = ui.getDepositSummaryUI().getFromDate();
					toDate = ui.getDepositSummaryUI().getToDate();
				}
				BB2Node node = (BB2Node) getElementByRowIndex(row);
				DepositSummaryResult result = (DepositSummaryResult) node.getUserObject();
				try {
					String idStr = result.getCustomerId();
					if (idStr != null && !"".equals(idStr)) {
						List<String> ids = AddressServerActionManager.getInstance().findCustomerVendorByParentId(result.getCustomerId());
						if (ids != null) {
							for (String id : ids) {
								idStr += "," + id;
							}
						}
					}

					new GLHomePageSearchPane(result.getCompanyUnitId(), result.getAccountNumber(), fromDate, toDate, idStr, "R",
							result.getCheckNumber()).getSearchButton().doClick();
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
				}
			}
		});
	}

	private List<ElementAttribute> getAttributes(boolean needSelect) {
		// The first attribute is the check column; removing index 0 drops it when rows need no
		// selection.
		ArrayList<ElementAttribute> attr = getSelectableAttributes(GeneralUtil.getString("HyperElementTable.Check"), true, false);
		if (!needSelect) {
			attr.remove(0);
		}
		attr.add(createElementAttribute("checkNumber", new CenteredRenderer()));
		attr.add(createElementAttribute("pmtMethod", new CenteredRenderer()));
		attr.add(createElementAttribute("customerName", new LeftRenderer()));
		attr.add(createClientProperty("bb2.memo", AccountingUtil.getString("DepositSummaryTable.memo"), true, new LeftRenderer(), true));
		attr.add(createElementAttribute("amount", new NumberwithTwoRenderer()));
		if(parent instanceof MakeDepositUI){
			attr.add(createClientProperty("bb2.actualAmount", StringUtil.removeLastColon(AccountingUtil.getString("DepositSummaryUI.ActualAmount")), true, BigDecimal.class, NumberwithTwoRenderer.class.getName(), TwoDigitBigDecimalEditor.class.getName()));
		}
		attr.add(createClientProperty("bb2.text:Detail", AccountingUtil.getString("AccountBalance.Detail"), false, new CenteredHyperRenderer()));
		return attr;
	}

	private ElementAttribute createElementAttribute(String key, TableCellRenderer renderer) {
		return createElementAttribute(key, renderer, false, false);
	}

	/**
	 * The property name is "bb2." plus the key, and the label is looked up under
	 * "DepositSummaryTable." plus the key; for example, "amount" gives "bb2.amount".
	 */
	private ElementAttribute createElementAttribute(String key, TableCellRenderer renderer, boolean editable, boolean extraWidthAssignable) {
		String keyName = "bb2." + key;
		String displayName = AccountingUtil.getString("DepositSummaryTable." + key);
		ElementAttribute att = createClientProperty(keyName, displayName, editable, renderer);
		att.setExtraWidthAssignable(extraWidthAssignable);
		return att;
	}

}
