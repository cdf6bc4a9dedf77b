/*
 * Report pane that takes a required list price difference percent and a commodity code, checks the
 * percent, then opens a list UI of parts by commodity code for a batch list price update. The
 * count and page queries read the percent and the code back from the list UI.
 */
package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PartHomePageBatchUpdateListPricePane extends HomePageMultiRowSearchPane {

    public PartHomePageBatchUpdateListPricePane() {
        super(
        		new String[] { ClientUtil.getRequisiteLabelString(EngineeringUtil.getString("PartHomePageBatchUpdateListPricePane.ListPriceDiffPercent")),
        		EngineeringUtil.getString("PartUIGeneralPane.Commodity_Code") },
        		new JComponent[] { new NumberTextField(), new JTextField() },
        		EngineeringUtil.getString("PartHomePageBatchUpdateListPricePane.BatchUpdatePartListPrice"));
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException {
        NumberTextField txtPercent = (NumberTextField)this.getInputComponent(0);
        Object o = txtPercent.getTextNumberNull();
        // A null number from the field becomes null text, which the required check below catches.
        String text = (o == null) ? null : o.toString();

        String property = EngineeringUtil.getString("PartHomePageBatchUpdateListPricePane.ListPriceDiffPercent");
        if(text==null||"".equals(text)){
        	CommonUI.showInputRequied(getInputComponent(0),property);
            return null;
        }else if(!ClientUtil.isDoubleDigit(property,text,this,true)){
            return null;
        }
        
        BigDecimal percent = ClientUtil.getStringBigDeciaml(text);
        // Percents below -100 are refused, so -150 shows the note, while -100 passes because
        // compareTo returns 0.
        if(percent.compareTo(new BigDecimal(-100))<0){
            CommonUI.showMessage(this, EngineeringUtil.getString("PartHomePageBatchUpdateListPricePane.Note"));
            return null;
        }
        
        BatchUpdateListPriceListUI ui = new BatchUpdateListPriceListUI() {
            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getPartsByPartCommodityCode(this.getListPriceDiffPrecent(),this.getCommodityCode());
            }
            
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Uses the same percent and commodity code as the count, paged from firstIndex for
                // up to maxLength parts.
                return EngServerActionManager.getInstance().findPartsByPartCommodityCode(this.getListPriceDiffPrecent(), this.getCommodityCode(), firstIndex, maxLength);
            }
            
            public String getHeaderTitle() {
                return EngineeringUtil.getString("PartHomePageBatchUpdateListPricePane.BatchUpdatePartListPrice");
            }
        };
        
        return ui;
    }
}
