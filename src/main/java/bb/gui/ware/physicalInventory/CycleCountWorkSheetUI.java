/*
 * Shows one page of a cycle count worksheet in a table and lets the user move to another page or
 * another worksheet. Every navigation button writes a worksheet and page number into the lookup
 * fields and clicks the lookup button, so all page changes run through btnLookup_Action. That
 * method validates the numbers, asks the server whether the page exists, fetches its rows and page
 * total, and passes them to setVO. setVO stores workSheetNumber, pageNumber, pageCounts and vo,
 * which the buttons and print methods read, and refreshes the title, label, fields and table. The
 * print generator is built from the pane stored by the latest getConcretSettingPane call.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NavigateButton;
import bb.gui.swing.PermissionPanel;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * This class provides <code>CycleCountWorkSheetUI</code> class, used to 
 * browse any page of a cycle count record.
 * <p><b>Title:</b>CycleCountWorkSheetUI</p>
 *
 * <p><b>Description:</b>CycleCountWorkSheetUI</p>
 *
 */


public class CycleCountWorkSheetUI extends ClientUI
  implements DetailUI, PrintableDetailUI {

  /**
   * Holds the rows of the page being shown; setVO empties its data box and installs the new page's
   * rows.
   */
  HyperElementTable table = CycleCountActionManager.
    initCycleCountWorkSheetTable(false, true, false, true);

  /**
   * The update button of this pane opens the update window for the page currently shown.
   */
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
    "help,print,refresh@false,edit" +
    "|close");

  JPanel mainPane = new JPanel(new BorderLayout());

  /**
   * Added to the window only when the user has cost permission.
   */
  BB2UIButton btnByCost = new BB2UIButton();

  JPanel lookupPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));


  JLabel lbWs = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.WorkSheet"));
  JTextField txtWorkSheetNumber = new JTextField(10);
  JLabel lbPage = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.Page"));
  JTextField txtPageNumber = new JTextField(10);

  private BB2UIButton btnLookup = new BB2UIButton();

  /** used to support print function, must be initialized in runtime */
  CycleCountWorkSheetUIPrintSettingPane settingPane;

  /**
   * Worksheet and page of the rows shown, with pages counted from 1, plus the total pages of that
   * worksheet, which bounds the next, last and lookup checks.
   */
  int workSheetNumber;
  int pageNumber;
  int pageCounts;

  /**
   * Rows of the current page; getTemplatePrintData hands this collection to printing.
   */
  Collection vo;

  JPanel northPane = new JPanel(new BorderLayout(0, 10));
  JPanel pagePane = new JPanel(new FlowLayout());

  /**
   * Each navigation handler below fills the lookup fields and clicks the lookup button, so
   * navigation gets the same checks as a typed lookup.
   */
  private NavigateButton firstButton = new NavigateButton(0);
  private NavigateButton priorfirstButton = new NavigateButton(3);
  private NavigateButton nextButton = new NavigateButton(2);
  private NavigateButton lastButton = new NavigateButton(1);
  private JTextField txtGoto = new JTextField(5);
  private NavigateButton gotoButton = new NavigateButton(4);

  /**
   * default constructor
   */
  public CycleCountWorkSheetUI() {
    init();
    ClientUtil.setHighlightComponent(txtWorkSheetNumber);
    ClientUtil.setupWindow(this);
  }

  /**
   * set <code>vo</code> into <code>CycleCountWorkSheetUI</code>.
   * @param vo <code>CycleCountWorkSheetVO</code>
   */
  public void setVO(CycleCountWorkSheetVO vo) {
    this.vo = vo.getVo();
    this.workSheetNumber = vo.getWorkSheetNumber();
    this.pageNumber = vo.getPageNumber();
    this.pageCounts = vo.getPageCounts();
    // For page 3 of 7 the label reads the localized prefix followed by "3/7):".
    lbPage.setText( WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.PageCurrentPage") + pageNumber + "/" + pageCounts + "):");
    setTitle(WareHouseUtil.getString("CycleCountWorkSheetUI.CycleCountforWorkSheet") + workSheetNumber + "." + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.Page") + pageNumber);
    txtWorkSheetNumber.setText("" + workSheetNumber);
    txtPageNumber.setText("" + pageNumber);
    table.getDataBox().clear();
    table.installTableData(this.vo);

    // Deferring the request lets the current event finish before the page field takes focus.
    SwingUtilities.invokeLater(new Runnable() {

      public void run() {
        txtPageNumber.requestFocus();
      }
    });

  }

  /**
   * retrieves the current page of the worksheet from the server action manager.
   * @param key Object
   * @return Object
   * @throws ServerActionException
   */
  public Object retrieveVO(Object key) throws
    ServerActionException {
    // The key is ignored; the stored worksheet and page are reloaded, and the page count already
    // held is reused rather than fetched again.
    ArrayList vo = (ArrayList) WarehouseServerActionManager.
      getInstance().findCycleCountListResults(workSheetNumber, pageNumber, 0,
      Integer.MAX_VALUE);
    return new CycleCountWorkSheetVO(vo, workSheetNumber, pageNumber,
      pageCounts);
  }

  /**
   * The typed text is used as the key unchanged.
   */
  public Object getLookUpPK(String text) {
    return text;
  }

  /**
   * init pane and object action listeners.
   */
  private void init() {
    btnLookup.setToolTipText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.2LookUp"));
    btnLookup.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.2LookUp"));
    btnLookup.setIcon(IconStore.SEARCH_ICON);
    btnLookup.setMnemonic('L');
    
    btnByCost.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.ByCost"));

    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

    pagePane.add(firstButton);
    pagePane.add(priorfirstButton);
    pagePane.add(nextButton);
    pagePane.add(lastButton);
    pagePane.add(txtGoto);
    pagePane.add(gotoButton);

    northPane.add(pagePane, BorderLayout.WEST);
    add(northPane, BorderLayout.NORTH);

    add(mainPane);
    add(windowButtonPane, BorderLayout.SOUTH);
    mainPane.add(new JScrollPane(table));

    // Without cost permission the by-cost view cannot be reached from this window.
    if (PermissionPanel.haveCostPermission()) {
      windowButtonPane.getLeftButtonPane().add(btnByCost);
    }



    windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CycleCountActionManager.showCycleCountUpdateUI(CycleCountWorkSheetUI.this,
          workSheetNumber, pageNumber, false);
      }
    });

    btnByCost.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CycleCountActionManager.showCycleCountDetailUI(CycleCountWorkSheetUI.
          this, workSheetNumber, pageNumber, true);
      }
    });

    windowButtonPane.getLeftButtonPane().add(lookupPane);

    lookupPane.add(lbWs);
    lookupPane.add(txtWorkSheetNumber);
    lookupPane.add(lbPage);
    lookupPane.add(txtPageNumber);
    lookupPane.add(btnLookup);
    lookupPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));

    ClientUtil.setupEnterKey(lookupPane, btnLookup);

    firstButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Nothing happens on page 1; the next and last handlers likewise do nothing when already
        // on page pageCounts, for example page 4 of 4.
        if (pageNumber == 1) {
          return;
        }
        // The worksheet field is reset to the shown worksheet, so text the user typed there does
        // not redirect paging to another worksheet.
        txtWorkSheetNumber.setText("" + workSheetNumber);
        txtPageNumber.setText("1");
        btnLookup.doClick();
      }
    });

    priorfirstButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if (pageNumber == 1) {
          return;
        }
        txtWorkSheetNumber.setText("" + workSheetNumber);
        txtPageNumber.setText("" + (pageNumber - 1));

        btnLookup.doClick();
      }
    });

    nextButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if (pageNumber == pageCounts) {
          return;
        }
        txtWorkSheetNumber.setText("" + workSheetNumber);
        txtPageNumber.setText("" + (pageNumber + 1));

        btnLookup.doClick();
      }
    });

    lastButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if (pageNumber == pageCounts) {
          return;
        }
        txtWorkSheetNumber.setText("" + workSheetNumber);
        txtPageNumber.setText("" + pageCounts);

        btnLookup.doClick();
      }
    });

    gotoButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // This local shadows the field; the text is passed on unchecked, so "abc" reaches the
        // lookup as 0 and gets the invalid page message.
        String pageNumber = txtGoto.getText();

        txtWorkSheetNumber.setText("" + workSheetNumber);
        txtPageNumber.setText("" + pageNumber);

        btnLookup.doClick();
      }
    });

    btnLookup.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnLookup_Action();
      }
    });

  }

  // Blank or non-numeric text yields 0 so it is reported as an invalid number
  private static int parseNumber(String text) {
    try {
      return Integer.parseInt(text);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * validates the entered work sheet and page numbers and loads that page.
   */
  private void btnLookup_Action() {
    // Blank or non-numeric text is treated as invalid (0) so the messages below apply.
    int workSheetNumber = parseNumber(txtWorkSheetNumber.getText());
    int pageNumber = parseNumber(txtPageNumber.getText());

    if (workSheetNumber < 1) {
      CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.InvalidWorkSheetNumber") + " " + txtWorkSheetNumber.getText());
      // The field is put back to the worksheet still shown, so the screen stays consistent with
      // the table.
      txtWorkSheetNumber.setText(this.workSheetNumber + "");
      txtWorkSheetNumber.requestFocus();
      return;
    }
    if (pageNumber < 1) {
      CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.InvalidPageNumber") + " " + txtPageNumber.getText());
      txtPageNumber.setText(this.pageNumber + "");
      txtPageNumber.requestFocus();
      return;
    }
    // The upper bound is the page count of the shown worksheet; a page of another worksheet is
    // checked by the server below.
    if (workSheetNumber == this.workSheetNumber && pageNumber > pageCounts) {
      CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.Page") + pageNumber + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.shouldnotmorethan") + pageCounts + ".");
      txtPageNumber.setText(this.pageNumber + "");
      txtPageNumber.requestFocus();
      return;
    }
    try {
      boolean isExist = WarehouseServerActionManager.getInstance().
        isCycleWorkSheetPageExist(workSheetNumber, pageNumber);
      // When the page is missing, the stored numbers and the table are left as they were.
      if (isExist == false) {
        CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.WorkSheet") + workSheetNumber + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.andPage") + pageNumber + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.doesnotexist"));
        return;
      }

      this.workSheetNumber = workSheetNumber;
      this.pageNumber = pageNumber;
      ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance().
        findCycleCountListResults(workSheetNumber, pageNumber, 0,
                                  Integer.MAX_VALUE);
      // The total is fetched anew because pageCounts describes the worksheet shown before this
      // lookup, not the one being loaded.
      int localPageCounts = WarehouseServerActionManager.getInstance().
        getCycleWorkSheetTotalPagesNumber(workSheetNumber);
      setVO(new CycleCountWorkSheetVO(vo, workSheetNumber, pageNumber,localPageCounts));
    }
    catch (ServerActionException e1) {
      // Server failures are reported to the user and the method ends without calling setVO.
      ClientUtil.showException(this,e1);
    }

  }



  /**
   * get <code>CycleCountWorkSheetUIPrintSettingPane</code>.
   * @return PrintSettingPane
   */
  public PrintSettingPane getConcretSettingPane() {
    // A new pane is made on each call and kept in settingPane for getConcretGenerator.
    settingPane = new CycleCountWorkSheetUIPrintSettingPane(this);

    return settingPane;
  }

  /**
   * get <code>CycleCountWorkSheetUIPrintGenerator</code>.
   * @return TemplateGenerator
   */
  public TemplateGenerator getConcretGenerator() {
    return new CycleCountWorkSheetUIPrintGenerator(settingPane);
  }

  /**
   * get all data be used to print cycle count worksheet.
   * @return Object[]
   */
  public Object[] getTemplatePrintData() {
    // The page rows are the only element of the print data.
    return new Object[] {vo};
  }

}
