/*
 * Edit window for one existing terms record, opened by TermsActionManager.showUpdateUI. The order
 * type is shown read-only. The user may change the summary and may choose a replacement PDF, whose
 * extension and length are filled in from the file. Pressing OK writes the record back, clears the
 * shared terms cache, opens the refreshed detail tab and closes this window.
 */
package bb.gui.company;

import bb.common.TermsConditionVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.TWaverUtil;

public class TermsEditUI extends ClientUI {
    JPanel mainPane = new JPanel(new BorderLayout(5, 5));
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    /**
     * A read-only order type with an editable summary.
     */
    TermsGeneralPane generalPane = new TermsGeneralPane(false, true);
    JLabel lbLogo = new JLabel(CompanySettingsUtil.getString("TermsEditUI.TermFile"));
    JTextField txtLogo = new JTextField(15);
    OpenFileButton btnLogo = new OpenFileButton();
    JPanel logoPane = new JPanel(new BorderLayout(5, 5));
    private TermsConditionVO vo = null;
    File file;

    public TermsEditUI(TermsConditionVO vo) {
        this.vo = vo;
        init();

        // The fields are filled only when a record was passed in.
        if (vo != null) {
            generalPane.setVO(vo);

        }
        setTitle(CompanySettingsUtil.getString("TermsEditUI.UpdateTerm"));
        ClientUtil.setupWindow(TermsEditUI.this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    private void init() {
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);

        mainPane.add(generalPane);
        generalPane.add(lbLogo);
        generalPane.add(logoPane);
        logoPane.add(txtLogo);
        logoPane.add(btnLogo, BorderLayout.EAST);
        ClientUtil.setRequisiteLabel(generalPane.lbLogoName);
        ClientUtil.setRequisiteLabel(lbLogo);
        btnLogo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A null result clears the stored file, so OK then keeps the record's current
                // document.
                file = FileChooserManager.getSelectedPdfFile(btnLogo);
                if (file != null) {
                    generalPane.txtExtension.setText(ClientUtil.getFileExtension(file));
                    generalPane.txtLength.setText(ClientUtil.getNumberString(new Long(file.length())));
                    txtLogo.setText(file.getAbsolutePath());
                }
            }
        });
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok_action();
            }
        });

    }

    private void ok_action() {

        try {
            // Without a newly chosen file, the document, length and extension on the record stay
            // unchanged and only the summary is updated.
            if (file != null) {
                // Commas from the grouped display are stripped before parsing, so "8,192" becomes
                // 8192.
                vo.setLength(new Integer(generalPane.txtLength.getText().replaceAll(",", "")));
                vo.setExtension(generalPane.txtExtension.getText());
                vo.setDocument(TWaverUtil.getByteArrayFromURL(file.toURI().toString()));
            }

            vo.setSummary(generalPane.txtSummary.getText());
            CompanySettingServerActionManager.getInstance().updateTermsCondition(vo);
            TermsActionManager.clearCache();
            // The detail view fetches the record again from the server, so it shows the saved
            // state. The window is disposed only after a successful update and stays open for
            // another try when the server call throws.
            TermsActionManager.showDetailUI(TermsEditUI.this,vo.getOrderType());
            dispose();
        } catch (
                ServerActionException ex) {
            ClientUtil.showException(ex);
        }
    }
}
