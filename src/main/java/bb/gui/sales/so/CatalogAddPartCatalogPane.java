/*
 * A modal dialog that adds a part to a catalog or edits an existing catalog entry. When given an
 * entry, it fills the fields and locks part number and type, so only name and comment can change.
 * The OK button runs AddAction, which checks that the part exists and is saleable, then copies the
 * form fields and the part's basic information into the entry. The dialog closes only when that
 * succeeds, and the caller reads the result through getVO.
 */
package bb.gui.sales.so;

import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.SGPartCatalogResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CatalogAddPartCatalogPane extends JDialog{
  private JLabel lbPartNumber = new JLabel(SalesUtil.getString("CatalogAddPartCatalogPane.PartNumber"));
  private PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
  private JLabel lbPartType = new JLabel(SalesUtil.getString("CatalogAddPartCatalogPane.PartType"));
  private PartTypeComboBox txtPartType = new PartTypeComboBox();
  private JLabel lbName = new JLabel(SalesUtil.getString("CatalogAddPartCatalogPane.Name"));
  private JTextField txtName = new JTextField();
  private JLabel lbComment = new JLabel(SalesUtil.getString("CatalogAddPartCatalogPane.Comment"));
  private JTextArea txtComment = new JTextArea();
  /**
   * The entry being edited, or null for a new one. It is created or updated only after every check
   * in AddAction passes, so a dialog closed without success leaves it unchanged.
   */
  SGPartCatalogResult vo = null;
  TableLayout layout = new TableLayout(5,5);
  JPanel mainPane = new JPanel(layout);
  /**
   * The OK listener added in init disposes the dialog only after AddAction returns true.
   */
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
      "help|okWithoutClose,addCancel");

  public CatalogAddPartCatalogPane(UWCatalogUI parent,
                               SGPartCatalogResult vo) {
    super(ClientUtil.getWindowForComponent(parent));
    this.setModal(true);
    this.vo = vo;
    init();
    initData();
    ClientUtil.setupWindow(this);
  }

  private void init(){
    this.setLayout(new BorderLayout(5,5));
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    this.add(mainPane);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
    mainPane.add(lbPartNumber);
    mainPane.add(txtPartNumber);
    mainPane.add(lbPartType);
    mainPane.add(txtPartType);
    mainPane.add(lbName);
    mainPane.add(txtName);
    mainPane.add(lbComment);
    txtComment.setRows(3);
    mainPane.add(new JScrollPane(txtComment));
    txtComment.setBorder(txtPartNumber.getBorder());
    txtComment.setWrapStyleWord(true);
    txtComment.setLineWrap(true);
    ClientUtil.setRequisiteLabel(lbPartNumber);
    this.setSize(new Dimension(250,240));
    this.add(buttonPane,BorderLayout.SOUTH);
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (AddAction()){
          CatalogAddPartCatalogPane.this.dispose();
        }
      }
    });
  }

  private void initData(){
    if (vo != null){
      txtPartNumber.setText(vo.getPartNumber());
      txtPartType.setSelectedItem(vo.getPartType());
      txtName.setText(vo.getName());
      txtComment.setText(vo.getComments());
      // Part number and type identify the entry, so they are locked when editing.
      txtPartNumber.setEditable(false);
      txtPartType.setEnabled(false);
    }
  }

  private boolean AddAction(){
    String pn=txtPartNumber.getText();
    String pa=txtPartType.getSelectedItem().toString();
    // An empty part number fails with no message. The text is not trimmed, so a value of only
    // spaces passes this check and fails the existence check instead.
    if(pn.equals("")){
      return false;
    }
    // Existence is checked before the server is asked for details, and a failure shows a message
    // naming the part number and type pair.
    if(!PartActionManager.isPartExistent(new PartPK(pn,pa))){
      CommonUI.showMessage(this,"Part not exist:["+pn+","+pa+"]");
      return false;
    }

    // only parts marked as saleable may be added to the catalog
    PartBasicInfo info=null;
    try {
      info = EngServerActionManager.getInstance().getPartBasicInfo(new PartPK(pn,pa));
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
      return false;
    }

    // A null or empty saleable value counts as not saleable.
    if(info.getSaleable()==null || "".equals(info.getSaleable())){
      CommonUI.showMessage(this,
                           SalesUtil.getString(
                               "CatalogAddPartCatalogPane.Pleaseselectsaleablepart"));
      return false;
    }

    // A new entry is created only here, after all checks have passed.
    if(vo == null){
      vo = new SGPartCatalogResult();
    }
    vo.setPartNumber(txtPartNumber.getText());
    vo.setPartType(txtPartType.getSelectedItem().toString());
    vo.setName(txtName.getText());
    vo.setComments(txtComment.getText());
    // Bill, commodity code, revision, drawing, picture flag, unit, weight and description come
    // from the part's basic info rather than the form.
    vo.setBill(info.getBill());
    vo.setCommodityCode(info.getCommodityCode());
    vo.setRevision(info.getRevision());
    vo.setDrawing(info.getDrawing());
    vo.setHavePicture(info.getHavePicture());
    vo.setUnit(info.getPartUnit());
    vo.setWeight(info.getWeight());
    vo.setDescription(info.getDescription());
    
    return true;
  }

  /**
   * Returns the entry passed to the constructor, or the one created by a successful OK; it is null
   * if a new-entry dialog was closed without success.
   */
  public SGPartCatalogResult getVO(){
    return vo;
  }


}
