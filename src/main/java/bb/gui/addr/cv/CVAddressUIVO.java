/*
 * Holds a customer/vendor address VO together with quality, customer and vendor editability flags
 * and an address type. It also fetches server data keyed on that VO's id. getCVAdressTotalInfo()
 * and isCanCreateMfr show any ServerActionException to the user and return a fallback value
 * instead of throwing.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.CustomerVendorAddressTotalInfo;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AddressServerActionManager;

public class CVAddressUIVO {
	private CustomerVendorAddressVO cvVO = null;
	private boolean qualityEditable = false;
	private boolean customerEditable = false;
	private boolean vendorEditable = false;
	/**
	 * The two-argument constructor leaves this default in place; customerEditable and
	 * vendorEditable start false under both constructors and change only through their setters.
	 */
	private String type = Constant.CVAddressType.CUSTOMER;

    
    public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public CVAddressUIVO(CustomerVendorAddressVO cvVO,boolean qualityEditable){
        this.cvVO = cvVO;
        this.qualityEditable = qualityEditable;       
    }
  
	public CVAddressUIVO(CustomerVendorAddressVO cvVO,boolean qualityEditable,String type){
        this.cvVO = cvVO;
        this.qualityEditable = qualityEditable;  
        this.type=type;
    }
    
    public CustomerVendorAddressVO getCVVO(){
        return this.cvVO;
    }
    
    public boolean getQualityEditable(){
        return this.qualityEditable;
    }

    public void setCVVO(CustomerVendorAddressVO cvVO) {
        this.cvVO = cvVO;
    }

    public void setQualityEditable(boolean qualityEditable) {
        this.qualityEditable = qualityEditable;
    }
    
    //获取地址的合计信息
    public CustomerVendorAddressTotalInfo getCVAdressTotalInfo(){
        try{
            // Requires cvVO to be set; on a server error the exception is shown and null is
            // returned, so callers must handle a null total.
            return AddressServerActionManager.getInstance().getCVAddressTotalInfo(cvVO.getId());
        }catch(ServerActionException e){
            ClientUtil.showException(e);
            return null;
        }
    }
	//按类型获取地址的合计信息
	public CustomerVendorAddressTotalInfo getCVAdressTotalInfo(String type){
		// Delegates the typed lookup to CVAddressActionManager with the same address id.
		return CVAddressActionManager.getCVAddressTotalInfo(cvVO.getId(),type);
	}

	/*
	 * 判断该地址是否可以新建制造商
	 */
	public boolean isCanCreateMfr(){
	    try{
	        // True only when no manufacturer id exists yet for this address; on a server error the
	        // exception is shown and false is returned, so creation is not offered.
	        return !AddressServerActionManager.getInstance().isManufacturerIdExist(cvVO.getId());
	    }catch(ServerActionException e){
	        ClientUtil.showException(e);
	        return false;
	    }       
	}

	public boolean isCustomerEditable() {
		return customerEditable;
	}

	public void setCustomerEditable(boolean customerEditable) {
		this.customerEditable = customerEditable;
	}

	public boolean isVendorEditable() {
		return vendorEditable;
	}

	public void setVendorEditable(boolean vendorEditable) {
		this.vendorEditable = vendorEditable;
	}
}
