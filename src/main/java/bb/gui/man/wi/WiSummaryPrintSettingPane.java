/*
 * Print setting pane for the work-instruction summary, offering only a language choice that
 * defaults to the client locale. checkInputAndGetData publishes the summary as the inherited data,
 * which the print generator reads; with no summary it shows no-data and returns false. The file
 * name is WISummary_ plus the part number, e.g. WISummary_A100.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionSummaryResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class WiSummaryPrintSettingPane
    extends PrintSettingPane {

  TableLayout layout = new TableLayout();

  JLabel lbLanguage = new JLabel();
  LanguageComboBox txtLanguage = new LanguageComboBox();

  WorkInstructionSummaryResult vo = null;

  WiSummaryUI parent = null;

  public WiSummaryPrintSettingPane(WorkInstructionSummaryResult vo) {
    this.vo = vo;
    try {
      jinit();
    }
    catch (Exception e) {
      // An error from jinit is reported, and the language default below is still applied.
      ClientUtil.showException(e);
    }
    txtLanguage.setSelectedLocal(ClientContext.getLocale());
  }

  public WiSummaryPrintSettingPane(WiSummaryUI parent) {
    this.parent = parent;
    // Takes the parent's summary once at construction; if the parent's vo is reassigned later,
    // this pane keeps the old one.
    this.vo = parent.vo;
    try {
      jinit();
    }
    catch (Exception e) {
      ClientUtil.showException(e);
    }
    txtLanguage.setSelectedLocal(ClientContext.getLocale());
  }

  void jinit() {
    this.setLayout(layout);
    lbLanguage.setText(ManufacturingUtil.getString(
        "WiSummaryPrintSettingPane.Language"));
    this.add(lbLanguage);
    this.add(txtLanguage);
  }

  public boolean checkInputAndGetData() throws Exception {
    if (vo == null) {
      CommonUI.showNoData(this);
      return false;
    }

    data = vo;
    return true;
  }

  public String getPrintFileName() {
    // Dereferences vo, so it depends on checkInputAndGetData having confirmed a summary.
    return "WISummary_" + vo.getPart().getPartPk().getPartNumber();
  }

  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }

  public String getPrintDialogTitle() {
    return ManufacturingUtil.getString(
        "WiSummaryPrintSettingPane.WorkInstructionSummaryPrint");
  }
}
