/*
 * Report pane that collects a new engineering group, a current group, a part number and a part
 * type, then opens a list UI of the matching parts for a batch group change. The new group is
 * checked against the server before the list is built, and checked again when the list counts its
 * rows. The count and page queries both read their four filters from the list UI's own getters,
 * not from this pane.
 */
package bb.gui.eng.part;

import bb.common.EngGroupVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.EngGroupPickerPane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class PartHomePageBatchUpdateEngGroupPane extends HomePageMultiRowSearchPane {

    public PartHomePageBatchUpdateEngGroupPane() {
        super(new String[] { EngineeringUtil.getString("PartHomePageBatchUpdateEngGroupPane.NewEngGroup"),
        	 EngineeringUtil.getString("PartHomePageBatchUpdateEngGroupPane.EngGroup"),
        	 EngineeringUtil.getString("PartHomePageBatchUpdateEngGroupPane.Part"),
        	 EngineeringUtil.getString("PartHomePageBatchUpdateEngGroupPane.Type")},
        	 new JComponent[] { new EngGroupPickerPane(), new EngGroupPickerPane(), new PartNumberBrowsePane(), new PartTypeComboBox() },
        	 EngineeringUtil.getString("PartHomePageBatchUpdateEngGroupPane.BatchUpdateEngGroupForPart"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        EngGroupPickerPane pane = (EngGroupPickerPane)this.getComponent(1);
        String newEngGroup = pane.getText();
        // An empty new group skips the lookup. A non-empty one that the server cannot find shows a
        // message, and no list opens.
        if(!"".equals(newEngGroup)){
            EngGroupVO eng = EngServerActionManager.getInstance().getEngGroupByPK(newEngGroup);
            if(eng==null){
                CommonUI.showMessage(this, EngineeringUtil.getString("PartHomePageBatchUpdateEngGroupPane.notfindThisNewEngGroup"));
                return null;
            }
        }
        
        BatchUpdateEngGroupListUI ui = new BatchUpdateEngGroupListUI() {
            public int getTotalCount() throws ServerActionException {
                String newEngGroup = this.getNewEngGroup();
                // The check repeats here because the list reads its own new group value. An
                // unknown group shows the message and gives a count of 0.
                if(!"".equals(newEngGroup)){
                    EngGroupVO eng = EngServerActionManager.getInstance().getEngGroupByPK(newEngGroup);
                    if(eng==null){
                        CommonUI.showMessage(this, EngineeringUtil.getString("PartHomePageBatchUpdateEngGroupPane.notfindThisNewEngGroup"));
                        return 0;
                    }
                }
                return EngServerActionManager.getInstance().getPartsByPartEngGroup(this.getPartNumber(), this.getPartType(), this.getEngGroup(), this.getNewEngGroup());
            }
            
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Each page starts at firstIndex and holds at most maxLength parts, using the same
                // four filters as the count.
                return EngServerActionManager.getInstance().findPartsByPartEngGroup(this.getPartNumber(), this.getPartType(), this.getEngGroup(), this.getNewEngGroup(), firstIndex, maxLength);
            }
            
            public String getHeaderTitle() {
                return EngineeringUtil.getString("PartHomePageBatchUpdateEngGroupPane.BatchUpdateEngGroupForPart");
            }
        };
        
        return ui;
    }
}
