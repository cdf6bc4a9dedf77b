/*
 * Reads a bill number, part type and optional lead-time bounds from a four-field search pane,
 * checks them, and returns a part list window. The window shows the bill's parts after filtering
 * them on the client. The anonymous list asks the server once for every part of the bill and keeps
 * the filtered result in its parts field. Its page queries and its total count are both served
 * from that field. The header title repeats the inputs and adds each bound only when one was
 * entered.
 */
package bb.app.bomleadtime;

import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartListUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * BOM home-page lookup of the parts under a bill whose lead time lies in a range; an empty bound
 * leaves that side of the range open.
 */
public class BOMHomePageLookupPartByLeadTimePane extends HomePageMultiRowSearchPane {

	public BOMHomePageLookupPartByLeadTimePane() {
		// Labels and input components are paired by position, and getSearchResultUI casts the
		// inputs by index 0 to 3, so both arrays must keep this order.
		super(new String[] { EngineeringUtil.getString("BomHomePageCostLookupPane.BomNumber"), EngineeringUtil.getString("BomHomePageCostLookupPane.Type"),
				EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.LeadTimeFrom"), GeneralUtil.getString("General.ToSemicolon") },
				new JComponent[] { new BillNumberBrowsePane(false), new PartTypeComboBox(), new NumberTextField(), new NumberTextField() },
				EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.2LookupPartByLeadTime"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The bill number is upper-cased before use; if it is empty, the search stops with a
		// message and no window opens.
		final String billNumber = ((BillNumberBrowsePane) getInputComponent(0)).getText().toUpperCase();
		final String billType = ((PartTypeComboBox) getInputComponent(1)).getSelectedItem().toString();
		if (billNumber.equals("")) {
			EngineeringUtil.showMissPartNumber(this);
			return null;
		}
		NumberTextField txtFrom = (NumberTextField) getInputComponent(2);
		NumberTextField txtTo = (NumberTextField) getInputComponent(3);
		// A bound is checked only when its field has text, so an empty field passes; when the
		// check fails, null is returned and nothing opens.
		if (!txtFrom.getText().isEmpty() && !ClientUtil.isDoubleDigit(EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.LeadTimeFrom"), txtFrom, this)) {
			return null;
		}
		if (!txtTo.getText().isEmpty() && !ClientUtil.isDoubleDigit(GeneralUtil.getString("General.ToSemicolon"), txtTo, this)) {
			return null;
		}
		// A null bound is skipped both by the filter in getParts and by getHeaderTitle.
		final BigDecimal from = txtFrom.getTextNumberNull();
		final BigDecimal to = txtTo.getTextNumberNull();

		PartListUI ui = new PartListUI(false) {
			// Filtered parts of the bill; null means they are not loaded yet, and the next
			// getParts call fetches and filters them again.
			private List parts = null;

			// The parts of the bill are read once and filtered here by lead time; paging then
			// works on the filtered list.
			private List getParts() throws ServerActionException {
				if (parts == null) {
					parts = new ArrayList();
					// Rows 0 to Integer.MAX_VALUE ask for the whole bill in one call, because the
					// filter must see every part before any page is cut.
					Collection all = EngServerActionManager.getInstance().findPartBasicInfoToRollUP(billNumber, billType, 0, Integer.MAX_VALUE);
					if (all != null) {
						for (Iterator it = all.iterator(); it.hasNext();) {
							PartBasicInfo part = (PartBasicInfo) it.next();
							// A part with no lead time counts as zero: with from 0 and to 5 it is
							// kept, while with from 1 it is dropped.
							BigDecimal leadTime = part.getLeadTime() == null ? BigDecimal.ZERO : part.getLeadTime();
							// Both bounds are inclusive, and compareTo ignores scale: with from 2
							// and to 5, lead times 2.0, 3.5 and 5 are kept and 5.01 is dropped.
							if ((from == null || leadTime.compareTo(from) >= 0) && (to == null || leadTime.compareTo(to) <= 0)) {
								parts.add(part);
							}
						}
					}
				}
				return parts;
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// Clearing the cache makes every page query fetch and filter again; getTotalCount
				// reuses whatever the last load left.
				parts = null;
				List result = getParts();
				// With 25 filtered parts, firstIndex 20 and length 10 give start 20 and end 25,
				// which is five rows; firstIndex 30 clamps to 25 and gives an empty page; a length
				// of 0 or less returns everything from start to the end.
				int start = Math.min(firstIndex, result.size());
				int end = length <= 0 ? result.size() : Math.min(result.size(), start + length);
				// The page is copied so it is not a subList view of the cached list.
				return new ArrayList(result.subList(start, end));
			}

			public int getTotalCount() throws ServerActionException {
				return getParts().size();
			}

			public String getHeaderTitle() {
				// For bill AB1, type ALL and from 2, the title is the lookup label, then "
				// AB1,ALL", then the lead-time label and " 2".
				String title = EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.2LookupPartByLeadTime") + " " + billNumber + "," + billType;
				if (from != null) {
					title += " " + EngineeringUtil.getString("BOMHomePageLookupPartByLeadTimePane.LeadTimeFrom") + " " + from;
				}
				if (to != null) {
					title += " " + GeneralUtil.getString("General.ToSemicolon") + " " + to;
				}
				return title;
			}
		};
		// The window title is the same text as the header title.
		ui.setTitle(ui.getHeaderTitle());
		return ui;
	}
}
