/*
 * Collects a part document's number, type, revision, language, security level, comments and local
 * file, checks them against the servers, and starts the upload with a progress bar. Choosing a
 * file with the explore button parses its name as NUMBER_REVISION_LANGUAGE to fill the number,
 * revision and language fields. The Add button runs doAdd, which works through a fixed order of
 * checks before it opens the file and calls DocumentUtil.uploadDocument. Any check can stop the
 * upload with a message or a confirmation. When the upload finishes, the calling PartUI, if there
 * is one, is refreshed; otherwise the new document is shown.
 */
package bb.gui.doc.partdoc;

import bb.common.AllPartDocumentsPK;
import bb.common.BB2Document;
import bb.common.BB2Util;
import bb.common.PartDocumentVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.DocumentServerSettingAddPane;
import bb.gui.company.DocumentTypeWithNullComboBox;
import bb.gui.doc.DocumentUtil;
import bb.gui.doc.FinishAction;
import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class UploadDocumentUI
    extends ClientUI {
  /**
   * noteStringRed is the large note under the form; noteString is the message shown when a chosen
   * file name cannot be parsed.
   */
  String noteStringRed = DocumentUtil.getString("UploadDocumentUI.titleRed");
  String noteString = DocumentUtil.getString("UploadDocumentUI.title");
  ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
  JLabel jLabel1 = new JLabel();
  BrowserPane txtDocumentNumber = new BrowserPane();
  JLabel jLabel2 = new JLabel();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField txtLocalFile = BB2InPutTextFactory.getInPutMustTextField();
  OpenFileButton btnExplore = new OpenFileButton();
  DocumentTypeWithNullComboBox txtDocumentType = new DocumentTypeWithNullComboBox() {
    public boolean showEmptyAsAll() {
      return false;
    }
  };
  DisplayTextField txtLanguage = new LanguageTextField();
  JTextField txtRevision = new DisplayTextField();
  JProgressBar progressBar = new JProgressBar();
  DocumentPublicComboBox txtSecurityLevel = new DocumentPublicComboBox(false);
  JLabel lbDocumentType = new JLabel(DocumentUtil.getString(
      "UploadDocumentUI.DocumentType"));
  /**
   * The calling part window, or null. When it is set, the document number is compared with its
   * part number, and the window is refreshed after the upload.
   */
  PartUI ui = null;
  JTextField txtComments = new JTextField();
  /**
   * Set only by the explore button, and only to a file that exists. doAdd checks that it is
   * present, exists and is non-empty, and takes the file extension from it.
   */
  private File selectedFile = null;

  public UploadDocumentUI() {
    this(null, null);
  }

  public UploadDocumentUI( PartUI ui) {
    this(null, ui);
  }

  public UploadDocumentUI(PartDocumentVO vo) {
    this(vo, null);
  }

  /**
   * A non-null vo prefills the number, type, revision and language, and builds a suggested file
   * name. Only text is filled here: selectedFile stays null, so doAdd still stops until a file is
   * picked with the explore button.
   */
  public UploadDocumentUI(PartDocumentVO vo, PartUI ui) {
    init();
    this.ui = ui;
    if (vo != null) {
      txtDocumentNumber.setText(vo.getPk().getPartNumber());
      txtDocumentType.setSelectedItem(vo.getPk().getDocumentType());
      txtRevision.setText(vo.getPk().getDocVersion());
      txtLanguage.setText(vo.getPk().getLanguage());
      // Example: part ab1, version a, language EN and extension pdf give AB1_A_en.pdf, which fits
      // the NUMBER_REVISION_LANGUAGE pattern that the explore button parses.
      txtLocalFile.setText( vo.getPk().getPartNumber().toUpperCase() +
                           "_" + vo.getPk().getDocVersion().toUpperCase()+
                           "_" + vo.getPk().getLanguage().toLowerCase()+
                           "." + vo.getExtension());
    }
    ClientUtil.setupWindow(this);
  }

  private void init() {
    progressBar.setStringPainted(true);
    setLayout(new BorderLayout());
    setTitle(DocumentUtil.getString("UploadDocumentUI.UploadDocument"));
    JPanel generalPane = new JPanel();
    // Two columns and eight rows; rows 0 to 6 hold the label and field pairs, and row 7 holds the
    // note across both columns.
    generalPane.setLayout(new TableLayoutEx(new double[] {
        -2, -1}, new double[] {
        -2, -2, -2, -2, -2, -2, -2, -2}, 5, 5));
    generalPane.setBorder(ClientUtil.createTitleBorder(DocumentUtil.getString(
        "UploadDocumentUI.GeneralInformation")));
    jLabel1.setText(DocumentUtil.getString("UploadDocumentUI.Document"));
    jLabel2.setText(DocumentUtil.getString("UploadDocumentUI.DocumentFile"));
    jPanel1.setLayout(borderLayout1);
    txtDocumentNumber.setText("");
    btnExplore.setText("");
    generalPane.add(jLabel1, "0,0");
    generalPane.add(txtDocumentNumber, "1,0");

    generalPane.add(lbDocumentType, "0,1");
    generalPane.add(txtDocumentType, "1,1");

    generalPane.add(new JLabel(DocumentUtil.getString(
        "UploadDocumentUI.DocumentRevision")), "0,2");
    generalPane.add(txtRevision, "1,2");

    generalPane.add(new JLabel(DocumentUtil.getString(
        "UploadDocumentUI.DocumentLanguage")),
                    "0,3");
    generalPane.add(txtLanguage, "1,3");

    JLabel lbSecurityLevel = new JLabel(DocumentUtil.getString(
        "UploadDocumentUI.SecurityLevel"));
    generalPane.add(lbSecurityLevel, "0,4");
    generalPane.add(txtSecurityLevel, "1,4");
    generalPane.add(new JLabel( GeneralUtil.getString("General.CommentsColon")), "0,5");
    generalPane.add(txtComments, "1,5");

    generalPane.add(jLabel2, "0,6");
    generalPane.add(jPanel1, "1,6");

    JLabel lbNote = new JLabel();
    lbNote.setText(noteStringRed);
    lbNote.setFont(FontStyle.getInstance().getLargeFont());
    generalPane.add(lbNote,"0,7,1,7");

    JPanel mainPane = new JPanel(new BorderLayout());
    mainPane.add(generalPane,BorderLayout.CENTER);
    mainPane.add(progressBar,BorderLayout.SOUTH);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
    add(buttonPane, BorderLayout.SOUTH);
    add(mainPane, BorderLayout.CENTER);

    jPanel1.add(txtLocalFile, BorderLayout.CENTER);
    jPanel1.add(btnExplore, BorderLayout.EAST);

    btnExplore.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	  // The chooser offers four single-type filters plus a combined filter for all four
    	  // extensions.
    	  File selected = FileChooserManager.getSelectedFile(btnExplore,
              new FileFilter[]{FileChooserManager.XLS_FILTER, 
              FileChooserManager.DOC_FILTER,
              FileChooserManager.ZIP_FILTER,
              FileChooserManager.PDF_FILTER,
              new FileFilter() {
  			@Override
  			public boolean accept(File f) {
  				// Directories return true so they stay listed for navigation; files pass only with
  				// xls, doc, zip or pdf, compared without regard to case.
  				if (f.isDirectory()) {
  		            return true;
  		        }
  				String extent = ClientUtil.getFileExtension(f);
  				if (extent != null && (
  						extent.equalsIgnoreCase("xls") || 
  						extent.equalsIgnoreCase("doc") ||
  						extent.equalsIgnoreCase("zip") ||
  						extent.equalsIgnoreCase("pdf")
  				)) {
  					return true;
  				}
  				return false;
  			}
  			@Override
  			public String getDescription() {
  				return "All Document files(*.pdf,*.doc,*.zip,*.xls)";
  			}
    	  }});
        if (selected != null && selected.exists()) {
          selectedFile = selected;
          txtLocalFile.setText(selectedFile.getAbsolutePath());
          String filename = selectedFile.getName();
          try {
          // Strips everything from the last dot onward; for example, AB1_A_EN.pdf becomes
          // AB1_A_EN. A name with no dot makes lastIndexOf return -1, so substring throws, and the
          // catch below clears the field and shows noteString with the exception message.
          filename =filename.substring(0, filename.lastIndexOf("."));
          String[] texts = filename.split("_");
          // file name is expected as NUMBER_REVISION_LANGUAGE
          String docName = texts.length == 3 ? texts[0]==null?"":texts[0].toUpperCase(): "";
          String rev = texts.length == 3 ? texts[1]==null?"":texts[1].toUpperCase(): "";
          String lang = texts.length == 3 ? texts[2]==null?"":texts[2]: "";
          if (ClientUtil.stringIsEmpty(docName) && ClientUtil.stringIsEmpty(rev) && ClientUtil.stringIsEmpty(lang)) {
            txtLocalFile.setText("");
            CommonUI.showMessage(UploadDocumentUI.this, noteString);
            return;
          } else {
            txtDocumentNumber.setText(docName);
            txtRevision.setText(rev);
            // The language is normalized by ClientUtil.filtrateLanguage before it is displayed.
            lang = ClientUtil.filtrateLanguage(lang);
            txtLanguage.setText(lang);
            // mark the number red when it differs from the part of the calling ui
            if (ui!=null && !ui.getVO().getPk().getPartNumber().equals(docName)) {
              txtDocumentNumber.setBackground(Color.red);
            }else {
              txtDocumentNumber.setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
            }
          }
          }catch (Exception ex) {
            ex.printStackTrace();
            txtLocalFile.setText("");
            CommonUI.showMessage(UploadDocumentUI.this, noteString+":"+ex.getMessage());
          }
        } else if (selectedFile != null) {
          CommonUI.showMessage(UploadDocumentUI.this,
              DocumentUtil.
              getString("UploadDocumentUI.FileNoExits"));
        }
      }
    });
    
    buttonPane.getAddButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doAdd();
      }
    });
    // Document type and document file are the two labels marked as required.
    ClientUtil.setRequisiteLabel(lbDocumentType);
    ClientUtil.setRequisiteLabel(jLabel2);

    txtDocumentNumber.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // A blank or whitespace-only number does nothing; otherwise the part list opens for the
        // trimmed text.
        if (txtDocumentNumber.getText() == null || txtDocumentNumber.getText().trim().equals("")) {
          return;
        }
        PartActionManager.showPartListUI(txtDocumentNumber.getText().trim());
      }
    });
  }

  /**
   * Returns true once every check has passed and uploadDocument has been called; each stop shows
   * its own dialog and returns false. The Add listener ignores the result.
   */
  private boolean doAdd() {
    if (ClientUtil.isNullString(StringUtil.removeLastColon(
        DocumentUtil.getString("UploadDocumentUI.DocumentType")),
                                txtDocumentType, this)) {
      return false;
    }
    try {
      String type = ClientUtil.getStringFromObject(txtDocumentType.
          getSelectedItem());
      // Checks whether a document server setting exists for the chosen type.
      boolean docSetting = CompanySettingServerActionManager.getInstance().
          isDocumentServerExist(type);
      if (!docSetting) {
        boolean ok = CommonUI.showYesNoConfirm(this,
            DocumentUtil.getString("UploadDocumentUI.DocumentTypeNotExist"));
        // Yes opens a dialog for adding a setting for this type and stops the upload. No continues
        // with the checks below.
        if (ok) {
          DocumentServerSettingAddPane addPane = new
              DocumentServerSettingAddPane();
          addPane.setDocumentType(type);
          AddUI ui = AddUI.createAddDialog(addPane,
                                           CompanySettingsUtil.getString(
                                               "DocumentServerSettingActionManager.2AddDocumentSetting"));
          ui.setVisible();
          return false;
        }
      }
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
    // The file checks run in order: one must be selected, still exist on disk, and have a length
    // greater than zero.
    if (selectedFile == null) {
      CommonUI.showMessage(this,
                           DocumentUtil.getString(
          "UploadDocumentUI.Nofileselected"));
      return false;
    }

    if (!selectedFile.exists()) {
      CommonUI.showMessage(this, EngineeringUtil.getString("UploadDwfUI.Cannotfindsystemfileinthepath"));
      return false;
    }
    if (selectedFile.length() <= 0) {
      CommonUI.showMessage(this,
                           DocumentUtil.getString(
          "UploadDocumentUI.DocumentLengthmustbelargerthanzero"));
      return false;
    }
    // Text fields are trimmed before they are read, so the number and file name below are compared
    // without surrounding spaces.
    ClientUtil.trimWindowTextFields(this);
    String docName = txtDocumentNumber.getText();
    String localFileName = txtLocalFile.getText();
    //confirm that doc name and ui part number is match
    if (ui !=null && !ui.getVO().getPk().getPartNumber().equals(docName)) {
      int option = JOptionPane.showConfirmDialog(this,
          DocumentUtil.getString("UploadDocumentUI.PartNumberDifferent",
                                 new Object[] {docName,
                                 ui.getVO().getPk().getPartNumber()}),
          ManufacturingUtil.getString("UWToolDescriptionPane.ConfirmDialog2"),
          JOptionPane.YES_NO_OPTION);
      if (option == JOptionPane.NO_OPTION) {
        return false;
      }
    }

    try {
      DocumentServerActionManager.getInstance().upLoad();
      BB2Document doc = new BB2Document(docName,
                                        txtRevision.getText(),
                                        txtLanguage.getText(),
                                        txtDocumentType.getSelectedItem().toString());
      doc.setComments(txtComments.getText());
      // The number and file name are checked for emptiness after the document object is built, so
      // an empty value still stops the upload before any server lookup.
      if (ClientUtil.stringIsEmpty(docName)) {
        CommonUI.showMessage(this,DocumentUtil.
                             getString("UploadDocumentUI.please"));
        txtDocumentNumber.requestFocus();
        return false;
      }
      if (ClientUtil.stringIsEmpty(localFileName)) {
        CommonUI.showMessage(this,DocumentUtil.
                             getString("UploadDocumentUI.please"));
        txtLocalFile.requestFocus();
        return false;
      }

      // The part is searched for first under the selected document type, then under P/A, then
      // under each type from EngineeringConst.getPartTypes, stopping at the first match. If
      // nothing matches, the upload stops and focus moves to the file field.
      String partType = txtDocumentType.getSelectedItem().toString();
      boolean partExist = EngServerActionManager.getInstance().isPartExistent(new PartPK(docName, partType));
      partExist = partExist || EngServerActionManager.getInstance().isPartExistent(new PartPK(docName, "P/A"));
      if (!partExist) {
        String[] types = EngineeringConst.getPartTypes();
        for (String type : types) {
          partExist = EngServerActionManager.getInstance().isPartExistent(new PartPK(docName, type));
          if (partExist) {
            break;
          }
        }
      }
      if (!partExist) {
          CommonUI.showMessage(this,
                  DocumentUtil.getString("UploadDocumentUI.part", new String[] {docName,""}));
        txtLocalFile.requestFocus();
        return false;
      }
      // The key is built from the current field text, with the language normalized by
      // BB2Util.filtrateLanguage, and is used both for the overwrite check and for showing the
      // document afterwards.
      final AllPartDocumentsPK pk = new AllPartDocumentsPK();
      pk.setPartNumber(txtDocumentNumber.getText());
      pk.setDocumentType(txtDocumentType.getSelectedItem().toString());
      pk.setDocVersion(txtRevision.getText());
      pk.setLanguage(BB2Util.filtrateLanguage(txtLanguage.getText()));
      if (DocumentServerActionManager.getInstance().isPartDocumentExist(pk)) {
        int option = JOptionPane.showConfirmDialog(this,
            DocumentUtil.getString("UploadDocumentUI.Overwrite"), GeneralUtil.
            getString("DownloadFileUI.Selectanoption"),
            JOptionPane.YES_NO_OPTION);
        // Any answer other than Yes, including closing the dialog, keeps the existing document and
        // stops.
        if (option != JOptionPane.YES_OPTION) {
          return false;
        }
      }

      // The stream is opened only after every check has passed. The path comes from the text
      // field, not from selectedFile.
      FileInputStream input = new FileInputStream(localFileName);
      // Disabled so the upload cannot be started twice; enabled again only when starting it fails.
      buttonPane.getAddButton().setEnabled(false);

      FinishAction action = new FinishAction() {
        // Runs on completion. With a part window, refresh runs on a new thread, so finished
        // returns without waiting for it; without one, the uploaded document is opened by its key.
        public void finished() {
          if(ui != null) {
            new Thread() {
              public void run() {
                ui.refresh();
              }
            }.start();
          } else {
            DocummentActionManager.showDocument(UploadDocumentUI.this,pk);
          }
        }
      };
      try {
        // The extension comes from selectedFile, while the stream was opened from the text field
        // path. The security level is converted with + "", so no selection is passed as the text
        // null.
        DocumentUtil.uploadDocument(doc, ClientUtil.getFileExtension(
            selectedFile), input,
            progressBar, txtSecurityLevel.getSelectedItem() + "", action);
      }
      catch (Exception ex) {
        // Re-enables Add so the user can retry, shows the error, and then falls through to return
        // true.
        buttonPane.getAddButton().setEnabled(true);
        ClientUtil.showException(UploadDocumentUI.this, ex);
      }
    }
    catch (Exception ex) {
      ClientUtil.showException(this, ex);
      return false;
    }

    return true;
  }

  /**
   * Exposes the type combo so callers can preset or read the document type.
   */
  public DocumentTypeWithNullComboBox getTxtDocumentType() {
    return txtDocumentType;
  }

  /**
   * Replaces only the field that doAdd reads; the combo already added to the form stays on screen.
   */
  public void setTxtDocumentType(DocumentTypeWithNullComboBox txtDocumentType) {
    this.txtDocumentType = txtDocumentType;
  }
}
