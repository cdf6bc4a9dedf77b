/*
 * Pages work-calendar entries from the server, filtered by the From, To and work values entered on
 * the search form. getTotalCount and queryFromServer send the same three filters: the first asks
 * for the count, and the second also passes a first index and a page length. Both read the form
 * values the same way, so the count and the pages stay consistent. Rows show four columns, and
 * WorkCalendarManager handles the add action.
 */
package bb.gui.company.workcalendar;

import bb.common.WorkCalendarVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WorkCalendarListUI extends AbstractListUI {
	public WorkCalendarListUI() {
		setTitle(EngineeringUtil.getString("WorkCalendarListUI.Title"));
	}

	private Date getFromDate() {
		// Position 0 holds the From picker's value, and position 1, read below, holds To.
		return (Date) getValue(0);
	}

	private Date getToDate() {
		return (Date) getValue(1);
	}

	/**
	 * The work field must hold an integer; an empty field, as it opens, counts as 0, and
	 * non-numeric text throws NumberFormatException during the query.
	 */
	private int getWork() {
		String work = (String) getValue(2);
		return "".equals(work) ? 0 : Integer.valueOf(work);
	}

	@Override
	public TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Each column is keyed by a client property name on BB2Node elements: the work date with a
		// date renderer, then day, time period and comment as plain text.
		attributes.add(HyperElementTable.createClientProperty("bb.gui.conf.construct.workdate", EngineeringUtil
						.getString("WorkCalendarListUI.WorkDate"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb.gui.conf.construct.day", EngineeringUtil
				.getString("WorkCalendarListUI.Day"), false, new DefaultTableCellRenderer(), true));
		attributes.add(HyperElementTable.createClientProperty("bb.gui.conf.construct.timePeriod", EngineeringUtil
				.getString("WorkCalendarListUI.TimePeriod"), false, new DefaultTableCellRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb.gui.conf.construct.comment", EngineeringUtil
				.getString("WorkCalendarListUI.Comment"), false, new DefaultTableCellRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		return table;
	}

	public int getTotalCount() throws ServerActionException {
		// Returns the number of matching entries under the same filters that queryFromServer uses
		// for each page.
		return ManServerActionManager.getInstance().getAllWorkCalendar(getFromDate(), getToDate(), getWork());
	}

	@Override
	protected Class getVOClass() {
		return WorkCalendarVO.class;
	}

	@Override
	public AbstractActionManager createActionManager() {
		return new WorkCalendarManager(this);
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return ManServerActionManager.getInstance().findAllWorkCalendar(getFromDate(), getToDate(), getWork(),
				firstIndex, maxLength);
	}

}
