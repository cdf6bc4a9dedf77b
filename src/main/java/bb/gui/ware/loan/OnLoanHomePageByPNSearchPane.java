/*
 * Builds a three-row home-page search for loan items by part number, part type and part source,
 * and turns the entered values into a paged loan-item list. The constructor hands the superclass
 * parallel arrays of labels and input components. getSearchResultUI then returns a list UI whose
 * getters read those inputs by row index and pass them to the warehouse server for both the page
 * query and the total count.
 */
package bb.gui.ware.loan;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;

public class OnLoanHomePageByPNSearchPane extends HomePageMultiRowSearchPane {
  
  public OnLoanHomePageByPNSearchPane() {
    // The label array and the component array line up by position, so label 0 describes the part
    // number browser, label 1 the type combo and label 2 the part-from combo.
    super(new String[] {WareHouseUtil.getString("OnLoanHomePageByPNSearchPane.Part"),
        WareHouseUtil.getString("OnLoanHomePageByPNSearchPane.Type"),
        WareHouseUtil.getString("WarehouseHomePageLookupPartOnhandPane.PartFrom")},
        new JComponent[] {
            new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new PartFromComboBox()},
        WareHouseUtil.getString("OnLoanHomePageByPNSearchPane.2SearchbyPN"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    OnLoanItemListUI ui = new OnLoanItemListUI(){

      public String getPartNum() {
        // Indices 0, 1 and 2 follow the order of the components passed to the constructor, so
        // reordering that array changes what each getter returns.
        return (String)getValue(0);
      }
      public String getPartType() {
        return (String)getValue(1);
      }
      public String getPartFromType() {
        return (String)getValue(2);
      }   
      @Override
      public Collection queryFromServer(int firstIndex, int maxLength)
      throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findLoanItemByPartPk(
            new PartPK(getPartNum(), getPartType()), getPartFromType(), firstIndex, maxLength);
      }
      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getLoanItemByPartPkCount(
            new PartPK(getPartNum(), getPartType()), getPartFromType());
      }
      @Override
      public String getHeaderTitle() {
        // The part number and a closing double quote and full stop are appended to the localized
        // prefix; for part 123 the header ends with 123".
        return WareHouseUtil.getString("OnLoanHomePageByPNSearchPane.OnLoanItemsthatPartNumberstartwith")
          + getPartNum() + "\".";
      }
    };
    return ui;
  }
}
