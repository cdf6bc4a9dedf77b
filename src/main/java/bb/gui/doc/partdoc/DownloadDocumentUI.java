/*
 * Shows the properties of one part document in a read-only window and lets the user download it.
 * The constructor builds a single General tab of label and value pairs, plus a download button
 * placed in a help and close button pane. setVO then stores the document and fills the title and
 * fields. The download button reads the stored vo when it is clicked, so it acts on whatever was
 * last passed to setVO.
 */
package bb.gui.doc.partdoc;

import bb.common.AllPartDocumentsVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class DownloadDocumentUI extends ClientUI {
  private JTextField txtType;
  final JLabel label = new JLabel();
  final JTextField txtPartNum = new DisplayTextField();
  final LanguageTextField txtLanguage = new LanguageTextField();
  private JLabel lbLength = new JLabel(DocumentUtil.getString("DownloadDocumentUI.Length"));
  private JTextField txtLength = new DisplayTextField();
  private JLabel lbExtension = new JLabel(DocumentUtil.getString("DownloadDocumentUI.Extension"));
  private JTextField txtExtension = new DisplayTextField();
  private JLabel lbDescription = new JLabel(DocumentUtil.getString("DownloadDocumentUI.Description"));
  private JTextField txtDescription = new DisplayTextField();
  /**
   * Set only by setVO and null until then; the download button hands it on as it stands at click
   * time.
   */
  AllPartDocumentsVO vo = null;
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|close");

  public DownloadDocumentUI() {
    JTabbedPane tabbedPane = new JTabbedPane();
    tabbedPane.setBorder(new EmptyBorder(10, 10, 0, 10));
    add(tabbedPane);
    // The language value is shown but cannot be edited, matching the display fields used for the
    // other values.
    txtLanguage.setEditable(false);
    JPanel center = new JPanel();
    tabbedPane.addTab(DocumentUtil.getString("DownloadDocumentUI.General"), null, center, null);
    center.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // Six label and value pairs follow in display order: part, language, type, length, extension
    // and description.
    center.setLayout(new TableLayout());
    label.setText(DocumentUtil.getString("DownloadDocumentUI.Part"));
    center.add(label);
    center.add(txtPartNum);

    JLabel languageLabel = new JLabel();
    center.add(languageLabel);
    languageLabel.setText(DocumentUtil.getString("DownloadDocumentUI.Language"));
    center.add(txtLanguage);

    JLabel typeLabel = new JLabel();
    typeLabel.setText(DocumentUtil.getString("DownloadDocumentUI.Type"));
    center.add(typeLabel);
    txtType = new DisplayTextField();
    center.add(txtType);

    center.add(lbLength);
    center.add(txtLength);
    center.add(lbExtension);
    center.add(txtExtension);
    center.add(lbDescription);
    center.add(txtDescription);
    BB2UIButton btnDown = new BB2UIButton();
    btnDown.setText(DocumentUtil.getString("DownloadDocumentUI.DownDocument"));
    btnDown.setIcon(IconStore.DOWNLOAD_ICON);
    windowButtonPane.getLeftButtonPane().add(btnDown);
    add(windowButtonPane, BorderLayout.SOUTH);
    btnDown.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Passes this window as the parent along with the current vo, which may still be null if
        // setVO was never called.
        DocumentUtil.downloadDocument(DownloadDocumentUI.this, vo);
      }
    });
    ClientUtil.setupWindow(this);
  }

  /**
   * Stores vo even when it is null, but a null vo leaves the title and fields showing their
   * previous text. Otherwise the title becomes the part number followed by the localized
   * properties suffix. The byte length is formatted through ClientUtil.getNumberString.
   */
  public void setVO(AllPartDocumentsVO vo) {
    this.vo = vo;
    if (vo != null) {
      setTitle(this.vo.getPk().getPartNumber() + " "
               + DocumentUtil.getString("DownloadDocumentUI.Properties"));
      txtPartNum.setText(this.vo.getPk().getPartNumber());
      txtType.setText(vo.getPk().getDocumentType());
      txtLanguage.setText(this.vo.getPk().getLanguage());
      txtExtension.setText(vo.getExtension());
      txtLength.setText(ClientUtil.getNumberString(vo.getDocumentLengthByte()));
      txtDescription.setText(vo.getDescription());
    }
  }

}
