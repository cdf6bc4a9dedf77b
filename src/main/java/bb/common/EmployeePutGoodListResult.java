package bb.common;

import java.io.Serializable;

public class EmployeePutGoodListResult implements Serializable {
}
