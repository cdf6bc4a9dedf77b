/*
 * Shows the header of one packing box as a wizard-style step and lets the user edit its
 * dimensions, weights and weight unit. The constructor copies the box fields into the widgets.
 * Ship-to and ship-via are always shown as empty text. When the step is left, both weights are
 * validated and the editable fields are written back into the same PackingBoxVO; the step refuses
 * to be left if a weight is not a number.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxVO;
import bb.gui.ClientUtil;
import bb.gui.base.WeightUnitComboBox;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 查看装箱单信息
 *
 */
public class UWPackingBoxOverviewPane extends JPanel implements UpdateStep
{
    /**
     * May be null. Loading, saving and getDescription each check for it, so a null box gives an
     * empty, inert form.
     */
    PackingBoxVO vo = null;
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(10, 10);
    JLabel jLabel1 = new JLabel();
    JTextField txtPFNumber =new DisplayTextField(true);
    StatusTextField txtStatus = new StatusTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtPackingBox = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtDims = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtNetWeight = new JTextField();
    JTextField txtGrossWeight = new JTextField();
    WeightUnitComboBox coWtUnits = new WeightUnitComboBox();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JTextField txtShipVia = new DisplayTextField();
    JLabel jLabel13 = new JLabel();
    JTextField txtShipTo = new DisplayTextField();
    JLabel jLabel14 = new JLabel();

    public UWPackingBoxOverviewPane(PackingBoxVO vo)
    {
        this.vo = vo;
        init();

        if (vo != null)
        {
            // The concatenation turns the box number into text whatever its type.
            txtPackingBox.setText(vo.getPk().getPackingBoxNumber() + "");
            txtPFNumber.setText(vo.getPk().getPfInvoiceNumber());
            txtShipTo.setText("");
            txtShipVia.setText("");
            txtStatus.setText(vo.getStatus());
            txtDims.setText(vo.getDimension());
            txtNetWeight.setText(ClientUtil.getNumberString(vo.getNetWeight()));
            txtGrossWeight.setText(ClientUtil.getNumberString(vo.getGrossWeight()));
            coWtUnits.setSelectedItem(vo.getWeightUnit());
        }
    }

    private void init()
    {
        // -1.0 fills the remaining space, -2.0 uses the preferred size
        this.setLayout(new TableLayoutEx(new double[][]
        { { -1.0 }, { -2.0, -2.0 } }, 5, 5));
        // Ten columns in one row hold five label and field pairs. Labels take their preferred
        // width and fields share the rest. In the "c,r" constraints below, the first number is the
        // column.
        JPanel infoPane = new JPanel(new TableLayoutEx(new double[][]
        { { -2.0, -1.0, -2.0, -1.0,
            -2.0, -1.0, -2.0, -1.0,
            -2.0, -1.0 },
          { -2.0 } }, 5, 5));
        // The editable row uses the same pattern with four label and field pairs.
        JPanel inputPane = new JPanel(new TableLayoutEx(new double[][]
        { { -2.0, -1.0, -2.0, -1.0,
            -2.0, -1.0, -2.0, -1.0 },
          { -2.0 } }, 5, 5));
        
        this.add(infoPane, "0,0");
        this.add(inputPane, "0,1");
        
        leftPane.setLayout(leftPaneLayout);
        jLabel1.setText(WareHouseUtil.getString("UWPackingBoxOverviewPane.PFSHIPPER"));
        jLabel2.setText(WareHouseUtil.getString("PackingBoxGeneralInfoPane.Status"));
        jLabel4.setText(WareHouseUtil.getString("PackingBoxGeneralInfoPane.PackingBox"));
        jLabel8.setText(WareHouseUtil.getString("PackingBoxGeneralInfoPane.WtUnits"));
        jLabel7.setText(WareHouseUtil.getString("PackingBoxGeneralInfoPane.GrossWeight"));
        jLabel9.setText(WareHouseUtil.getString("PackingBoxGeneralInfoPane.NetWeight"));
        jLabel5.setText(WareHouseUtil.getString("PackingBoxGeneralInfoPane.Dims"));
        jLabel13.setText(WareHouseUtil.getString("PackingBoxGeneralInfoPane.ShipVia"));
        jLabel14.setText(WareHouseUtil.getString("PackingBoxGeneralInfoPane.ShipTo"));
        
        infoPane.add(jLabel1, "0,0");
        infoPane.add(txtPFNumber,"1,0");
        infoPane.add(jLabel4,"2,0");
        infoPane.add(txtPackingBox,"3,0");
        infoPane.add(jLabel2, "4,0");
        infoPane.add(txtStatus, "5,0");
        infoPane.add(jLabel13, "6,0");
        infoPane.add(txtShipVia, "7,0");
        infoPane.add(jLabel14, "8,0");
        infoPane.add(txtShipTo, "9,0");
        
        inputPane.add(jLabel5,"0,0");
        inputPane.add(txtDims,"1,0");
        inputPane.add(jLabel9,"2,0");
        inputPane.add(txtNetWeight,"3,0");
        inputPane.add(jLabel7,"4,0");
        inputPane.add(txtGrossWeight,"5,0");
        inputPane.add(jLabel8,"6,0");
        inputPane.add(coWtUnits,"7,0");
    }
    
    public void afterActive()
    {
    }

    public boolean beforeFinish()
    {
        return true;
    }

    public String getDescription()
    {
        // A null box gives a description with nothing between the text and the closing quote.
        return WareHouseUtil.getString("UWPackingBoxOverviewPane.PackingBoxOverviewof") + (vo == null ? "" : vo.getPk().getPfInvoiceNumber()) + "'.";
    }

    public String getTitle()
    {
        return WareHouseUtil.getString("UWPackingBoxOverviewPane.PackingBoxOverview");
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }

    public boolean beforeLeave()
    {
        // Trimming runs first, so spaces around a number do not make the check fail.
        ClientUtil.trimWindowTextFields(this);

        if (vo != null)
        {
            // Net weight is checked before gross weight. The first bad value returns false before
            // any setter runs, so the box keeps its old values.
            if(!ClientUtil.isDoubleDigit(WareHouseUtil.getString("PackingBoxGeneralInfoPane.NetWeight"),txtNetWeight,this))
            {
                return false;
            }
            
            if(!ClientUtil.isDoubleDigit(WareHouseUtil.getString("PackingBoxGeneralInfoPane.GrossWeight"),txtGrossWeight,this))
            {
                return false;
            }

            vo.setDimension(txtDims.getText());       
            vo.setNetWeight(ClientUtil.getStringBigDeciaml(txtNetWeight.getText()));
            vo.setGrossWeight(ClientUtil.getStringBigDeciaml(txtGrossWeight.getText()));
            // Requires a selected weight unit; the selection is stored as its text form.
            vo.setWeightUnit(coWtUnits.getSelectedItem().toString());
        }

        return true;
    }

}
