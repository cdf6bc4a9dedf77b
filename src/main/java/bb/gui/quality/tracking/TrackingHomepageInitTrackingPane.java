/*
 * Gives a search pane with three inputs: part, part type, and a checkbox that limits results to
 * parts without tracking qty. Its search opens an InitTrackingListUI. The anonymous list reads the
 * inputs by index each time it counts or queries, so both server calls use the same, current
 * values. Rows are paged by firstIndex and maxLength.
 */
package bb.gui.quality.tracking;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class TrackingHomepageInitTrackingPane extends HomePageMultiRowSearchPane {
	public TrackingHomepageInitTrackingPane(){
		// Labels and components are paired by position; indices 0, 1 and 2 here are what getValue
		// reads below.
		super(
				new String[]{QualityUtil.getString("PartInspectionUI.Part"),QualityUtil.getString("IrHomePageSearchParyByInspectionType.PartType"),QualityUtil.getString("TrackingHomepageInitTrackingPane.Partwithouttrackingqty")}, 
				new JComponent[]{new PartNumberBrowsePane(),new PartTypeWithAllComboBox(),new JCheckBox()},
				QualityUtil.getString("TrackingHomepageInitTrackingPane.InitTracking"));
	}
	public ClientUI getSearchResultUI() throws ServerActionException {
		InitTrackingListUI listUI=new InitTrackingListUI(){
			boolean firstSearch =true;

			private String getPartNumber() {
				return (String) getValue(0);
			}

			private String getPartType() {
				return (String) getValue(1);
			}
			private boolean isOnlyPartwithouttrackingQty() {
				// Unboxing assumes the checkbox input yields a non-null Boolean.
				return (Boolean)getValue(2);
			}

			public int getTotalCount() throws ServerActionException {
				return QualityServerActionManager.getInstance().getPartOnhandWithoutTrackingCount(getPartNumber(),getPartType(),isOnlyPartwithouttrackingQty()); 
			}
 
			 
			public Collection queryFromServer(int firstIndex,int maxLength) throws ServerActionException {
		          // The current column sort is applied before the page is fetched from the server.
		          sortByColumnNumber();
		          firstSearch = false;
			      return QualityServerActionManager.getInstance().findPartOnhandWithoutTracking(getPartNumber(),getPartType(),isOnlyPartwithouttrackingQty(),firstIndex,maxLength);  
			}
 		};
		return listUI;
	}
}
