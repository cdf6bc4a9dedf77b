package bb.common;

import java.io.Serializable;

public class StockTransactionSOShipperResult implements Serializable {
}
