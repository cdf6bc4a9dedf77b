package bb.common;

import java.io.Serializable;

public class StockTransactionWOShipperResult implements Serializable {
}
