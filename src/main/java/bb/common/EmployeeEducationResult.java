package bb.common;

import java.io.Serializable;

public class EmployeeEducationResult implements Serializable {
}
