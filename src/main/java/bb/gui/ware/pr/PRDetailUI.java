/*
 * Shows one proforma receiver record and lets the user receive its items. setVO copies a loaded
 * PfReceiverVO into the general pane, the totals, the vendor address pane, and the item and
 * packing-box tables. The Receive button asks whether to also receive to SO and WO, then disables
 * the button pane and starts a worker thread. That thread sends each item to the server with the
 * packing-box items that match its purchase order item, and updates the progress bar through
 * invokeLater. The shared cancel flag links the Stop button, the worker loop and the tab-close
 * listener.
 */
package bb.gui.ware.pr;

import bb.common.Constant;
import bb.common.FinishProformaReceiverAgent;
import bb.common.PfReceiverItemVO;
import bb.common.PfReceiverVO;
import bb.common.PrPackingBoxItemVO;
import bb.common.PrPackingBoxVO;
import bb.common.PurchaseOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.MainTabCloseListener;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.UpdateButton;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverUIOrganizationPane;

import free.FreeProgressBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class PRDetailUI extends ClientUI implements DetailUI, TemplatePrintableDetailUI
{
  private PRDetailUIGeneralPane generalPane = new PRDetailUIGeneralPane();
  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");
  private TotalNumbersPane totalPane = new TotalNumbersPane(0);
  private JPanel mainPane = new JPanel(new BorderLayout(0, 1));
  private JPanel topPane = new JPanel(new BorderLayout());
  private CommentNotePane commentPane = new CommentNotePane();
  private ReceiverUIOrganizationPane addressPane = new ReceiverUIOrganizationPane();
  private PRDetailUIItemTablePane tablePane = new PRDetailUIItemTablePane();
  private BB2UIButton btnReceive = new BB2UIButton(WareHouseUtil.getString("PRDetailUI.2Receive"));
  /**
   * Stays null until setVO gets a non-null record; the Edit action, retrieveVO with a null key and
   * the receive worker all dereference it.
   */
  private PfReceiverVO vo = null;
  /**
   * Set only by getConcretSettingPane and handed to the generator, so the settings pane must be
   * created before getConcretGenerator is called, or the generator receives null.
   */
  ProformaReceiverPrintSetting printsettingpane = null;

  public PRDetailUI()
    {
      init();
      // While a receive run is active (cancel is false), closing the tab asks for confirmation.
      // Answering yes sets cancel so the worker stops before its next item, and the tab closes;
      // answering no keeps it open.
      this.addTabCloseListener(new MainTabCloseListener()
        {
          public boolean tabClosing()
            {
              if (!cancel)
                {
                  int option = JOptionPane.showConfirmDialog(PRDetailUI.this,
                                                             WareHouseUtil.getString("PRDetailUI.CanNotClose"),
                                                             BB2Translator.getString("CommonUI.Warning"),
                                                             JOptionPane.YES_NO_OPTION);
                  if (option == JOptionPane.YES_OPTION)
                    {
                      cancel = true;
                      return true;
                    }
                  else
                    return false;
                }
              return true;
            }

          public void tabClosed()
            {
            }

        });
      ClientUtil.setHighlightComponent(generalPane.txtID);
      ClientUtil.setupWindow(this);
    }

  private void init()
  {
    mainPane.add(totalPane, BorderLayout.SOUTH);
    mainPane.add(topPane, BorderLayout.NORTH);
    // The progress bar and Stop button share barPane, which stays hidden until receive() shows it
    // below the item table inside tableBarPane.
    barPane.add(bar, BorderLayout.CENTER);
    barPane.add(btnCancel, BorderLayout.EAST);
    // Stop is enabled only while a receive run is in progress.
    btnCancel.setEnabled(false);
    bar.setStringPainted(true);
    barPane.setVisible(false);
    tableBarPane.add(tablePane, BorderLayout.CENTER);
    tableBarPane.add(barPane, BorderLayout.SOUTH);
    mainPane.add(tableBarPane, BorderLayout.CENTER);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    topPane.add(generalPane, BorderLayout.NORTH);
    topPane.add(commentPane, BorderLayout.CENTER);
    topPane.add(addressPane, BorderLayout.SOUTH);
    addressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("PRDetailUI.Vendor")));
    add(buttonPane, BorderLayout.SOUTH);
    add(mainPane, BorderLayout.CENTER);
    buttonPane.getLeftButtonPane().add(btnReceive);
    // Edit opens the update screen for the current receiver number, so setVO must have run first.
    buttonPane.getUpdateButton().addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        ClientUI updateUI = PRActionManager.createUpdateUI(PRDetailUI.this,
                                                           vo.getPfReceiverNumber());
        if (updateUI != null)
        {
          updateUI.setVisible();
        }
      }
    });
    btnReceive.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        receive();
      }
    });
    btnCancel.setIcon(ClientUtil.getIcon("stop.png"));

    // Stop only sets the flag the worker checks before each item, so an item already sent to the
    // server still completes; the buttons are re-enabled at once.
    btnCancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cancel = true;
        btnCancel.setEnabled(false);
        setAllComponentEnable(buttonPane, true);
      }
    });
  }

  /**
   * A null record is ignored and the current contents stay. Receive is hidden when every item has
   * status RECEIVED, which includes an empty item set. For example, with statuses RECEIVED then
   * OPEN, the loop breaks at OPEN and the button stays visible.
   */
  public void setVO(PfReceiverVO vo)
    {
      if (vo==null)
        return;
      this.vo = vo;
      buttonPane.getLookUpPane().setLookupText(vo.getPfReceiverNumber());
      boolean received = true;
      Set<PfReceiverItemVO> set = vo.getItems();
      for (PfReceiverItemVO itemVO : set)
        if (!"RECEIVED".equals(itemVO.getStatus()))
          {
            received =false;
            break;
          }
      if (received)
        btnReceive.setVisible(false);
      this.setTitle(WareHouseUtil.getString("PRDetailUI.PerformaReceiver") + " " + vo.getPfReceiverNumber());
      generalPane.txtID.setText(vo.getPfReceiverNumber());
      generalPane.txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate()));
      generalPane.txtBillOfLading.setText(vo.getBillOfLading());
      generalPane.txtBuyer.setText(vo.getBuyer());
      generalPane.txtCarrier.setText(vo.getCarrier());
      generalPane.txtCarrierAccount.setText(vo.getCarrierAccount());
      generalPane.txtChangeOrder.setText(vo.getChangeOrder());
      generalPane.txtContact.setText(vo.getContact());
      generalPane.txtContainerNumber.setText(vo.getContainerNumber());
      generalPane.txtContainerSealNumber.setText(vo.getContainerSealNumber());
      generalPane.txtCurrency.setText(vo.getCurrency());
      generalPane.txtDateReceived.setText(ClientUtil.getDateLocalString(vo.getDateReceived()));
      generalPane.txtIncoterm.setText(vo.getIncoterm());
      generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
      generalPane.txtOrigin.setText(vo.getOrigin());
      generalPane.txtPackingBoxNumbers.setText(vo.getPackingBoxNumbers());
      generalPane.txtProjectName.setText(vo.getProjectName());
      generalPane.txtReceivedBy.setText(vo.getReceivedBy());
      generalPane.txtShipDate.setText(ClientUtil.getDateLocalString(vo.getShipDate()));
      generalPane.txtRelatedDoc.setText(vo.getRelatedDoc());
      generalPane.txtRequester.setText(vo.getRequester());
      generalPane.txtShippedVia.setText(vo.getShippedVia());
      generalPane.txtShippingMark.setText(vo.getShippingMark());
      generalPane.txtStatus.setText(vo.getStatus());
      generalPane.txtTerms.setText(vo.getTerms());
      generalPane.txtTracking.setText(vo.getTracking());
      generalPane.txtVendorEmail.setText(vo.getVendorEmail());
      generalPane.txtVendorID.setText(vo.getVendorId());
      generalPane.txtVendorSO.setText(vo.getVendorSO());
      generalPane.txtArrivalDate.setText(vo.getArrivalDate());

      totalPane.setFreight(ClientUtil.getNumberString(vo.getApFreight()));
      totalPane.setSubTotal(ClientUtil.getNumberString(vo.getApSub()));
      totalPane.setTax(ClientUtil.getNumberString(vo.getApTax()));
      totalPane.setGrantTotal(ClientUtil.getNumberString(vo.getApTotal()));

      // Vendor address fields are filled only when address info is present; otherwise they keep
      // their earlier text.
      if (vo.getVendorAddressInfo()!= null) {
      addressPane.getAddressField().setText(vo.getVendorAddressInfo().getAddress());
      addressPane.getAddress2Field().setText(vo.getVendorAddressInfo().getAddress2());
      addressPane.getCityField().setText(vo.getVendorAddressInfo().getCity());
      addressPane.getCountryField().setText(vo.getVendorAddressInfo().getCountry());
      addressPane.getIDField().setText(vo.getVendorAddressInfo().getId());
      addressPane.getNameField().setText(vo.getVendorAddressInfo().getName());
      addressPane.getStateField().setText(vo.getVendorAddressInfo().getState());
      addressPane.getZipField().setText(vo.getVendorAddressInfo().getZip());
      }
      // The tables show the same item and box sets that the receive worker reads.
      tablePane.itemTable.installTableData(vo.getItems());
      tablePane.boxTable.installTableData(vo.getPrPackingBoxes());
    }
    /**
     * Creates a new settings pane on each call and keeps it for the next getConcretGenerator call.
     */
    @Override
    public PrintSettingPane getConcretSettingPane()
    {
      printsettingpane= new ProformaReceiverPrintSetting(this);
      return printsettingpane;
    }

    @Override
    public TemplateGenerator getConcretGenerator()
    {

      return new ProformaReceiverPrintGenerator(printsettingpane);
    }


    /**
     * A null key reloads the current record by its own number; any other key must be a String
     * receiver number, which getLookUpPK passes through unchanged. A non-null result replaces vo;
     * a null result leaves vo as it was.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        String id = null;
        if (key == null)
            id = vo.getPfReceiverNumber();
        else
            id = (String) key;
        PfReceiverVO newVO = PurchasingServerActionManager.getInstance().getPfReceiver(id);
        if (newVO != null) {
            vo = newVO;
            return vo;
        }
        return null;
    }

    public Object getLookUpPK(String text) {
        return text;
    }


  /**
   * Maps a purchase order number to the receiver number recorded or returned for it. For example,
   * the first item of PO P1 is sent with null, the server returns R, and the next P1 item is sent
   * with R. Entries persist across runs on this screen.
   */
  private HashMap<String, String> makedItem = new HashMap<String, String>();

  /**
   * The Receive option returns 0. Cancel returns 1 and closing the dialog returns -1, and both of
   * those do nothing.
   */
  private synchronized void receive()
  {
    JCheckBox cbSO = new JCheckBox(WareHouseUtil.getString("PRDetailUI.ReceivetoSO"));
    JCheckBox cbWO = new JCheckBox(WareHouseUtil.getString("PRDetailUI.ReceivetoWO"));
    Object[] message = new Object[2];
    message[0] = cbSO;
    message[1] = cbWO;

    String[] options = new String[2];
    options[0] = WareHouseUtil.getString("PRDetailUI.Receive");
    options[1] = WareHouseUtil.getString("PRDetailUI.Cancel");

    int result = JOptionPane
        .showOptionDialog(this,
                          new Object[] {WareHouseUtil.getString("PRDetailUI.Suretoreceive"), message},
                          WareHouseUtil.getString("PRDetailUI.ReceiveOption"),
                          JOptionPane.DEFAULT_OPTION,
                          JOptionPane.QUESTION_MESSAGE, null, options,
                          options[1]);

    if (result == 0) {
      boolean receiveSO = cbSO.isSelected();
      boolean receiveWO = cbWO.isSelected();

      FinishProformaReceiverAgent agent = new FinishProformaReceiverAgent();
      agent.setReceiveAllSo(receiveSO);
      agent.setReceiveAllWo(receiveWO);
      // Buttons stay disabled during the run so a second receive or edit can't start; the
      // completion runnable re-enables them.
      this.setAllComponentEnable(buttonPane, false);
      
      ( (UpdateButton) buttonPane.getUpdateButton()).setTrueEnable(false);

      barPane.setVisible(true);
      btnCancel.setEnabled(true);
      tableBarPane.invalidate();
      // Setting cancel to false marks the run active for the loop and the tab-close prompt;
      // finishCount restarts so the bar counts from 1.
      this.cancel = false;
      finishCount = 0;
      try
      {
        // Server calls run off the event thread so the UI stays responsive and the bar can
        // repaint.
        Thread t = new Thread()
        {
          public void run()
          {
            receiveByItem();
            SwingUtilities.invokeLater(new Runnable(){
            public void run(){
            // The completion step runs whether the loop finished, was stopped or ended on an
            // exception.
            bar.setString(EngineeringUtil.getString("BatchUploadUI.Finished"));
            cancel = true;
            btnCancel.setEnabled(false);
            // This runs on the event thread. The buttons are re-enabled and a refresh reloads the
            // new item statuses.
            if (isShowing())
            {
              setAllComponentEnable(buttonPane, true);
              buttonPane.getRefreshButton().doClick();
            }
            }
          });
          }
        };
        t.start();
      } catch (Exception ex)
      {
        ClientUtil.showException(this, ex);
      }
    }
  }

    /**
     * Recurses into nested JPanels and toggles only the non-panel components, so the panels
     * themselves keep their enabled state.
     */
    private void setAllComponentEnable(JComponent pane,boolean enable)
    {
      Component[] comps = pane.getComponents();
      for (Component comp : comps)
        if (comp instanceof JPanel)
          {
            JPanel subPane = (JPanel) comp;
            setAllComponentEnable(subPane, enable);
          }
          else
        comp.setEnabled(enable);
    }

  /**
   * Number of items started in the current run, used as the progress bar value.
   */
  private int finishCount = 0;

  private FreeProgressBar bar = new FreeProgressBar()
  {
      protected void updateString()
      {
      }
  };

  private BB2UIButton btnCancel = new BB2UIButton(PurchasingUtil.getString("SingleMrpUITables.Stop"));

  /**
   * Sets the bar maximum to the item count, then processes items in set order until the set is
   * exhausted or cancel is set. The first exception ends the whole loop and is shown on the event
   * thread.
   */
  private void receiveByItem(){

    try{
      Set<PfReceiverItemVO> set = vo.getItems();
        final int total = set.size();
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            bar.setMaximum(total);
          }
        });
        
        for (final Iterator<PfReceiverItemVO> iter = set.iterator(); iter.hasNext()&& !cancel;) {
          finishCount++;
          // Held in a field so the progress runnable can read the current item's key.
          itemVO = iter.next();
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              bar.setString(WareHouseUtil.getString("PRDetailUI.Receiving") + " " +
                itemVO.getPk().getPfReceiverNumber() + "," +
                itemVO.getPk().getPurchaseOrderNumber() + "," +
                itemVO.getPk().getPurchaseOrderItemNumber());
              bar.setValue(finishCount);
            }
          });

          // Only an item that is RECEIVED and has a non-empty receiver is skipped, with its
          // receiver remembered for its PO; a RECEIVED item without a receiver is sent to the
          // server again.
          if ("RECEIVED".equals(itemVO.getStatus()))
            if (itemVO.getReceiver() != null && !"".equals(itemVO.getReceiver() )) {
              makedItem.put(itemVO.getPk().getPurchaseOrderNumber(), itemVO.getReceiver());
              continue;
            }

          LinkedHashSet<PrPackingBoxItemVO> boxItemVOs = new LinkedHashSet<PrPackingBoxItemVO>();
        // Matching uses only the purchase order number and item number, so box items match
        // whatever receiver number their own key carries.
        PurchaseOrderItemPK updatedoItemPK = new PurchaseOrderItemPK(itemVO.getPk().getPurchaseOrderNumber(), itemVO.getPk().getPurchaseOrderItemNumber());
        //find PrPackingBoxItems for this item
        Set<PrPackingBoxVO> boxSet = vo.getPrPackingBoxes();
        if (boxSet!=null && !boxSet.isEmpty())
          {
          for (PrPackingBoxVO box : vo.getPrPackingBoxes())
            {
              if(box.getPackingBoxItems() != null && !box.getPackingBoxItems().isEmpty())
                {
              for (PrPackingBoxItemVO boxItem : (Set<PrPackingBoxItemVO>) box.getPackingBoxItems()){

                String poNumber = boxItem.getPk().getPurchaseOrderNumber();
                String poItemNumber = boxItem.getPk().getPurchaseOrderItemNumber();
                PurchaseOrderItemPK poItemPK = new PurchaseOrderItemPK(poNumber, poItemNumber);
                if (updatedoItemPK.equals(poItemPK))
                  boxItemVOs.add(boxItem);
                  }
                }
            }
          }

        // The last argument is null for the first unreceived item of a PO that has no receiver
        // yet.
        String receiverNumber = PurchasingServerActionManager.getInstance().finishProformaReceiver(
            vo.getPfReceiverNumber(),
            itemVO,
            boxItemVOs,
            makedItem.get(itemVO.getPk().getPurchaseOrderNumber())
        );

        makedItem.put(itemVO.getPk().getPurchaseOrderNumber(), receiverNumber);

    }
    } catch (final Exception ex)
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          ClientUtil.showException(PRDetailUI.this, ex);
        }
      });
    }

  }

  private PfReceiverItemVO itemVO;
  /**
   * True means no run is active; starting true lets the tab close without asking.
   */
  private boolean cancel = true;
  private JPanel barPane = new JPanel(new BorderLayout());
  private JPanel tableBarPane = new JPanel(new BorderLayout());

  public PfReceiverVO getVO() {
    return vo;
  }

    /**
     * The print template receives the current record as its only data element.
     */
    public Object[] getTemplatePrintData()
    {
      return new Object[]{vo};
    }
    @Override
    public String getTemplatePrintType()
    {
      return Constant.PrintTemplateType.PR;
    }

}
