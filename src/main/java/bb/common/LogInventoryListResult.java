package bb.common;

import java.io.Serializable;

public class LogInventoryListResult implements Serializable {

}
