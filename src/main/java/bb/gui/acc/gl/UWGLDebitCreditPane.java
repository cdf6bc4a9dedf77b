/*
 * Wizard step (UpdateStep) that edits a GeneralLedgerVO. A header pane sits on top, an info pane
 * at the bottom, and between them either one combined debit/credit table when chinaAccount is set,
 * or separate debit and credit tables. The constructor creates the table panes, lays them out and
 * wires their format buttons in init, then loads vo into every pane. Each table pane's
 * recalculateTotal is extended to call alarm, which colours the totals when debit and credit
 * differ. beforeLeave checks the input and, if it passes, copies the field values back into vo.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class UWGLDebitCreditPane extends JPanel implements UpdateStep {

    private GLInfoPane infoPane = new GLInfoPane();
    private GLGeneralPane generalPane = null;
    private JPanel centerPane = new JPanel();
    /**
     * chinaAccount decides which table panes exist: only paneCreditDebit when true, only paneDebit
     * and paneCredit when false. The others stay null, and every use below is guarded by this
     * flag.
     */
    private boolean chinaAccount = false;
    private CreditDebitTablePane paneDebit = null;
    private CreditDebitTablePane paneCredit = null;
    private CreditDebitTablePane paneCreditDebit = null;
    private GeneralLedgerVO vo;
    /**
     * isAdd is only passed on to GLGeneralPane and kept here.
     */
    private boolean isAdd = false;

    public UWGLDebitCreditPane(GeneralLedgerVO vo) {
        // Defaults to separate debit and credit tables, not in add mode.
        this(vo, false, false);
    }

    public UWGLDebitCreditPane(GeneralLedgerVO vo, boolean chinaAccount, boolean isAdd) {
        this.chinaAccount = chinaAccount;
        this.isAdd = isAdd;
        this.generalPane = new GLGeneralPane(this.chinaAccount, isAdd);

        if (chinaAccount) {
            // After the normal total recalculation, alarm re-checks whether debit and credit still
            // balance.
            paneCreditDebit = new CreditDebitTablePane(true, true, chinaAccount) {

                @Override
                public void recalculateTotal() {
                    super.recalculateTotal();
                    alarm();
                }
            };
        } else {
            paneDebit = new CreditDebitTablePane(false, true, false) {

                @Override
                public void recalculateTotal() {
                    super.recalculateTotal();
                    alarm();
                }
            };

            paneCredit = new CreditDebitTablePane(true, true, false) {

                @Override
                public void recalculateTotal() {
                    super.recalculateTotal();
                    alarm();
                }
            };
        }

        // All panes exist before init, since init adds them to the layout and hooks their format
        // buttons. vo is loaded only afterwards.
        init();

        this.vo = vo;

        generalPane.setVO(vo);
        infoPane.setVO(vo);

        if (chinaAccount) {
            paneCreditDebit.setVO(vo);
        } else {
            paneDebit.setVO(vo);
            paneCredit.setVO(vo);
        }
    }

    private void init() {
        // GridLayout with one row sizes its columns to the number of components. The single China
        // pane therefore fills the width, while debit and credit each get half with a 10-pixel
        // gap.
        centerPane.setLayout(new GridLayout(1, 2, 10, 0));

        if (chinaAccount) {
            centerPane.add(paneCreditDebit);
        } else {
            centerPane.add(paneDebit);
            centerPane.add(paneCredit);
        }

        this.setLayout(new BorderLayout(5, 5));
        // Added with no constraint, so it takes the BorderLayout centre.
        this.add(centerPane);
        this.add(generalPane, BorderLayout.NORTH);
        this.add(infoPane, BorderLayout.SOUTH);

        if (chinaAccount) {
            paneCreditDebit.btnformatConversion.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    btnformatCreditDebitConversion_actionPerformed(e);
                }
            });
        } else {
            paneDebit.btnformatConversion.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    btnformatDebitConversion_actionPerformed(e);
                }
            });

            paneCredit.btnformatConversion.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    btnformatCreditConversion_actionPerformed(e);
                }
            });
        }
    }

    void btnformatCreditDebitConversion_actionPerformed(ActionEvent e) {
        paneCreditDebit.btnformatConversion.setSelected(paneCreditDebit.btnformatConversion.isSelected());
        // Switches the combined table's format to match its toggle's state.
        paneCreditDebit.changeFormat(paneCreditDebit.btnformatConversion.isSelected());

        // Column packing is queued on the event thread to run after the current event, once the
        // format change has been applied.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                paneCreditDebit.table.packColumns();
                ClientUtil.packTable(paneCreditDebit);
            }

        });
    }

    void btnformatDebitConversion_actionPerformed(ActionEvent e) {
        // Copies the debit toggle's state onto the credit toggle and applies the same format to
        // both panes, so the two tables never show different formats.
        paneCredit.btnformatConversion.setSelected(paneDebit.btnformatConversion.isSelected());

        paneDebit.changeFormat(paneDebit.btnformatConversion.isSelected());
        paneCredit.changeFormat(paneDebit.btnformatConversion.isSelected());

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                paneDebit.table.packColumns();
                ClientUtil.packTable(paneDebit);
                paneCredit.table.packColumns();
                ClientUtil.packTable(paneCredit);
            }

        });
    }

    void btnformatCreditConversion_actionPerformed(ActionEvent e) {
        // Mirror of the debit handler: the credit toggle drives both toggles and both tables.
        paneDebit.btnformatConversion.setSelected(paneCredit.btnformatConversion.isSelected());

        paneDebit.changeFormat(paneCredit.btnformatConversion.isSelected());
        paneCredit.changeFormat(paneCredit.btnformatConversion.isSelected());

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                paneDebit.table.packColumns();
                ClientUtil.packTable(paneDebit);

                paneCredit.table.packColumns();
                ClientUtil.packTable(paneCredit);
            }
        });
    }

    /**
     * China layout: the two total texts are compared with compareTo, so any textual difference
     * flags them, and a null colour returns them to the inherited foreground. Otherwise the totals
     * are compared ignoring case and reset to a new JTextField's default foreground. For example,
     * "1,000.00" against "1,000.00" clears the warning, while "1,000.00" against "999.00" sets
     * both fields to the warning colour.
     */
    private void alarm() {
        if (chinaAccount) {
            boolean alarm = false;

            if (paneCreditDebit.getTxtCreditTotal().getText().compareTo(paneCreditDebit.getTxtDebitTotal().getText()) != 0) {
                alarm = true;
            }

            Color color = alarm ? ColorStore.BACKGROUND_WARNING_FIELD : null;
            paneCreditDebit.getTxtCreditTotal().setForeground(color);
            paneCreditDebit.getTxtDebitTotal().setForeground(color);
        } else {
            boolean alarm = !paneDebit.getTxtTotal().getText().equalsIgnoreCase(paneCredit.getTxtTotal().getText());
            Color color = alarm ? ColorStore.BACKGROUND_WARNING_FIELD : (new JTextField()).getForeground();
            paneDebit.getTxtTotal().setForeground(color);
            paneCredit.getTxtTotal().setForeground(color);
        }
    }

    public void afterActive() {
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        // Reads vo's transaction number, so vo must be non-null here, unlike beforeLeave, which
        // skips everything when vo is null.
        return AccountingUtil.getString("UWGLDebitCreditPane.Description", vo.getTransactionNumber());
    }

    public String getTitle() {
        return AccountingUtil.getString("UWGLDebitCreditPane.Title");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean beforeLeave() {
        // Text fields are trimmed first, so the checks and the values copied into vo see trimmed
        // text.
        ClientUtil.trimWindowTextFields(this);

        String ID = StringUtil.removeVOID(this.generalPane.txtID.getTxtTextField().getText());

        // With no vo the step can always be left. Otherwise each failing check shows its message
        // and returns false, keeping the user on this step.
        if (vo != null) {
            if (ClientUtil.isNullString(AccountingUtil.getString("GLGeneralPane.ID"), this.generalPane.txtID.getTxtTextField(),
                    this)) {
                return false;
            }

            // The processed ID passes if it exists as a CV address of any type or as an employee;
            // the message below shows the raw field text instead.
            boolean exist = CVAddressActionManager.isAddressExistent(ID, Constant.CVAddressType.ALL)
                    || EmployeeActionManager.isEmployeeExist(ID);

            if (!exist) {
                CommonUI.showMessage(this,
                        AccountingUtil.getString("UWGLDebitCreditPane.iddoesnotexist", this.generalPane.txtID.getText()));
                return false;
            }

            if (!ClientUtil.isInteger(AccountingUtil.getString("GLHomePage.AttachmentNum"), this.generalPane.txtAttachmentNum,
                    this)) {
                return false;
            }

            // generalPane was built with this pane's chinaAccount flag, so this is the same
            // condition as the local field.
            if (this.generalPane.chinaAccount) {
                String glCategory = (String) this.generalPane.txtGLCategory.getSelectedItem();

                if ((glCategory == null) || glCategory.isEmpty()) {
                    CommonUI.showInputRequied(this, AccountingUtil.getString("GLDetailUIGeneralPane.GLCategory"));
                    this.generalPane.txtGLCategory.requestFocus();
                    return false;
                }
            }

            // Only in the separate layout: an empty debit table needs a Yes to go on. The credit
            // table is not checked.
            if (!chinaAccount && this.paneDebit.getTable().getDataBox().isEmpty()) {
                if (!CommonUI.showYesNoConfirm(this, AccountingUtil.getString("GLDetailUIGeneralPane.Itemequired"))) {
                    return false;
                }
            }

            vo.setCustomerId(this.generalPane.txtID.getText());
            vo.setTransactionDate(this.generalPane.txtDateOfRecord.getSelectedDate());
            vo.setTransactionType(this.generalPane.txtTransType.getSelectedItem().toString());
            vo.setDescription(this.generalPane.txtDescription.getText());
            // An empty attachment or sequence field counts as "0" before
            // ClientUtil.getStringNumber and Integer.valueOf.
            vo.setAttachmentNum(Integer.valueOf(ClientUtil.getStringNumber(
                    this.generalPane.txtAttachmentNum.getText().isEmpty() ? "0" : this.generalPane.txtAttachmentNum.getText())));
            vo.setGlCategory((String) this.generalPane.txtGLCategory.getSelectedItem());
            vo.setCategorySequence(Integer.valueOf(ClientUtil.getStringNumber(
                    this.generalPane.txtSequence.getText().isEmpty() ? "0" : this.generalPane.txtSequence.getText())));

            // The header values above are already copied into vo when this check runs, so a
            // failure here returns false with those fields updated.
            if (!ClientUtil.isDoubleDigit(AccountingUtil.getString("GLInfoPane.TotalPaid"), this.infoPane.txtTotalPaid, this,
                    true)
                    || !ClientUtil.isDoubleDigit(AccountingUtil.getString("GLInfoPane.TotalReceived"),
                            this.infoPane.txtTotalReceived, this, true)) {
                return false;
            }

            vo.setBatch(this.infoPane.txtBatch.getText());
            vo.setCurrency("" + this.infoPane.txtCurrency.getText());
            vo.setCheckNumber(this.infoPane.txtCheckNumber.getText());
            vo.setCheckPrinted(this.infoPane.txtCheckPrinted.getText());
            vo.setBankReconsiled(this.infoPane.txtBankReconciled.getText());
            vo.setVendorInvoice(this.infoPane.txtVendorInvoice.getText());
            // Total paid goes through ClientUtil.getStringNumber, while total received only has
            // its commas removed, for example "1,234.50" becomes "1234.50" before BigDecimal
            // parses it.
            vo.setPaid(new BigDecimal(ClientUtil.getStringNumber(this.infoPane.txtTotalPaid.getText())));
            vo.setReceived(new BigDecimal(this.infoPane.txtTotalReceived.getText().replaceAll(",", "")));
            vo.setCustomerPo(this.infoPane.txtCustomerPO.getText());

            if (chinaAccount) {
                // In the China layout both the debit and the credit lists come from the one
                // combined table.
                vo.setAccountDebit(paneCreditDebit.getTable().getAllDebitObject());
                vo.setAccountCredit(paneCreditDebit.getTable().getAllCreditObject());
            } else {
                vo.setAccountDebit(paneDebit.getTable().getAllObject());
                vo.setAccountCredit(paneCredit.getTable().getAllObject());
            }
        }

        return true;
    }
}
