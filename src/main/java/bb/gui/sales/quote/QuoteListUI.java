/*
 * Quote list screen built on the shared list base. It supplies a quote action manager, declares
 * QuoteListResult as the row type, and makes the table strike through rows whose status is
 * CANCELLED.
 */
package bb.gui.sales.quote;

import bb.common.QuoteListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.StrikethroughFilter;
import bb.gui.swing.HyperElementTable;

import twaver.table.TTable;

public abstract class QuoteListUI extends AbstractListUI {

	@Override
	protected AbstractActionManager createActionManager() {
		return new QuoteActionManager(this);
	}

	@Override
	protected Class getVOClass() {
		return QuoteListResult.class;
	}

	@Override
	public TTable createTable() {
		TTable table = super.createTable();
		StrikethroughFilter filter = new StrikethroughFilter() {
			@Override
			public boolean needStrikethrough(Object obj) {
				// The status match ignores case, so "cancelled" also strikes a row through; other
				// row types and other or null statuses are drawn normally.
				if (obj instanceof QuoteListResult) {
					QuoteListResult result = (QuoteListResult) obj;
					if (result != null && "CANCELLED".equalsIgnoreCase(result.getStatus()))
						return true;
				}
				return false;
			}
		};
		// The filter is attached only when the table is one of these two types; any other table is
		// returned without strike-through.
		if (table instanceof BaseListTable) {
			BaseListTable bTable = (BaseListTable) table;
			bTable.setStrikethroughFilter(filter);
			return bTable;
		}
		if (table instanceof HyperElementTable) {
			HyperElementTable hTable = (HyperElementTable) table;
			hTable.setStrikethroughFilter(filter);
			return hTable;
		}
		return table;
	}
}
