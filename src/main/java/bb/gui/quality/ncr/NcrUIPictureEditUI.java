/*
 * Lets the user add a picture to an NCR, or edit one, inside an add dialog opened by
 * NcrUIPicturePane. The constructor stores the picture VO, the edit flag and the owning pane,
 * builds the form and copies the NCR number and comments into it. The open button records a chosen
 * file and shows its name, extension and size. add checks the comments and, for a new picture, the
 * file. It then builds a MiscDocAgent from the VO, loads the file bytes into it, sends it to the
 * quality server and reloads the owning pane's table from the reply.
 */
package bb.gui.quality.ncr;

import bb.common.MiscDocAgent;
import bb.common.NCRPictureVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.TableLayout;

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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NcrUIPictureEditUI extends AddActionPane {
    private DisplayTextField txtNcrNumber = new DisplayTextField();
    private DisplayTextField txtExtension = new DisplayTextField();
    private DisplayTextField txtFileName = new DisplayTextField();
    private DisplayTextField txtLength = new DisplayTextField();
    private JTextArea txtComments = new JTextArea();
    private JTextField txtPicture = new JTextField();
    /**
     * When false, the picture is new and a file is required. When true, a file is optional and the
     * stored picture can be kept.
     */
    private boolean isEdit = false;
    private NCRPictureVO vo = null;
    private NcrUIPicturePane picturePane = null;
    /**
     * Stays null until a file is picked. While it is null, add sends the agent without a file
     * name, extension, length or bytes.
     */
    private File imageFile = null;
    
    public NcrUIPictureEditUI(NCRPictureVO vo,boolean isEdit,NcrUIPicturePane picturePane) {
        this.isEdit = isEdit;
        this.picturePane = picturePane;
        this.vo = vo;
        init();   
        // The VO must not be null, because its NCR number and comments are read here.
        txtNcrNumber.setText(vo.getNcrNumber());
        txtComments.setText(vo.getComments());
        ClientUtil.setupWindow(this);
    }
    
    private void init() {
    	txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		txtComments.setRows(3);
		
        JPanel pane = new JPanel(new TableLayout(10,10));
        JPanel txtPicturePane = new JPanel(new BorderLayout());
        BB2UIButton btnPicture = new BB2UIButton(IconStore.OPEN_ICON);
        JLabel lbPictrue = new JLabel(QualityUtil.getString("NcrUIPictureEditUI.Picture"));
        setLayout(new BorderLayout());
        pane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        this.add(pane,BorderLayout.CENTER);
        pane.add(new JLabel(QualityUtil.getString("NcrUIPictureEditUI.NcrNumber")));
        pane.add(txtNcrNumber);
        pane.add(new JLabel(QualityUtil.getString("NcrUIPictureEditUI.FileName")));
        pane.add(txtFileName);
        pane.add(new JLabel(QualityUtil.getString("NcrUIPictureEditUI.Extension")));
        pane.add(txtExtension);
        pane.add(new JLabel(QualityUtil.getString("NcrUIPictureEditUI.Length")));
        pane.add(txtLength);        
        pane.add(lbPictrue);
        pane.add(txtPicturePane);
        pane.add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("NcrUIPictureEditUI.Coments"))));
        pane.add(new JScrollPane(txtComments));
        txtPicturePane.add(txtPicture,BorderLayout.CENTER);
        txtPicturePane.add(btnPicture,BorderLayout.EAST);
                
        // The comments label is always marked as required, but the picture label only when adding,
        // which matches the checks in add.
        if (!isEdit) {
            ClientUtil.setRequisiteLabel(lbPictrue);
        }
        
        btnPicture.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               pickPicture(); 
            }            
        });
    }
    
    /**
     * If the chooser returns null, for example on cancel, the earlier file and the displayed
     * values are kept.
     */
    private void pickPicture() {
        File selected = FileChooserManager.getSelectedFile(this);
        if (selected != null) {
            imageFile = selected;
            txtPicture.setText(imageFile.getAbsolutePath());
            txtFileName.setText(ClientUtil.getFileName(imageFile));
            txtExtension.setText(ClientUtil.getFileExtension(imageFile));
            // Shows the size in bytes from File.length, then copies the extension field's
            // alignment so the two displays line up.
            txtLength.setText(Long.valueOf(imageFile.length()));
            txtLength.setHorizontalAlignment(txtExtension.getHorizontalAlignment());
        }
    }

	/**
	 * Returns false when the comments are missing, when a new picture has no file, or when the
	 * file can't be read. A ServerActionException is shown and add still returns true.
	 */
	public boolean add() throws Exception {
		// Text fields are trimmed before the required-comments check, so the VO gets the trimmed
		// comments.
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(QualityUtil.getString("NcrUIPictureEditUI.Coments"), txtComments, this)) {
			return false;
		}

		// Comments go into the VO before createAgent builds the agent from it.
		vo.setComments(txtComments.getText());
		MiscDocAgent agent = NcrActionManager.createAgent(vo);

		// This check runs after the agent is built. On a missing file it focuses the path field
		// and shows the input-required message before returning.
		if (!isEdit && imageFile == null) {
			this.txtPicture.requestFocus();
			CommonUI.showInputRequied(this,QualityUtil.getString("NcrUIPictureEditUI.Picture"));
			return false;
		}

		// Name, extension and length are read from the file again at save time, not taken from the
		// display fields.
		if (imageFile != null) {
			try {
				agent.setExtension(ClientUtil.getFileExtension(imageFile));
				agent.setDocLength(imageFile.length());
				agent.setDocName(ClientUtil.getFileName(imageFile));
				FileInputStream fin = new FileInputStream(imageFile);
				// The buffer is sized by available(), which for a local file stream is normally
				// the remaining file length, and filled by readFully(). The stream is always closed,
				// even when reading fails.
				try {
					byte stream[] = new byte[fin.available()];
					new DataInputStream(fin).readFully(stream);
					agent.setDocument(stream);
				} finally {
					fin.close();
				}
			} catch (IOException e) {
				ClientUtil.showException(e);
				return false;
			}
		}

		try {
			// The server's reply is installed straight into the owning pane's table, so the list
			// refreshes without a separate query.
			picturePane.table.installTableData(QualityServerActionManager.getInstance().uploadOrUpdateNCRPicture(agent));
		} catch (ServerActionException e) {
			ClientUtil.showException(this,e);
		}
		return true;
	}

    /**
     * No UI follows a successful add, so null is returned.
     */
    public ClientUI getFollowingUI() throws Exception {
        return null;
    }
}
