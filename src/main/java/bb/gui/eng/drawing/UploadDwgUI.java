/*
 * Swing form that adds a DWG drawing, chosen as a ZIP file, to a part or tool, with an optional
 * preview picture. init() lays out the fields and wires the listeners. The explore button stores
 * the chosen file and may prefill the part number and revision from its name. The pick-up button
 * fills the part number and type. The Add button runs add(), which validates the input, writes the
 * preview to image.jpg, confirms any overwrite, then passes both streams to
 * DocumentUtil.uploadDwgDrawing. The listeners share selectedFile and icon with add(): both are
 * null until the user chooses something.
 */
package bb.gui.eng.drawing;

import bb.common.PartBasicInfo;
import bb.common.PartDwgPK;
import bb.common.PartDwgWithPartInfoResult;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.doc.DocumentUtil;
import bb.gui.doc.FinishAction;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;

/**
 * Window form built on ClientUI; its fields are the state the listeners write and add() reads.
 */
public class UploadDwgUI extends ClientUI {

    JPanel filePane = new JPanel();
    JTextField txtFileName = new DisplayTextField();
    OpenFileButton btnExplore = new OpenFileButton();
    JLabel lbFileName = new JLabel();
    JLabel lbPartNumber = new JLabel();
    BrowserPane txtPartNumber = new BrowserPane();
    PartTypeComboBox cbType = new PartTypeComboBox();
    JLabel lbRev = new JLabel();
    JTextField txtRevision = new JTextField();
    PartFromComboBox txtPartFrom = new PartFromComboBox();
    JPanel pnPane = new JPanel();
    BrowserButton btnPartPickUp = new BrowserButton();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    /**
     * Set only by btnExplore_actionPerformed when the chooser returns a file; add() stops with a
     * message while it is still null.
     */
    File selectedFile = null;
    /**
     * Keeps the computed height but raises the preferred width to at least 400 px, e.g. 320x250
     * becomes 400x250.
     */
    JPanel mainPane = new JPanel(new BorderLayout()) {

        public Dimension getPreferredSize() {
            Dimension s = super.getPreferredSize();
            int height = s.height;
            int width = s.width;
            width = Math.max(400, width);
            return new Dimension(width, height);
        }
    };
    JPanel generalPane = new JPanel();
    /**
     * Handed to the upload call so it can show progress; setStringPainted in init() makes it draw
     * its text.
     */
    JProgressBar bar = new JProgressBar();

    JLabel lbPreviewPic = new JLabel(EngineeringUtil.getString("UploadDwfUI.PreviewPicture"));
    OpenFileButton btnUploadPicture = new OpenFileButton();
    JPanel picPane = new JPanel();
    JTextField txtPicture = new JTextField();
    /**
     * Thumbnail of the chosen preview picture, or null when none is chosen; add() writes and sends
     * a picture only when it is non-null.
     */
    ImageIcon icon = null;
    JLabel lbImage = new JLabel();

    /**
     * Construct the frame
     */
    public UploadDwgUI() {
        init();
        ClientUtil.setupWindow(UploadDwgUI.this);
        ClientUtil.setAddHighlightBorder(UploadDwgUI.this);
    }

