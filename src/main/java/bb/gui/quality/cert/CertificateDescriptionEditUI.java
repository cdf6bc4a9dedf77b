/*
 * Single step of the certificate description update wizard. It shows the description's id
 * read-only and its text editable on one tab. The constructor fills both fields from the given VO.
 * beforeLeave checks the text and writes it back, upper-cased, into that same VO. The wizard's
 * finish action then sends that VO to the server.
 */
package bb.gui.quality.cert;

import bb.common.CertificateDescriptionVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CertificateDescriptionEditUI extends UpdateStepPane
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel mainPane = new JPanel();
    JTabbedPane tabPane = new JTabbedPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    CertificateDescriptionVO vo = null;
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout(true);
    JLabel jLabel1 = new JLabel(QualityUtil.getString("CertificateDescriptionUI.ID"));
    JTextField txtID = new DisplayTextField();
    JLabel jLabel2 = new JLabel(QualityUtil.getString("CertificateDescriptionUI.Description"));
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();


    public CertificateDescriptionEditUI(CertificateDescriptionVO vo)
    {
        this.vo = vo;
        init();

        // With a null VO the fields are left blank.
        if (vo != null)
        {
            // The int id is turned into text by concatenating it with an empty string.
            txtID.setText(vo.getId() + "");
            txtDescription.setText(vo.getDescription());
        }

        // setupWindow runs after the fields are filled.
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        this.setLayout(borderLayout1);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(0);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 5, 10, 5));
        pane.setLayout(paneLayout);
        pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(tabPane, BorderLayout.CENTER);
        tabPane.add(pane, QualityUtil.getString("CertificateDescriptionUI.General"));
        pane.add(jLabel1, null);
        pane.add(txtID, null);
        pane.add(jLabel2, null);
        pane.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtDescription, null);

        ClientUtil.setRequisiteLabel(jLabel2);
    }

    public boolean beforeLeave()
    {
        // Trimming first makes an all-space description count as empty.
        ClientUtil.trimWindowTextFields(this);

        // description must not be null
        if (ClientUtil.isNullString(StringUtil.removeLastColon(QualityUtil.getString("CertificateDescriptionUI.Description")), txtDescription, this))
            return false;


        // The stored text is upper-cased, so "steel cert" is saved as "STEEL CERT". The add pane
        // saves text as typed.
        vo.setDescription(txtDescription.getText().toUpperCase());
        return true;
    }
}
