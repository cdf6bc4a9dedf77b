/*
 * Shared form of order type, extension, length and summary, used by the add, edit and detail
 * views. The editable flag chooses between a combo box for picking an order type and a read-only
 * text field with a button that opens the loaded document. summaryEdit is consulted only in the
 * read-only case and decides whether the summary can be typed in. setVO fills the fields from a
 * record and keeps that record for the open button.
 */
package bb.gui.company;

import bb.common.TermsConditionVO;
import bb.gui.ClientUtil;
import bb.gui.base.TermsTypeComboBox;
import bb.gui.base.TermsTypeTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TermsGeneralPane extends JPanel {
    JLabel lbLogoName = new JLabel(CompanySettingsUtil.getString("TermsGeneralPane.OrderType"));
    private TermsTypeTextField txtLogoName = new TermsTypeTextField();
    private TermsTypeComboBox cbLogoName = new TermsTypeComboBox();
    JLabel lbExtension = new JLabel(CompanySettingsUtil.getString("TermsGeneralPane.Extension"));
    JTextField txtExtension = new JTextField(15);
    JLabel lbLength = new JLabel(CompanySettingsUtil.getString("TermsGeneralPane.Length"));
    JTextField txtLength = new JTextField(15);
    JPanel logoPane = new JPanel(new BorderLayout());
    BrowserButton btnLogo = new BrowserButton();
    JLabel lbSummay = new JLabel(CompanySettingsUtil.getString("TermsGeneralPane.Summary"));
    JTextArea txtSummary = new JTextArea();
    JScrollPane summaryScr = new JScrollPane();
    /**
     * Fixed at construction; it also decides which control getLogoName reads.
     */
    private boolean editable;
    TermsConditionVO vo = null;
    boolean summaryEdit = false;

    public TermsGeneralPane(boolean editable, boolean summaryEdit) {
        this.editable = editable;
        this.summaryEdit = summaryEdit;

        init();
    }

    private void init() {
        setLayout(new TableLayout());
        add(lbLogoName);
        add(logoPane);

        // In editable mode summaryEdit is not consulted, so the summary always stays editable.
        if (editable) {
            logoPane.add(cbLogoName);

        } else {
            if (!summaryEdit) {
                txtSummary.setEditable(false);
            }
            logoPane.add(txtLogoName);
            txtLogoName.setEditable(false);
            logoPane.add(btnLogo, BorderLayout.EAST);
            btnLogo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Uses the record stored by setVO, so setVO must have run before the button is
                    // clicked.
                    ClientUtil.createAndOpenFile(TermsGeneralPane.this, vo.getOrderType(), vo.getExtension(), vo.getDocument());
                }
            });

        }

        add(lbExtension);
        add(txtExtension);
        add(lbLength);
        add(txtLength);
        add(lbSummay);
        summaryScr.getViewport().add(txtSummary);
        txtSummary.setRows(3);
        txtSummary.setWrapStyleWord(true);
        txtSummary.setLineWrap(true);
        add(summaryScr);
        // Extension and length are never typed; they come from a record or from a chosen file.
        txtLength.setEditable(false);
        txtExtension.setEditable(false);
    }

    public void setVO(TermsConditionVO vo) {
        this.vo = vo;
        // Only the text field receives the order type; the combo box is left untouched.
        txtLogoName.setText(vo.getOrderType());
        txtExtension.setText(vo.getExtension());
        txtLength.setText(ClientUtil.getNumberString(vo.getLength()));
        txtSummary.setText(vo.getSummary());

    }

    public String getLogoName() {
        if (editable) {
            // String concatenation turns a missing selection into the text "null".
            String text = "" + cbLogoName.getSelectedItem();
            return text;
        } else {
            return txtLogoName.getText();
        }
    }

}
