/*
 * Shows chart-of-accounts entries as tree rows, with one Boolean column per company unit that
 * marks whether the unit has that account. setVO fetches every company unit from the server and
 * registers one attribute per unit, keyed by the unit id. It then builds the rows and their parent
 * links with setTableData and ticks the cell for each account assigned to a unit. The editMode
 * flag given to the constructor decides whether the unit columns can be changed.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartVO;
import bb.common.CompanyUnitAccountVO;
import bb.common.CompanyUnitVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.conf.node.AccountsChartForCompanyUnitNode;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ListSelectionModel;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Generator;

public class AccountForCompanyUnitTreeTable extends HyperTTreeTable {
	/**
	 * Fixed at construction; used by both isCellEditable and setEditable in setVO.
	 */
	private boolean editMode = false;

	public AccountForCompanyUnitTreeTable(boolean editMode) {
		this.editMode = editMode;
		registerElementClassXML(AccountsChartForCompanyUnitNode.class, getElementResourceFile());
		setElementClass(AccountsChartForCompanyUnitNode.class);
		initExtendColumn();
		getColumnByName("table.column.tree").setDisplayName(
				AccountingUtil.getString("AccountForCompanyUnitTreeTable.Account")).setExtraWidthAssignable(true);
		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Tree rows are labelled with each element's display name.
		getTree().setElementLabelGenerator(new Generator() {
			@SuppressWarnings("unchecked")
			public Object generate(Object object) {
				Element element = (Element) object;
				return element.getDisplayName();
			}
		});
	}

	/**
	 * Columns 0 and 1 are always read-only, and columns from index 2 onward follow editMode. For
	 * example, column 3 returns true when editMode is true, and column 1 returns false either way.
	 */
	public boolean isCellEditable(int row, int column) {
		// Only the company unit columns can be edited
		if(column > 1) {
			return editMode;
		}
		return false;
	}

	protected String getElementResourceFile() {
		return null;
	}

	@SuppressWarnings( { "unchecked", "null", "deprecation" })
	private void setTableData(ArrayList vo) {
		Iterator it;
		it = vo.iterator();
		while (it.hasNext()) {
			AccountsChartVO item = (AccountsChartVO) it.next();
			getDataBox().addElement(new AccountsChartForCompanyUnitNode(item));
		}

		it = vo.iterator();
		while (it.hasNext()) {
			AccountsChartVO item = (AccountsChartVO) it.next();
			// Levels are compared as strings, so only "2" and "3" are linked; entries at any other
			// level stay at the top.
			if ("2".equals(item.getLevel()) || "3".equals(item.getLevel())) {
				// An entry is attached only when its up-level account exists as an element;
				// otherwise it stays at the top level.
				if (getDataBox().contains(getDataBox().getElementByName(item.getUpLevelAccount()))) {
					getDataBox().getElementByName(item.getAccountNumber()).setParent(getDataBox().getElementByName(item.getUpLevelAccount()));
				}
			}
		}
		packColumns();
		getTree().expandRoot();
		// Hiding the root makes the top-level accounts appear as the first rows.
		getTree().setRootVisible(false);
	}

	/**
	 * Server failures surface as ServerActionException. The range 0 to Integer.MAX_VALUE requests
	 * every company unit. The unit attributes are registered before setTableData creates the
	 * nodes, and initExtendColumn runs again after that.
	 */
	public void setVO(ArrayList vo) throws ServerActionException {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

		Collection<CompanyUnitVO> units = CompanySettingServerActionManager.getInstance().findAllCompanyUnit(0, Integer.MAX_VALUE);
		if (units != null) {
			for (Iterator<CompanyUnitVO> iterator = units.iterator(); iterator.hasNext();) {
				CompanyUnitVO unit = iterator.next();

				// The column header uses HTML so the unit id shows in bold with the unit name on a
				// second line.
				String displayName = "<html><b>" + unit.getId() + "</b><br>" + unit.getName();
				// The attribute key is the unit id, and the tick-marking loop below uses the same
				// key with putClientProperty.
				ElementAttribute attr = HyperElementTable.createClientProperty(unit.getId(), displayName, false, Boolean.class, false);
				attr.setRendererClass(BooleanRenderer.class.getName());
				att.add(attr);
			}
		}

		registerElementClassAttributes(AccountsChartForCompanyUnitNode.class, att);

		setTableData(vo);
		getTree().expandAll();
		initExtendColumn();
		setEditable(editMode);

		// Makes one server call per unit to fetch that unit's account assignments.
		if (units != null) {
			for (Iterator<CompanyUnitVO> iterator = units.iterator(); iterator.hasNext();) {
				CompanyUnitVO unit = iterator.next();

				Collection<CompanyUnitAccountVO> unitAccounts = CompanySettingServerActionManager.getInstance().getCompanyUnitAccountByCompanyUnit(
						unit.getId());
				if (unitAccounts != null && !unitAccounts.isEmpty()) {
					for (Iterator<CompanyUnitAccountVO> unitAccountsIt = unitAccounts.iterator(); unitAccountsIt.hasNext();) {
						CompanyUnitAccountVO companyUnitAccountVO = unitAccountsIt.next();
						String accountNumber = companyUnitAccountVO.getPk().getAccountNumber();
						// Elements are looked up by account number. An assignment whose account
						// has no row is skipped, and unassigned cells are never set, so they keep
						// their default.
						Element element = getDataBox().getElementByID(accountNumber);
						if (element != null) {
							element.putClientProperty(unit.getId(), Boolean.TRUE);
						}
					}
				}
			}
		}
	}

}
