/*
 * Multi-row search for parts together with their inspection types, filtered by part number, part
 * type, where the part comes from and inspection type. The inputs are a part-number browse pane
 * and three combo boxes, and the label for the third row reuses a key of
 * PartInspectionSearchByPNPane. getSearchResultUI returns an anonymous
 * PartWithInspectionTypeListUI that reads each input back by its row index and sends all four to
 * the quality server both for the total count and for each page of results. Label order, component
 * order and getter indices must agree, and the count and find calls must take the filters in the
 * same order so the total matches the rows shown.
 */
package bb.gui.quality.ir;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.InspectionTypeComboBox;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class IrHomePageSearchParyByInspectionType extends HomePageMultiRowSearchPane {
    public IrHomePageSearchParyByInspectionType() {
        // The label array and the component array are parallel: index 0 part number, 1 part type,
        // 2 part from, 3 inspection type.
        super(new String[] { QualityUtil.getString("IrHomePageSearchParyByInspectionType.PartNumber"),
        		QualityUtil.getString("IrHomePageSearchParyByInspectionType.PartType"), 
        		QualityUtil.getString("PartInspectionSearchByPNPane.From"),
        		QualityUtil.getString("IrHomePageSearchParyByInspectionType.InspectionType")}, 
        		new JComponent[] { new PartNumberBrowsePane(), new PartTypeComboBox(),new PartFromComboBox(), new InspectionTypeComboBox() },
                        QualityUtil.getString("IrHomePageSearchParyByInspectionType.2SearchPartWithInspectionType"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
    	PartWithInspectionTypeListUI ui = new PartWithInspectionTypeListUI() {    		     		
    		// Each getter casts the value of its input row to String; the index must match that
    		// row's place in the constructor arrays.
    		private String getPartNumber(){
    			return (String)getValue(0); 
    		}
    		
    		private String getPartType(){
    			return (String)getValue(1); 
    		}
    		
    		private String getPartFrom(){
    			return (String)getValue(2); 
    		}  
    		
    		private String getInspectionType(){
    			return (String)getValue(3); 
    		}  

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {	
				// Filters go in the order part number, part type, part from, inspection type,
				// followed by the paging window supplied by the list.
				return QualityServerActionManager.getInstance().findPartWithInspectionType(this.getPartNumber(),this.getPartType(),
						this.getPartFrom(),this.getInspectionType(),firstIndex, maxLength);
			}
			
			@Override
    		public int getTotalCount() throws ServerActionException {
    			// Takes the same four filters as queryFromServer so that the total used for paging
    			// counts the same rows.
    			return QualityServerActionManager.getInstance().getPartWithInspectionTypeCount(this.getPartNumber(),
    					this.getPartType(),this.getPartFrom(),this.getInspectionType());
    		}

            @Override
            public String getHeaderTitle() {
                // The header uses its own key, not the one that labels the search button.
                return QualityUtil.getString("IrHomePageSearchParyByInspectionType.PartWithInspectionType");
            }
		};
		
		return ui;
    	
    }
}
