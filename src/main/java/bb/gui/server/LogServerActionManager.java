/*
 * Answers the LogBox queries for operation logs on the client by handing each method's argument
 * values to helpers inherited from AbstractServerActionManager, and casting what they return.
 * Paged lookups take a firstIndex and maxLength pair. Each one has a count method taking the same
 * filter, so a caller can pair a page with its total. The class keeps no fields of its own, and
 * its single instance is created lazily through a nested holder class.
 */
package bb.gui.server;

import bb.common.IpAddressVO;
import bb.common.OperationLogVO;
import bb.common.box.LogBox;
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Date;

public class LogServerActionManager extends AbstractServerActionManager implements LogBox {

    /**
     * Holder idiom: the instance is built the first time getInstance reads this field, and class
     * initialization guarantees that happens once.
     */
    static class LogServerActionManagerHolder{
        static LogServerActionManager instance = new LogServerActionManager();
    }

    public static LogServerActionManager getInstance(){
        return LogServerActionManagerHolder.instance;
    }

    /**
     * Supplies the module name through the inherited hook; no method in this class calls it
     * itself.
     */
    protected String getModuleName(){
        return "LogAccess";
    }

    /**
     * The paging window goes to the inherited findAllObjects unchecked, so zero or negative values
     * reach the helper as given.
     */
    public Collection<OperationLogVO> findAllLogs(int firstIndex,
                                                  int maxLength)
        throws ServerActionException{
        return findAllObjects(firstIndex,maxLength);
    }

    public int getAllLogsCount()
        throws ServerActionException{
        return getAllCount();
    }

    public Collection<OperationLogVO> findLogs(String userName,
                                               String trueName,
                                               boolean isEmployee,
                                               String action,
                                               String target,
                                               String comment,
                                               Date fromDate,
                                               Date toDate,
                                               int firstIndex,
                                               int maxLength)
       throws ServerActionException{
            // Primitives are boxed for the value array, while the types array below lists
            // boolean.class and int.class, so the stated signature stays primitive. Null strings
            // or dates go through as null; the types array still names their classes.
            Object[] params = {userName,trueName,new Boolean(isEmployee),
                               action,target,comment,
                               fromDate,toDate,
                               new Integer(firstIndex),new Integer(maxLength)};
            Class[] types = {String.class,String.class,boolean.class,
                             String.class,String.class,String.class,
                             Date.class,Date.class,
                             int.class,int.class};
            // Raw cast: element types are not checked, so an element that is not an OperationLogVO
            // fails only when the caller reads it.
            return (Collection)invoke(params,types);
    }

    /**
     * Takes the same eight filter values as findLogs, in the same order, without the paging pair.
     */
    public int getLogsCount(String userName,
                                               String trueName,
                                               boolean isEmployee,
                                               String action,
                                               String target,
                                               String comment,
                                               Date fromDate,
                                               Date toDate)
       throws ServerActionException{
            Object[] params = {userName,trueName,new Boolean(isEmployee),
                               action,target,comment,
                               fromDate,toDate};
            Class[] types = {String.class,String.class,boolean.class,
                             String.class,String.class,String.class,
                             Date.class,Date.class};
            // The reply must be an Integer; a null reply fails at intValue.
            return ((Integer)invoke(params,types)).intValue();
    }

    /**
     * Only the value is passed, with nothing naming which field it filters. The true-name, action,
     * target and last-name lookups below use the same call shape with their own value.
     */
    public Collection<OperationLogVO> findLogsByUserName(String userName,
                                                         int firstIndex,
                                                         int maxLength)
        throws ServerActionException{
        return findObjectsWithRestriction(userName,firstIndex,maxLength);
    }

    public int getLogsCountByUserName(String userName)
        throws ServerActionException{
        return getObjectsCountByRestriction(userName);
    }

    public Collection<OperationLogVO> findLogsByTrueName(String trueName,
                                                         int firstIndex,
                                                         int maxLength)
        throws ServerActionException{
        return findObjectsWithRestriction(trueName,firstIndex,maxLength);
    }

    public int getLogsCountByTrueName(String trueName)
        throws ServerActionException{
        return getObjectsCountByRestriction(trueName);
    }

    /**
     * Makes the same call as findAllLogs; nothing here marks the request as employee-only, so any
     * difference in the result depends on the inherited helper.
     */
    public Collection<OperationLogVO> findAllEmployeeLogs(int firstIndex,
                                                          int maxLength)
        throws ServerActionException{
        return findAllObjects(firstIndex,maxLength);
    }

    public int getAllEmployeeLogsCount()
        throws ServerActionException{
        return getAllCount();
    }

    /**
     * Again the same call as findAllLogs and findAllEmployeeLogs.
     */
    public Collection<OperationLogVO> findAllNotEmployeeLogs(int firstIndex,
                                                             int maxLength)
        throws ServerActionException{
        return findAllObjects(firstIndex,maxLength);
    }

    public int getAllNotEmployeeLogsCount()
        throws ServerActionException{
        return getAllCount();
    }

    public Collection<OperationLogVO> findLogsByAction(String action,
                                                       int firstIndex,
                                                       int maxLength)
        throws ServerActionException{
        return findObjectsWithRestriction(action,firstIndex,maxLength);
    }

    public int getLogsCountByAction(String action)
        throws ServerActionException{
        return getObjectsCountByRestriction(action);
    }

    public Collection<OperationLogVO> findLogsByTarget(String target,
                                                       int firstIndex,
                                                       int maxLength)
        throws ServerActionException{
        return findObjectsWithRestriction(target,firstIndex,maxLength);
    }

    public int getLogsCountByTarget(String target)
        throws ServerActionException{
        return getObjectsCountByRestriction(target);
    }

    /**
     * A reply of another type throws ClassCastException at this cast, and a null reply is returned
     * as null.
     */
    public OperationLogVO findLogByPk(Long pk)
        throws ServerActionException{
        return (OperationLogVO)getObject(pk);
    }

    public Collection<OperationLogVO> findLogsByLastName(String lastName, int firstIndex, int maxLength) throws ServerActionException {
        return findObjectsWithRestriction(lastName,firstIndex,maxLength);
    }

    public int getLogsCountByLastName(String lastName) throws ServerActionException {
        return getObjectsCountByRestriction(lastName);
    }

    /**
     * Returns null for every address without contacting the server.
     */
    public IpAddressVO getIpAddressInfo(String ipv4Address) throws ServerActionException {
        return null;
    }

}
