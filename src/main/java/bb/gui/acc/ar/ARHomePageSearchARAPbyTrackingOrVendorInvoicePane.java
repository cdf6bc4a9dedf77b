/*
 * Single-field home-page search that finds AR and AP records by tracking number or vendor invoice
 * number. Empty input shows a message, returns focus to the field and returns null instead of a
 * UI. Otherwise the server's result map, plus the typed text under "input", becomes the VO of an
 * ARAndAPResultsUI.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTextField;

/**
 * <p>Description: 该类只适用于Accounting的HomePage的SearchPane，返回的是Accounting的HomePage的搜索结果的ClientUI</p>
 *
 */

public class ARHomePageSearchARAPbyTrackingOrVendorInvoicePane extends
  HomePageSingleRowSearchPane {

  public ARHomePageSearchARAPbyTrackingOrVendorInvoicePane(){
    super(ClientUtil.getRequisiteLabelString(AccountingUtil.getString(
        "ARHomePageLookupSearchPane.TrackingOrVendorInvoice")),
                                new JTextField(),
          AccountingUtil.
          getString("ARHomePageLookupSearchPane.SearchARandAPbyTrackingOrVendorInvoice")
    );
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // component is the text field passed to the superclass constructor.
    JTextField txtField = (JTextField) component;
    String txtInput = txtField.getText();
    if (ClientUtil.stringIsEmpty(txtInput)) {
      CommonUI.showMessage(this,
                           BB2Translator.getString(
          "HomePageSingleTextFieldSearchPane.Inputcantbeempty"));
      txtField.requestFocus();
      return null;
    }
    ARAndAPResultsUI ui = new ARAndAPResultsUI();
    Map map = AccountingServerActionManager.getInstance().findAPAR(txtInput);
    // The typed text is added to the server's map, so that map must be modifiable.
    map.put("input",txtInput);
    // setVO takes a HashMap, so the server must return one or the cast fails.
    ui.setVO( (HashMap) map);
    return ui;
  }

  public JTextField getTextField() {
    return (JTextField) component;
  }

}
