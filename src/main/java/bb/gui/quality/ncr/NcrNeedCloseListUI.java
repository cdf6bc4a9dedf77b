/*
 * Lists NCRs that the quality server reports as ready to close. It uses seven filter values stored
 * by index: part number, part type, date type, from and to dates, and two quantity flags. Paging
 * and counting send the same seven filters, and the title is fixed.
 */
package bb.gui.quality.ncr;

import bb.gui.ServerActionException;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;

import java.util.Collection;
import java.util.Date;

public class NcrNeedCloseListUI extends AbstractNcrByDateListUI {
  
  public NcrNeedCloseListUI(){
     getOperationPane().deleteQuickSearchPane();
     // Defaults the date type to NCR DATE, the first choice offered by the need-close search
     // pane's DateTypeComboBox.
     setDateType("NCR DATE");
  }
  
    private String getPartNumber(){
    String result = (String)getValue(0);
    return result;
  }
  public void setPartNumber(String partNumber){
     setValue(0,partNumber);
  }
  
  private String getPartType(){
    String result = (String)getValue(1);
    return result;
  }
  public void setPartType(String partType){
     setValue(1,partType);
  }
  
     private String getDateType(){
    String result = (String)getValue(2);
    return result;
  }
  public void setDateType(String type){
     setValue(2,type);
  }
    private Date getFromDate(){
        return (Date)getValue(3);
      }
    public void setFromDate(Date date){
        setValue(3,date);
    }
    
     private Date getToDate(){
        return (Date)getValue(4);
      }
    public void setToDate(Date toDate){
        setValue(4,toDate);
    } 
     
    /**
     * Index 5 must hold a non-null Boolean, or unboxing throws NullPointerException. The checkbox
     * at that position in the search pane starts checked.
     */
    public boolean isExcludeZeroQuantity(){
        return ((Boolean)getValue(5)).booleanValue();
    } 
    
    /**
     * Index 6 has the same non-null Boolean requirement and lines up with the search pane's second
     * checkbox.
     */
    public boolean isQuantityEqualOnly(){
        return ((Boolean)getValue(6)).booleanValue();
    } 
    
    public Collection queryFromServer(int firstIndex,int length)throws ServerActionException{
        return QualityServerActionManager.getInstance().findAllCanClosedNcrs(
                getPartNumber(),
                getPartType(),
                getDateType(),
                getFromDate(),
                getToDate(),
                isExcludeZeroQuantity(),
                isQuantityEqualOnly(),
                firstIndex,
                        length);
    }
    
    /**
     * Must send the same filters as queryFromServer, minus the page bounds, so that the count
     * matches the pages.
     */
    public int getTotalCount()throws ServerActionException{
        return QualityServerActionManager.getInstance().getAllCanClosedNcrsCount(
                getPartNumber(),
                getPartType(),
                getDateType(),
                getFromDate(),
                getToDate(),
                isExcludeZeroQuantity(),
                isQuantityEqualOnly());
    }
    public String getHeaderTitle(){
        return QualityUtil.getString("NcrNeedCloseListUI.AllNcrNeedToClose");
    }
}
