/*
 * A modal dialog for adding one item to an AR prepay, or editing one. The first constructor works
 * from the parent item pane: it edits the selected row's object or starts a fresh one. The second
 * constructor takes an item directly and always edits it. Building the components comes before
 * filling them, and the sales order total is loaded from the server each time the dialog opens.
 * Typing a percent fills in the prepay as that share of the sales order total. OK validates the
 * prepay, writes the fields into vo, and then either refreshes the edited row or appends the new
 * item to the parent table.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayItemPK;
import bb.common.ArPrepayItemVO;
import bb.common.ArPrepayVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ArPrepayItemAddUI extends JDialog {
    /**
     * Only the OK button gets a listener here, and okAction disposes the dialog itself, only once
     * validation has passed.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okwithoutclose,cancel");

    /**
     * parent supplies both the item table and the prepay header; it is set only by the first
     * constructor.
     */
    UWArPrepayItemPane parent = null;
    boolean isAdd = false;
    /**
     * On edit, the first constructor replaces this with the selected row's own object, so okAction
     * writes into the row's data directly.
     */
    ArPrepayItemVO vo = new ArPrepayItemVO();
    ArPrepayVO prepayVo;

    private JPanel mainPane = new JPanel();
    private JLabel lbPrepay = new JLabel(AccountingUtil.getString("ARPrepayItemAddUI.Prepay"));
    private JTextField txtPrepay = new JTextField();
    private JLabel lbDateRequired = new JLabel(AccountingUtil.getString("ApPrepayItemAddUI.DateRequired"));
    private JDatePicker txtDateRequired = new JDatePicker();
    private JLabel lbComments = new JLabel(AccountingUtil.getString("ApPrepayItemAddUI.Comments"));
    private JTextArea txtComments = new JTextArea();
    private JLabel lbStatus = new JLabel(AccountingUtil.getString("ApPrepayItemAddUI.Status"));
    private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {"OPEN", "CLOSED"});
    /**
     * The prepay number whose sales order total initData loads.
     */
    private String arpNumber = "";
    private JLabel lbSOTotal = new JLabel(AccountingUtil.getString("ApPrepayItemAddUI.SOTotal"));
    private DisplayTextField txtSOTotal = new DisplayTextField();
    /**
     * A percent of the sales order total; typing into it recalculates txtPrepay.
     */
    private NumberTextField txtPercent = new NumberTextField();
    private JPanel cacPane = new JPanel();


    /**
     * With isAdd false, a row must be selected in the parent table, because the item to edit is
     * the last element of its selection.
     */
    public ArPrepayItemAddUI(UWArPrepayItemPane parent, String title, boolean isAdd, String arpNumber) {
        super(ClientUtil.getWindowForComponent(parent), title);
        this.setModal(true);
        this.parent = parent;
        this.isAdd = isAdd;
        this.arpNumber = arpNumber;
        // The header's sales order number is copied onto the item in okAction.
        prepayVo = parent.vo;
        if (!isAdd) {
            this.vo = (ArPrepayItemVO)parent.table.getDataBox().getSelectionModel().lastElement().
                      getUserObject();
        }
        // Components are built and the window is sized before initData fills them.
        init();
        this.pack();
        ClientUtil.setupWindow(this);
        initData();
        ClientUtil.setRequisiteLabel(lbPrepay);
    }

    /**
     * Edit-only entry point; the prepay number is taken from the item's own key.
     */
    public ArPrepayItemAddUI(ArPrepayItemVO vo, String title) {
        super(AbstractMainUI.getInstance(), title);
        this.setModal(true);
        this.isAdd = false;
        this.arpNumber = vo.getPk().getArPrepayNumber();
        this.vo = vo;
        init();
        this.pack();
        ClientUtil.setupWindow(this);
        initData();
        ClientUtil.setRequisiteLabel(lbPrepay);
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.setLayout(new TableLayout(10, 0));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtComments.setLineWrap(true);

        mainPane.add(lbSOTotal, null);
        mainPane.add(cacPane, null);
        cacPane.setLayout(new FlowLayout(FlowLayout.LEFT));
        cacPane.add(txtSOTotal);
        // The large "*" between the total and the percent field reads as "total times percent".
        JLabel lb = new JLabel("<html><font size = 5>*");
        cacPane.add(lb);
        cacPane.add(txtPercent);
        cacPane.add(new JLabel("%"));
        mainPane.add(lbPrepay, null);
        txtPrepay.setColumns(30);
        mainPane.add(txtPrepay, null);
        mainPane.add(lbDateRequired, null);
        mainPane.add(txtDateRequired, null);
        mainPane.add(lbStatus, null);
        mainPane.add(txtStatus, null);
        mainPane.add(lbComments, null);

        mainPane.add(new JScrollPane(txtComments), null);
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });
        // Only inserted text triggers a recalculation; deleting characters leaves txtPrepay as it
        // was.
        txtPercent.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
            }

            public void insertUpdate(DocumentEvent e) {
                cacPrepay();
            }

            public void removeUpdate(DocumentEvent e) {
            }
        });
    }

    /**
     * For example, a total of 1,250.00 and 20 give 20 / 100 = 0.2 and a prepay of 250.00. Dividing
     * by 100 always terminates, so the exact BigDecimal divide cannot throw.
     */
    private void cacPrepay() {
        if (ClientUtil.isDoubleDigit(AccountingUtil.getString("ApPrepayItemAddUI.Percent"), txtPercent.getText(), this, false)) {
            BigDecimal soTotal = ClientUtil.getStringBigDeciaml(txtSOTotal.getText());
            BigDecimal percent = ClientUtil.getStringBigDeciaml(txtPercent.getText()).divide(BigDecimal.valueOf(100));
            BigDecimal prepay = soTotal.multiply(percent);
            txtPrepay.setText(ClientUtil.getNumberStringWithTwoDigits(prepay));
        }
    }

    /**
     * Fields are copied from vo only when editing. A failed server call is shown to the user, and
     * the total then stays at zero; a null total is also shown as 0.00.
     */
    private void initData() {
        if (vo != null && !isAdd) {
            txtPrepay.setText(ClientUtil.getNumberString(vo.getArpiPrepay(), 2));
            txtDateRequired.setSelectedDate(vo.getDateRequired());
            txtComments.setText(vo.getComments());
            txtStatus.setSelectedItem(vo.getStatus());
        }
        BigDecimal soTotal = BigDecimal.ZERO;
        try {
            soTotal = AccountingServerActionManager.getInstance().getSOTotalByARPNumber(arpNumber);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        soTotal = soTotal == null ? BigDecimal.ZERO : soTotal;
        txtSOTotal.setText(ClientUtil.getNumberStringWithTwoDigits(soTotal));
    }

    /**
     * Validation failures return early, leaving the dialog open and vo untouched.
     */
    private void okAction() {
        if (ClientUtil.isNullString(AccountingUtil.getString("ARPrepayItemAddUI.Prepay"), txtPrepay, this)) {
            return;
        }
        if (!ClientUtil.isDoubleDigit(AccountingUtil.getString("ARPrepayItemAddUI.Prepay"), txtPrepay, this, false)) {
            return;
        }
        // The prepay is parsed only after the empty and number checks have passed.
        BigDecimal prepay = new BigDecimal(ClientUtil.getStringNumber(txtPrepay.getText()));
        if (isAdd) {
            // A new item's key is the parent prepay number plus the next item number the table
            // hands out.
            vo.setPk(new ArPrepayItemPK(parent.vo.getArPrepayNumber(), parent.table.getNextItemNumber("pk.arPrepayItemNumber", 3)));
        }
        String status = ClientUtil.getStringFromObject(txtStatus.getSelectedItem());
        // An item cannot be closed while its prepay is greater than its posted GL amount. The
        // dialog stays open, and vo is left unchanged.
        if (status.equalsIgnoreCase("CLOSED") &&
            prepay.compareTo(vo.getArpiPrepayGl()) > 0) {
            CommonUI.showMessage(this,
                                 AccountingUtil.getString(
                    "ApPrepayItemAddUI.PrepayItemAmountHaveNotBeenPaidOff"));
            return;
        }
        vo.setSoNumber(prepayVo.getSalesOrderNumber());
        vo.setArpiPrepay(prepay);
        // The amount due is the prepay minus the GL amount already posted, e.g. 250.00 − 100.00 =
        // 150.00.
        vo.setArpiPrepayDue(prepay.subtract(vo.getArpiPrepayGl()));
        vo.setStatus(status);
        vo.setDateRequired(txtDateRequired.getSelectedDate());
        vo.setComments(txtComments.getText());
        // When editing, vo is the row's own object, so a repaint is enough; a new item has to be
        // added to the table.
        if (!isAdd) {
            parent.table.getDataBox().getSelectionModel().lastElement().updateUI();
        } else {
            parent.table.addElement(vo);
        }
        this.dispose();
    }


}
