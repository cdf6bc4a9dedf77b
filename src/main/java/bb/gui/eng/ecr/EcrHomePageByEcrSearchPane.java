/*
 * Home-page search box that finds ECRs whose number is like the typed text and shows them in a
 * paged EcrListUI. The field is prefilled with the company's ECR number prefix, so the user
 * usually only types the rest of the number.
 */
package bb.gui.eng.ecr;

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

public class EcrHomePageByEcrSearchPane
    extends HomePageSingleTextFieldSearchPane
{
  /**
   * Stays in effect when the company settings cannot be fetched.
   */
  String prefix = "ECR";
  public EcrHomePageByEcrSearchPane()
  {
    super(
        EngineeringUtil.getString("EcrHomePageByEcrSearchPane.SearchButton")
        , true);
    try
    {
      CompanyVO company = CompanySettingServerActionManager.getInstance().
          getCompanySettings();
      prefix = company.getEngineeringChangeRequestPrefix();
      // With year-based numbering, every digit is removed from the configured prefix and the
      // current two-digit year is appended; for example, "EC1" becomes "EC" followed by the year's
      // last two digits.
      if (company.isUseEcStartWithYear())
      {
        String yearSuffix = new SimpleDateFormat("yy")
            .format(new Date());
        prefix = prefix.replaceAll("[0-9]", "") + yearSuffix;
      }
    }
    catch (ServerActionException e)
    {
      // The error is shown and the pane is still built; if getCompanySettings throws, prefix keeps
      // its default "ECR".
      ClientUtil.showException(this, e);
    }
    getTextField().setText(prefix);
  }

  @Override
  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException
  {
    // The anonymous list supplies its own total count, page query and header, all based on the
    // same input.
    EcrListUI ui = new EcrListUI(false)
    {
      public int getTotalCount() throws ServerActionException
      {
          // Counts with the same like-pattern as the page query, so the total matches the rows
          // that can be paged through.
          return EngServerActionManager.getInstance().
              getECRequestCountByEcrNumberLike(
              input);
      }

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException
      {
          // Fetches one page, starting at firstIndex with at most length rows, in the client's
          // language.
          return EngServerActionManager.getInstance().
              findECRequestByEcrNumberLike(
              input, ClientContext.getLanguageCode(), firstIndex, length);
      }

      public String getHeaderTitle()
      {
        return
            EngineeringUtil.getString(
                "EcrHomePageByEcrSearchPane.HeaderTitle", input);
      }
    };
    return ui;
  }
}
