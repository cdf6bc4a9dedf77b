package bb.common;

import java.io.Serializable;

public class ExchangeAuditItemResult implements Serializable {

    private String upLevelAccountNumber;
    private String accountNumber;
    private String address;

    public String getUpLevelAccountNumber() {
        return upLevelAccountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }
}
