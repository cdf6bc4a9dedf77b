/*
 * Shows one disassemble work order in a window, with the general pane in the centre and a button
 * pane at the bottom, and supplies add, update, lookup and print hooks through ClientUI and the
 * implemented interfaces. An order arrives through setVO or retrieveVO and is held in
 * disassembleWorkOrder. The cancel, approve, update and print paths all read that field, so they
 * need an order loaded first. Approving through the status pane and cancelling both call the work
 * order server and then click refresh to reload.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.Constant;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.NoticeableUI;
import bb.gui.base.UpdateableUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BB2UIToggleButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CopyButton;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Disassemble Work Order UI
 */
public class DisassembleWorkOrderUI extends bb.gui.base.ClientUI
                                    implements UpdateableUI,
                                               NoticeableUI,
                                               TemplatePrintableDetailUI
{
  private BorderLayout layout = new BorderLayout();
  private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
      "help,print,notice,refresh,edit,add,lookup|close");

  /**
   * The order now shown. setVO replaces it with any non-null order, and retrieveVO replaces it
   * with any non-null server result.
   */
  private DisassembleWorkOrderVO disassembleWorkOrder;

  private DisassembleWorkOrderUIGeneralPane generalPane;
  private BB2UIToggleButton btnOnHand = new BB2UIToggleButton();
  private CopyButton btnCopyToWO = new CopyButton();
  BB2UIButton btnCancel = new BB2UIButton();
  /**
   * When the btnOnHand toggle is selected, this table gets the items instead of the general pane's
   * item table. The toggle state also goes to the print generator.
   */
  private DisassembleWorkOrderItemsTable onHandTable = new DisassembleWorkOrderItemsTable(false,true);
  
  /**
   * Stays null until getConcretSettingPane runs, and getConcretGenerator passes whatever is here,
   * so the setting pane must be created before the generator for the generator to receive it.
   */
  DisassembleWorkOrderPrintSettingPane printSettingPane = null;

  public DisassembleWorkOrderUI()
  {
    // Built before init, because init adds this pane and hooks a listener onto its status pane.
    this.generalPane = new DisassembleWorkOrderUIGeneralPane(this);

    init();
    ClientUtil.setupWindow(this);
  }

  private void init()
  {
    this.setLayout(layout);
    setTitle( WorkOrderUtil.getString("WorkOrderUI.Title") );
    
    this.add(generalPane, BorderLayout.CENTER);
    this.add(windowButtonPane, BorderLayout.SOUTH);
    btnCancel.addActionListener(new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			cancelWO();
		}
	});
    // An action on the status pane approves the held order on the server, then clicks refresh so
    // the window reloads through the same path as a user click. A server failure is shown against
    // this window and nothing is reloaded.
    generalPane.panWOStatus.addActionListener(new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				WorkOrderServerActionManager.getInstance().approveDisassembleWorkOrder(disassembleWorkOrder);
				windowButtonPane.getRefreshButton().doClick();
			} catch (ServerActionException ex) {
				ClientUtil.showException(DisassembleWorkOrderUI.this,ex);
			}
		}
		
	});
   
  }

  /**
   * Does nothing when vo is null, so the previous order stays shown. The cancel listener is added
   * once in init(), so one click runs cancelWO once.
   */
  public void setVO(DisassembleWorkOrderVO vo)
  {
	if( vo != null ) {
		this.disassembleWorkOrder = vo;
	    // The lookup field gets the order number, so the lookup text matches the order on screen.
	    this.windowButtonPane.getLookUpPane().setLookupText(vo.getDisassembleWorkOrderNumber());
	    generalPane.setVO(vo);
	    setTitle( vo.getDisassembleWorkOrderNumber() + " "+ WorkOrderUtil.getString("WorkOrderUI.Properties") );

	    // Only one table is filled per call, chosen by the toggle; the other keeps whatever rows
	    // it had.
	    if (btnOnHand.isSelected())
		{
			onHandTable.installTableData(vo.getDisassembleWorkOrderItem());
		}else
		{
			generalPane.lowerPane.itemTable.installTableData(vo.getDisassembleWorkOrderItem());
		}
		generalPane.btnIncoterm.setEnabled(false);
		// A CLOSED order disables the update button; any other status enables it again.
		windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));
		// The cancel button is set up and placed in the left button pane only for OPEN or NOT
		// APPROVED orders, compared without regard to case. On any other status it is hidden.
		if(vo.getStatus().equalsIgnoreCase("OPEN") ||vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {//open状态下亦可显示
			btnCancel.setText(BB2Translator.getString("CancelButton.Cancel"));
			btnCancel.setIcon(IconStore.CANCEL_ICON);
			btnCancel.setMnemonic('C');
			windowButtonPane.getLeftButtonPane().add(btnCancel);
			btnCancel.setVisible(true);
		} else {
			btnCancel.setVisible(false);
		}
	}	
  }
  private void cancelWO() {
		// The server cancel runs only when the confirm returns Yes; any other answer does nothing.
		if (CommonUI.showWarningConfirm(this, 
				WorkOrderUtil.getString("DisassembleWorkOrderUI.suretocancelthisDWO"), 
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			try {
				WorkOrderServerActionManager.getInstance().cancelDisassembleWorkOrder(
						disassembleWorkOrder.getDisassembleWorkOrderNumber());
				windowButtonPane.getRefreshButton().doClick();
			} catch (ServerActionException e1) {
				ClientUtil.showException(e1);
			}
		}
			
	}

public ClientUI getAddUI()
  {
    return AddUI.createAddDialog(new DisassembleWorkOrderAddPane(),
    		WorkOrderUtil.getString("WorkOrderHomePage.2AddDWO"));
  }

  public ClientUI getUpdateUI()
  {
    return DisassembleWorkOrderActionManager.createUpdateUI(this,
        disassembleWorkOrder.getDisassembleWorkOrderNumber());
  }
  /**
   * The lookup text is used unchanged as the key, so retrieveVO receives it as the order number.
   */
  public Object getLookUpPK(String text)
  {
	    return text;
  }
  
  public Object retrieveVO(Object key) throws ServerActionException
  {
	  String pk = null;
	    // A null key reloads the order already held, which must exist. Any other key must be a
	    // String order number, or the cast fails.
	    if( key == null )
	    {
	    	pk = disassembleWorkOrder.getDisassembleWorkOrderNumber();
	    }    
	    else
	    {
	    	pk = (String)key;
	    }
		
		DisassembleWorkOrderVO tempvo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(pk);
	    // When the server returns null, the held order is kept and null is returned to the caller.
	    if( tempvo != null)
		{
			disassembleWorkOrder = tempvo;
			return disassembleWorkOrder;
		}
		return null;
	  
  }

	@Override
	public String getModuelType() {
		return "";
	}

	@Override
	public String getOrderDisplayName() {
		
		return WorkOrderUtil.getString("WorkOrderHomePage.DisassembleWorkOrder");
	}

	@Override
	public String getOrderID() {
		return this.disassembleWorkOrder.getDisassembleWorkOrderNumber();
	}

  
	@Override
	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.DWO;
	}


	@Override
	public TemplateGenerator getConcretGenerator() {
		return new DisassembleWorkOrderPrintGenerator(printSettingPane,this.btnOnHand.isSelected());
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new DisassembleWorkOrderPrintSettingPane(this);
		return printSettingPane;
	}
	@Override
	public Object[] getTemplatePrintData() {
		return new Object[]{disassembleWorkOrder};
	}

	public DisassembleWorkOrderVO getDisassembleWorkOrder() {
		return disassembleWorkOrder;
	}

	

}
