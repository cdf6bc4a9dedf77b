/*
 * Opens a window for a single loan item. The general pane sits at the top, a comment and
 * private-note pane with a manufacturer table sits below it, and help and close buttons run along
 * the bottom. setVO copies the item's fields into the general pane's text fields and then calls
 * setComponentPropertiesAfterSettingData. That method reads those fields back to decide which
 * browse buttons are enabled, so it must run after the fields are filled.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanItemVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.MfrTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class OnLoanItemUI extends ClientUI {
    OnLoanItemVO vo = null;
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    MfrTable table = new MfrTable();
    JLabel lbManuf = new JLabel();
    JPanel manufPane = new JPanel();
    BorderLayout manufLayout = new BorderLayout();
    JPanel manufCommentPane = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    CommentNotePane commentPane = new CommentNotePane(true);
    OnLoanItemGeneralPane generalPane = new OnLoanItemGeneralPane();

    public OnLoanItemUI() {
        init();
        // The window is set up only after init has added all components, so setup sees the
        // finished layout.
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setTitle(WareHouseUtil.getString("OnLoanItemUI.OnLoanItem"));
        this.setLayout(borderLayout1);
        mainPane.setLayout(mainPaneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        lbManuf.setText(WareHouseUtil.getString("OnLoanItemUI.Manufacturer"));
        manufPane.setLayout(manufLayout);
        manufLayout.setHgap(0);
        manufLayout.setVgap(5);
        manufCommentPane.setLayout(borderLayout2);
        borderLayout2.setVgap(5);
        this.add(buttonPane, java.awt.BorderLayout.SOUTH);
        this.add(mainPane, java.awt.BorderLayout.CENTER);
        // The comment pane takes the north of manufCommentPane and the manufacturer label and
        // table take the center, so extra height goes to the table.
        manufCommentPane.add(commentPane, java.awt.BorderLayout.NORTH);
        manufCommentPane.add(manufPane, java.awt.BorderLayout.CENTER);
        manufPane.add(lbManuf, java.awt.BorderLayout.NORTH);
        manufPane.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        mainPane.add(generalPane, java.awt.BorderLayout.NORTH);
        jScrollPane1.getViewport().add(table, null);
        mainPane.add(manufCommentPane, java.awt.BorderLayout.CENTER);
    }

    public void setVO(OnLoanItemVO vo) {
        // A null VO is ignored, which leaves the window showing whatever it held before.
        if (vo != null) {
            this.vo = vo;
            // The title joins loan number and item number with a dot. For example, loan "L100"
            // item "2" gives "L100.2" followed by the localized properties word.
            this.setTitle(vo.getPk().getLoanNumber() + "." + vo.getPk().getLoanItemNumber() + " " + WareHouseUtil.getString("OnLoanItemUI.Properties"));
            generalPane.txtOnLoanNumber.setText(vo.getPk().getLoanNumber());
            generalPane.txtItemNumber.setText(vo.getPk().getLoanItemNumber());
            generalPane.partPane.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
            generalPane.txtRev.setText(vo.getRevision());
            generalPane.txtPartDesc.setText(vo.getDescription());
            generalPane.txtQty.setText(ClientUtil.getNumberString(vo.getLoanQuantity()));
            generalPane.txtRec.setText(ClientUtil.getNumberString(vo.getReceivedQuantity()));
            generalPane.txtRef1.setText(vo.getRefDoc1());
            generalPane.txtCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCost()));
            generalPane.txtUnit.setText(vo.getUnit());
            // getArNet and getDiscount are dereferenced directly, so the VO must carry non-null
            // values for both. A discount of 5 is shown as "5%".
            generalPane.txtExtPrice.setText(vo.getArNet().toString());
            generalPane.txtDiscount.setText(vo.getDiscount().toString() + "%");
            generalPane.txtDateReq.setText(ClientUtil.getDateLocalString(vo.getDelivery()));
            // A null delay shows as an empty field.
            generalPane.txtDelay.setText(ClientUtil.getNullString(vo.getDelay()));
            generalPane.txtStatus.setText(vo.getStatus());
            generalPane.txtRef2.setText(vo.getRefDoc2());
            commentPane.setComments(vo.getItemComments());
            commentPane.setPrivateNote(vo.getItemNotes());
            // The manufacturer table is given null rather than any data from the VO.
            table.installTableData(null);

            // Only an exact, case-sensitive "INVENTORY" marks the part as a non-tool. Any other
            // value marks it as a tool, and a null partFrom throws here.
            if (vo.getPartFrom().equals("INVENTORY")) {
                generalPane.partPane.setIsTool(false);
            } else {
                generalPane.partPane.setIsTool(true);
            }

            this.setComponentPropertiesAfterSettingData();
        }
    }

    public void setComponentPropertiesAfterSettingData() {
        // Comparing case-insensitively with "" only tests for an empty string. Whitespace-only
        // text counts as present and enables the button.
        if (generalPane.txtOnLoanNumber.getText().equalsIgnoreCase("")) {
            generalPane.btnOnLoan.setEnabled(false);
        } else {
            generalPane.btnOnLoan.setEnabled(true);
        }

        if (generalPane.txtRef1.getText().equalsIgnoreCase("")) {
            generalPane.btnRef1.setEnabled(false);
        } else {
            generalPane.btnRef1.setEnabled(true);
        }

        if (generalPane.txtRef2.getText().equalsIgnoreCase("")) {
            generalPane.btnRef2.setEnabled(false);
        } else {
            generalPane.btnRef2.setEnabled(true);
        }
    }

}
