/*
 * Shows a month's income statement for one company unit in a table, and supplies the pieces the
 * print framework needs. The month and unit combos drive retrieveVO, which asks the accounting
 * server for a closing statement. setVO stores that result, fills the table through getTableData
 * and setRow, retitles the headers and writes a caption. setRow reads the stored result field, so
 * result must be set before rows are built. For printing, getConcretSettingPane creates and
 * remembers the settings pane that getConcretGenerator then hands to the generator, so the
 * settings pane has to be created first.
 */
package bb.gui.manage;

import bb.common.BB2TimeFactory;
import bb.common.ClosingStatementResult;
import bb.common.ClosingStatementTotalResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LookUpButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class IncomeStatementUI
    extends ClientUI
    implements DetailUI, PrintableDetailUI {

  /**
   * Column names such as bb2.name, bb2.longName and bb2.big1 come from this XML resource and are
   * looked up by name throughout.
   */
  private HyperElementTable generalTable = new HyperElementTable(
      "/bb/gui/conf/resource/ClosingStatementGeneral.xml");
  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
      "help,print,refresh|close");
  private JPanel mainPane = new JPanel(new BorderLayout());
  private JPanel lookUPPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
  private JPanel searchPane = new JPanel(new BorderLayout());

  private JLabel lb = new JLabel();

  private JPanel northPane = new JPanel(new BorderLayout());
  private GLMonthComboBox txtMonth = new GLMonthComboBox();
  private CompanyUnitComboBox txtCompanyUnit = new CompanyUnitComboBox(false);
  private LookUpButton btn2lookUp = new LookUpButton();
  private JCheckBox cbShowDefinition = new JCheckBox( (ManagementUtil.
      getString("CloseStatementUI.ShowdefinitionsofReportLines")));
  /**
   * The last statement loaded by setVO. Table rows, the print settings pane and the template data
   * all read it.
   */
  ClosingStatementResult result = null;
  /**
   * Assigned only in getConcretSettingPane. It stays null until that runs.
   */
  IncomeStatementPrintSettingPane printSettingPane = null;

  public IncomeStatementUI() {
    init();
    // Must run after init. With the box unchecked, this re-shows bb2.name, which init hid, and
    // hides bb2.longName.
    showDefinitions();
  }

  private void init() {
    this.setTitle(ManagementUtil.getString(
        "AccountingInfoCenterPane.IncomeStatement"));
    this.setLayout(new BorderLayout());
    this.add(mainPane);
    this.add(buttonPane, BorderLayout.SOUTH);
    this.add(northPane, BorderLayout.NORTH);
    northPane.add(searchPane);
    northPane.add(lb, BorderLayout.SOUTH);
    searchPane.add(cbShowDefinition, BorderLayout.WEST);
    searchPane.add(lookUPPane);
    lookUPPane.add(txtMonth);
    lookUPPane.add(txtCompanyUnit);
    lookUPPane.add(btn2lookUp);
    buttonPane.getRefreshButton().setEnabled(true);

    this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
    mainPane.add(new JScrollPane(generalTable));
    generalTable.getColumnByName("bb2.name").setVisible(false);
    // These two columns stay hidden on screen because nothing here re-shows them, although setVO
    // still renames their headers.
    generalTable.getColumnByName("bb2.previousMonth").setVisible(false);
    generalTable.getColumnByName("bb2.changePct").setVisible(false);
    generalTable.getColumnByName("bb2.longName").setExtraWidthAssignable(true);
    buttonPane.setBorder(null);
    // The lookup button just clicks Refresh, so both share one reload path.
    btn2lookUp.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        buttonPane.getRefreshButton().doClick();

      }
    }
    );
    cbShowDefinition.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showDefinitions();
      }
    }
    );
  }

  /**
   * Shows exactly one of the short-name and long-name columns. Checked shows the long names, which
   * carry the formula codes; unchecked shows the short names.
   */
  protected void showDefinitions() {
    if (!cbShowDefinition.isSelected()) {
      generalTable.getColumnByName("bb2.name").setVisible(true);
      generalTable.getColumnByName("bb2.longName").setVisible(false);
    }
    else {
      generalTable.getColumnByName("bb2.name").setVisible(false);
      generalTable.getColumnByName("bb2.longName").setVisible(true);
    }
  }

  /**
   * The combos are synced to the loaded result so later lookups and the print pane start from the
   * same month and unit.
   */
  public void setVO(ClosingStatementResult result) {
    this.result = result;
    txtCompanyUnit.setSelectedCompanyUnitID(result.getCompanyUnitId());
    txtMonth.setSelectedItem(result.getMonthYear());
    // result was assigned above, and setRow reads that field rather than any argument.
    Vector collection = (Vector) getTableData(result, true);
    generalTable.installTableData(collection);
    String monthYear = ClientUtil.getYearMonthString(result.getMonthYear());
    String previousMonthYear = ClientUtil.getYearMonthString(result.
        getPreviousMonthYear());
    generalTable.getColumnByName("bb2.big1").setDisplayName(monthYear);
    // The header is the localized previous-month text, then the formatted previous month, then a
    // closing parenthesis.
    generalTable.getColumnByName("bb2.previousMonth").setDisplayName(
        ManagementUtil.getString("CloseStatementUI.PreviousMonth") +
        previousMonthYear + ")");
    generalTable.getColumnByName("bb2.changePct").setDisplayName(ManagementUtil.
        getString("CloseStatementUI.ChangeFromPreviousMonth"));
    // The HTML caption puts the company name, month and current run time on the first line and the
    // statement title on a second line.
    lb.setText(
        "<html>" + CompanySettingServerActionManager.getInstance().
        getCompanyName() + " " +
        ManagementUtil.getString("CloseStatementUI.ClosingStatementfor")
        + " " + monthYear + " " +
        ManagementUtil.getString("CloseStatementUI.Run") + " " +
        ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time()) + "<br>" +
        ManagementUtil.getString("CloseStatementUI.GENERALLEDGERINCOMESTATEMENT"));
  }

  /**
   * Builds 17 rows: 13 totals plus 4 empty separator rows between groups. When isPrintFullName is
   * true, each long name gets its formula code appended, for example the gross-profit row becomes
   * its label plus " (RN-EG)". Short names are never changed.
   */
  public Collection getTableData(ClosingStatementResult vo, boolean isPrintFullName) {
    Vector collection = new Vector();
    if (isPrintFullName) {
      setRow(collection, ManagementUtil.getString("CloseStatementUI.GROSSREVENUE"), ManagementUtil.getString("CloseStatementUI.GROSSREVENUE")+" (RN)", "grossRevenue");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.COSTOFGOODSSOLD"), ManagementUtil.getString("CloseStatementUI.COSTOFGOODSSOLD")+" (EG)", "costOfGoodsSold");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.GROSSNETPROFIT"), ManagementUtil.getString("CloseStatementUI.GROSSNETPROFIT")+" (RN-EG)", "grossNetProfit");
      setRow(collection, null, null, null);
      setRow(collection, ManagementUtil.getString("CloseStatementUI.COSTOFLABOR"), ManagementUtil.getString("CloseStatementUI.COSTOFLABOR")+" (EL) ", "costOfLabor");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.OPERATINGEXPENSES"), ManagementUtil.getString("CloseStatementUI.OPERATINGEXPENSES")+" (EN) ", "operatingExpenses");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREWRITEOFFS"), ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREWRITEOFFS")+" (RN-EG-EL-EN) ", "netProfitBeforeWriteOffs");
      setRow(collection, null, null, null);
      setRow(collection, ManagementUtil.getString("CloseStatementUI.WRITEOFFEXPENSES"), ManagementUtil.getString("CloseStatementUI.WRITEOFFEXPENSES")+" (EW) ", "writeOffExpenses");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREOTHERINCOME"), ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREOTHERINCOME")+" (RN-EG-EL-EN-EW)", "netProfitBeforeOtherIncome");
      setRow(collection, null, null, null);
      setRow(collection, ManagementUtil.getString("CloseStatementUI.OTHERINCOME"), ManagementUtil.getString("CloseStatementUI.OTHERINCOME")+" (RO)", "otherIncome");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.OTHEREXPENSES"), ManagementUtil.getString("CloseStatementUI.OTHEREXPENSES")+" (EO)", "otherExpenses");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREINCOMETAXES"),ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREINCOMETAXES")+" (RN+RO-EG-EL-EN-EW-EO)", "netProfiteBeforeIncomeTax");
      setRow(collection, null, null, null);
      setRow(collection, ManagementUtil.getString("CloseStatementUI.INCOMETAXES"), ManagementUtil.getString("CloseStatementUI.INCOMETAXES")+" (ET)", "incomeTax");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.NETPROFIT"), ManagementUtil.getString("CloseStatementUI.NETPROFIT")+" (RN+RO-EG-EL-EN-EW-EO-ET)", "netProfit");

    }
    else {
      setRow(collection, ManagementUtil.getString("CloseStatementUI.GROSSREVENUE"), ManagementUtil.getString("CloseStatementUI.GROSSREVENUE"), "grossRevenue");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.COSTOFGOODSSOLD"), ManagementUtil.getString("CloseStatementUI.COSTOFGOODSSOLD"), "costOfGoodsSold");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.GROSSNETPROFIT"), ManagementUtil.getString("CloseStatementUI.GROSSNETPROFIT"), "grossNetProfit");
      setRow(collection, null, null, null);
      setRow(collection, ManagementUtil.getString("CloseStatementUI.COSTOFLABOR"), ManagementUtil.getString("CloseStatementUI.COSTOFLABOR"), "costOfLabor");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.OPERATINGEXPENSES"), ManagementUtil.getString("CloseStatementUI.OPERATINGEXPENSES"), "operatingExpenses");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREWRITEOFFS"), ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREWRITEOFFS"), "netProfitBeforeWriteOffs");
      setRow(collection, null, null, null);
      setRow(collection, ManagementUtil.getString("CloseStatementUI.WRITEOFFEXPENSES"), ManagementUtil.getString("CloseStatementUI.WRITEOFFEXPENSES"), "writeOffExpenses");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREOTHERINCOME"), ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREOTHERINCOME"), "netProfitBeforeOtherIncome");
      setRow(collection, null, null, null);
      setRow(collection, ManagementUtil.getString("CloseStatementUI.OTHERINCOME"), ManagementUtil.getString("CloseStatementUI.OTHERINCOME"), "otherIncome");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.OTHEREXPENSES"), ManagementUtil.getString("CloseStatementUI.OTHEREXPENSES"), "otherExpenses");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREINCOMETAXES"),ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREINCOMETAXES"), "netProfiteBeforeIncomeTax");
      setRow(collection, null, null, null);
      setRow(collection, ManagementUtil.getString("CloseStatementUI.INCOMETAXES"), ManagementUtil.getString("CloseStatementUI.INCOMETAXES"), "incomeTax");
      setRow(collection, ManagementUtil.getString("CloseStatementUI.NETPROFIT"), ManagementUtil.getString("CloseStatementUI.NETPROFIT"), "netProfit");
    }
    return collection;
  }

  // Adds a row whose totals come from the result's getter for the given property;
  // a null property adds an empty separator row.
  private void setRow(Vector collection, String shortName, String longName,
                      String fields) {
    CloseStatementGeneralData one = new CloseStatementGeneralData();
    if (fields == null) {
      collection.add(one);
      return;
    }
    one.setName(shortName);
    one.setLongName(longName);
    Method m = null;
    // Turns the property into a getter name by capitalizing its first letter. For example,
    // grossRevenue becomes getGrossRevenue, and netProfiteBeforeIncomeTax becomes
    // getNetProfiteBeforeIncomeTax.
    fields = "get" + fields.substring(0, 1).toUpperCase() + fields.substring(1);
    try {
      m = ClosingStatementResult.class.getMethod(fields);
    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
    }
    ClosingStatementTotalResult tempResult = null;
    try {
      // The getter is invoked on the result field and must return a ClosingStatementTotalResult.
      tempResult = (ClosingStatementTotalResult) m.invoke(result);
    }
    catch (Exception ex1) {
      ClientUtil.showException(ex1);
    }
    // Month-to-date goes to big1, the column setVO titles with the month. Year-to-date goes to
    // big2.
    one.setBig1(tempResult.getMonthToDate());
    one.setBig2(tempResult.getYearToDate());
    one.setPreviousMonth(tempResult.getPreviousMonthTotal());
    one.setChangePct(tempResult.getChangePercent());
    collection.add(one);
  }

  /**
   * Lookup by typed text is not supported here; the method returns null.
   */
  public Object getLookUpPK(String text) {
    return null;
  }

  /**
   * The pk argument is ignored. The month and unit combos alone decide which statement is fetched,
   * and an empty unit id is sent when no unit is selected.
   */
  public Object retrieveVO(Object pk) throws ServerActionException {
    String companyUnit = txtCompanyUnit.getSelectedCompanyUnitVO() == null ?
        "" : txtCompanyUnit.getSelectedCompanyUnitVO().getId();
    return AccountingServerActionManager.getInstance().
        findClosingStatement(txtMonth.getSelectedItem().
                             toString(), companyUnit);
  }

  public TemplateGenerator getConcretGenerator() {
    // Uses the pane stored by getConcretSettingPane, so that method has to run first.
    return new IncomeStatementPrintGenerator(printSettingPane,
        this);
  }

  public PrintSettingPane getConcretSettingPane() {
    // Creates a new pane each time and keeps it for getConcretGenerator. The pane is seeded with
    // the current month and unit.
    return printSettingPane = new IncomeStatementPrintSettingPane(this,
        txtMonth.
        getSelectedItem().toString(), txtCompanyUnit.getCompanyUnitVO());
  }

  public boolean isShowDefinition() {
    // Read by the print settings pane to preset its own checkbox.
    return cbShowDefinition.isSelected();
  }

  public Object[] getTemplatePrintData() {
    // The template gets a single-element array holding the current result, which is null before
    // any load.
    return new Object[] { result};
  }
}
