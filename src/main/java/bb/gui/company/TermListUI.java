/*
 * List screen for payment terms: it names TermVO as the row type, hands list actions to a
 * TermActionmanager and builds a table of id, term value, days and comments. The constructor
 * removes the quick-search pane, so this list has no quick search. Clicks on the link columns open
 * the term's detail view through TermActionmanager by its numeric Ii. The class is abstract, so it
 * is used through a subclass.
 */
package bb.gui.company;

import bb.common.TermVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TermListUI extends AbstractListUI {

	public TermListUI() {
		this.getOperationPane().deleteQuickSearchPane(); 
	}

	/**
	 * @see bb.gui.base.AbstractListUI#createActionManager()
	 */
	protected AbstractActionManager createActionManager() {
		return new TermActionmanager(this);
	}

	/**
	 * @see bb.gui.base.AbstractListUI#getVOClass()
	 */
	protected Class getVOClass() {
		return TermVO.class;
	}

	/**
	 * @see bb.gui.base.AbstractListUI#createTable()
	 */
	public TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The id and term value columns both use the link renderer and both open the same detail
		// view; the days column is only centred.
		attributes
				.add(HyperElementTable.createClientProperty("bb2.ii", CompanySettingsUtil.getString("TermListUI.ID"), false,
						new CenteredHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.termValue", CompanySettingsUtil.getString("TermListUI.Term"), false, new CenteredHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
						"bb2.days", CompanySettingsUtil.getString("TermListUI.days"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.comments", CompanySettingsUtil.getString("TermListUI.comments"), false, true));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();

		table.setHyperAction("bb2.ii", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				// The value is cast to TermVO, so the action receives the row object, and getIi
				// must not be null for intValue to work.
				TermActionmanager.showDetailUI(TermListUI.this, ((TermVO) value)
						.getIi().intValue());
					}
				});
		table.setHyperAction("bb2.term", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				TermActionmanager.showDetailUI(TermListUI.this, ((TermVO) value)
						.getIi().intValue());
			}
		});
		table.setHyperAction("bb2.termValue", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				TermActionmanager.showDetailUI(TermListUI.this, ((TermVO) value)
						.getIi().intValue());
			}
		});
		return table;
	}
}
