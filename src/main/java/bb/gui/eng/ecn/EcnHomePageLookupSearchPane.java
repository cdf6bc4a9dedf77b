/*
 * Search pane that opens a single engineering change by its exact number, prefilled with the
 * company's change-number prefix built the same way as in the number search. A found change opens
 * in a detail view; otherwise a message is shown and null is returned.
 */
package bb.gui.eng.ecn;

import bb.common.CompanyVO;
import bb.common.EngineeringChangeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EcnHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

  /**
   * Kept as a field because the search compares the input against it.
   */
  String prefix = "EC";

  public EcnHomePageLookupSearchPane() {
    super(EngineeringUtil.getString("EcnHomePageLookupSearchPane.SearchButton"),false);
    try{
      CompanyVO company = 
        CompanySettingServerActionManager.getInstance().getCompanySettings();
      prefix = company.getEngineeringChangePrefix();
      if(company.isUseEcStartWithYear()){
        String yearSuffix = new SimpleDateFormat("yy").format(new Date());
        prefix = prefix.replaceAll("[0-9]", "")+yearSuffix;
      }
    }catch(ServerActionException e){
      ClientUtil.showException(this, e);
    }
    this.getTextField().setText(prefix);
  }

  
  protected ClientUI getSearchResultUI(String input) throws ServerActionException { 
  
    // Empty input, or input equal to the prefix ignoring case, counts as no number typed, so with
    // prefix EC an entry of ec is refused. The lookup asks only the engineering server manager,
    // not the manufacturer one.
    if(input != null && !input.equalsIgnoreCase("") && !input.equalsIgnoreCase(prefix)){
  
        EngineeringChangeVO vo = EngServerActionManager.getInstance().getEngineeringChangeById(input);
        if(vo == null){       
            CommonUI.showMessage(this, EngineeringUtil.getString("EcnHomePageLookupSearchPane.NoRecords",input));
            return null;
        }else{
            EcnUI ui = new EcnUI();
            ui.setVO(vo);
            return ui;
        }
    }else{
        CommonUI.showMessage(this, EngineeringUtil.getString("EcnHomePageLookupSearchPane.MissingEcnMessage"));
        return null;
    }
  }
}
