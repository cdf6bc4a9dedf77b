/*
 * Search pane that lists engineering changes whose numbers match the typed text, prefilled with
 * the company's change-number prefix. The prefix is read from the company settings at
 * construction. The result list gets both a total count and a paged row query for that text.
 */
package bb.gui.eng.ecn;

import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

public class EcnHomePageByECNSearchPane extends HomePageSingleTextFieldSearchPane{

    /**
     * Default prefix, kept when loading the company settings fails.
     */
    String prefix = "EC";
    public EcnHomePageByECNSearchPane() {
        super(EngineeringUtil.getString("EcnHomePageByECNSearchPane.SearchButton"),true);
        try {
            CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
            prefix = company.getEngineeringChangePrefix();
            // With year-based numbering, digits are stripped from the stored prefix and the
            // current two-digit year is appended, so a stored EC7 becomes EC followed by the
            // year's last two digits.
            if (company.isUseEcStartWithYear()) {
              String yearSuffix = new SimpleDateFormat("yy").format(new Date());
              prefix = prefix.replaceAll("[0-9]", "") + yearSuffix;
            }
      } catch (ServerActionException e) {
        ClientUtil.showException(this, e);
      }
      this.getTextField().setText(prefix);
    }


    /**
     * The input is final so the anonymous list can run both server calls with the same pattern;
     * the client's language code localizes the rows.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        EcnListUI ui = new EcnListUI() {
            public int getTotalCount() throws ServerActionException {
              int count = EngServerActionManager.getInstance().getEngineeringChangesCountByEcnNumberLike(input);
              return count;
            }
            
            public Collection queryFromServer(int firstRow, int count) throws ServerActionException {
              return EngServerActionManager.getInstance().findEngineeringChangeByEcnNumberLike(input,
                                                                                               ClientContext.getLanguageCode(),
                                                                                               firstRow, 
                                                                                               count);
            }
          };

          ui.setTitle(EngineeringUtil.getString("EcnHomePageByECNSearchPane.Title", input));        
          ui.setHeaderTitle(EngineeringUtil.getString("EcnHomePageByECNSearchPane.HeaderTitle", input));        
          return ui;
    }
}
