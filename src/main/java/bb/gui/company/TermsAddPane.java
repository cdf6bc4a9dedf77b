/*
 * Dialog pane that uploads a terms document for a chosen order type. The user picks an order type
 * in the general pane and a PDF with the file button, which fills in the read-only extension and
 * length fields. add() then updates an existing record of that order type or else creates a new
 * one, and clears the shared terms cache in both cases. After a successful add, getFollowingUI
 * opens the saved record's detail tab.
 */
package bb.gui.company;

import bb.common.TermsConditionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.TWaverUtil;

public class TermsAddPane extends AddActionPane {
    /**
     * Editable mode gives a combo box for choosing the order type and an editable summary.
     */
    TermsGeneralPane generalPane = new TermsGeneralPane(true, true);
    JLabel lbLogo = new JLabel(CompanySettingsUtil.getString("TermsAddPane.TermFile"));
    JTextField txtLogo = new JTextField(15);
    OpenFileButton btnLogo = new OpenFileButton();
    JPanel logoPane = new JPanel(new BorderLayout());
    TermsConditionVO vo;
    /**
     * Set only by the file button; add() refuses to save while it is null.
     */
    File file;

    public TermsAddPane() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        setLayout(new BorderLayout());
        add(generalPane);
        JPanel noticePane = new JPanel(new BorderLayout());
        noticePane.add(new JLabel(CompanySettingsUtil.getString("TermsAddPane.red")));
        add(noticePane, BorderLayout.SOUTH);
        generalPane.add(lbLogo);
        generalPane.add(logoPane);
        logoPane.add(txtLogo);
        logoPane.add(btnLogo, BorderLayout.EAST);
        ClientUtil.setRequisiteLabel(generalPane.lbLogoName);
        ClientUtil.setRequisiteLabel(lbLogo);
        btnLogo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // When the chooser returns null the stored file is cleared while the text fields
                // keep their earlier values, so add() will ask for a file again.
                file = FileChooserManager.getSelectedPdfFile(btnLogo);
                if (file != null) {
                    generalPane.txtExtension.setText(ClientUtil.getFileExtension(file));
                    generalPane.txtLength.setText(ClientUtil.getNumberString(new Long(file.length())));
                    txtLogo.setText(file.getAbsolutePath());
                }
            }
        });
    }

    public boolean add() throws Exception {
        String logoName = generalPane.getLogoName();
        if (file == null) {
            CommonUI.showMessage(this, CompanySettingsUtil.getString("TermsAddPane.MissingTermFile"));
            txtLogo.requestFocus();
            return false;
        }
        // An existing record with the same order type is updated in place rather than added a
        // second time.
        vo = CompanySettingServerActionManager.getInstance().getTermsConditionsByOrderType(logoName);
        if (vo != null) {
            vo.setExtension(generalPane.txtExtension.getText());
            // The length field shows a grouped number such as "12,345"; the commas are removed so
            // it parses as 12345.
            vo.setLength(new Integer(generalPane.txtLength.getText().replaceAll(",", "")));
            vo.setDocument(TWaverUtil.getByteArrayFromURL(file.toURI().toURL().toString()));
            vo.setSummary(generalPane.txtSummary.getText());
            CompanySettingServerActionManager.getInstance().updateTermsCondition(vo);
            // Drops cached documents so later downloads pick up the new file instead of a stale
            // local copy.
            TermsActionManager.clearCache();
            return true;

        }

        vo = new TermsConditionVO();
        vo.setIi(null);
        vo.setOrderType(logoName);
        vo.setExtension(generalPane.txtExtension.getText());
        vo.setLength(new Integer(generalPane.txtLength.getText().replaceAll(",", "")));
        vo.setDocument(TWaverUtil.getByteArrayFromURL(file.toURI().toURL().toString()));
        vo.setSummary(generalPane.txtSummary.getText());
        CompanySettingServerActionManager.getInstance().addTermsConditions(vo);
        TermsActionManager.clearCache();
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Relies on add() having set vo, so it is meant to run only after a successful add.
        TermsActionManager.showDetailUI(this, vo.getOrderType());
        return null;
    }

    public static final String ADD_TITLE = CompanySettingsUtil.getString("TermsAddPane.2AddTerms");
}
