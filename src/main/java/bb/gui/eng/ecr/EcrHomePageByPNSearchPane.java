/*
 * Builds a home-page search form with eight labelled inputs. Searching returns an engineering
 * change request list whose total count, page queries and header title are all driven by the
 * current form values. Labels and components are passed as matching arrays, so each label's
 * position is also the index read back through getValue. The anonymous list subclass turns each
 * value into a string, with null becoming an empty string, and passes the values to the server
 * manager for both the count and each page fetch.
 */
package bb.gui.eng.ecr;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ECRPriorityComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class EcrHomePageByPNSearchPane extends HomePageMultiRowSearchPane {
	public EcrHomePageByPNSearchPane() {
		// The two arrays are matched by position: label i describes component i, and the getters
		// below read the same index i. Adding or reordering a field means changing all three
		// places together.
		super(
				new String[] {
						EngineeringUtil.getString("EcrHomePageByPNSearchPane.PartNumber"),//$NON-NLS-1$
						EngineeringUtil.getString("EcrHomePageByPNSearchPane.PartType"),//$NON-NLS-1$
						EngineeringUtil.getString("EcrHomePageByPNSearchPane.Status"),//$NON-NLS-1$
						EngineeringUtil.getString("EcrHomePageByPNSearchPane.ECRPriority"),//$NON-NLS-1$
						EngineeringUtil.getString("EcrHomePageByPNSearchPane.Originator"),//$NON-NLS-1$
						EngineeringUtil.getString("EcrHomePageByPNSearchPane.Description"),//$NON-NLS-1$
						EngineeringUtil.getString("EcrHomePageByPNSearchPane.Disposition"),//$NON-NLS-1$
						EngineeringUtil.getString("EcrHomePageByPNSearchPane.Notes") },//$NON-NLS-1$
				new JComponent[] {
						new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(),
						new GeneralStatusComboBox(new String[] { "ALL", "CANCELLED", "NOT APPROVED", "OPEN", "CLOSED", "ACCEPTED", "NOT ACCEPTED", "ACCEPTED W/CHANGE" }),
						new ECRPriorityComboBox(new String[] { "00", "1", "2", "3" }),
						new JTextField(),
						new JTextField(),
						new JTextField(),
						new JTextField() },
				EngineeringUtil.getString("EcrHomePageByPNSearchPane.SearchButton"));//$NON-NLS-1$
	}

	/**
	 * A new list UI is built on every call. Its getters read the form values each time a count,
	 * page or title is requested, not once when this method runs.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		EcrListUI ui = new EcrListUI (false) {
			private String getPartNumber() {
				// Index 0 is the part number browse pane. A null value becomes "", so the server
				// calls and the title checks never receive null.
				return getValue(0) == null ? "" : getValue(0).toString();//$NON-NLS-1$
			}

			private String getPartType() {
				return getValue(1) == null ? "" : getValue(1).toString();//$NON-NLS-1$
			}

			private String getStatus() {
				return getValue(2) == null ? "" : getValue(2).toString();//$NON-NLS-1$
			}

			private String getEcrPriority() {
				return getValue(3) == null ? "" : getValue(3).toString();//$NON-NLS-1$
			}

			private String getOriginator() {
				return getValue(4) == null ? "" : getValue(4).toString();//$NON-NLS-1$
			}

			private String getDescription() {
				return getValue(5) == null ? "" : getValue(5).toString();//$NON-NLS-1$
			}

			private String getDisposition() {
				return getValue(6) == null ? "" : getValue(6).toString();//$NON-NLS-1$
			}

			private String getNotes() {
				return getValue(7) == null ? "" : getValue(7).toString();//$NON-NLS-1$
			}

			// The argument order differs from the page query. Here description, disposition and
			// notes come before status, originator and priority, while the page query puts
			// priority before originator. Keep each order matched to its own server method when
			// editing.
			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getECRequestsCountByPartLike(
						getPartNumber(), getPartType(), getDescription(),
						getDisposition(), getNotes(), getStatus(), getOriginator(),
						getEcrPriority());
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// Only the page query sends the client language code; firstIndex and length select
				// which page of matches comes back.
				return EngServerActionManager.getInstance().findECRequestByPartLike(
						getPartNumber(), getPartType(), ClientContext
								.getLanguageCode(), getDescription(), getDisposition(),
						getNotes(), getStatus(), getEcrPriority(), getOriginator(),
						firstIndex, length);
			}
			// Starts from the localized title and appends a space, the field label, a space and
			// the value for each filter that ClientUtil.isNullObject does not flag. Status and
			// priority are never added. For example, part number "A100" and originator "X1" give
			// the title, then " <PartNumber label> A100 <Originator label> X1".
			public String getHeaderTitle () {
				String title = EngineeringUtil
						.getString("EcrHomePageByPNSearchPane.Title");//$NON-NLS-1$
				if (!ClientUtil.isNullObject(getPartNumber())) {
					title += " " + EngineeringUtil.getString("EcrHomePageByPNSearchPane.PartNumber") + " " + getPartNumber(); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (!ClientUtil.isNullObject(getPartType())) {
					title += " " + EngineeringUtil.getString("EcrHomePageByPNSearchPane.PartType") + " " + getPartType(); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (!ClientUtil.isNullObject(getOriginator())) {
					title += " " + EngineeringUtil.getString("EcrHomePageByPNSearchPane.Originator") + " " + getOriginator(); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (!ClientUtil.isNullObject(getDescription())) {
					title += " " + EngineeringUtil.getString("EcrHomePageByPNSearchPane.Description") + " " + getDescription(); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (!ClientUtil.isNullObject(getDisposition())) {
					title += " " + EngineeringUtil.getString("EcrHomePageByPNSearchPane.Disposition") + " " + getDisposition(); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (!ClientUtil.isNullObject(getNotes())) {
					title += " " + EngineeringUtil.getString("EcrHomePageByPNSearchPane.Notes") + " " + getNotes(); //$NON-NLS-1$ //$NON-NLS-2$
				}

				return title;
				
			}
		};

		return ui;
	}

}
