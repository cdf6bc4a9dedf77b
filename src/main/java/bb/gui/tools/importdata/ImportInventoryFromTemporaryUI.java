/*
 * Reviews inventory rows staged on the server, flags problem rows, and commits them with
 * importInventory. Each row is an ImportDataVO wrapper around a PartOnhandWithAverageCostResult,
 * so the columns use data paths and the checks reach the record through getData. Unlike the file
 * step, checkFormat tests only quantity and cost. Rows with a missing part come from the server
 * through getNotBasicData and are marked in checkData, together with duplicates, existing rows and
 * per-row problems. Those are held in inherited fields that this class reads but does not assign.
 */
package bb.gui.tools.importdata;

import bb.common.ImportDataVO;
import bb.common.PartOnhandWithAverageCostResult;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.editor.ControlledDecimalEditor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.ElementAttribute;

public class ImportInventoryFromTemporaryUI extends AbstractImportDataFromTemporaryUI {

    @Override
    public String checkFormat(ImportDataVO value) {
        PartOnhandWithAverageCostResult item = (PartOnhandWithAverageCostResult) value.getData();

        if (item.getPartOnhandVo().getOnHandQuantity().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportInventoryFromFileUI.Qty");
        }

        if (item.getAverageCost().compareTo(BigDecimal.ZERO) < 0) {
            return GeneralUtil.getString("General.Invalid") + EngineeringUtil.getString("ImportInventoryFromFileUI.Cost");
        }

        return null;
    }

    @Override
    protected void checkData(){
        // Walks every table element and tags it with an error client property under a single key,
        // so a later match overwrites an earlier one. From lowest to highest, the precedence is
        // duplicate, existing, not-basic, then a per-row problem from dataProblemMap.
        Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
        while(it.hasNext()){
            BB2Node be = it.next();
            ImportDataVO vo = (ImportDataVO)be.getUserObject();
            if(duplicateData != null && duplicateData.contains(vo)){
                be.putClientProperty(error,  duplicate);
            }
            // Existing rows are flagged here only while cbUpdate is unselected; when it is
            // selected, this check leaves them unmarked.
            if(existData != null && existData.contains(vo) && !cbUpdate.isSelected()){
                be.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ExistingData"));
            }
            if(notBasicData != null && notBasicData.contains(vo)){
            	be.putClientProperty(error, getNotBasicDateNote(vo.getErrorMsg()));
            }
            // The map is keyed by the row's ii value, and the stored value becomes the tail of a
            // message key, so a value X is looked up as AbstractImportDataFromTemporaryUI.X.
            if(dataProblemMap != null && dataProblemMap.get(vo.getIi()) != null){
            	be.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI." + dataProblemMap.get(vo.getIi())));
            }
        }
    }

    @Override
    public Collection getDataFromServer(int start, int length) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findTempInventory(start, length);
    }

    @Override
    public int getDataSizeFromServer() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getTempInventoryCount();
    }

    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> arr = new ArrayList<ElementAttribute>();

        ElementAttribute ea = createColumn("data.partOnhandVo.pk.partNumber" , EngineeringUtil.getString("PartBasicInfo.PartNumber"));
        ea.setEditorClass(PartNumberEditor.class.getName() + "@" + "data.partOnhandVo.pk.partType");
        arr.add(ea);

        ea = createColumn("data.partOnhandVo.pk.partType" , EngineeringUtil.getString("PartBasicInfo.PartType"));
        // The part type column is marked not editable even though an editor class is assigned to
        // it.
        ea.setEditable(false);
        ea.setEditorClass(PartTypeEditor.class.getName());
        arr.add(ea);

        ea = createColumn("data.partOnhandVo.pk.location" , EngineeringUtil.getString("ImportInventoryFromFileUI.Location") , true);
        arr.add(ea);

        ea = createColumn("data.partOnhandVo.onHandQuantity" , EngineeringUtil.getString("ImportInventoryFromFileUI.Qty"));
        arr.add(ea);

        ea = createColumn("data.averageCost" , EngineeringUtil.getString("ImportInventoryFromFileUI.Cost") , new ControlledDecimalRenderer());
        ea.setEditorClass(ControlledDecimalEditor.class.getName());
        arr.add(ea);

        return arr;
    }

    @Override
    public boolean importData() throws ServerActionException {

        CompanySettingServerActionManager.getInstance().importInventory();

        return true;
    }

    @Override
    public void deleteData(ImportDataVO value) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().deleteTempInventory(value.getIi());
    }

    @Override
    public void updateData(ImportDataVO value) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().updateTempInventory(value);
    }

	@Override
	public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findExistInventory();
	}

	@Override
	protected Collection<ImportDataVO> getNotBasicData() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findNotPartInventory();
	}

	@Override
	protected String getNotBasicDateNote(String value){
		return partNotExist;
	}



	@Override
	public Collection<ImportDataVO> findDuplicateRecord(int start, int length) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findDuplicateTempInventory(start, length);
	}

	@Override
	public int getDuplicateRecordCount() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getDuplicateTempInventoryCount();
	}
}
