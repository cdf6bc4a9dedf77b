/*
 * Edits a certificate's details and can replace its stored document with a file read from disk.
 * The upload button reads the chosen file into pdf, keeps the File in file, and fills the pane's
 * length and name fields from it. confirmAction checks the pane, builds an agent from vo, adds the
 * length, name and, if a file was read, its extension and bytes, then sends the agent to the
 * server. On success it opens the saved certificate and closes this window. On a server error it
 * shows the error and stays open.
 */
package bb.gui.quality.cert;

import bb.common.MiscDocAgent;
import bb.common.PartCertificateVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class UpdateCertificateUI extends ClientUI {

    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");

    JTextField txtFileName = new JTextField();
    OpenFileButton btnUploadFile = new OpenFileButton();
    private CertificateGeneralPane generalPane = new CertificateGeneralPane(true, false);

    private PartCertificateVO vo = null;
    /**
     * Bytes of the chosen file. The document is attached to the upload only when both pdf and file
     * are non-null.
     */
    private byte[] pdf = null;
    private File file = null;

    public UpdateCertificateUI(PartCertificateVO vo) {
        init();
        // A generic title is set first. The constructor replaces it with one that names the
        // certificate when vo is non-null. setupWindow runs both before and after the certificate
        // is applied.
        setTitle(QualityUtil.getString("UpdateCertificateUI.UpateCertificate"));
        ClientUtil.setupWindow(this);
        this.vo = vo;
        if (vo != null) {
            setTitle(QualityUtil.getString("UpdateCertificateUI.Title", vo.getCertificateNumber()));
            generalPane.setVO(vo);
        }
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    private void init() {
        // BorderLayout with 10-pixel gaps between the general pane and the upload row below it.
        JPanel mainPane = new JPanel(new BorderLayout(10,10));
        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        JPanel uploadPane = new JPanel(new BorderLayout());
        add(mainPane);
        mainPane.add(generalPane);
        mainPane.add(uploadPane, BorderLayout.SOUTH);
        add(buttonPane, BorderLayout.SOUTH);

        uploadPane.add(new JLabel(QualityUtil.getString("UpdateCertificateUI.UploadCertificate")), BorderLayout.WEST);
        uploadPane.add(txtFileName, BorderLayout.CENTER);
        uploadPane.add(btnUploadFile, BorderLayout.EAST);
        btnUploadFile.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnUploadFile_actionPerformed(e);
            }
        });

        // OK calls confirmAction, and only a successful upload disposes the window.
        buttonPane.getOkButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                confirmAction();
            }
        });
    }

    public void confirmAction() {
        // Text fields are trimmed before any value is read, so spaces around entries do not reach
        // the agent.
        ClientUtil.trimWindowTextFields(this);
        // A false result means the pane's values were not accepted. The method returns with
        // nothing sent and the window stays open.
        boolean canLeave = generalPane.getVO();
        if (!canLeave) {
            return;
        }
        try {
            MiscDocAgent agent = CertificateActionManager.getAgentFromVO(vo);
            // The length text has its thousands separators removed before parsing, so "1,234,567"
            // becomes 1234567. A value that isNullObject treats as empty gives length 0.
            String txtLength = generalPane.txtDocLength.getText();
            int length = 0;
            if (!ClientUtil.isNullObject(txtLength)) {
                length = new Integer(txtLength.replaceAll(",", "")).intValue();
            }
            agent.setDocLength(length);
            // The agent's document name is the bare certificate number, unlike the
            // "number.extension" text that the upload handler puts in txtDocName.
            agent.setDocName(vo.getCertificateNumber());
            // The extension and bytes are sent only after a file has been read. Otherwise the
            // agent's control number is cleared before the upload.
            if (pdf != null && file != null) {
                agent.setExtension(ClientUtil.getFileExtension(file));
                agent.setDocument(pdf);
            } else {
                agent.setControlNumber(null);
            }
            PartCertificateVO result = QualityServerActionManager.getInstance().uploadPartCertificate(agent);
            // The certificate the server returns is opened by its number before this window is
            // disposed.
            CertificateActionManager.showCertificate(this, result.getCertificateNumber());
            dispose();
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }

    void btnUploadFile_actionPerformed(ActionEvent e) {
        // Cancelling the chooser returns null and keeps the file and bytes read before.
        File selected = FileChooserManager.getSelectedFile(this,
                new FileFilter[]{FileChooserManager.IMAGE_FILTER, FileChooserManager.ZIP_FILTER,
                FileChooserManager.PDF_FILTER});

        if (selected != null) {
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(selected);
                // The buffer is sized by available() and filled by readFully(); the stream is
                // always closed, even when reading fails.
                try {
                    byte[] buf = new byte[fin.available()];
                    new DataInputStream(fin).readFully(buf);
                    pdf = buf;
                } finally {
                    fin.close();
                }
            } catch (IOException ex) {
                // If reading fails, the file and bytes chosen before are kept.
                ClientUtil.showException(this, ex);
                return;
            }
            // file is set only after the read succeeds, so file and pdf always come from the same
            // selection.
            file = selected;
            // Shows the full path followed by the size in bytes between two localized labels.
            txtFileName.setText(file.getAbsolutePath() + QualityUtil.getString("UpdateCertificateUI.size") + file.length() + QualityUtil.getString("UpdateCertificateUI.bytes"));
            // confirmAction reads this field back as the document length. A 2048-byte file is
            // uploaded with length 2048 unless the user edits the field.
            generalPane.txtDocLength.setText(new Long(file.length()));
            // Proposes a name made of the certificate number and the file's extension, for example
            // the number followed by ".pdf".
            generalPane.txtDocName.setText(vo.getCertificateNumber() + "." + ClientUtil.getFileExtension(file));
        }
    }

}
