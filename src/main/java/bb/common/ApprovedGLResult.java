/*
 * Outcome of approving GL entries, made of three String summaries for total, success and error
 * plus five String collections for succeeded, failed, approval-error, overdue and approved
 * entries, all read through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class ApprovedGLResult implements Serializable {

    private String totalGL;
    private String approveSuccessGL;
    private String errorGL;
    /**
     * Collections are returned as stored, so an unset field reaches the caller as null rather than
     * an empty collection.
     */
    private Collection<String> approveSuccessGLList;
    private Collection<String> approvedErrorList;
    private Collection<String> errorGLList;
    private Collection<String> overdueList;
    private Collection<String> approvedGLList;

    public String getTotalGL() {
        return totalGL;
    }

    public String getApproveSuccessGL() {
        return approveSuccessGL;
    }

    public String getErrorGL() {
        return errorGL;
    }

    public Collection<String> getApproveSuccessGLList() {
        return approveSuccessGLList;
    }

    public Collection<String> getApprovedErrorList() {
        return approvedErrorList;
    }

    public Collection<String> getErrorGLList() {
        return errorGLList;
    }

    public Collection<String> getOverdueList() {
        return overdueList;
    }

    public Collection<String> getApprovedGLList() {
        return approvedGLList;
    }
}
