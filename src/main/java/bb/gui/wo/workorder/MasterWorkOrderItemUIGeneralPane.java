/*
 * Read-only header panel that shows a work order item's numbers, dates, quantity, unit, statuses,
 * part and description. Its labels and values sit in four label/value column pairs over three
 * rows, and setVO fills the values from an item.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.wo.WorkOrderUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MasterWorkOrderItemUIGeneralPane extends JPanel{
	
	
	/**
	 * Each field is a display-only text field, filled only by setVO.
	 */
	private DisplayTextField txtWoNumber=new DisplayTextField();
	
	private DisplayTextField txtWoiNumber=new DisplayTextField();
	
	private DisplayTextField txtStartDate=new DisplayTextField();
	
	private DisplayTextField txtDateReq=new DisplayTextField();
	
	private DisplayTextField txtQty=new DisplayTextField();
	
	private DisplayTextField txtUnit=new DisplayTextField();
	
	private DisplayTextField txtStatus=new DisplayTextField();
	
	private DisplayTextField txtMfgStatus=new DisplayTextField();
	
	private PartPKPane txtPartPK=new PartPKPane();
	
	private DisplayTextField txtPartDescription=new DisplayTextField();
	
	public MasterWorkOrderItemUIGeneralPane(){
		init();
	}
	
	private void init(){
		 
		// -2.0: preferred size, -1.0: fill
		double rows[]={-2.0,-2.0,-2.0};
		// Columns alternate between a label at preferred width and a value that shares the
		// leftover width, giving four label/value pairs.
		double columns[]={-2.0,-1.0,-2.0,-1.0
				,-2.0,-1.0
				,-2.0,-1.0
				};
		setBorder(ClientUtil.createTitleBorder(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.GeneralInformation")));
		
		// The last two arguments set the gaps between cells: five pixels in one direction and none
		// in the other.
		TableLayoutEx layout=new TableLayoutEx(columns,rows,5,0);
		setLayout(layout);
		
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.WorkOrder")),"0,0");
		add(txtWoNumber,"1,0");
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.WorkOrderItem")),"0,1");
		add(txtWoiNumber,"1,1");
		
		
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.StartDate")),"2,0");
		add(txtStartDate,"3,0");
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.DateRequired")),"2,1");
		add(txtDateReq,"3,1");
		
		
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.Qty")),"4,0");
		add(txtQty,"5,0");
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.Unit")),"4,1");
		add(txtUnit,"5,1");
		
		
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.Status")),"6,0");
		add(txtStatus,"7,0");
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.MfgStatus")),"6,1");
		add(txtMfgStatus,"7,1");
		
		
		// Row 2 holds the part key in the first pair, then the description label.
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.Part")),"0,2");
		add(txtPartPK,"1,2");
		add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUIGeneralPane.PartDescription")),"2,2");
		// The description spans columns 3 through 7, so it fills the rest of the row to the right
		// edge.
		add(txtPartDescription,"3,2,7,2");
		
	}
	
	public void setVO(WorkOrderItemVO vo){
		// A null item leaves every field as it was.
		if(vo!=null){
		this.txtDateReq.setText(ClientUtil.getDateLocalString(vo.getDateRequired()));
		this.txtMfgStatus.setText(vo.getMfgStatus());
		this.txtPartDescription.setText(vo.getDescription());
		this.txtPartPK.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
		// A missing quantity is shown as "0.000" instead of leaving the field blank.
		this.txtQty.setText(vo.getQuantity()==null?"0.000":vo.getQuantity().toString());
		this.txtStartDate.setText(ClientUtil.getDateLocalString(vo.getStartDate()));
		this.txtStatus.setText(vo.getStatus());
		this.txtUnit.setText(vo.getUnit());
		this.txtWoiNumber.setText(vo.getPk().getWorkOrderItemNumber());
		this.txtWoNumber.setText(vo.getPk().getWorkOrderNumber());
		}
	}
	
}
