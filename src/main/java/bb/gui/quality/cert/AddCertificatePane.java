/*
 * Collects the fields of a new part certificate in a form, checks them, and uploads the
 * certificate to the server. init builds the form and marks the certificate number and part as
 * required. add trims the inputs and checks them in a fixed order, stopping at the first failure.
 * When every check passes, it builds a PartCertificateVO, converts it to an agent and uploads it.
 * The uploaded result is kept in cerVo, and getFollowingUI reads it afterwards to open the edit
 * tab for the new certificate, so getFollowingUI only acts after add has called the server.
 */
package bb.gui.quality.cert;

import bb.common.PartCertificateVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddCertificatePane extends AddActionPane
{
    BorderLayout layout = new BorderLayout();
    JLabel jLabel4 = new JLabel();
    PartTypeComboBox txtPartType = new PartTypeComboBox();
    JScrollPane jScrollPane1 = new JScrollPane();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JPanel mainPane = new JPanel();
    JLabel jLabel2 = new JLabel();
    JTextField txtCertificateNumber = new JTextField();
    JTextField txtPartRevision = new JTextField();
    JLabel jLabel6 = new JLabel();
    TableLayout mainPaneLayout = new TableLayout(10, 5, true);
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JTextArea txtComments = new JTextArea();
    JTextField txtReferenceNumber = new JTextField();
    JLabel jLabel5 = new JLabel();
    JLabel lbPartFrom = new JLabel(QualityUtil.getString("AddCertificateUI.PartFrom"));
    PartFromComboBox txtPartFrom=new PartFromComboBox();
    /**
     * Holds the result of the last upload in add. It is null until then, or when the server
     * returns null. A validation failure leaves the previous value in place.
     */
    PartCertificateVO cerVo = null;

    public AddCertificatePane()
    {
        init();
    }

    private void init()
    {
        setLayout(layout);
        layout.setHgap(0);
        layout.setVgap(0);
        jLabel4.setText(QualityUtil.getString("AddCertificateUI.PartRevision"));
        jLabel1.setText(QualityUtil.getString("AddCertificateUI.Certificate"));
        jLabel3.setText(QualityUtil.getString("AddCertificateUI.PartType"));
        mainPane.setLayout(mainPaneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        jLabel2.setText(QualityUtil.getString("AddCertificateUI.Part"));
        jLabel6.setText(QualityUtil.getString("AddCertificateUI.Comments"));
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(3);
        jLabel5.setText(QualityUtil.getString("AddCertificateUI.Reference"));
        this.add(mainPane);
        mainPane.add(jLabel1, null);
        mainPane.add(txtCertificateNumber, null);
        mainPane.add(jLabel2, null);
        mainPane.add(txtPartNumber, null);
        mainPane.add(jLabel3, null);

        // The comments area sits inside the scroll pane's viewport so long text scrolls. The
        // scroll pane, not the text area, is what goes into the form further down.
        jScrollPane1.getViewport().add(txtComments, null);
        mainPane.add(txtPartType, null);
        mainPane.add(lbPartFrom);
        mainPane.add(txtPartFrom);
        mainPane.add(jLabel4, null);
        mainPane.add(txtPartRevision, null);
        mainPane.add(jLabel5, null);
        mainPane.add(txtReferenceNumber, null);
        mainPane.add(jLabel6, null);
        mainPane.add(jScrollPane1, null);
        // Only the certificate number and part labels are marked required; revision, reference and
        // comments may be left empty.
        ClientUtil.setRequisiteLabel(jLabel1);
        ClientUtil.setRequisiteLabel(jLabel2);
    }

    /**
     * Returns true only after the server accepts the certificate. Every failure shows a message,
     * moves focus to the offending field and returns false, so the dialog can stay open for
     * correction.
     */
    public boolean add() throws Exception
    {
        // Trimming comes first so that an input of only spaces counts as empty and the
        // 30-character limit measures the trimmed text.
        ClientUtil.trimWindowTextFields(this);
        String cerNumber = txtCertificateNumber.getText();
        String pn = txtPartNumber.getText();
        String pa = txtPartType.getSelectedItem().toString();
        String pf = txtPartFrom.getSelectedItem().toString();
        if (cerNumber != null && cerNumber.length() != 0)
        {
            // The limit is inclusive: a 30-character number passes and a 31-character one is
            // rejected.
            if (cerNumber.length() > 30)
            {
                CommonUI.showMessage(this,QualityUtil.getString("AddCertificateUI.CnMessageTooLong"));
                txtCertificateNumber.requestFocus();
                return false;
            }
            // Any single quote anywhere in the certificate number rejects it.
            if (cerNumber.indexOf('\'') >= 0)
            {
                CommonUI.showMessage(this, QualityUtil.getString("AddCertificatePane.CertificateNumberCannotContainSingleQuote"));
                txtCertificateNumber.requestFocus();
                return false;
            }
            // The remaining checks run in order. A part-from value other than INVENTORY or TOOL
            // ROOM (compared ignoring case) skips the existence lookup and goes straight to the
            // duplicate certificate check. For example, INVENTORY with part "A1" and a type that
            // the part lookup does not find stops here with a "does not exist" message.
            if (pn.equals(""))
            {
                CommonUI.showMessage(this,QualityUtil.getString("AddCertificateUI.MissingPnMessage"));
                txtPartNumber.requestFocus();
                return false;
            }
            else  if(pf.equalsIgnoreCase("INVENTORY")&&PartActionManager.isPartExistent(new PartPK(pn,pa)) == false )
            {
                // The message names both the part number and the part type, because existence is
                // looked up by that pair.
                CommonUI.showMessage(this,QualityUtil.getString("AddCertificatePane.Part")+pn+","+pa+QualityUtil.getString("AddCertificatePane.doesnotexist"));
                txtPartNumber.requestFocus();
                // Selecting the whole part number lets the user overwrite it directly.
                txtPartNumber.getTextField().selectAll();
                return false;
            }
            else  if(pf.equalsIgnoreCase("TOOL ROOM")&&ToolActionManager.isToolExistent(new PartPK(pn,pa)) == false )
            {
                CommonUI.showMessage(this,QualityUtil.getString("AddCertificatePane.Tool")+pn+","+pa+QualityUtil.getString("AddCertificatePane.doesnotexist"));
                txtPartNumber.requestFocus();
                txtPartNumber.getTextField().selectAll();
                return false;
            }
            else if (QualityServerActionManager.getInstance().isCertificateNumberExist(cerNumber))
            {
                // The duplicate check runs only after the part checks pass, so it costs a server
                // call only for otherwise valid input.
                CommonUI.showMessage(this, QualityUtil.getString("AddCertificatePane.DuplicateCertificatenumber") + " " + cerNumber);
                txtCertificateNumber.requestFocus();
                return false;
            }
            else
            {
                // The optional fields are copied as typed and may be empty strings.
                PartCertificateVO vo = new PartCertificateVO();
                vo.setCertificateNumber(cerNumber);
                vo.setPartNumber(pn);
                vo.setPartType(pa);
                vo.setPartFrom(pf);
                vo.setReferenceNumber(txtReferenceNumber.getText());
                vo.setRevision(txtPartRevision.getText());
                vo.setComments(txtComments.getText());
                // getAgentFromVO also attaches this client's hardware and local IP address before
                // the upload.
                cerVo = QualityServerActionManager.getInstance().uploadPartCertificate(CertificateActionManager.getAgentFromVO(vo));
                // A null reply is treated as a failed upload, and the pane reports it instead of
                // closing.
                if(cerVo==null)
                {
                    CommonUI.showMessage(this, QualityUtil.getString("AddCertificateUI.addcertificateerror"));
                    return false;
                }
                return true;
            }
        }
        else
        {
            CommonUI.showMessage(this,QualityUtil.getString("AddCertificateUI.MissingCnMessage"));
            txtCertificateNumber.requestFocus();
            return false;
        }
    }

    /**
     * Always returns null. As a side effect, when an upload has produced cerVo, it opens the new
     * certificate in an edit tab.
     */
    public ClientUI getFollowingUI() throws Exception
    {
        if (cerVo!=null)
        {
            CertificateActionManager.showCertificateEditUI(this, cerVo.getCertificateNumber());
        }
        return null;
    }
}