    /**
     * Component initialization
     */
    private void init() {
        // -2.0 = preferred size, -1.0 = fill
        generalPane.setLayout(new TableLayoutEx(
                new double[]{-2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0},
                5,
                5));

        //Frame Title
        this.setTitle(EngineeringUtil.getString("DrawingHomePage.AddDWGDrawing"));

        this.setLayout(new BorderLayout());

        // The preview thumbnail sits on the west side of mainPane, centred, with any text placed
        // below the image.
        lbImage.setBorder(BorderFactory.createEmptyBorder());
        lbImage.setOpaque(true);
        lbImage.setHorizontalAlignment(SwingConstants.CENTER);

        lbImage.setHorizontalTextPosition(JLabel.CENTER);
        lbImage.setVerticalAlignment(SwingConstants.CENTER);
        lbImage.setVerticalTextPosition(JLabel.BOTTOM);

        pnPane.setLayout(new BorderLayout());
        filePane.setLayout(new BorderLayout());
        lbFileName.setText(EngineeringUtil.getString("AddDrawingPane.DrawingFile"));
        lbPartNumber.setText(EngineeringUtil.getString("AddDrawingPane.Part"));
        lbRev.setText(EngineeringUtil.getString("AddDrawingPane.DrawingRevision"));
        //add listener
        btnPartPickUp.setIcon(IconStore.PICK_PN_ICON);
        // The picker that opens depends on whether the part source is tool room, see
        // btnPartPickUp_actionPerformed.
        btnPartPickUp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnPartPickUp_actionPerformed();

            }
        });
        btnExplore.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnExplore_actionPerformed();
            }
        });
        bar.setStringPainted(true);
        generalPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        // Cells are "column,row"; rows 0 to 5 pair a label with a field, while "0,6,1,6" and
        // "0,7,1,7" make the note and the progress bar span both columns.
        generalPane.add(lbPartNumber, "0,0");
        generalPane.add(pnPane, "1,0");

        generalPane.add(new JLabel(EngineeringUtil.getString("AddPartUI.PartType")), "0,1");
        generalPane.add(cbType, "1,1");
      
        generalPane.add(new JLabel(EngineeringUtil.getString("DwfHomePageByPNSearchPane.PartFrom")), "0,2");
        generalPane.add(txtPartFrom, "1,2");
        
        generalPane.add(lbPreviewPic, "0,3");
        picPane.setLayout(new BorderLayout());
        picPane.add(txtPicture, BorderLayout.CENTER);
        picPane.add(btnUploadPicture, BorderLayout.EAST);
        generalPane.add(picPane, "1,3");
        generalPane.add(lbRev, "0,4");
        generalPane.add(txtRevision, "1,4");
        
        pnPane.add(txtPartNumber, BorderLayout.CENTER);
        // An action in the part-number browser opens the tool list when the source is tool room
        // and the part list otherwise, using the trimmed text as the search value.
        txtPartNumber.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (txtPartFrom.isSelectToolRoom()) {
                    ToolActionManager.showToolListUI(txtPartNumber.getText().trim());
                } else {
                    PartActionManager.showPartListUI(txtPartNumber.getText().trim());
                }
            }
        });

        
        pnPane.add(btnPartPickUp, BorderLayout.EAST);
        generalPane.add(lbFileName, "0,5");
        generalPane.add(filePane, "1,5");

        JLabel lbNote = new JLabel(EngineeringUtil.getString("DwgAddPane.notes"));
        generalPane.add(lbNote, "0,6,1,6");
        generalPane.add(bar, "0,7,1,7");
        filePane.add(txtFileName, BorderLayout.CENTER);
        filePane.add(btnExplore, BorderLayout.EAST);
        // Fixes the preferred width at 200 while keeping the computed height, so a long file name
        // in the field does not widen the form.
        filePane.setPreferredSize(new Dimension(200, filePane.getPreferredSize().height));
        // Marks the three fields that add() refuses to go on without.
        ClientUtil.setRequisiteLabel(lbFileName);
        ClientUtil.setRequisiteLabel(lbPartNumber);
        ClientUtil.setRequisiteLabel(lbRev);
        // Outer panel with the same 400 px minimum preferred width, flowing left with 10 px gaps
        // around mainPane.
        JPanel mPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10)) {

            public Dimension getPreferredSize() {
                Dimension s = super.getPreferredSize();
                int height = s.height;
                int width = s.width;
                width = Math.max(400, width);
                return new Dimension(width, height);
            }
        };

        this.add(mPane);
        mPane.add(mainPane);
        mainPane.setBorder(ClientUtil.createTitleBorder("", new Insets(0, 0, 0, 0)));
        mainPane.add(lbImage, BorderLayout.WEST);
        mainPane.add(generalPane, BorderLayout.CENTER);
        mainPane.add(buttonPane, BorderLayout.SOUTH);

        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        
        //add listener
        btnUploadPicture.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                icon = FileChooserManager.getSelectedImageIcon(mainPane);
                if (icon != null) {
                    txtPicture.setText(icon.getDescription());
                    // The description is read into txtPicture before icon is replaced by a
                    // thumbnail fitted to 200 by 300 on white, because that thumbnail, not the
                    // original, is what add() uploads.
                    icon = ClientUtil.getThumbnail(icon.getImage(), 200, 300, Color.white);
                    lbImage.setIcon(icon);
                }
            }
        });
        
         // Any exception from add(), such as an I/O error while writing image.jpg or opening the
         // drawing file, is shown through showException rather than leaving the listener.
         buttonPane.getAddButton().addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                try {
                    add();
                } catch (Exception e1) {
                    ClientUtil.showException(e1);
                }
            }
        });
    }

    void btnExplore_actionPerformed() {
        // Only the ZIP filter is offered, so the drawing is uploaded as a ZIP archive.
        File selected = FileChooserManager.getSelectedFile(this, new FileFilter[]{FileChooserManager.ZIP_FILTER});
        if (selected != null) {
            selectedFile = selected;

            String fileName = selectedFile.getName();
            txtFileName.setText(fileName);
            // Drops the extension before matching, e.g. "ABC-12_B.zip" becomes "ABC-12_B".
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
            // file names of the form <part number>_<revision> prefill both fields
            String reg = "[\\.A-Za-z0-9\\(\\)-/]+_[\\w\\.]+";
            // "ABC-12_B" matches and splits into part number "ABC-12" and revision "B". For
            // "AB_C_D" the second part may hold underscores, so the split gives three pieces and
            // the revision is just "C". A name that does not match leaves both fields unchanged.
            if (fileName.matches(reg)) {
                String[] data = fileName.split("_");
                String pn = data[0];
                String rev = data[1];
                txtPartNumber.setText(pn);
                txtRevision.setText(rev);
            }
        }
    }

    public void add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        // The part number is uppercased here. The revision stays as typed for validation and is
        // uppercased only when it is put into the key below.
        String pn = txtPartNumber.getText().toUpperCase();
        String rev = txtRevision.getText();
        String partType = cbType.getSelectedItem().toString();
        String partFrom = txtPartFrom.getSelectedItem().toString();

        // Checks run in this order: a file is chosen, the part exists, the group permission holds,
        // the revision is present, it is 1 to 10 characters long, the file exists, and it is not
        // empty. Each failure returns before anything is written or uploaded.
        if (selectedFile == null) {
            CommonUI.showMessage(this, EngineeringUtil.getString("AddDrawingPane.Nodrawingselected"));
            btnExplore.requestFocus();
            return;
        }
        // A false result ends add() here without any further message from this method.
        if (!PartActionManager.isBB2PartExistent(txtPartNumber.getTextField(), partType, partFrom, true)) {
            return;
        }

        // The group permission is asked of the server only when the company setting is on and the
        // source, trimmed, equals INVENTORY ignoring case.
        if(CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance())){
            if(partFrom.trim().equalsIgnoreCase("INVENTORY")){
                boolean hasPermission = EngServerActionManager.getInstance().isCurrentUserHasEngGroupPermission(new PartPK(pn, partType));
                if(!hasPermission){
                    CommonUI.showMessage(AbstractMainUI.getInstance(), EngineeringUtil.getString("UploadDwgUI.noPremission"));
                    return;
                }
            }
        }

        if (ClientUtil.isNullObject(rev)) {
            CommonUI.showMessage(this, EngineeringUtil.getString("AddDrawingPane.MissingRevisionMessage"));
            txtRevision.requestFocus();
            return;
        }

        // Any 1 to 10 characters pass, e.g. "A1". An 11-character revision fails and is selected
        // so the user can retype it.
        if (!rev.matches(".{1,10}")) {
            CommonUI.showMessage(this, EngineeringUtil.getString("AddDrawingPane.RevisionTipMessage"));
            txtRevision.requestFocus();
            txtRevision.selectAll();
            return;
        }

        if (selectedFile == null) {
            CommonUI.showMessage(this, EngineeringUtil.getString("AddDrawingPane.NoSelectionMessage"));
            return;
        }
        if (!selectedFile.exists()) {
            CommonUI.showMessage(this, EngineeringUtil.getString("UploadDwfUI.Cannotfindsystemfileinthepath"));
            return;
        }
        // Rejects an empty file, which would otherwise be uploaded as a zero-length drawing.
        if (selectedFile.length() <= 0) {
            CommonUI.showMessage(this, EngineeringUtil.getString("UploadDwfUI.DrawingLengthmustbelargerthanzero"));
            return;
        }

        // Passed to the upload together with the stream opened below.
        long fileLength = selectedFile.length();
         
        //upload picture
        File picFile = new File("image.jpg");
        // Written only when a preview was chosen. An image that is not already a RenderedImage is
        // drawn onto an RGB BufferedImage of the icon's size, because ImageIO.write needs a
        // RenderedImage. The file is image.jpg, resolved against the working directory.
        if(icon != null){
            Image image = icon.getImage();
            RenderedImage rendered = null;
            if (image instanceof RenderedImage) {
                rendered = (RenderedImage) image;
            } else {
                BufferedImage buffered = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = buffered.createGraphics();                
                g.drawImage(image, 0, 0, null);
                g.dispose();
                rendered = buffered;
            }
            ImageIO.write(rendered, "JPEG", picFile);
        }
        
        String fileName = selectedFile.getName();
        String extension = "";
        // The text after the last dot, e.g. "ABC-12_B.zip" gives "zip".
        if (fileName != null && !"".equals(fileName.trim())) {
            // With no dot, lastIndexOf gives -1, start becomes 0, and the extension is left
            // empty.
            int start = fileName.lastIndexOf(".") + 1;
            extension = start == 0 ? "" : selectedFile.getName().substring(start);
        }

        PartDwgPK dwgPK = new PartDwgPK();
        dwgPK.setPartNumber(pn);
        dwgPK.setPartType(partType);
        dwgPK.setPartFrom(partFrom);
        dwgPK.setRevision(txtRevision.getText().toUpperCase());
        dwgPK.setExtension(extension);
        // The translation key is built from the source with spaces turned into underscores, e.g.
        // "Tool Room" looks up "DrawingTypeComboBox.Tool_Room".
        String type = BB2Translator.getString("DrawingTypeComboBox." + ClientUtil.replaceStringNew(partFrom, " ", "_"));

        EngServerActionManager.getInstance().upLoadDWG(partFrom, type);

        // When a drawing with this key already exists, it is replaced only if the user answers yes
        // and also holds DELETE_ENG_DRAWING; any other answer or a missing permission returns.
        boolean isExist = EngServerActionManager.getInstance().isPartDwgExist(dwgPK);
        if (isExist) {
            if (JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(this, EngineeringUtil.getString("UploadDwgUI.DWGexistsuretooverwirte"), JOptionPane.YES_NO_OPTION)) {
                return;
            }
            if (!PermissionPanel.containPermission("DELETE_ENG_DRAWING")) {
                CommonUI.showMessage(AbstractMainUI.getInstance(), EngineeringUtil.getString("UploadDwgUI.NoDeletePremission"));
                return;
            }
        }

        // The stream is opened after the overwrite and permission checks, so their early returns
        // leave no stream open; it is handed to the upload.
        FileInputStream fin = new FileInputStream(selectedFile);

        // Disabled before the upload starts, so a second click cannot begin another upload of the
        // same drawing.
        this.buttonPane.getAddButton().setEnabled(false);
        FinishAction finishAction = new FinishAction() {

            // After the upload, reloads the drawing with its part info using the same dwgPK and
            // opens it; a server error is shown against buttonPane.
            public void finished() {
                try {
                    PartDwgWithPartInfoResult vo = EngServerActionManager.getInstance().
                            getPartDwgWithPartInfoResult(dwgPK);
                    DwgActionManager.showDwgUI(vo);

                } catch (ServerActionException ex) {
                    ClientUtil.showException(buttonPane, ex);
                }
            }
        };

        // The picture stream is opened on image.jpg only when a preview exists; otherwise null is
        // passed for it.
        DocumentUtil.uploadDwgDrawing(dwgPK,fin,  fileLength,icon==null? null:new FileInputStream(picFile) , bar, finishAction);

    }

    /**
     * Fills the part number and type from a tool picker when the source is tool room, and from a
     * part picker otherwise. A null result leaves both fields as they were.
     */
    void btnPartPickUp_actionPerformed() {
        if (txtPartFrom.isSelectToolRoom()) {
            ToolBasicInfo info = ManufacturingUtil.pickToolBasicInfo(UploadDwgUI.this);
            if (info != null) {
                txtPartNumber.setText(info.getPartPk().getPartNumber());
                cbType.setSelectedItem(info.getPartPk().getPartType());
            }
        }else{
            PartBasicInfo info = EngineeringUtil.pickPartBasicInfo(UploadDwgUI.this, "");
            if (info != null) {
                txtPartNumber.setText(info.getPartPk().getPartNumber());
                cbType.setSelectedItem(info.getPartPk().getPartType());
            }
        }
    }
        
    /**
     * Exposes the standard add button pane to callers, e.g. to reach the Add button wired in
     * init().
     */
    public ButtonPane getButtonPane(){
        return buttonPane;
    }
}
