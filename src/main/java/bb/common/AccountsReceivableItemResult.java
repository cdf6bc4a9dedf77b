package bb.common;

import java.io.Serializable;

public class AccountsReceivableItemResult implements Serializable {
}
