/*
 * Lets the user pick an image file for an existing part and uploads it as a part picture. The
 * constructor shows the part number and type from the given key. The file button and add() both
 * run isPictrueFile, which rejects missing or non-image files and, on success, fills the
 * extension, width, height and path fields from the decoded image. add() then builds a
 * PartPictureVO from those fields, reads the file's bytes into an agent and sends it to the
 * server, and getFollowingUI refreshes the owning PartUI.
 */
package bb.gui.eng.part;

import bb.common.MiscDocAgent;
import bb.common.PartPK;
import bb.common.PartPictureVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddPartPicPane extends AddActionPane {
    JLabel lbPartNumber = new JLabel();
    DisplayTextField txtPartNumber = new DisplayTextField();
    JLabel lbType = new JLabel();
    DisplayTextField txtType = new DisplayTextField();
    JLabel lbWidth = new JLabel();
    DisplayTextField txtWidth = new DisplayTextField();
    JLabel lbHeight = new JLabel();
    DisplayTextField txtHeight = new DisplayTextField();
    JLabel lbExtension = new JLabel();
    DisplayTextField txtExtension = new DisplayTextField();
    JLabel lbPic = new JLabel();
    JTextField txtPic = new JTextField(15);
    OpenFileButton btnPic = new OpenFileButton();
    JPanel picPane = new JPanel(new BorderLayout());
    JCheckBox cbMainPicture = new JCheckBox(EngineeringUtil.getString("AddPartPicPane.MainPicture"));
    PartPK pk;
    PartUI partUI;
    ImageIcon image;
    File file = null;
    /**
     * pk must be non-null, because its number and type are displayed here and copied into the
     * uploaded VO; init() runs first so the labels and layout exist before the fields are filled.
     */
    public AddPartPicPane(PartUI partUI, PartPK pk) {
        this.pk = pk;
        this.partUI = partUI;
        init();
        txtPartNumber.setText(pk.getPartNumber());
        txtType.setText(pk.getPartType());
    }

    private void init() {
        lbPartNumber.setText(EngineeringUtil.getString("AddPartUI.PartNumber"));
        lbType.setText(EngineeringUtil.getString("AddPartUI.PartType"));
        lbWidth.setText(EngineeringUtil.getString("AddPartPicPane.Width"));
        lbHeight.setText(EngineeringUtil.getString("AddPartPicPane.Height"));
        lbExtension.setText(EngineeringUtil.getString("AddPartPicPane.FileType"));
        lbPic.setText(EngineeringUtil.getString("AddPartPicPane.Picture"));
        setLayout(new TableLayout());
        add(lbPartNumber);
        add(txtPartNumber);
        add(lbType);
        add(txtType);
        add(lbExtension);
        add(txtExtension);
        add(lbWidth);
        add(txtWidth);
        add(lbHeight);
        add(txtHeight);
        add(lbPic);
        add(picPane);
        add(new JLabel(""));
        add(cbMainPicture);
        picPane.add(txtPic);
        picPane.add(btnPic, BorderLayout.EAST);
        ClientUtil.setRequisiteLabel(lbPic);
        // Choosing a file validates it at once and previews its type and size; a null selection
        // makes isPictrueFile return false without any message.
        btnPic.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                file = FileChooserManager.getSelectedImageFile(btnPic);
                isPictrueFile(file);
            }
        });
    }

    /**
     * Returns true only when the upload succeeded; a bad path or a server error gives false.
     * Errors while reading the file bytes are not caught here and propagate to the caller.
     */
    public boolean add() throws Exception {
        // The path is re-checked because the text field is editable, and the check re-reads the
        // image, so width, height and extension describe the file actually sent.
        File picFile = new File(txtPic.getText());
        if (!isPictrueFile(picFile)) {
            txtPic.requestFocus();
            return false;
        }
        PartPictureVO vo = new PartPictureVO();
        vo.setPartNumber(pk.getPartNumber());
        vo.setPartType(pk.getPartType());
        // Commas are stripped before parsing, so text like "1,024" becomes Short 1024; a dimension
        // above 32767 makes the constructor throw out of add().
        vo.setWidth(new Short(txtWidth.getText().replaceAll(",", "")));
        vo.setHeight(new Short(txtHeight.getText().replaceAll(",", "")));
        vo.setExtension(txtExtension.getText());
        vo.setMainPicture(cbMainPicture.isSelected());
        MiscDocAgent agent = PartActionManager.createAgent(vo);
        // available() is taken as the whole file size and readFully() fills the buffer.
        FileInputStream fin = new FileInputStream(picFile);
        try {
            byte[] stream = new byte[fin.available()];
            new DataInputStream(fin).readFully(stream);
            agent.setDocument(stream);
            agent.setDocLength(stream.length);
        } finally {
            fin.close();
        }
        try {
            // Upload failures are shown and turned into false rather than thrown, unlike the read
            // failures above.
            EngServerActionManager.getInstance().uploadPartPicture(agent);
            return true;
        } catch (Exception e) {
            ClientUtil.showException(e);
            return false;
        }
    }

    /**
     * Adds 10 pixels to the layout's preferred height, e.g. 200 becomes 210.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.height += 10;
        return size;
    }

    /**
     * Clicking the owner's refresh button reloads the part view so the new picture appears; null
     * is returned in place of a follow-up UI.
     */
    public ClientUI getFollowingUI() throws Exception {
        partUI.windowButtonPane.getRefreshButton().doClick();
        return null;
    }

    /**
     * Checks run in order: missing file, then an extension other than exactly jpeg, jpg, gif or
     * png, then decoding. Each failure shows a message and returns false, while a null file
     * returns false silently. Only a decoded image updates the fields, so a rejected choice leaves
     * the previous values on screen.
     */
    private boolean isPictrueFile(File file) {
//  check picture file
        if (file != null && !file.exists()) {
            ClientUtil.showMessage(this, EngineeringUtil.getString("AddPartPicPane.FileNotFound"));
            return false;
        }
        if (file != null) {
            String extension = ClientUtil.getFileExtension(file);
            if (!("jpeg".equals(extension) || "jpg".equals(extension) || "gif".equals(extension) || "png".equals(extension))) {
                ClientUtil.showMessage(this, EngineeringUtil.getString("AddPartPicPane.SelectImage"));
                file = null;
                return false;
            }
        }
        if (file != null) {
            try {
                // Decoding is the last test, and any exception from it is shown and rejects the
                // file.
                image = new ImageIcon(ImageIO.read(file));
                txtExtension.setText(ClientUtil.getFileExtension(file));
                txtWidth.setText(ClientUtil.getNumberString(image.getIconWidth()));
                txtHeight.setText(ClientUtil.getNumberString(image.getIconHeight()));
                txtPic.setText(file.getAbsolutePath());
                return true;
            } catch (Exception e1) {
                ClientUtil.showException(this, e1);
                return false;
            }
        }
        return false;
    }
}
