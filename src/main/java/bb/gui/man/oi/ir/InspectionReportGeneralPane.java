/*
 * Shows one inspection report's general fields in a grid of eight columns (label and value pairs)
 * and four rows, in a read-only or an editable form chosen once in the constructor. In the
 * editable form, the operating environment, the mutual-check flag, the inspection standards and
 * the inspection methods use a combo box, a checkbox and two tables; the read-only form shows them
 * as text. setVO must run before getVO, because getVO writes the edited values back into the same
 * VO object that setVO stored and returns only whether validation passed.
 */
package bb.gui.man.oi.ir;

import bb.common.InspectionReportInspectMethodItemVO;
import bb.common.InspectionReportInspectStandardItemVO;
import bb.common.InspectionReportVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.OperatingInstructionBrowserPane;
import bb.gui.man.oi.method.InspectMethodTable;
import bb.gui.man.oi.std.InspectStandardTable;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InspectionReportGeneralPane extends JPanel {
    private DisplayTextField txtInspectionReportNumber = new DisplayTextField();
    private DisplayTextField txtPrintedBoardNumber = new DisplayTextField();
    private DisplayTextField txtDrawingNumber = new DisplayTextField();
    private DisplayTextField txtOperatingEnvironment = new DisplayTextField();
    private DisplayTextField txtPickListOrderNumber = new DisplayTextField();
    private DisplayTextField txtQuantity = new DisplayTextField();
    private DisplayTextField txtSealWorker = new DisplayTextField();
    private DisplayTextField txtMeasureWorker = new DisplayTextField();
    private DisplayTextField txtCleanWorker = new DisplayTextField();
    /**
     * Read-only counterpart of txtEditCheckEachOther; only one of the two is placed, depending on
     * the mode.
     */
    private BooleanTextField txtCheckEachOther = new BooleanTextField();
    private DisplayTextField txtInspectStandard = new DisplayTextField();
    private DisplayTextField txtInspectMethod = new DisplayTextField();
    /**
     * The operating instruction number uses this browser pane in both modes instead of a plain
     * display field.
     */
    private OperatingInstructionBrowserPane txtOperatingInstructionsNumber = new OperatingInstructionBrowserPane();
    private DisplayTextField txtOperatingInstructionsType = new DisplayTextField();
    
    /**
     * Edit-mode controls; they are only added to the panel and filled by setVO when editable is
     * true.
     */
    private OperatingEnvironmentComboBox txtEditOperatingEnvironment = new OperatingEnvironmentComboBox();
    private JCheckBox txtEditCheckEachOther = new JCheckBox();
    private InspectMethodTable inspectMethodTable = new InspectMethodTable();
    private InspectStandardTable inspectStandardTable = new InspectStandardTable();
    
    private InspectionReportVO vo = null;
    /**
     * Fixed at construction. init reads it to choose the widget for each mode-dependent cell, so
     * changing it later would not rebuild the layout.
     */
    private boolean editable = false;
    
    public InspectionReportGeneralPane(boolean editable){
        this.editable = editable;
        init();
    }
    
    
    private void init(){
        // -2.0 = preferred size, -1.0 = fill
        setLayout(new TableLayoutEx(new double[]{-2.0,-1.0,-2.0,-1.0,
        -2.0,-1.0,-2.0,-1.0},
        new double[]{-2.0, -2.0,-2.0,-2.0},5,5));
        
        // Constraint strings give the column and then the row, so labels sit in even columns and
        // their values in the odd column to the right.
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.InspectionReportNumber")),"0,0");
        add(txtInspectionReportNumber,"1,0");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.Quantity")),"2,0");
        add(txtQuantity,"3,0");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.OperatingInstructionsNumber")),"4,0");
        add(txtOperatingInstructionsNumber,"5,0");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.OperatingInstructionsType")),"6,0");
        add(txtOperatingInstructionsType,"7,0");
        
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.PrintedBoardNumber")),"0,1");
        add(txtPrintedBoardNumber,"1,1");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.DrawingNumber")),"2,1");
        add(txtDrawingNumber,"3,1");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.OperatingEnvironment")),"4,1");
        if(editable){
            add(txtEditOperatingEnvironment,"5,1");
        }
        else
            add(txtOperatingEnvironment,"5,1");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.PickListOrderNumber")),"6,1");
        add(txtPickListOrderNumber,"7,1");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.SealWorker")),"0,2");
        add(txtSealWorker,"1,2");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.MeasureWorker")),"2,2");
        add(txtMeasureWorker,"3,2");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.CleanWorker")),"4,2");
        add(txtCleanWorker,"5,2");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.CheckEachOther")),"6,2");
        if(editable){
            add(txtEditCheckEachOther,"7,2");
        }
        else
            add(txtCheckEachOther,"7,2");
        
        // The last row holds the two lists; their constraints name a start and an end column, 1 to
        // 3 for standards and 5 to 7 for methods, giving each list three value columns.
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.InspectStandard")),"0,3,l,t");
        if(editable){
            add(inspectStandardTable, "1,3,3,3");
        }
        else
            add(txtInspectStandard, "1,3,3,3");
        
        add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.InspectMethod")),"4,3,l,t");
        if(editable){
            add(inspectMethodTable, "5,3,7,3");
        }
        else
            add(txtInspectMethod, "5,3,7,3");
        
        // Only these plain fields switch with the mode. The report number and the instruction type
        // fields are never touched here, so they keep the display field's default in both modes.
        txtPrintedBoardNumber.setEditable(editable);
        txtDrawingNumber.setEditable(editable);
        txtPickListOrderNumber.setEditable(editable);
        txtQuantity.setEditable(editable);
        txtSealWorker.setEditable(editable);
        txtMeasureWorker.setEditable(editable);
        txtCleanWorker.setEditable(editable);
        
    }
    
    /**
     * Keeps a reference to vo for a later getVO and fills whichever widgets the mode placed; vo
     * must not be null.
     */
    public void setVO(InspectionReportVO vo){
        this.vo = vo;
        txtInspectionReportNumber.setText(vo.getInspectionReportNumber());
        txtPrintedBoardNumber.setText(vo.getPrintedBoardNumber());
        txtDrawingNumber.setText(vo.getDrawingNumber());
        if(editable){
            txtEditOperatingEnvironment.setValue(vo.isOperatingEnvironment());
        }
        else
            txtOperatingEnvironment.setText(ManufacturingUtil.getString("OperatingEnvironmentComboBox." + vo.isOperatingEnvironment()));
        txtPickListOrderNumber.setText(vo.getPickListOrderNumber());
        txtQuantity.setText(vo.getQuantity());
        txtSealWorker.setText(vo.getSealWorker());
        txtMeasureWorker.setText(vo.getMeasureWorker());
        txtCleanWorker.setText(vo.getCleanWorker());
        if(editable)
            txtEditCheckEachOther.setSelected(vo.isCheckEachOther());
        else
            txtCheckEachOther.setValue(vo.isCheckEachOther());
        
        txtOperatingInstructionsNumber.setText(vo.getOperatingInstructionsNumber());
        // Falls back to the bare type id when the type object is absent; for example, id 2 is
        // shown as "2".
        txtOperatingInstructionsType.setText(vo.getOperatingInstructionsType() == null ? vo.getOperatingInstructionsTypeId() + "" : vo.getOperatingInstructionsType().getDescription());
        
        if(editable){
            inspectStandardTable.initInspectReportTable(vo.getInspectionReportNumber(), vo.getInspectionReportInspectStandardItems());
            
            inspectMethodTable.initTable(vo.getInspectionReportNumber(), vo.getInspectionReportInspectMethodItems());
        }
        else{
            // Descriptions are joined with "; " and no trailing separator, so standards A and B
            // give "A; B". A null set leaves the field's previous text in place.
            if(vo.getInspectionReportInspectStandardItems() != null){
                String result = "";
                for (Iterator<InspectionReportInspectStandardItemVO> it = vo.getInspectionReportInspectStandardItems().iterator();it.hasNext();) {
                    result += it.next().getInspectionReportInspectStandard().getDescription();
                    if(it.hasNext())
                        result += "; ";
                }
                txtInspectStandard.setText(result);
            }
            
            // Same joining rule as for the standards, applied to the inspection methods.
            if(vo.getInspectionReportInspectMethodItems() != null){
                String result = "";
                for (Iterator<InspectionReportInspectMethodItemVO> it = vo.getInspectionReportInspectMethodItems().iterator();it.hasNext();) {
                    result += it.next().getInspectionReportInspectMethod().getDescription();
                    if(it.hasNext())
                        result += "; ";
                }
                txtInspectMethod.setText(result);
            }
        }
    }
    
    /**
     * Returns false with the VO untouched when the quantity is not accepted as a number. Otherwise
     * it copies every editable value into the VO held from setVO and returns true.
     */
    public boolean getVO(){
        ClientUtil.trimWindowTextFields(this);
        
        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("InspectionReportUI.Quantity"), txtQuantity, this))
            return false;
        
        vo.setPrintedBoardNumber(txtPrintedBoardNumber.getText());
        vo.setDrawingNumber(txtDrawingNumber.getText());
        vo.setPickListOrderNumber(txtPickListOrderNumber.getText());
        // isDoubleDigit has already rejected the text it treats as non-numeric; the text still
        // passes through getStringNumber before BigDecimal parses it.
        vo.setQuantity(new BigDecimal(ClientUtil.getStringNumber(txtQuantity.getText())));
        vo.setSealWorker(txtSealWorker.getText());
        vo.setMeasureWorker(txtMeasureWorker.getText());
        vo.setCleanWorker(txtCleanWorker.getText());
        // These values come from the edit-only widgets, which setVO fills only when the pane was
        // built editable.
        vo.setCheckEachOther(txtEditCheckEachOther.isSelected());
        vo.setOperatingEnvironment(txtEditOperatingEnvironment.getValue());
        vo.setInspectionReportInspectStandardItems(inspectStandardTable.getInspectReportResult());
        vo.setInspectionReportInspectMethodItems(inspectMethodTable.getResult());
        return true;
    }
}
