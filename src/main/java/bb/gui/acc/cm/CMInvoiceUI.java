/*
 * Detail window for one credit memo. The constructor lays out general, address and comment panes
 * above the item table, with the standard button pane at the bottom. setVO fills every pane from
 * an AccountsReceivableVO and rebinds the update and add buttons. An extra left-hand button
 * switches the table between its accounting-info and payable views by swapping its own listener.
 * retrieveVO reloads by key, or by the current number when the key is null, choosing AR invoice or
 * credit memo by an "I" prefix. Printing needs getConcretSettingPane called before
 * getConcretGenerator, because the generator receives the pane that call stored.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class CMInvoiceUI extends ClientUI implements DetailUI,PrintableDetailUI {

  /**
   * 整体布局
   */
  BorderLayout layout = new BorderLayout(5, 5);

  /**
   * 按钮分布
   */
  ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

  /**
   * 主显示界面
   */
  JPanel mainPane = new JPanel();

  /**
   * 底部显示表格界面
   */
  JPanel bottomPane = new JPanel();

  /**
   * mainPane的border layout
   */
  BorderLayout mainPaneLayout = new BorderLayout();

  /**
   * 顶部显示信息
   */
  JPanel topPane = new JPanel();

  /**
   * BottomPane的Border Layout
   */
  BorderLayout bottomPaneLayout = new BorderLayout();

  /**
   * 明细表格界面
   */
  CMInvoiceUITablePane tablePane = new CMInvoiceUITablePane();

  /**
   * topPane的 border layout
   */
  BorderLayout topPaneLayout = new BorderLayout();

  /**
   * 一般信息界面
   */
  CMInvoiceUIGeneralPane generalPane = new CMInvoiceUIGeneralPane();

  /**
   *  注释界面
   */
  CommentNotePane commentsPane = new CommentNotePane();

  /**
   * 地址栏信息界面
   */
  CMInvoiceUIAddressPane addressPane = new CMInvoiceUIAddressPane();

  /**
   * 当前的vo
   */
  AccountsReceivableVO vo = null;

  /**
   *  账务情况primary按钮
   */
  JButton btnAccountingInfo = new BB2UIButton();
  /**
   * These two handlers alternate on btnAccountingInfo; init attaches the first, and each swap
   * removes one before adding the other, so exactly one is attached at a time.
   */
  ActionListener accountingInfoAction;
  ActionListener payableAction;
  /**
   * Update and add handlers attached by the last setVO call.
   */
  ActionListener updateAction;
  ActionListener addAction;

  /**
   * This stays null until getConcretSettingPane runs; getConcretGenerator passes whatever is here
   * at that moment.
   */
  CMPrintSettingPane settingPane;

  /**
   * 打印时使用的签名图片
   */
  private ImageIcon signature = null;

  /**
   * 构造函数
   */
  public CMInvoiceUI() {
    // The layout is built before the highlight and window setup run, so every child pane already
    // exists.
    init();
    ClientUtil.setHighlightComponent(generalPane.txtInvoiceNumber);
    ClientUtil.setupWindow(this);
  }

  /**
   * 设置VO
   * @param vo AccountsReceivableVO
   */
  public void setVO(final AccountsReceivableVO vo) {
    // A null VO is ignored and the window keeps its previous contents.
    if (vo != null) {
      this.vo = vo;
      windowButtonPane.getLookUpPane().setLookupText(vo.getInvoiceNumber());
      generalPane.setVO(vo);
      commentsPane.setComments(vo.getInvoiceComments());
      commentsPane.setPrivateNote(vo.getInvoiceNotes());
      commentsPane.setBP(vo.getBp());
      tablePane.setVO(vo);
      addressPane.setVO(vo);
      this.setTitle(AccountingUtil.getString("CMInvoiceUI.Title",vo.getInvoiceNumber()));
      // The handlers from the previous call are removed before new ones are added, so each
      // button has one update and one add handler.
      windowButtonPane.getUpdateButton().removeActionListener(updateAction);
      windowButtonPane.getAddButton().removeActionListener(addAction);
      updateAction = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // The handler reads the final parameter vo, not the field, so it edits the memo given to
          // this call even if retrieveVO later replaces the field.
          ClientUI ui = CMActionManager.createUpdateUI(CMInvoiceUI.this,
              vo.getInvoiceNumber());
          AbstractMainUI.getInstance().showTab(ui);
        }
      };
      windowButtonPane.getUpdateButton().addActionListener(updateAction);
      addAction = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // The add handler does not depend on the current memo; it always opens an empty
          // add-credit-memo dialog.
          AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new AddCMPane(),AccountingUtil.getString("CMActionManager.2AddCreditMemo")));
        }
      };
      windowButtonPane.getAddButton().addActionListener(addAction);
    }
  }

  /**
   * 初始化
   */
  private void init() {
    // The handlers are created before being attached; accountingInfoAction is attached below, so
    // the button starts in accounting-info mode.
    accountingInfoAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        payCM();
      }
    };
    payableAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CMInvoiceUI.this.btnPayable_actionPerformed(e);
      }
    };

    this.setLayout(layout);
    this.btnAccountingInfo.addActionListener(this.accountingInfoAction);
    this.add(mainPane, BorderLayout.CENTER);
    this.add(windowButtonPane, BorderLayout.SOUTH);
    // The empty border leaves 10 pixels on the left of the main area only.
    mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
    mainPane.setLayout(mainPaneLayout);
    bottomPane.setLayout(bottomPaneLayout);
    topPane.setLayout(topPaneLayout);
    mainPane.add(bottomPane, BorderLayout.CENTER);
    bottomPane.add(tablePane, BorderLayout.CENTER);
    mainPane.add(topPane, BorderLayout.NORTH);
    // Inside the top pane, general info sits north, addresses in the center and comments south,
    // all above the item table.
    topPane.add(generalPane, BorderLayout.NORTH);
    topPane.add(commentsPane, BorderLayout.SOUTH);
    topPane.add(addressPane, BorderLayout.CENTER);

    btnAccountingInfo.setText(AccountingUtil.getString("ARInvoiceUITablePane.AccountingInfo"));
    windowButtonPane.getLeftButtonPane().add(btnAccountingInfo);

  }

  /**
   * 取得打印时使用的具体的Print Setting Pane
   * @return PrintSettingPane
   */
  public PrintSettingPane getConcretSettingPane() {
    // This stores the new pane in the field and returns it, so the next getConcretGenerator call
    // prints with these settings.
    return settingPane = new CMPrintSettingPane(this);
  }

  /**
   * 取得打印时使用的具体的Template Generator
   * @return TemplateGenerator
   */
  public TemplateGenerator getConcretGenerator() {
    return new CMPrintGenerator(settingPane);
  }

  private void payCM() {
    // Shows the accounting-info view, relabels the button to "Invoice" and swaps in payableAction,
    // so the next click reverses the change.
    tablePane.showAccountingInfoPane();
    btnAccountingInfo.setText(AccountingUtil.getString("CMInvoiceUI.Invoice"));
    btnAccountingInfo.removeActionListener(this.accountingInfoAction);
    btnAccountingInfo.addActionListener(this.payableAction);
    // invalidate marks the window for a new layout after the table view changes.
    this.invalidate();
  }

  void btnPayable_actionPerformed(ActionEvent e) {
    // This is the reverse of payCM: it shows the payable view, restores the accounting-info label
    // and handler.
    tablePane.showPayablePane();
    btnAccountingInfo.setText(AccountingUtil.getString("ARInvoiceUITablePane.AccountingInfo"));
    btnAccountingInfo.removeActionListener(this.payableAction);
    btnAccountingInfo.addActionListener(this.accountingInfoAction);
    this.invalidate();
  }

  /**
   * 取得指定的VO
   * @param key Object
   * @return Object
   * @throws ServerActionException
   */
  public Object retrieveVO(Object key) throws ServerActionException {
    String invoiceNumber = "";
    // A null key reloads the current memo, which requires vo to have been set already.
    if (key == null) {
      invoiceNumber = vo.getInvoiceNumber();
    }
    else {
      invoiceNumber = key.toString();
    }
    AccountsReceivableVO temp;

    // For example, key "i100" is sent to findARByPk as "i100", and "CM100" goes to getCMByPk; the
    // upper-cased copy is only used for the test.
    if (invoiceNumber.toUpperCase().startsWith("I")) {
      if (key == null) {
        temp = AccountingServerActionManager.getInstance().findARByPk(
            invoiceNumber);
      }
      else {
        temp = AccountingServerActionManager.getInstance().findARByPk(key.
            toString());
      }
    }
    else {
      if (key == null) {
        temp = AccountingServerActionManager.getInstance().getCMByPk(
            invoiceNumber);
      }
      else {
        temp = AccountingServerActionManager.getInstance().getCMByPk(key.
            toString());
      }
    }
    // A failed lookup returns null and leaves the current vo in place.
    if (temp != null) {
      vo = temp;
      return vo;
    }
    else {
      return null;
    }
  }

  /**
   * 根据文字取得查询的PK
   * @param text String
   * @return Object
   */
  public Object getLookUpPK(String text) {
    // The typed text is used directly as the lookup key and then reaches retrieveVO.
    return text;
  }

  /**
   * 为打印生成数据
   * @return Object[]
   */
  public Object[] getTemplatePrintData() {
    // Printing receives a one-element array holding the current memo.
    return new Object[] {
        vo};
  }

  public AccountsReceivableVO getVo() {
    return this.vo;
  }

  public void setSignature(ImageIcon signature) {
    this.signature = signature;
  }

  public ButtonPane getWindowButtonPane() {
    return windowButtonPane;
  }
}
