/*
 * Provides an update-wizard step for a part use type. It shows the use type and description
 * read-only and lets the user change the part. When the step is left, the part is checked against
 * existing parts, and if it exists its three fields are written into the VO. That VO is the same
 * object passed to the constructor.
 */
package bb.gui.wo.workorder;

import bb.common.PartUseTypeVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWPartUseTypeGeneralPane extends JPanel implements UpdateStep {
   
    private PartUseTypeVO vo = null;
    
    JLabel lbPart = new JLabel(EngineeringUtil.getString("AddPartUI.PartNumber"));
    PartEditBrowersPane txtPart = new PartEditBrowersPane();
    
    JLabel lbUseType = new JLabel(WorkOrderUtil.getString("PartUseTypeAddPane.PartUseType"));
    JTextField txtUseType = new DisplayTextField();
    
    JLabel lbDesc = new JLabel(WorkOrderUtil.getString("PartUseTypeUI.Description"));
    JTextArea txtDescription = new JTextArea(3,1);
    
    JPanel general = new JPanel(new TableLayout(5, 5, true));
    
    /**
     * Builds no components and leaves the VO null; only the VO constructor lays out the pane.
     */
    public UWPartUseTypeGeneralPane() {
        
    }
    
    /**
     * Must store the VO before setVo runs, because beforeLeave later writes the chosen part into
     * that same object.
     */
    public UWPartUseTypeGeneralPane(PartUseTypeVO vo) {
        this.vo = vo;
        init();
        setVo(vo);
    }
 
    private void init()
    {   
        txtPart.bindParentComponent(txtDescription);
        general.add(lbUseType, null);        
        general.add(txtUseType, null);
 
        general.add(lbPart, null);
        general.add(txtPart, null);  
        
        general.add(lbDesc, null);
        general.add(new JScrollPane(txtDescription), null);        
        
        txtDescription.setLineWrap(true);
        txtDescription.setEditable(false);
               
        this.setLayout(new BorderLayout());        
        this.add(general, BorderLayout.NORTH);
    }
    
    /**
     * Copies use type, part, and description into the fields. With a null VO the fields stay
     * empty.
     */
    private void setVo(PartUseTypeVO vo)
    {
        if(vo!=null)
        {            
            txtUseType.setText(vo.getUseType());       
            txtPart.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());        
            txtDescription.setText(vo.getDescription());
        }
    }
    
    
    public void afterActive() {
    }

    /**
     * Finishing needs no extra check, because the part is validated in beforeLeave.
     */
    public boolean beforeFinish() {
        return true;
    }

    /**
     * Trims the text fields, then blocks leaving the step (returns false) if no existing part
     * matches the entered number, type and source. Only after that check passes are the part
     * fields copied into the VO. With a null VO the step always allows leaving and writes nothing.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if(vo != null)
        {            
            if(!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(),
                    txtPart.getPartType(), txtPart.getPartFrom(), true))
            {
                return false;
            }
            vo.setPartNumber(txtPart.getPartNumber());
            vo.setPartType(txtPart.getPartType());
            vo.setPartFrom(txtPart.getPartFrom());                
        }
        return true;
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }
}
