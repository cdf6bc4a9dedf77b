/*
 * Stacks a caller-supplied table panel above the balance sheet, year-to-date expense and general
 * ledger panes in a vertical layout, and passes one closing statement result to all three.
 */
package bb.gui.manage;

import bb.common.ClosingStatementResult;
import bb.gui.ClientUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JPanel;

public class Main16TreeTablePane extends JPanel {

  private BalanceSheetPane balanceSheetPane = new BalanceSheetPane();

  private YtdExpensePane ytdExpensePane = new YtdExpensePane();

  private GeneralLeaderPane generalLeaderPane = new GeneralLeaderPane();

  public Main16TreeTablePane(JPanel generalTablePanel) {
    setLayout(new VerticalLayout());
    add(generalTablePanel);
    add(balanceSheetPane);
    add(ytdExpensePane);
    add(generalLeaderPane);
  }

  public void setVO(ClosingStatementResult result) {
    balanceSheetPane.setVO(result);
    ytdExpensePane.setVO(result);
    // Relabels the monthToDate column header with the result's year and month on each call, so the
    // header follows the statement's month.
    ytdExpensePane.getTree().getColumnByName("monthToDate").setDisplayName(
        ClientUtil.getYearMonthString(result.getMonthYear()));
    generalLeaderPane.setVO(result);
  }

  public BalanceSheetPane getBalanceSheetPane() {
    return balanceSheetPane;
  }

  public GeneralLeaderPane getGeneralLeaderPane() {
    return generalLeaderPane;
  }

  public YtdExpensePane getYtdExpensePane() {
    return ytdExpensePane;
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(100, super.getPreferredSize().height);
  }

}
