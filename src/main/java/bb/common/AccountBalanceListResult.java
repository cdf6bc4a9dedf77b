package bb.common;

import java.io.Serializable;

public class AccountBalanceListResult implements Serializable {

    private String companyUnitId;
    private String accountNumber;
    private String addressId;

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddressId() {
        return addressId;
    }
}
