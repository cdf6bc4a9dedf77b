/*
 * Shows one work-instruction picture as a 50x50 thumbnail with an item-number.extension caption,
 * adds itself to a given container, and opens a dialog with open, save and delete actions when
 * clicked. The click copies the picture's identifying fields into a shared MiscDocAgent. Every
 * later server call (existence check, download, delete by agent) is keyed by that agent, so a
 * click must come before any dialog action. Open and save each download the file on a background
 * detail thread, then either hand the bytes to ClientUtil.createAndOpenFile or write them where
 * the user chooses. Delete removes the server copy and takes the thumbnail out of its container.
 */
package bb.gui.man.wi;

import bb.common.BB2File;
import bb.common.BB2Util;
import bb.common.MiscDocAgent;
import bb.common.WorkInstructionPictureVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.man.ManufacturingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.SaveAndDeleteDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class WiPictureLabel
    extends JPanel {

  /**
   * Shared state refilled on every click; the dialog's button handlers read it later, so its
   * fields always reflect the most recent click.
   */
  MiscDocAgent agent = new MiscDocAgent();

  /**
   * Cleared after a successful delete, once the thumbnail has been removed from its container.
   */
  WorkInstructionPictureVO pic = null;

  /**
   * The dialog opened by the latest click; the open and save threads dispose this field, which is
   * the same object as their parameter when reached through downLoadFile.
   */
  SaveAndDeleteDialog dialog = null;

  /**
   * Replaced by the constructor argument; also the parent for no-data, error and success messages.
   */
  JPanel pane = new JPanel();

  /**
   * Its text is passed to the dialog and used as the suggested name in the save chooser.
   */
  JLabel lbText = new JLabel();

  /**
   * Attaches itself to pane during construction, so creating the label is enough to show it.
   */
  public WiPictureLabel(WorkInstructionPictureVO pic, JPanel pane) {
    this.pane = pane;
    this.pic = pic;
    this.setLayout(new BorderLayout());
    this.setOpaque(false);
    JLabel lbIcon = new JLabel();
    lbIcon.setHorizontalTextPosition(SwingConstants.CENTER);
    lbIcon.setVerticalTextPosition(SwingConstants.CENTER);
    lbIcon.setHorizontalAlignment(SwingConstants.CENTER);
    lbIcon.setVerticalAlignment(SwingConstants.CENTER);
    // The thumbnail comes from the bytes already held in the value object, not from a server
    // download.
    lbIcon.setIcon(BB2Util.getImageIconFromByteArray(pic.getPicture()));
    lbIcon.setPreferredSize(new Dimension(50, 50));
    lbIcon.setBorder(BorderFactory.createLineBorder(Color.black));
    // For example, item number 3 with extension jpg gives the caption 3.jpg.
    lbText.setText(pic.getItemNumber() + "." + pic.getExtension());
    lbText.setHorizontalAlignment(SwingConstants.CENTER);
    lbText.setHorizontalTextPosition(SwingConstants.CENTER);
    this.add(lbIcon, BorderLayout.CENTER);
    this.add(lbText, BorderLayout.SOUTH);
    // Revalidating the container lays it out again so the new thumbnail appears.
    pane.add(this);
    pane.revalidate();
    this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.setToolTipText(ManufacturingUtil.getString(
        "UpdateWorkInstructionSequencePane.clickforlargepic"));
    this.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // Copied on each click, so the agent matches this picture when the dialog buttons fire;
        // the sequence number goes into the order-number slot and getIi into the control number.
        agent.setPartNumber(pic.getPartNumber());
        agent.setPartType(pic.getPartType());
        agent.setPartFrom(pic.getPartFrom());
        agent.setSetId(pic.getSetId());
        agent.setOrderItemNumber(pic.getItemNumber());
        agent.setExtension(pic.getExtension());
        agent.setOrderNumber(pic.getSequenceNumber());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setControlNumber(pic.getIi());
        downLoadFile();
      }
    });
  }

  /**
   * Builds a new dialog on each call and wires its three buttons before setVisible, so every
   * button already has a handler when the dialog appears. Open and save first ask the server
   * whether the file exists under WI_PICTURE and show a not-found message otherwise; delete makes
   * its own existence check.
   */
  public void downLoadFile() {
    dialog = new SaveAndDeleteDialog(this.lbText.getText(), agent.getExtension());
    BB2UIButton btnDelete = dialog.getDeleteButton();
    btnDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteFile(dialog);
      }
    });
    BB2UIButton btnOpen = dialog.getOpenButton();
    btnOpen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          if (CompanySettingServerActionManager.getInstance().
              isFileExistent(agent, "WI_PICTURE")) {
            openFile(dialog);
          }
          else {
            ClientUtil.showMessage(dialog,
                                   ManufacturingUtil.getString(
                "UpdateWorkInstructionSequencePane.cannotfindfileinftp"));
          }
        }
        catch (ServerActionException ex) {
          // A failed existence check is reported and the dialog stays open.
          ClientUtil.showException(ex);
        }
      }
    });
    BB2UIButton btnSave = dialog.getSaveButton();
    btnSave.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          if (CompanySettingServerActionManager.getInstance().
              isFileExistent(agent, "WI_PICTURE")) {
            saveFile(dialog);
          }
          else {
            ClientUtil.showMessage(dialog,
                                   ManufacturingUtil.getString(
                "UpdateWorkInstructionSequencePane.cannotfindfileinftp"));

          }
        }
        catch (ServerActionException ex) {
          ClientUtil.showException(ex);
        }

      }
    });
    dialog.setVisible(true);
  }

  /**
   * queryFromServer fetches the file in the background, and actionPerformed then receives that
   * result. It disposes the dialog, shows no-data for a null file or null or empty bytes, and
   * otherwise passes the file name, the agent's extension and the bytes to
   * ClientUtil.createAndOpenFile.
   */
  public void openFile(SaveAndDeleteDialog dialog) {
    AbstractDetailThread thread = new AbstractDetailThread(dialog) {
      public void actionPerformed(Object vo) throws Exception {
        BB2File document = (BB2File) vo;
        WiPictureLabel.this.dialog.dispose();
        // The checks run left to right, so getContext is read only on a non-null document.
        if (document == null || document.getContext() == null ||
            document.getContext().length == 0) {
          CommonUI.showNoData(pane);
        }
        else {
          ClientUtil.createAndOpenFile(parent, document.getFilename(),
                                       agent.getExtension(),
                                       document.getContext());
        }
      }

      // A download error is shown here and turned into null, which actionPerformed then treats as
      // no data.
      public Object queryFromServer() throws ServerActionException {
        BB2File res = null;
        try {
          res = ManServerActionManager.getInstance().
              downloadWorkInstructionPicture(agent);
          return res;
        }
        catch (ServerActionException ex) {
          ClientUtil.showException(pane, ex);
          return null;
        }

      }
    };
    thread.execute();
  }

  /**
   * Asks for confirmation. On OK it deletes by agent when the server reports the file exists, and
   * otherwise by the picture's getIi value when that is non-null. When neither delete runs (file
   * missing and getIi null), the thumbnail is still removed.
   */
  public void deleteFile(SaveAndDeleteDialog dialog) {
    int action = CommonUI.showWarningConfirm(
        this, ManufacturingUtil.getString("WiPictureUI.Areyousuretodelete"),
        JOptionPane.OK_CANCEL_OPTION);
    if (action == JOptionPane.OK_OPTION) {
      try {
        if (CompanySettingServerActionManager.getInstance().isFileExistent(
            agent, "WI_PICTURE")) {
          ManServerActionManager.getInstance().deleteWorkInstructionPicture(
              agent);
        }
        else {
          if (pic.getIi() != null) {
            ManServerActionManager.getInstance().deleteWorkInstructionPicture(
                pic.getIi());
          }
        }
        // The teardown runs only when no ServerActionException was thrown, so a failed delete
        // leaves the thumbnail in place.
        pic = null;
        dialog.dispose();
        // After removal, the layout and repaint calls make the container close the gap left by the
        // thumbnail.
        pane.remove(this);
        pane.revalidate();
        pane.invalidate();
        pane.repaint();
        pane.updateUI();
      }
      catch (ServerActionException e) {
        ClientUtil.showException(this, e);
      }
    }
  }

  /**
   * Same download flow as openFile, but the bytes are written to a file the user picks in a save
   * chooser.
   */
  public void saveFile(SaveAndDeleteDialog dialog) {
    AbstractDetailThread thread = new AbstractDetailThread(dialog) {
      public void actionPerformed(Object vo) throws Exception {
        BB2File document = (BB2File) vo;
        WiPictureLabel.this.dialog.dispose();
        if (document == null || document.getContext() == null ||
            document.getContext().length == 0) {
          CommonUI.showNoData(pane);
        }
        else {
          byte[] data = document.getContext();
          String type = agent.getExtension();
          // The suggested name is the caption, such as 3.jpg.
          JFileChooser chooser = new JFileChooser();
          chooser.setSelectedFile(new File(lbText.getText()));
          // The filter is chosen from the extension without regard to case; an extension not
          // listed here keeps the chooser's default filter.
          if (type.equalsIgnoreCase("pdf")) {
            chooser.setFileFilter(FileChooserManager.PDF_FILTER);
          }
          else if (type.equalsIgnoreCase("dwf")) {
            chooser.setFileFilter(FileChooserManager.DWF_FILTER);
          }
          else if (type.equalsIgnoreCase("dwg")) {
            chooser.setFileFilter(FileChooserManager.DWG_FILTER);
          }
          else if (type.equalsIgnoreCase("zip")) {
            chooser.setFileFilter(FileChooserManager.ZIP_FILTER);
          }
          else if (type.equalsIgnoreCase("xls")) {
            chooser.setFileFilter(FileChooserManager.XLS_FILTER);
          }
          else if (type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("jpg") ||
                   type.equalsIgnoreCase("gif") || type.equalsIgnoreCase("png")) {
            chooser.setFileFilter(FileChooserManager.IMAGE_FILTER);
          }
          int returnVal = chooser.showSaveDialog(pane);
          if (returnVal == JFileChooser.APPROVE_OPTION) {
            String fileName = chooser.getSelectedFile().getAbsolutePath();
            if (fileName != null) {
              // Adds the extension unless the path already ends with it, ignoring case: choosing
              // pic with type jpg saves pic.jpg, while pic.JPG is kept as it is.
              if (!fileName.toUpperCase().endsWith("." + type.toUpperCase())) {
                fileName += "." + type;
              }
              try {
                FileOutputStream output = new
                    FileOutputStream(fileName);
                // If write fails, the stream is still closed; the error is reported below.
                try {
                  output.write(data);
                }
                finally {
                  output.close();
                }
                ClientUtil.showMessage(pane,
                                       QualityUtil.getString(
                    "OpenAndSaveDialog.downloadsuccess"));
              }
              catch (Exception ex) {
                // A failure opening or writing the file is shown instead of the success message.
                ClientUtil.showException(pane, ex);
              }
            }
          }
        }
      }

      // As in openFile, an error becomes null and leads to the no-data message.
      public Object queryFromServer() throws ServerActionException {
        BB2File res = null;
        try {
          res = ManServerActionManager.getInstance().
              downloadWorkInstructionPicture(agent);
          return res;
        }
        catch (ServerActionException ex) {
          ClientUtil.showException(pane, ex);
          return null;
        }

      }
    };
    thread.execute();
  }
}
