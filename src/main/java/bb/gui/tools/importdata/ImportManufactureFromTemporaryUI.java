/*
 * Backs the review screen for manufacturer address rows held on the server, each an ImportDataVO
 * wrapping a ManufacturerAddressVO. Rows are paged with findTempManufacture and counted with
 * getTempManufactureCount. Single rows are updated or deleted through their wrapper, and
 * importManufacture runs the final import. Unlike the MPN review screen, this one also asks the
 * server for records that already exist and for duplicated staged rows, with their own paging and
 * count.
 */
package bb.gui.tools.importdata;

import bb.common.ImportDataVO;
import bb.common.ManufacturerAddressVO;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class ImportManufactureFromTemporaryUI extends AbstractImportDataFromTemporaryUI 
{


	/**
	 * Applies the same ID and name rules as the spreadsheet version to the VO taken from
	 * getData(): a blank trimmed ID, an ID over 10 characters after trimming, or a blank name,
	 * checked in that order. An empty result means the row passes.
	 */
	public String checkFormat(ImportDataVO o)
	{
		String error = "";
		ManufacturerAddressVO vo = (ManufacturerAddressVO)o.getData();
		String id = vo.getId();
		String name = vo.getName();

		if (id.trim().equalsIgnoreCase(""))
		{
			error = error + AddressUtil.getString("MfrInfoAddPane.MissingID") + "\n";
			return error;
		}		

		if (id != null && id.trim().length() > 10)
			return AddressUtil.getString("ImportManufactureFromFileUI.Lengthcantbebiggerthan10");


		if (name.trim().equalsIgnoreCase(""))
		{
			error = error + AddressUtil.getString("MfrInfoAddPane.MissingName") + "\n";
			return error;
		}

		return error;
	}

	
	/**
	 * firstIndex and maxLength go to the server unchanged, and getDataSizeFromServer gives the
	 * total used to page through them.
	 */
	public Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().findTempManufacture(firstIndex, maxLength);
	}

	public int getDataSizeFromServer() throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().getTempManufactureCount();
	}

	
	public ArrayList<ElementAttribute> getElementAttributes()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		
		// Each path starts with "data." because the table's rows are ImportDataVO wrappers and the
		// address fields sit under getData().
		attributes.add(createColumn("data.id",  AddressUtil.getString("ManufacturerAddressInfoVO.ID") ) );
		attributes.add(createColumn("data.name",  AddressUtil.getString("ManufacturerAddressInfoVO.Name") ) );
		attributes.add(createColumn("data.addressOne", AddressUtil.getString("CustomerVendorAddressInfoVO.Address"), true));
		attributes.add(createColumn("data.addressTwo", AddressUtil.getString("CustomerVendorAddressInfoVO.Address2"), true));
		attributes.add(createColumn("data.city", AddressUtil.getString("ManufacturerAddressInfoVO.City")));
		attributes.add(createColumn("data.state", AddressUtil.getString("ManufacturerAddressInfoVO.State")));
		attributes.add(createColumn("data.zip", AddressUtil.getString("ManufacturerAddressInfoVO.Zip")));
		attributes.add(createColumn("data.country", AddressUtil.getString("ManufacturerAddressInfoVO.Country")));
		attributes.add(createColumn("data.countryCode", AddressUtil.getString("CustomerVendorAddressInfoVO.CountryCode")));
		attributes.add(createColumn("data.webSite", AddressUtil.getString("CustomerVendorAddressInfoVO.WebSite")));
		attributes.add(createColumn("data.phone", AddressUtil.getString("CustomerVendorAddressInfoVO.Phone")));
		attributes.add(createColumn("data.phone2", AddressUtil.getString("CustomerVendorAddressInfoVO.Phone2")));
		attributes.add(createColumn("data.fax", AddressUtil.getString("CustomerVendorAddressInfoVO.Fax")));
		attributes.add(createColumn("data.email", AddressUtil.getString("CustomerVendorAddressInfoVO.Email")));

		return attributes;
	}

	public boolean importData() throws ServerActionException
	{
		CompanySettingServerActionManager.getInstance().importManufacture();
		return true;
	}
	
	public void deleteData(ImportDataVO vo) throws ServerActionException
	{
		// The row is identified by the wrapper's getIi() value, not by the manufacturer ID.
		CompanySettingServerActionManager.getInstance().deleteTempManufacture(vo.getIi());
	}

	public void updateData(ImportDataVO vo) throws ServerActionException
	{
		CompanySettingServerActionManager.getInstance().updateTempManufacture(vo);
	}

	public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().findExistManufacture();
	}

	/**
	 * Paged like getDataFromServer, with getDuplicateRecordCount giving the total.
	 */
	public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().findDuplicateTempManufacture(firstIndex, maxLength);
	}

	public int getDuplicateRecordCount() throws ServerActionException
	{
		return CompanySettingServerActionManager.getInstance().getDuplicateTempManufactureCount();
	}
	
	
}
