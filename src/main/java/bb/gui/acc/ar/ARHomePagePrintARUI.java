/*
 * Builds a batch-print dialog for accounts receivable invoices around the table of an existing
 * list UI, where the user ticks rows and the ticked rows' invoice numbers become the print job.
 * Each row's tick is an element client property named "checkedItem", and only Boolean.TRUE counts
 * as ticked. Rows added to the table after the dialog is built start ticked, and the two buttons
 * set every row at once. getConcretSettingPane stores the pane it returns, and getConcretGenerator
 * builds its generator from that stored pane, so the first call must run before the second.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableInfoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class ARHomePagePrintARUI extends ClientUI
    implements PrintableDetailUI {
  Collection vo;
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
      "help,print|close");
  /**
   * Taken from the list UI, so the tick flags set here live on the same elements the list shows.
   */
  HyperElementTable table = null;

  JPanel mainPane = new JPanel(new BorderLayout());
  JPanel tablePane = new JPanel(new BorderLayout());
  /**
   * Replaced on every getConcretSettingPane call and set to null when there is nothing to print;
   * getConcretGenerator reads this field rather than asking for a new pane.
   */
  ARInvoicePrintSettingPane printSettingPane; //生成Template时使用printSettingPane
  JLabel lbMessage = new JLabel(PurchasingUtil.getString(
      "PurchaseOrderHomePagePrintPOByVendorIDUI.Allcheckeditemswillbeprint"));
  JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
  JPanel optionPane = new JPanel(new BorderLayout());

  BB2UIButton btnSelectAll = new BB2UIButton();
  BB2UIButton btnUnSelectAll = new BB2UIButton();

  ARHomePagePrintARListUI listui;
  /**
   * The list UI's table must be a HyperElementTable or the cast throws; both fields are set before
   * init() because init() uses them.
   */
  public ARHomePagePrintARUI(ARHomePagePrintARListUI listui) {
    this.table = (HyperElementTable) listui.getTable();
    this.listui = listui;
    init();
    ClientUtil.setupWindow(this);
  }

  private void init() {
    this.setTitle(PurchasingUtil.getString(
        "PurchaseOrderHomePagePrintPOByVendorIDUI.Arbacthprint"));
    btnSelectAll.setText(PurchasingUtil.getString(
        "PurchaseOrderHomePagePrintPOByVendorIDUI.SelectAll"));
    btnUnSelectAll.setText(PurchasingUtil.getString(
        "PurchaseOrderHomePagePrintPOByVendorIDUI.UnSelectAll"));

    add(mainPane);
    add(windowButtonPane, BorderLayout.SOUTH);

    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.add(tablePane);

    mainPane.add(optionPane, BorderLayout.SOUTH);
    optionPane.add(buttonPane, BorderLayout.EAST);
    optionPane.add(lbMessage, BorderLayout.WEST);
    buttonPane.add(btnSelectAll);
    buttonPane.add(btnUnSelectAll);

    // The list UI's own main pane is embedded, so the dialog shows the same table instead of a
    // copy.
    tablePane.add(new JScrollPane(listui.getMainPane()));
    table.setEditable(true);
    // Only elements added after this point are ticked automatically; rows already present keep
    // their current property, and a missing property reads as unticked.
    table.getDataBox().addDataBoxListener(new DataBoxListener() {
      public void elementAdded(DataBoxEvent event) {
        event.getElement().putClientProperty("checkedItem", Boolean.TRUE);
      }

      public void elementRemoved(DataBoxEvent event) {
      }

      public void elementsCleared(DataBoxEvent event) {
      }
    });
    btnSelectAll.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnSelectAll_Action();
      }
    });
    btnUnSelectAll.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnUnSelectAll_Action();
      }
    });
  }

  public PrintSettingPane getConcretSettingPane() {
    // With no rows at all the user gets the no-data message and no setting pane is made, which
    // also makes getConcretGenerator return null.
    if (table.getDataBox().isEmpty()) {
      CommonUI.showNoData(this);
      printSettingPane = null;
      return printSettingPane;
    }
    Vector result = new Vector();
    Iterator it = table.getDataBox().iterator();
    while (it.hasNext()) {
      Element element = (Element) it.next();
      // Comparing against Boolean.TRUE treats a missing (null) or FALSE property as unticked
      // without a null check.
      if ( (Boolean.TRUE).equals(element.getClientProperty("checkedItem"))) {
        // Each user object must be an AccountsReceivableInfoVO; numbers are collected in data box
        // order, so with three rows where the first and third are ticked the vector holds two
        // invoice numbers.
        result.addElement(( (AccountsReceivableInfoVO) element.getUserObject()).
                          getInvoiceNumber());
      }
    }
    // Rows exist but none is ticked, so the user is told and the stored pane is cleared.
    if (result.isEmpty()) {
      CommonUI.showMessage(this,
                           PurchasingUtil.getString(
          "PurchaseOrderHomePagePrintPOByVendorIDUI.noselecteditems"));
      printSettingPane = null;
      return printSettingPane;
    }
    printSettingPane = new ARInvoicePrintSettingPane(result);
    return printSettingPane;
  }

  public TemplateGenerator getConcretGenerator() {
    // Null when the last getConcretSettingPane call found nothing to print.
    if (printSettingPane != null) {
      return new ARHomePagePrintPOByVendorIDPrintGenerator(printSettingPane); //注意这里用的是生成模版时的PrintSettingPane
    }
    return null;
  }

  /**
   * Overwrites the flag on every element, including rows the user unticked by hand.
   */
  void btnSelectAll_Action() {
    Iterator it = table.getDataBox().iterator();
    while (it.hasNext()) {
      ((Element) it.next()).putClientProperty("checkedItem", Boolean.TRUE);
    }
  }

  void btnUnSelectAll_Action() {
    Iterator it = table.getDataBox().iterator();
    while (it.hasNext()) {
      ((Element) it.next()).putClientProperty("checkedItem", Boolean.FALSE);
    }
  }

  /**
   * Wraps the vo field as the single template data item.
   */
  public Object[] getTemplatePrintData() {
    return new Object[] {vo};
  }

}
