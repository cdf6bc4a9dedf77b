/*
 * Builds the general tab of a part certificate in one of four layouts, chosen by the editable and
 * isSerial flags given to the constructor. Editable mode swaps the date and part display fields
 * for pickers. Non-serial mode adds a document name and length row and open-document buttons, and,
 * when also editable, a description combo with an add button. setVO copies a PartCertificateVO
 * into the widgets and keeps it, and getVO writes the edited values back into that same object.
 * The open buttons download the certificate's file in a background thread and pass it to an
 * open/save dialog.
 */
package bb.gui.quality.cert;

import bb.common.BB2File;
import bb.common.BB2Part;
import bb.common.PartCertificateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ComboBoxCertificateDescs;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.swing.browserpane.ReceiverBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CertificateGeneralPane extends JPanel {
    private JTextField txtSerialNumber = new DisplayTextField();
    private JTextField txtCompanyName = new DisplayTextField();
    private JTextField txtCertificateDescription = new DisplayTextField();
    private ComboBoxCertificateDescs cbCertificateDescription = new ComboBoxCertificateDescs();
    private DisplayTextField txtDate = new DisplayTextField();
    private JDatePicker picDate = new JDatePicker();
    private PartPKPane txtPart = new PartPKPane();
    private PartEditBrowersPane picPart = new PartEditBrowersPane();
    private RevisionBrowserPane txtRevision = new RevisionBrowserPane(true);
    private WOBrowserPane txtWONumber = new WOBrowserPane(true);
    private POBrowserPane txtPONumber = new POBrowserPane(true);
    private SOBrowserPane txtSONumber = new SOBrowserPane(true);
    private ReceiverBrowserPane txtReceiverNumber = new ReceiverBrowserPane();
    private JTextField txtRefNumber = new JTextField();
    private BrowserButton btnOpenDoc = new BrowserButton();
    private BrowserButton btnOpenDocbyFile = new BrowserButton();
    private JTextField txtCertificateControlNumber = new DisplayTextField();
    private JTextArea txtComments = new JTextArea();
    private JTextField txtPartDescription = new DisplayTextField();
    DisplayTextField txtDocName = new DisplayTextField();
    DisplayTextField txtDocLength = new DisplayTextField();

    /**
     * Set by setVO, updated in place by getVO, and read by the download listener when an open
     * button is clicked.
     */
    private PartCertificateVO vo;
    /**
     * Fixed at construction. init builds the layout once from these flags, and setVO and getVO
     * must route values to the widgets that layout chose.
     */
    private boolean editable;
    private boolean isSerial;

    public CertificateGeneralPane(boolean editable, boolean isSerial) {
        this.editable = editable;
        this.isSerial = isSerial;
        init();
    }


    private void init() {
        ClientUtil.setHighlightComponent(txtSerialNumber);

        // -2.0 = preferred size, -1.0 = fill
        setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0},
                new double[]{-2.0,
                        -2.0,
                        -2.0,
                        -2.0,
                        -2.0,
                        -2.0,
                        -2.0,
                        -2.0,
                        -1.0},
                5, 5));
        // Rows 0 to 7 take their preferred height and row 8 is the only fill row, so the comments
        // scroll pane gets all extra vertical space. Three rows is its preferred height.
        txtComments.setRows(3);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        // In read-only mode the reference field gets an underline border in place of its default
        // one; its editability is switched off at the end of init.
        if (!editable) {
            txtRefNumber.setBorder(UnderlineBorder.INSTANCE);
        }
        //line 0
        add(new JLabel(isSerial ? QualityUtil.getString("Serialdetail.Serial") : QualityUtil.getString("CertificateUIGeneralPane.Certificate")), "0,0");
        add(txtSerialNumber, "1,0");
        //line 1
        add(new JLabel(QualityUtil.getString("UpdateCertificateUI.Description")), "0,1");
        // The description combo and its add button appear only when editing a non-serial
        // certificate; every other case shows the description as plain text. The add button opens
        // a description add dialog as a main-window tab and hands that dialog this combo.
        if (editable && !isSerial) {
            //Add more certificate description
            JPanel descriptionPanl = new JPanel();
            descriptionPanl.setLayout(new BorderLayout());
            descriptionPanl.add(cbCertificateDescription, BorderLayout.CENTER);
            BB2UIButton btnAdd = new BB2UIButton(IconStore.ADD_ICON);
            btnAdd.setToolTipText(BB2Translator.getString("AddButton.Add"));
            btnAdd.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CertificateDescriptionAddPane addPan = new CertificateDescriptionAddPane();
                    addPan.setRefreshComboBox(cbCertificateDescription);
                    AddUI ui = AddUI.createAddDialog(addPan, QualityUtil.getString("CertificateHomePage.AddCertificateDescription"));
                    AbstractMainUI.getInstance().showTab(ui);
                }
            });
            descriptionPanl.add(btnAdd, BorderLayout.EAST);
            add(descriptionPanl, "1,1");
        } else {
            add(txtCertificateDescription, "1,1");
        }
        //line 2
        if (editable) {
            // The part picker spans "1,3,1,4", which is rows 3 and 4 of column 1, so in editable
            // mode the revision row moves down to row 5.
            add(picDate, "1,2");
            add(picPart, "1,3,1,4");
        } else {
            add(txtDate, "1,2");
            add(txtPart, "1,3");
        }
        add(new JLabel(QualityUtil.getString("Serialdetail.Date")), "0,2");
        //line 3
        add(new JLabel(QualityUtil.getString("CertificateUIGeneralPane.Part")), "0,3");
        // When editing, revision lands on row 5 beside the reference field. When read-only it
        // lands on row 4 beside the receiver field, because the part display then uses only row 3.
        if (editable) {
            add(new JLabel(QualityUtil.getString("UpdateCertificateUI.Revision")), "0,5");
            add(txtRevision, "1,5");
        } else {
            add(new JLabel(QualityUtil.getString("UpdateCertificateUI.Revision")), "0,4");
            add(txtRevision, "1,4");
        }

        // Serial certificates leave row 6 empty. Other certificates show the document name with an
        // open button and the document length there.
        if (!isSerial) {
            add(new JLabel(QualityUtil.getString("CertificateGeneralPane.DocName")), "0,6");
            JPanel docPane = new JPanel(new BorderLayout());
            docPane.add(txtDocName);
            docPane.add(btnOpenDocbyFile, BorderLayout.EAST);
            add(docPane, "1,6");
            btnOpenDocbyFile.addActionListener(getOpenFileActionListener());
            add(new JLabel(QualityUtil.getString("CertificateGeneralPane.DocLength")), "2,6");
            add(txtDocLength, "3,6");
        }

        add(new JLabel(QualityUtil.getString("UpdateCertificateUI.Control")), "2,0");

        add(new JLabel(QualityUtil.getString("Serialdetail.WO")), "2,1");
        add(txtWONumber, "3,1");

        add(new JLabel(QualityUtil.getString("Serialdetail.po")), "2,2");
        add(txtPONumber, "3,2");

        add(new JLabel(QualityUtil.getString("Serialdetail.so")), "2,3");
        add(txtSONumber, "3,3");

        add(new JLabel(QualityUtil.getString("CertificateGeneralPane.Receiver")), "2,4");
        add(txtReceiverNumber, "3,4");

        add(new JLabel(QualityUtil.getString("Serialdetail.Ref")), "2,5");
        add(txtRefNumber, "3,5");

        // Part description and comments span columns 1 to 3, with their labels pinned to the
        // top-left of their cells because the comments cell grows with the fill row.
        add(new JLabel(QualityUtil.getString("CertificateUIGeneralPane.PartDescription")), "0,7,l,t");
        add(txtPartDescription, "1,7,3,7");

        add(new JLabel(QualityUtil.getString("Serialdetail.Comments")), "0,8,l,t");
        add(new JScrollPane(txtComments), "1,8,3,8");

        // Each open button gets its own listener instance from getOpenFileActionListener, but both
        // trigger the same download.
        if (isSerial) {
            add(txtCertificateControlNumber, "3,0");
        } else {
            JPanel controlPane = new JPanel(new BorderLayout());
            controlPane.add(txtCertificateControlNumber);
            controlPane.add(btnOpenDoc, BorderLayout.EAST);
            add(controlPane, "3,0");
            btnOpenDoc.addActionListener(getOpenFileActionListener());
        }

        // Browser panes are toggled with setEnable and plain text components with setEditable;
        // display fields are left unchanged.
        txtRevision.setEnable(editable);
        txtWONumber.setEnable(editable);
        txtPONumber.setEnable(editable);
        txtSONumber.setEnable(editable);
        txtReceiverNumber.setEnable(editable);
        txtRefNumber.setEditable(editable);
        txtComments.setEditable(editable);
    }

    /**
     * Returns a new listener on each call. A click runs a detail thread: its queryFromServer
     * downloads the file for the agent derived from the currently held value object, and its
     * actionPerformed receives that result as its argument.
     */
    private ActionListener getOpenFileActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                (new AbstractDetailThread(CertificateGeneralPane.this) {
                    @Override
                    public void actionPerformed(Object vo) throws Exception {
                        // The parameter named vo is the downloaded file and shadows the field,
                        // which is why the certificate is reached through
                        // CertificateGeneralPane.this.vo. A null download ends the action without
                        // a dialog.
                        BB2File file = (BB2File) vo;
                        if (file == null) return;
                        // The dialog gets the file's content and extension together with the held
                        // certificate number.
                        OpenAndSaveDialog.showOpenAndSaveDialog(parent,
                                file.getContext(), file.getExt(), CertificateGeneralPane.this.vo.getCertificateNumber());
                    }

                    @Override
                    public Object queryFromServer() throws ServerActionException {
                        return QualityServerActionManager.getInstance().downloadPartCertificateFile(CertificateActionManager.getAgentFromVO(CertificateGeneralPane.this.vo));
                    }
                }).execute();
            }
        };
    }

    /**
     * The value object is stored even when null, but a null leaves every widget as it was. One
     * BB2Part, built from the three part fields, serves the part picker, the revision pane and the
     * part-description lookup.
     */
    public void setVO(PartCertificateVO cert) {
        this.vo = cert;
        if (cert == null) return;
        BB2Part part = new BB2Part(cert.getPartNumber(),cert.getPartType(),cert.getPartFrom());
        txtComments.setText(cert.getComments());
        txtCompanyName.setText(cert.getCompanyName());
        // Uses the same condition as init, so the description goes to whichever widget the layout
        // contains.
        if (editable && !isSerial) {
            cbCertificateDescription.setSelectedItem(cert.getCertificateDescription());
        } else {
            txtCertificateDescription.setText(cert.getCertificateDescription());
        }

        if (editable) {
            picPart.setBB2Part(part);
            picDate.setSelectedDate(cert.getCertificateDate());
        } else {
            txtPart.setBB2Part(cert.getPartNumber(),cert.getPartType(),cert.getPartFrom());
            txtDate.setText(cert.getCertificateDate());
        }
        txtPONumber.setText(cert.getPurchaseOrderNumber());
        txtReceiverNumber.setText(cert.getReceiverNumber());
        txtRefNumber.setText(cert.getReferenceNumber());
        txtRevision.setBB2Part(part, cert.getRevision());
        txtSerialNumber.setText(cert.getCertificateNumber());
        txtSONumber.setText(cert.getSalesOrderNumber());
        txtWONumber.setText(cert.getWorkerOrderNumber());
        txtCertificateControlNumber.setText(cert.getIi() + "");
        // The open buttons are enabled only when the document length is non-zero: a length of 0
        // disables both, and a length of 2048 enables both.
        btnOpenDoc.setEnabled(cert.getDocLength() == 0 ? false : true);
        btnOpenDocbyFile.setEnabled(cert.getDocLength() == 0 ? false : true);
        // The part description is fetched for the client's current language code.
        txtPartDescription.setText(PartActionManager.getPartDescription(part, ClientContext.getLanguageCode()));
        txtDocLength.setText(Long.valueOf(cert.getDocLength()));
        // With an extension the name shows as name, dot, extension, so "report" and "pdf" display
        // as "report.pdf"; otherwise the name is shown alone.
        if (ClientUtil.isNullObject(cert.getExtension())) {
            txtDocName.setText(cert.getDocName());
        } else {
            txtDocName.setText(cert.getDocName() + "." + cert.getExtension());
        }
    }

    /**
     * Returns false and changes nothing when no value object is held. Otherwise it overwrites that
     * object's fields in place from the widgets and returns true.
     */
    public boolean getVO() {
        if (vo == null) return false;
        // The description is taken only for non-serial certificates, and only when the combo
        // selection is neither null nor the empty string, so an empty choice keeps the previous
        // description.
        if (!isSerial) {
            if (cbCertificateDescription.getSelectedItem() != null &&
                    !"".equals(cbCertificateDescription.getSelectedItem()))
                vo.setCertificateDescription(cbCertificateDescription.getSelectedItem().toString());
        }
        vo.setCertificateDate(picDate.getSelectedDate());
        vo.setPartNumber(picPart.getPartNumber());
        vo.setPartType(picPart.getPartType());
        vo.setPartFrom(picPart.getPartFrom());
        vo.setPurchaseOrderNumber(txtPONumber.getText());
        vo.setReceiverNumber(txtReceiverNumber.getText());
        vo.setRevision(txtRevision.getText());
        vo.setSalesOrderNumber(txtSONumber.getText());
        vo.setWorkerOrderNumber(txtWONumber.getText());
        vo.setReferenceNumber(txtRefNumber.getText());
        vo.setComments(txtComments.getText());
        return true;
    }
}
