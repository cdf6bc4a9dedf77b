/*
 * Reads manufacturer address rows from a spreadsheet into ManufacturerAddressVO objects, checks
 * each row, and sends the list to the server. getRowDataFromFile copies fourteen cells straight
 * into the VO. checkFormat checks the ID and name of each row held in a BB2Node, and importData
 * forwards the list. getElementAttributes shows the columns in the same order the sheet is read.
 */
package bb.gui.tools.importdata;

import bb.common.ManufacturerAddressVO;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.ArrayList;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportManufactureFromFileUI extends AbstractImportDataFromFileUI
{


	/**
	 * Returns "" for a valid row, otherwise the first failure: a blank trimmed ID, an ID longer
	 * than 10 characters after trimming, or a blank trimmed name. Example: " ABCDEFGHIJK " trims
	 * to 11 characters and is rejected, while "ABCDEFGHIJ" passes. The missing-ID and missing-name
	 * messages end with a newline; the length message does not.
	 */
	public String checkFormat(BB2Node node)
	{
		String error = "";
		ManufacturerAddressVO vo = (ManufacturerAddressVO) node.getUserObject();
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

	public ArrayList<ElementAttribute> getElementAttributes()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// Keep this order in step with the cell indexes in getRowDataFromFile: ID, name, two
		// address lines, city, state, zip, country, country code, web site, two phones, fax,
		// email.
		attributes.add(createAttribute("id", AddressUtil.getString("ManufacturerAddressInfoVO.ID")));
		attributes.add(createAttribute("name", AddressUtil.getString("ManufacturerAddressInfoVO.Name")));
		attributes.add(createAttribute("addressOne", AddressUtil.getString("CustomerVendorAddressInfoVO.Address"), true));
		attributes.add(createAttribute("addressTwo", AddressUtil.getString("CustomerVendorAddressInfoVO.Address2"), true));
		attributes.add(createAttribute("city", AddressUtil.getString("ManufacturerAddressInfoVO.City")));
		attributes.add(createAttribute("state", AddressUtil.getString("ManufacturerAddressInfoVO.State")));
		attributes.add(createAttribute("zip", AddressUtil.getString("ManufacturerAddressInfoVO.Zip")));
		attributes.add(createAttribute("country", AddressUtil.getString("ManufacturerAddressInfoVO.Country")));
		attributes.add(createAttribute("countryCode", AddressUtil.getString("CustomerVendorAddressInfoVO.CountryCode")));
		attributes.add(createAttribute("webSite", AddressUtil.getString("CustomerVendorAddressInfoVO.WebSite")));
		attributes.add(createAttribute("phone", AddressUtil.getString("CustomerVendorAddressInfoVO.Phone")));
		attributes.add(createAttribute("phone2", AddressUtil.getString("CustomerVendorAddressInfoVO.Phone2")));
		attributes.add(createAttribute("fax", AddressUtil.getString("CustomerVendorAddressInfoVO.Fax")));
		attributes.add(createAttribute("email", AddressUtil.getString("CustomerVendorAddressInfoVO.Email")));
		

		return attributes;
	}

	public Object getRowDataFromFile(Sheet sheet, int row) throws Exception
	{
		// Unlike the MPN reader, cells are read with getCell(...).getContents() and stored as
		// typed, with no trimming or case change.
		ManufacturerAddressVO vo = new ManufacturerAddressVO();
		String id = sheet.getCell(0, row).getContents();
		String name = sheet.getCell(1, row).getContents();
		String address = sheet.getCell(2, row).getContents();
		String address2 = sheet.getCell(3, row).getContents();
		String city = sheet.getCell(4, row).getContents();
		String state = sheet.getCell(5, row).getContents();
		String zip = sheet.getCell(6, row).getContents();
		String country = sheet.getCell(7, row).getContents();
		String countryCode = sheet.getCell(8, row).getContents();
		String webSite = sheet.getCell(9, row).getContents();
		String phone = sheet.getCell(10, row).getContents();
		String phone2 = sheet.getCell(11, row).getContents();
		String fax = sheet.getCell(12, row).getContents();
		String email = sheet.getCell(13, row).getContents();
		
		vo.setId(id);
		vo.setName(name);
		vo.setAddressOne(address);
		vo.setAddressTwo(address2);
		vo.setCity(city);
		vo.setState(state);
		vo.setZip(zip);
		vo.setCountry(country);
		vo.setCountryCode(countryCode);
		vo.setWebSite(webSite);
		vo.setPhone(phone);
		vo.setPhone2(phone2);
		vo.setFax(fax);
		vo.setEmail(email);

		return vo;
	}

	public boolean importData(ArrayList objs) throws ServerActionException
	{
		CompanySettingServerActionManager.getInstance().importTempManufacture(objs);
		return true;
	}

}
