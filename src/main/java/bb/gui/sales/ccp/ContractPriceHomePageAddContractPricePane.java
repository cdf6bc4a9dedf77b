/*
 * Home-page add pane that opens a ContractPriceAddPane, with its dialog title and button text
 * taken from the sales resource strings.
 */
package bb.gui.sales.ccp;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class ContractPriceHomePageAddContractPricePane extends HomePageAddPane {
  public ContractPriceHomePageAddContractPricePane() {
    super();
  }

  public AddActionPane getAddActionPane() {
    return new ContractPriceAddPane();
  }

  public String getAddUiTitle() {
    return SalesUtil.getString("ContractPriceHomePage.AddContractPriceTitle");
  }

  public String getButtonText() {
    return SalesUtil.getString("ContractPriceHomePage.2AddContractPrice");
  }

}
