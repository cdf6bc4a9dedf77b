/*
 * Shows the item rows of one serial number in an editable table and writes them back into that
 * serial when the wizard step is left. The constructor lays out the pane and then loads the items
 * from the server. Typing a serial and pressing the add button runs addItem, which checks the
 * input and asks before creating a "SERIAL NUMBER" certificate on the server for an unknown
 * serial. It then fetches that certificate and appends a row built from it. The delete button
 * removes selected rows from the table only. beforeLeave turns every remaining row into a
 * SerialNumberItemVO and replaces the serial's item set with them.
 */
package bb.gui.quality.serial;

import bb.common.BB2Part;
import bb.common.PartCertificateVO;
import bb.common.SerialNumberItemResult;
import bb.common.SerialNumberItemVO;
import bb.common.SerialNumberResult;
import bb.common.SerialNumberVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.SerialAndCertificatePickPane;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
 * It displays the items list of a serial number.
 */
public class UWSerialNumberItemsPane
    extends JPanel
    implements UpdateStep {

  BorderLayout layout = new BorderLayout();

  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  /**
   * Columns come from the XML resource; addItem relies on it defining an itemNumber column for
   * numbering new rows.
   */
  HyperElementTable table = new HyperElementTable(
      "/bb/gui/conf/resource/SerialNumberItemResult.xml");

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout(FlowLayout.CENTER, 0, 0);
  BorderLayout borderLayout2 = new BorderLayout();
  JButton btnDelete = new JButton(IconStore.DELETE_ICON);
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JLabel jLabel2 = new JLabel();
  JPanel jPanel6 = new JPanel();
  /**
   * Holds the serial to add; addItem reads it and clears it only after a row is added, so a failed
   * add keeps the text for another try.
   */
  SerialAndCertificatePickPane txtSerialNumber = new
      SerialAndCertificatePickPane();
  BorderLayout borderLayout5 = new BorderLayout();
  JButton btnAdd = new BrowserButton(IconStore.ADD_ICON);
  /**
   * Assigned only after the server's items are installed, so a non-null value means the table
   * shows this serial's items.
   */
  SerialNumberVO vo = null;

  /**
   * A null vo, or items that fail to load, leave the table empty and this.vo null, so addItem
   * would then fail on vo.getPk() and beforeLeave leaves the serial's items as they are.
   */
  public UWSerialNumberItemsPane(SerialNumberVO vo) {
    init();
    setUIData(vo);
  }

  /**
   * Fetches the SerialNumberResult for the serial's pk and fills the table with its items. A
   * ServerActionException is shown to the user and stops before vo is assigned.
   */
  private void setUIData(SerialNumberVO vo) {
    if (vo == null) {
      return;
    }
    try {
      SerialNumberResult result =
          QualityServerActionManager.getInstance().getSerialNumberResult(vo.getPk());
      table.installTableData(result.getItems());
      this.vo = vo;
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
  }

  /**
   * Puts the table in a scroll pane at the centre, with a bottom bar below it. The bar has the
   * delete button on the left and, to its right, the label, the serial pick field and the add
   * button.
   */
  private void init() {
    this.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,
        Color.white, Color.white, new Color(115, 114, 105),
        new Color(165, 163, 151)));
    this.setLayout(layout);
    layout.setVgap(3);
    jPanel1.setLayout(borderLayout1);
    borderLayout1.setHgap(10);

    jPanel2.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);

    jPanel3.setLayout(borderLayout2);

    btnDelete.setText(QualityUtil.getString("UWSerialNumberItemsPane.Delete"));
    borderLayout2.setHgap(10);
    jPanel4.setLayout(borderLayout4);
    borderLayout4.setHgap(10);

    jLabel2.setText(QualityUtil.getString("UWSerialNumberItemsPane.Serial"));
    jPanel3.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
    jPanel6.setLayout(borderLayout5);
    btnAdd.setActionCommand("jButton1");
    btnAdd.setText("");
    txtSerialNumber.setText("");

    this.add(jScrollPane1, BorderLayout.CENTER);

    jScrollPane1.getViewport().add(table, null);

    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jPanel2, BorderLayout.WEST);
    jPanel2.add(btnDelete, null);
    jPanel1.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jLabel2, BorderLayout.WEST);
    jPanel4.add(jPanel6, BorderLayout.CENTER);
    jPanel6.add(txtSerialNumber, BorderLayout.CENTER);
    jPanel6.add(btnAdd, BorderLayout.EAST);

    btnDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Removal affects only the table; the server copy changes only through the set beforeLeave
        // stores into vo.
        table.deleteSelectedRow();
      }
    });

    btnAdd.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addItem();
      }
    });

    table.setEditable(true);
  }

  /**
   * Rejects empty input, input over 30 characters, and the serial's own number before any server
   * call. It then makes sure a certificate exists and appends one row. Any server failure is shown
   * and leaves the table unchanged.
   */
  private void addItem() {
    // Runs before the field is read, so the checks below see the text after ClientUtil has
    // processed the window's fields.
    ClientUtil.trimWindowTextFields(this);
    String serialNumber = txtSerialNumber.getText();
    if (serialNumber == null || serialNumber.equalsIgnoreCase("")) {
      CommonUI.showMessage(this,
                           QualityUtil.getString(
          "UWSerialNumberItemsPane.MissingSerialNumberinputitplease"));
      txtSerialNumber.requestFocus();
      return;
    }

    // A 31-character serial is refused here; exactly 30 passes.
    if (serialNumber.length()>30){
      CommonUI.showMessage(this, QualityUtil.getString("Serialdetail.SerialnumberTooLong"));
      txtSerialNumber.requestFocus();
      return;
    }


    // The comparison ignores case, so typing "ab12" for serial "AB12" is also refused.
    if (serialNumber.equalsIgnoreCase(this.vo.getPk().getSerialNumber())) {
      CommonUI.showMessage(this,
                           QualityUtil.getString(
          "UWSerialNumberItemsPane.Cannotaddselfasitem"));
      return;

    }
    try {
      // An unknown number triggers the confirm-and-create path below; a known one skips straight
      // to building the row.
      boolean result = QualityServerActionManager.getInstance().
          isCertificateNumberExist(serialNumber);
      if (!result) {
        // Only Yes goes on; No or closing the dialog aborts without
        // creating anything.
        int k = CommonUI.showWarningConfirm(this,
            QualityUtil.getString("UWSerialNumberItemsPane.CreateSerial",new String[]{serialNumber,serialNumber}),
            JOptionPane.YES_NO_OPTION);
        if (k != JOptionPane.YES_OPTION) {
          return;
        }
        // The new certificate has an empty part number and the client's current company, so its
        // row later gets a part with an empty number.
        PartCertificateVO newVo = new PartCertificateVO();
        newVo.setCertificateDescription("SERIAL NUMBER");
        newVo.setCertificateNumber(serialNumber);
        newVo.setPartNumber("");
        newVo.setCompanyName(ClientContext.getCompany());
        QualityServerActionManager.getInstance().addSerialNumber(newVo);
      }

    }
    catch (ServerActionException e) {
      // Returning here means a failed existence check or creation never reaches the row-building
      // step.
      ClientUtil.showException(e);
      return;
    }

    try {
      // Works for both cases above, because by now the certificate either existed or was just
      // created.
      PartCertificateVO cerVo =
          QualityServerActionManager.getInstance().
          getPartCertificateByCertificateNumber(serialNumber);
      SerialNumberItemResult itemResult = new SerialNumberItemResult();
      itemResult.setCompanyName(cerVo.getCompanyName());
      itemResult.setControl(cerVo.getIi());
      itemResult.setDescription(cerVo.getCertificateDescription());
      // The item number is the next value the table computes for its itemNumber column.
      itemResult.setItemNumber(table.getNextItemNumber("itemNumber", 3));
      BB2Part part = new BB2Part(cerVo.getPartNumber(), cerVo.getPartType(),
          cerVo.getPartFrom());
      itemResult.setPart(part);
      // The part description is looked up in the client's language, not stored on the certificate.
      itemResult.setPartDescription(PartActionManager.getPartDescription(part,
          ClientContext.getLanguageCode()));

      itemResult.setSerialNumber(serialNumber);
      table.addElement(itemResult);
      txtSerialNumber.setText("");
    }
    catch (Exception e) {
      ClientUtil.showException(e);
      return;
    }

  }

  /**
   * These UpdateStep callbacks do nothing or return constants: the step can always finish or be
   * cancelled, and has an empty title and description.
   */
  public void afterActive() {
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return "";
  }

  public String getTitle() {
    return "";
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  /**
   * Builds a fresh HashSet from all table rows, each converted with the serial's pk. It replaces
   * the serial's items wholesale, so deleted rows are dropped. Rows that convert to equal VOs
   * collapse into one. It always returns true, so leaving is never blocked.
   */
  public boolean beforeLeave() {
    ClientUtil.trimWindowTextFields(this);
    if (vo == null) {
      return true;
    }
    HashSet<SerialNumberItemVO> set = new HashSet<SerialNumberItemVO> ();
    for (Object itemVo:table.getAllObject()){
      set.add(SerialNumberActionManager.getSerialNumberItemVOFromSerialNumberItemResult(
          (SerialNumberItemResult)itemVo, vo.getPk()));
    }
    vo.setSerialNumberItems(set);
    return true;
  }

}
