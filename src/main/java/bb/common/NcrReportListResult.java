package bb.common;

import java.io.Serializable;

public class NcrReportListResult implements Serializable {

}
