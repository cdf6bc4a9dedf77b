/*
 * Links a contract-price key to a customer's address record and a contract name. contractName can
 * be set but has no getter in this class, while pk and customerInfo can be both read and written.
 */
package bb.common;

import java.io.Serializable;

public class ContractPriceCustomerVO extends VO implements Serializable {

    private ContractPriceCustomerPK pk;
    private String contractName;
    private CustomerVendorAddressInfoVO customerInfo;

    public ContractPriceCustomerPK getPk() {
        return pk;
    }

    public void setPk(ContractPriceCustomerPK pk) {
        this.pk = pk;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public CustomerVendorAddressInfoVO getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerVendorAddressInfoVO customerInfo) {
        this.customerInfo = customerInfo;
    }
}
