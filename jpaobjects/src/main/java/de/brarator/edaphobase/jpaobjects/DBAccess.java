package de.brarator.edaphobase.jpaobjects;

import de.brarator.edaphobase.jpaobjects.common.JPARevision;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.FlushModeType;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.persistence.RollbackException;
import javax.swing.JOptionPane;

import org.eclipse.persistence.exceptions.DatabaseException;

/*
 * all methods of database access reside here
 * these methods are persist,remove,refresh and generic queries
 * 
 */
public class DBAccess {

    public static String userName = null;
    private static Logger log = null;
    private static Logger errorlog = null;
    static boolean enableErrorLogging = false;
    static boolean enableQueryLogging = false;
    static boolean enableQueryCounting = false;
    private static DateFormat df = DateFormat.getDateTimeInstance();
    // default log level to log/errorlog
    private static Level level = Level.FINE;
    public static String pUnit = "edaphobase_playground";
    // persistence factory
    private static EntityManagerFactory emf = null;

    // counting of queries
    private static long startTime = -1;
    private static long d2 = -1;
    private static StringHashMap<Integer> queryCounts = new StringHashMap<Integer>();

    public static void start() {
        startTime = System.currentTimeMillis();
    }

    public static void setLogging(boolean enableErrorLog, boolean enableQueryLog, boolean enableQueryCount) {
        // The flags are read on each call. Loggers are created only on the first message after a
        // flag is enabled.
        DBAccess.enableErrorLogging = enableErrorLog;
        DBAccess.enableQueryLogging = enableQueryLog;
        DBAccess.enableQueryCounting = enableQueryCount;
    }

    public static void errorLog(String message, Throwable t) {
        if (!DBAccess.enableErrorLogging) {
            return;
        }
        if (DBAccess.errorlog == null) {
            DBAccess.createErrorLog();
        }
        DBAccess.errorlog.log(DBAccess.level, message, t);


    }

    public static void errorLog(String message) {
        if (!DBAccess.enableErrorLogging) {
            return;
        }
        if (DBAccess.errorlog == null) {
            DBAccess.createErrorLog();
        }
        DBAccess.errorlog.log(DBAccess.level, message);

    }

    public static void log(String query) {
        if (!DBAccess.enableQueryLogging) {
            return;
        }
        if (DBAccess.log == null) {
            DBAccess.createLog();
        }
        // The elapsed time is measured from startTime, which start() sets. Each logged entry resets startTime,
        // so every timed query must call start() first.
        DBAccess.log.log(DBAccess.level, query + "\t" + DisplayTime.getString(startTime));

        // count query
        if (queryCounts.get(query) == null) {
            queryCounts.put(query, 1);
        } else {
            queryCounts.put(query, queryCounts.get(query) + 1);
        }
        // reset counter
        startTime = -1;
        d2 = -1;
    }

    public static void createErrorLog() {
        // Error log and query log use the same logger name, so they are one Logger instance. Once
        // both are created, each file receives the records of both.
        DBAccess.errorlog = Logger.getLogger("de.brarator.edaphobase.jpaobjects");
        DBAccess.errorlog.setLevel(Level.FINE);

        // add file handler
        FileHandler fh;
        try {
            // This block configure the logger with handler and formatter
            fh = new FileHandler("error.log", true);
            fh.setFormatter(new SimpleFormatter());
            DBAccess.errorlog.addHandler(fh);

        } catch (SecurityException e) {
            DBAccess.errorlog.addHandler(new ConsoleHandler());
        } catch (IOException e) {
            DBAccess.errorlog.addHandler(new ConsoleHandler());
        }
    }

    public static void createLog() {
        // Nothing is created while query logging is disabled, so log() will call this again once
        // logging is enabled.
        if (!DBAccess.enableQueryLogging) {
            return;
        }
        DBAccess.log = Logger.getLogger("de.brarator.edaphobase.jpaobjects");
        DBAccess.log.setLevel(Level.FINE);

        // add file handler
        FileHandler fh;
        try {
            // This block configure the logger with handler and formatter
            fh = new FileHandler("query.log", true);
            fh.setFormatter(new SimpleFormatter());
            DBAccess.log.addHandler(fh);

        } catch (SecurityException e) {
            DBAccess.log.addHandler(new ConsoleHandler());
        } catch (IOException e) {
            DBAccess.log.addHandler(new ConsoleHandler());
        }
    }

    public static void createDb(String pUnitName) {
        pUnit = pUnitName;
        // Only a unit name containing "create" in any case builds the factory here. The call
        // blocks on join() until getEntityManager has finished on the other thread.
        if (pUnit.toLowerCase().contains("create")) {

            try {
                Thread t = new Thread(new Runnable() {

                    public void run() {
                        try {
                            DBAccess.getEntityManager();
                        } catch (Exception e) {
                            System.err.println("\n\ndatabase creation error\n\n********************\n");
                            e.printStackTrace();
                        }
                    }
                });
                t.start();
                t.join();
                createLog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void setEntitiyManagerFactory(EntityManagerFactory emf, String unitName) {
        DBAccess.emf = emf;
        em = null;
        pUnit = unitName;
    }

    public static synchronized <T> T findObjectById(T type, long id) {
        start();
        JPAObject o = null;
        // Only JPAObject instances are looked up. Any other argument yields null but is still
        // logged.
        if (type instanceof JPAObject) {
            EntityManager em = DBAccess.getEntityManager();
            o = (JPAObject) em.find(type.getClass(), id);
        }

        DBAccess.log("findObjectById()\t " + type.getClass().getName() + " id= " + id + "\t1");
        return (T) o;
    }

    public static synchronized <T> T findObjectById(Class<T> type, long id) {
        start();
        JPAObject o = null;
        EntityManager em = DBAccess.getEntityManager();
        o = (JPAObject) em.find(type, id);
        DBAccess.log("findObjectById()\t " + type.getName() + " id= " + id + "\t1");
        return (T) o;
    }

    public static void cleanup() throws IOException {
        // An active transaction is committed, even one opened through beginTransaction(), before
        // the EntityManager and factory are closed.
        if (em != null && em.isOpen()) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().commit();
            }
            em.clear();
            em.close();
        }
        if (emf != null && emf.isOpen()) {
            emf.close();
        }
        if (emf != null && emf.isOpen()) {
            errorLog("EntityManagerFactory could not be closed!");
        } else {
            errorLog("EntityManagerFactory closed!");
        }
        System.out.println("dumping query count to file: query_count.log");
        // Counts exist only for queries logged while query logging was enabled. The file is
        // overwritten on each cleanup.
        if (enableQueryCounting) {
            try {
                File qc = new File("query_count.log");
                if (qc.exists()) {
                    qc.createNewFile();
                }
                FileWriter fw = new FileWriter(qc);
                BufferedWriter bw = new BufferedWriter(fw);
                Iterator<String> keys = queryCounts.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    bw.write(key + "\tcount\t" + queryCounts.get(key) + "\n");
                }
                bw.flush();
                bw.close();
            } catch (IOException e) {
                throw e;
            }
        }

    }

    public static boolean switchPC(String pcName) {
        // The new factory is created before the old one is closed, so a failure to create leaves
        // the current factory in place.
        EntityManagerFactory newEmf = Persistence.createEntityManagerFactory(pcName);
        if (newEmf != null) {
            if (emf != null) {
                emf.close();
            }
            emf = newEmf;
            em = null;
            pUnit = pcName;
            return true;
        } else {
            return false;
        }
    }

    /**
     * manages a number of new objects
     * this method persists a whole array of objects
     * use this to persist a big number of objects
     * 
     * if one of the objects does not confirm with the annotations
     * null is returned and, unless a transaction was already open,
     * nothing will be saved to the database
     * 
     * 
     * @param <T>
     * @param oo
     * @return
     */
    public static <T extends JPAObject> T[] persist(T[] oo) {
        // no objects to persist
        if (oo == null || oo.length == 0) {
            return null;
        }

        int index = 0;
        EntityManager em = getEntityManager();
        EntityTransaction t = em.getTransaction();
        // The transaction rule used by every write method: begin, commit and roll back only when
        // no transaction was active on entry. A transaction opened through beginTransaction()
        // stays owned by that caller and is neither committed nor rolled back here.
        boolean wasActive = t.isActive();
        try {
            // begin transaction
            if (!wasActive) {
                t.begin();
            }
            for (T o : oo) {
                if (o != null) {
                    // The revision is built before persist so that createRevision can read the
                    // stored state of an object that already has a key.
                    JPARevision rev = DBAccess.createRevision(o, "create");
                    em.persist(o);
                    // The flush gives a key generated on insert (IDENTITY) to o, and to a parent
                    // that a later object's path is built from.
                    em.flush();
                    // New values and record id are set again after persist, so the revision
                    // carries the object and primary key as they stand after persisting.
                    rev.setNew_values(JPARevision.codeObjectAsXML(o, "jpaobject"));
                    rev.setRecord_id(o.getPrimaryKey());
                    em.persist(rev);
                }
                // index advances only after an element succeeds, so a failure on the third element
                // reports index 2. A failure in the last flush reports oo.length. Null elements are
                // skipped but keep their slot.
                oo[index++] = o;
            }
            em.flush();
            // commit transaction
            if (!wasActive) {
                t.commit();
            }
        } catch (Exception rbe) {
            System.err.println("Persist exception at array index: " + index + ":\n" + rbe.getMessage());
            // rollback when no transaction was open before !
            if (t.isActive() && !wasActive) {
                t.rollback();
            }
            // Any failure is swallowed and reported as null. Inside an outer transaction, the rows
            // already persisted stay pending in it.
            return null;
        }
        return oo;
    }

    /**
     * manages a new object
     * this method persists a single object
     * 
     * If object does not confirm with the annotations
     * an exception will be raised
     * 
     * 
     * @param <T>
     * @param o object to persist
     * @return
     */
    public static <T extends JPAObject> T persist(T o) throws Exception {

        EntityManager em = getEntityManager();
        EntityTransaction t = em.getTransaction();

        boolean wasActive = t.isActive();

        try {
            // begin transaction
            if (!wasActive) {
                t.begin();
            }

            // persist object
            em.persist(o);
            em.flush();
            // commit transaction
            if (!wasActive) {
                t.commit();
            }


        } catch (Exception rbe) {
            System.err.println("Persist exception:\n" + rbe.getMessage() + "\n");
            // rollback when no transaction was open before !
            if (t.isActive() && !wasActive) {
                t.rollback();
            }
            throw (rbe);
        }
        return o;
    }

    public static <T extends JPAObject> JPARevision createRevision(T o, String rev_type) {
        Long key = o.getPrimaryKey();
        JPARevision rev = new JPARevision();
        if (key != null) {
            // For an existing key the stored record is encoded as the old values. When o itself is
            // managed, find returns that same instance.
            JPAObject jpao = findObjectById(o, key);
            rev.setOld_values(JPARevision.codeObjectAsXML(jpao, "jpaobject"));
            rev.setRecord_id(key);
        }

        // Database time is preferred so revisions from different clients share one clock. The
        // local clock is used only when the database time cannot be read.
        Timestamp t = getDBTimestamp();
        if (t == null) {
            t = new Timestamp(System.currentTimeMillis());
        }
        rev.setTime(t);
        rev.setTable_name(o.getClass().getName());
        rev.setNew_values(JPARevision.codeObjectAsXML(o, "jpaobject"));
        rev.setRevision_type(rev_type);
        // Null when userName was never assigned.
        rev.setUser_name(userName);
        return rev;
    }

    /**
     * updates an object from the database
     * executes an EntityManager.refresh()
     * 
     * @param <T>
     * @param o object to refresh
     * @return refreshed object
     */
    public static synchronized <T extends JPAObject> T refresh(T o) throws Exception {
        try {
            EntityManager em = getEntityManager();
            if (em != null && o != null) {
                if (!em.contains(o)) {
                    // An unmanaged object is replaced by the instance loaded by its key, so
                    // callers must use the return value. If no row exists, null is returned and
                    // refresh is skipped.
                    o = manageObject(o);
                }
                if (o != null) {
                    em.refresh(o);
                }
            }
            return o;
        } catch (Exception rbe) {
            System.err.println("Refresh exception:\n" + rbe.getMessage());
            throw (rbe);
        }
    }

    public static synchronized long countQuery(String queryString, String[] parameterNames,
            Object[] parameters) {
        Long returnValue = new Long(-1);

        start();

        Query q = null;
        EntityManager em = null;
        try {
            em = getEntityManager();
            if (em != null) {
                q = em.createQuery(queryString);
                int index = 0;
                if (parameterNames != null && parameters != null) {
                    for (String parameterName : parameterNames) {
                        // Names and values pair by index, so parameters must have at least as many
                        // entries as parameterNames. Otherwise an ArrayIndexOutOfBoundsException
                        // escapes, since only IllegalArgumentException is caught.
                        q.setParameter(parameterName, parameters[index++]);
                    }
                }
                // The query must yield a single Long, as a COUNT does. -1 signals that the query
                // was rejected.
                returnValue = (Long) q.getSingleResult();
            }
        } catch (IllegalArgumentException e) {
            // provided query string has no mapped objects
            System.err.println("DBAccess.query(): Provided Query string produced IllegalArgumentException\nQueryString:"
                    + queryString + "\n" + e.getMessage() + "\nStackTrace:\n");
            e.printStackTrace();
            errorLog(e.getLocalizedMessage() + " : query " + queryString);
            returnValue = new Long(-1);
        }
        DBAccess.log("countQuery: " + queryString);
        return returnValue;
    }

    /**
     * remove an object from the database
     * 
     * @param o object to remove
     */
    public static synchronized boolean remove(JPAObject o) throws Exception {
        errorLog("Remove : class " + o.getClass().getSimpleName() + " id: " + o.getPrimaryKey());
        boolean returnValue = false;
        EntityManager em = getEntityManager();

        Exception e = null;
        if (!em.isOpen()) {
            errorLog("Remove: cannot delete entity manager is not open");
            return false;
        }
        EntityTransaction t = em.getTransaction();
        boolean wasActive = t.isActive();
        errorLog("Remove: transactionState: active");
        try {
            // begin transaction
            if (!wasActive) {
                t.begin();
            }

            // The revision is created before em.remove, while the record can still be read. The
            // empty new values then mark it as a delete.
            JPAObject jpao = o;
            // create revision object
            JPARevision rev = createRevision(jpao, "delete");
            rev.setNew_values("");

            if (jpao != null && em != null) {
                if (!isManaged(jpao)) {
                    jpao = manageObject(jpao);
                }

                // remove object
                em.remove(jpao);
                em.persist(rev);
            }

            // commit transaction
            if (!wasActive) {
                t.commit();
            }
            returnValue = true;
        } catch (IllegalArgumentException iae) {
            errorLog("Remove illegal argument exception:\n" + iae.getMessage(), iae);
            e = iae;
        } catch (Exception rbe) {
            errorLog("Remove exception:\n" + rbe.getMessage(), rbe);
            e = rbe;
        } finally {
            // The rollback happens only when this method began the transaction, and the exception
            // is always rethrown. false is therefore returned only when the EntityManager is
            // closed.
            if (e != null) {
                returnValue = false;
                // rollback when no transaction was open before !
                if (!wasActive && t.isActive()) {
                    t.rollback();
                }
                throw e;
            }
        }
        return returnValue;
    }

    /**
     * 
     * remove an array  of objects from the database
     * 
     * @param oo objects to remove
     * @return true if successful
     */
    public static synchronized boolean remove(Object[] oo) throws Exception {
        boolean returnValue = false;

        errorLog("Remove array[]" + Arrays.deepToString(oo));


        EntityManager em = getEntityManager();
        Exception e = null;
        if (!em.isOpen()) {
            errorLog("cannot delete entity manager is not open");
            return false;
        }
        EntityTransaction t = em.getTransaction();
        boolean wasActive = t.isActive();

        try {
            // begin transaction
            if (!wasActive) {
                t.begin();
            }

            if (oo.length > 1) {
                errorLog("removing " + oo.length + " objects from database");
            }
            int i = 0;
            for (Object o : oo) {
                // Elements that are not JPAObject instances are skipped silently. i counts only
                // the objects actually removed.
                if (o instanceof JPAObject) {
                    JPAObject jpao = (JPAObject) o;
                    if (!isManaged(jpao)) {
                        jpao = manageObject(jpao);
                    }

                    if (jpao != null && em != null) {
                        // create revision
                        JPARevision rev = createRevision(jpao, "delete");
                        rev.setNew_values("");
                        i++;
                        errorLog("removing object num: " + i + " class = " + jpao.getClass().getSimpleName() + " getId() " + jpao.getPrimaryKey());
                        // remove object
                        em.remove(jpao);
                        em.persist(rev);
                    }
                }
            }

            // commit transaction
            if (!wasActive) {
                t.commit();
            }
            returnValue = true;
        } catch (Exception rbe) {
            errorLog("Remove exception:\n" + rbe.getMessage(), rbe);
            e = rbe;
            returnValue = false;
            // rollback when no transaction was open before !
            if (!wasActive && t.isActive()) {
                t.rollback();
            }
        } finally {
            if (e != null) {
                throw e;
            }
        }
        return returnValue;
    }

    /**
     * create a named Query from the entity manager
     * 
     * @param namedQuery the named JPQL query
     * @return List of Object created by the query
     */
    public static synchronized List<?> namedQuery(String namedQuery) throws Exception {
        // -1 for both values means no row limit and start at the first row.
        return namedQuery(namedQuery, -1, -1);
    }

    public static synchronized List<?> namedQuery(String namedQuery, int maxResults, int firstResult) throws Exception {

        start();

        Query q = null;
        List<?> list = null;
        EntityManager em = null;
        try {
            em = getEntityManager();
            if (em != null) {
                q = em.createNamedQuery(namedQuery);
                try {
                    // set max number of result rows
                    if (maxResults > 0) {
                        q.setMaxResults(maxResults);
                    }
                    // set first result row
                    if (firstResult > -1) {
                        q.setFirstResult(firstResult);
                    }

                    // execute query
                    list = q.getResultList();
                } catch (IllegalStateException e) {
                    list = null;
                }
            }
        } catch (IllegalArgumentException e) {
            // provided query string has no mapped objects
            System.err.println("App.namedQuery(): Provided Query string produced IllegalArgumentException\nQueryString:" + namedQuery + "\n" + e.getMessage() + "\nStackTrace:\n");
            // Both exception branches log and rethrow. Only the IllegalStateException above turns
            // into a null result.
            errorLog(e.getLocalizedMessage() + " : query " + namedQuery);
            throw e;
        } catch (Exception e) {
            System.err.println("Exception: " + e.getClass().getSimpleName() + " : " + e.getMessage());
            errorLog(e.getLocalizedMessage() + " : query " + namedQuery);
            throw e;
        }
        if (list != null) {
            DBAccess.log("namedQuery\t" + namedQuery + "\t" + list.size());
        } else {
            DBAccess.log("namedQuery\t" + namedQuery + "\t0");
        }
        return list;
    }
    private static EntityManager em;
    private static long transactionKey;

    /**
     * Every caller shares one static EntityManager, created lazily in FlushModeType.COMMIT mode.
     * When used heap exceeds 80% of the maximum (for example 820 MB used of 1000 MB), clear()
     * detaches every managed entity first, so an object a caller held as managed may no longer be
     * managed after any call that reaches this method.
     */
    public static synchronized EntityManager getEntityManager() {
        if (em != null && em.isOpen()) {
            MemoryUsage mu = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
            // The usage figures are one snapshot taken before clear(), so both log lines report
            // the same used value.
            if ((((double) mu.getMax()) * 0.8) < (double) mu.getUsed()) {
                errorLog("Freeing Heap Mem: used=" + mu.getUsed());
                // pending changes are written first, so clear() does not drop them from the commit
                if (em.getTransaction().isActive()) em.flush();
                em.clear();
                errorLog("After freein Memory=" + mu.getUsed());
            }
            return em;
        } else if (em != null && !em.isOpen()) {
            JOptionPane.showMessageDialog(null, "Entitymanager is not open.");
            Thread.dumpStack();
        }
        try {
            // The factory is built from pUnit on first use, so pUnit must be set (directly, via
            // createDb, setEntitiyManagerFactory or switchPC) before the first database call.
            if (emf == null) {
                errorLog("***************************\nUSING PERSISTENCE UNIT :\n" + pUnit + "\n**************************");
                emf = Persistence.createEntityManagerFactory(pUnit);
            }

            if (emf != null && emf.isOpen()) {

                em = emf.createEntityManager();
                em.setFlushMode(FlushModeType.COMMIT);
                return em;
            } else {
                if (emf.isOpen()) {
                    return null;
                }
            }
            errorLog("EntityManager Factory is not open");
            Thread.dumpStack();
            JOptionPane.showMessageDialog(null, "Entitymanagerfactory is not open.");
        } catch (DatabaseException dbe) {
            // Error code 0 gets the unreachable-server message. Either way the method returns
            // null, and callers that chain getTransaction() on the result will then fail.
            switch (dbe.getDatabaseErrorCode()) {
                case 0:
                    errorLog("Database is not reachable, check connection to Database Server. Application will exit now!", dbe);
                    break;
                default:
                    errorLog(dbe.getClass().getSimpleName() + " : " + dbe.getMessage(), dbe);
            }
        }
        return null;
    }

    /**
     * get a preview list of objects returned by a query
     * 
     * 
     * @param queryString
     * @param columns
     * @param type
     * @param parameterName
     * @param parameterValue
     * @param firstIndex
     * @param rowCount
     * @return
     * @throws Exception 
     */
    public static synchronized <T extends JPAObject> List<T> previewQuery(String queryString,
            String[] columns, Class<T> type, String parameterName, Object parameterValue,
            int firstIndex, int rowCount) throws Exception {
        List<Object[]> results = null;
        // Paging applies only when both firstIndex >= 0 and rowCount > 0. Otherwise the whole
        // result is loaded. The parameter form is used only when the name is non-empty and the
        // value is non-null.
        if (firstIndex >= 0 && rowCount > 0) {
            if (parameterName != null && !parameterName.isEmpty() && parameterValue != null) {
                results = (List<Object[]>) query(queryString, parameterName, parameterValue, rowCount, firstIndex);
            } else {
                results = (List<Object[]>) query(queryString, rowCount, firstIndex);
            }
        } else {
            if (parameterName != null && !parameterName.isEmpty() && parameterValue != null) {
                results = (List<Object[]>) query(queryString, parameterName, parameterValue);
            } else {
                results = (List<Object[]>) query(queryString);
            }
        }
        List<T> list = new ArrayList<T>();
        if (results == null) {
            errorLog("DBAccess.previewQuery(): Result of query is null, no list returned.");
            // Both a null result and an empty result return null, never an empty list.
            return null;
        }
        //            load object with data from columns
        if (results != null && results.size() == 0) {
            return null;
        }
        // Rows must be Object[], which JPA yields only when the select clause has more than one
        // expression. Only the first row's length is checked, and it must equal columns.length
        // exactly.
        if (results.get(0).length != columns.length) {
            StringBuilder sb = new StringBuilder();
            sb.append("DBAccess.previewQuery(): Number of Elements of object in result is smaller than specified column list!\nCheck Query and columns:\n");
            sb.append(queryString);
            sb.append("\n");
            sb.append("columns: ");
            for (String s : columns) {
                sb.append(s + " ");
            }
            sb.append("\n");
            throw new Exception(sb.toString());
        }

        int index = 0;
        // Each row becomes a new instance built with the no-argument constructor. With columns
        // {"id","name"} and row {5,"x"}, setContentByColumnName is called with ("id",5) and then
        // ("name","x").
        for (Object[] row : results) {
            T t = type.newInstance();
            for (index = 0; index < row.length; index++) {
                t.setContentByColumnName(columns[index], row[index]);
            }
            list.add(t);
        }
        return list;
    }

    /**
     * get a preview list of objects returned by a query
     * 
     * @param <T>
     * @param queryString the query
     * @param columns the objects fields
     * @param type the type of objects returned
     * @return list of objects
     * @throws Exception query error
     */
    public static synchronized <T extends JPAObject> List<T> previewQuery(String queryString, String[] columns, Class<T> type) throws Exception {
        return previewQuery(queryString, columns, type, null, null, -1, -1);
    }

    /**
     * make an array of objects managed by entitymanager
     * 
     * @param <T>
     * @param objects to manage
     * @return array of entity objects
     */
    public static <T extends JPAObject> T[] manageObjects(T[] objects) {
        EntityManager em = getEntityManager();
        try {
            int index = 0;
            for (T object : objects) {
                if (!em.contains(object)) {
                    // Unmanaged entries are replaced in place by the instance found by primary
                    // key, which is null when no row exists. Managed entries are reloaded from the
                    // database.
                    object = (T) em.find(object.getClass(), object.getPrimaryKey());
                } else {
                    em.refresh(object);
                }
                objects[index++] = object;
            }
            return objects;
        } catch (IllegalArgumentException e) {
            DBAccess.errorLog(e.getLocalizedMessage() + "\nDBAccess.manageObject(): Provided object array contains non entity objects!");
            throw (e);
        }
    }

    /**
     * make object entity managed
     * 
     * @param <T>
     * @param object to mange
     * @return entity object managed by entity manager
     */
    public static <T extends JPAObject> T manageObject(T object) {
        if (object == null) {
            return null;
        }
        EntityManager em = getEntityManager();
        try {
            if (!em.contains(object)) {
                // find returns a different, managed instance, or null when the key has no row. A
                // null key makes find throw IllegalArgumentException, which is logged and
                // rethrown.
                object = (T) em.find(object.getClass(), object.getPrimaryKey());
            } else {
                em.refresh(object);
            }

            return object;
        } catch (IllegalArgumentException e) {
            DBAccess.errorLog(e.getLocalizedMessage() + "\nDBAccess.manageObject(): Provided object is not an entity:\n" + object.getClass().getName(), e);
            throw e;
        }
    }

    /**
     * test if an object is managed by entitymanager
     * 
     * @param <T>
     * @param object to check
     * @return true if object is entity managed object
     */
    public static <T extends JPAObject> boolean isManaged(T object) {
        if (object != null) {
            return getEntityManager().contains(object);
        } else {
            return false;
        }
    }

    public static List<?> query(String queryString) throws Exception {
        return query(queryString, -1, -1);
    }

    public static List<?> query(String queryString, int maxResults, int firstResult) throws Exception {
        start();

        Query q = null;
        List<?> list = null;
        EntityManager em = null;
        try {
            em = getEntityManager();
            if (em != null) {
                q = em.createQuery(queryString);

                // Strings containing exactly "DELETE FROM" (case-sensitive) are never executed
                // here and yield null. getResultList would throw IllegalStateException for them,
                // and bulk deletes go through removeQuery.
                if (!(queryString.contains("DELETE FROM"))) {
                    try {
                        // set the number of rows to return
                        if (maxResults > 0) {
                            q.setMaxResults(maxResults);
                        }
                        if (firstResult > -1) {
                            q.setFirstResult(firstResult);
                        }

                        // execute query
                        list = q.getResultList();
                    } catch (IllegalStateException e) {
                        list = null;
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // provided query string has no mapped objects
            errorLog("DBAccess.query(): Provided Query string produced IllegalArgumentException\nQueryString:" + queryString + "\n" + e.getLocalizedMessage(), e);
            throw e;
        } catch (Exception e) {
            errorLog(e.getMessage() + " : query " + queryString, e);
            throw e;
        }
        if (list != null) {
            DBAccess.log("query\t" + queryString + " \t" + list.size());
        } else {
            DBAccess.log("query\t" + queryString + "\t0");
        }
        return list;
    }

    public static List<? extends JPAObject> query(String queryString, String[] parameters,
            Object[] parameterValues) {
        return query(queryString, parameters, parameterValues, -1, -1);
    }

    /**
     * execute a non prepared query at the entityManager
     * 
     * 
     * @param queryString
     * @param parameters array of parameters in the query
     * @param parameterValues array of values of parameters
     * @param maxResults maximal rows to return
     * @param firstResult index of first matching record to return
     * @return List of objects returned by query
     */
    public static List<? extends JPAObject> query(String queryString, String[] parameters,
            Object[] parameterValues, int maxResults, int firstResult) {

        //if sizes of arrays are 0 or not equal, return null
        start();
        // Empty arrays or arrays of unequal length return null without running the query. Null
        // arrays throw NullPointerException here.
        if (parameters.length == 0 || parameters.length != parameterValues.length || parameterValues.length == 0) {
            log("query\t" + queryString + "not executed");
            return null;
        }

        Query q = null;
        List<? extends JPAObject> list = null;
        EntityManager em = null;
        try {
            em = getEntityManager();

            //add parameters and values to query
            if (em != null) {
                q = em.createQuery(queryString);
                int index = 0;
                for (String parameter : parameters) {
                    q.setParameter(parameter, parameterValues[index++]);
                }

                try {
                    // set max number of result rows
                    if (maxResults > 0) {
                        q.setMaxResults(maxResults);
                    }
                    //set first result row
                    if (firstResult > -1) {
                        q.setFirstResult(firstResult);
                    }
                    list = q.getResultList();
                } catch (IllegalStateException e) {
                    list = null;
                }
            }
        } catch (IllegalArgumentException e) {
            // provided query string has no mapped objects
            System.err.println("DBAccess.query(): Provided Query string produced IllegalArgumentException\nQueryString:" + queryString + "\n" + e.getMessage() + "\nStackTrace:\n");
            errorLog(e.getLocalizedMessage() + " : query " + queryString);
            throw e;
        }
        if (list != null) {
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (String s : parameters) {
                sb.append("[" + s + "=" + parameterValues[index++] + "]");
            }
            DBAccess.log("query\t" + queryString + ": " + sb.toString() + "\t" + list.size());
            return list;
        }
        DBAccess.log("query\t" + queryString + "\t0");
        return list;

    }

    /**
     * execute a query at the entityManager on a single prarameter
     * 
     * 
     * @param queryString
     * @param parameterName
     * @param parameterValue
     * @return List of objects returned by query
     */
    public static List<?> query(String queryString, String parameterName, Object parameterValue) {
        return query(queryString, new String[]{parameterName}, new Object[]{parameterValue}, -1, -1);
    }

    public static List<?> query(String queryString, String parameterName,
            Object parameterValue, int maxResults, int firstResult) {
        return query(queryString, new String[]{parameterName}, new Object[]{parameterValue}, maxResults, firstResult);
    }

    /**
     * execute a ParameterQuery
     * 
     * 
     * @param queryString
     * @param parameterName
     * @param parameterValue
     * @return List of objects returned by query
     */
    public static List<?> namedQuery(String queryString, String parameterName, Object parameterValue) {
        return namedQuery(queryString, new String[]{parameterName}, new Object[]{parameterValue}, -1, -1);
    }

    public static List<?> namedQuery(String queryString, String parameterName,
            Object parameterValue, int maxResults, int firstResult) {
        return namedQuery(queryString, new String[]{parameterName}, new Object[]{parameterValue}, maxResults, firstResult);
    }

    /**
     * execute a named JPA query with parameters
     * 
     * 
     * @param queryString name of the named query
     * 
     * @param parameterNames names of parameters in the query
     * @param parameterValues values of parameters
     * @return List of objects returned by query
     */
    public static List<?> namedQuery(String queryString, String[] parameterNames,
            Object[] parameterValues) {
        return namedQuery(queryString, parameterNames, parameterValues, -1, -1);
    }

    public static List<?> namedQuery(String queryString, String[] parameterNames,
            Object[] parameterValues, int maxResults, int firstResult) {

        start();

        Query q = null;
        List<?> list = null;
        EntityManager em = null;
        // Unlike query(), empty arrays are accepted here and run the named query without
        // parameters.
        if (parameterNames.length != parameterValues.length) {
            System.err.println("App.namedQuery(String,String[],String[]): length of parameterNames and parameterValues is different, return null");
            log("namedquery\t" + queryString + " not executed");
            return null;
        }
        try {
            em = getEntityManager();

            if (em != null) {
                q = em.createNamedQuery(queryString);
                int i = 0;
                for (i = 0; i < parameterNames.length; i++) {
                    q.setParameter(parameterNames[i], parameterValues[i]);
                }
                try {
                    // set max number of result rows
                    if (maxResults > 0) {
                        q.setMaxResults(maxResults);
                    }
                    // set first result row
                    if (firstResult > -1) {
                        q.setFirstResult(firstResult);
                    }

                    // execute query
                    list = q.getResultList();
                } catch (IllegalStateException e) {
                    list = null;
                }
            }

        } catch (IllegalArgumentException e) {
            // provided query string has no mapped objects
            System.err.println("App.namedQuery(): Provided Query string produced IllegalArgumentException\nQueryString:" + queryString + "\n" + e.getMessage() + "\nStackTrace:\n");
            errorLog(e.getLocalizedMessage() + " : query " + queryString);
            throw e;
        }

        if (list != null) {
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (String s : parameterNames) {
                sb.append("[" + s + "=" + parameterValues[index++] + "]");
            }
            DBAccess.log("namedquery\t" + queryString + ": " + sb.toString() + "\t" + list.size());
            return list;
        }
        DBAccess.log("namedquery\t" + queryString + "\t0");
        return list;

    }

    /**
     * execute a prepared delete query
     * 
     * 
     * @param queryString
     * @param parameterNames
     * @param parameterValues
     * @return number of deleted objects
     */
    public static int removeQuery(String queryString, String[] parameterNames,
            Object[] parameterValues) {
        Query q = null;
        int value = 0;
        EntityManager em = null;
        // A length mismatch returns -1, distinct from 0, which means nothing matched.
        if (parameterNames.length != parameterValues.length) {
            System.err.println("App.namedQuery(String,String[],String[]): length of parameterNames and parameterValues is different, return null");
            // no objects removed
            return -1;
        }
        EntityTransaction t = null;
        boolean wasActive = false;
        try {
            em = getEntityManager();
            // begin transaction
            t = em.getTransaction();
            wasActive = t.isActive();
            if (!wasActive) {
                t.begin();
            }

            if (em != null) {
                q = em.createNamedQuery(queryString);
                int i = 0;
                for (i = 0; i < parameterNames.length; i++) {
                    q.setParameter(parameterNames[i], parameterValues[i]);
                }
                // The count is the number of rows affected by executeUpdate. The statement runs
                // inside the transaction begun above.
                value = q.executeUpdate();
            }
        } catch (IllegalArgumentException e) {
            // provided query string removes no objects or no mapped objects
            System.err.println("App.namedQuery(): Provided Query string produced IllegalArgumentException\nQueryString:" + queryString + "\n" + e.getMessage() + "\nStackTrace:\n");
            errorLog(e.getLocalizedMessage() + " : query " + queryString);
            value = -1;
            if (t.isActive()) {
                t.rollback();
            }
            throw e;
        } finally {
            // a failed statement marks the transaction for rollback; it is not committed
            if (em != null && !wasActive && t.isActive() && t.getRollbackOnly()) t.rollback();
            if (em != null && !wasActive && t.isActive()) {
                t.commit();
            }
        }
        return value;
    }

    /**
     * execute a prepared delete query on a single prarameter
     * 
     * 
     * @param queryString
     * @param parameterName
     * @param parameter
     * @return number of deleted objects
     */
    public static int removeQuery(String queryString, String parameterName, Object parameter) {
        return removeQuery(queryString, new String[]{parameterName}, new Object[]{parameter});
    }

    public static long beginTransaction() {
        EntityManager em = DBAccess.getEntityManager();
        EntityTransaction t = em.getTransaction();
        if (t.isActive()) {
            return 0;
        } else {
            // The key is the start time in milliseconds. 0 is returned when a transaction is
            // already active, meaning the caller does not own it and commitTransaction or
            // rollBackTransaction with that key will do nothing.
            transactionKey = System.currentTimeMillis();
            t.begin();
            return transactionKey;
        }
    }

    /**
     * 
     * @param transKey transaction timestamp, get from beginTransaction()
     * @return false if transaction is not open or not equal transKey
     * @throws Exception error at commit
     */
    public static boolean commitTransaction(long transKey) throws Exception {
        EntityManager em = DBAccess.getEntityManager();
        EntityTransaction t = em.getTransaction();
        if (t.isActive()) {
            // Only the holder of the key returned by beginTransaction may commit. The key is reset
            // to 0 after a successful commit.
            if (transKey != transactionKey) {
                return false;
            }
            try {
                errorLog("committing transaction: transactionkey: " + transKey);
                t.commit();
                errorLog("committing transaction: success ! transactionkey: " + transKey);
                transactionKey = 0;
                return true;
            } catch (Exception e) {
                errorLog("committing transaction: failed! transactionkey: " + transKey);
                throw e;
            }

        } else {
            return false;
        }
    }

    /**
     * 
     * @param transKey transaction timestamp, get from beginTransaction()
     * @throws RollbackException
     */
    public static void rollBackTransaction(long transKey) throws RollbackException {
        errorLog("RollBack transaction: transactionkey: " + transKey);
        EntityManager em = DBAccess.getEntityManager();
        EntityTransaction t = em.getTransaction();
        // A rollback happens only for an active transaction with a matching key. Any other key is
        // ignored without an error.
        if (t.isActive() && transKey == transactionKey) {
            try {
                t.rollback();
                transactionKey = 0;
            } catch (Exception e) {
                RollbackException rbe = new RollbackException("Error rolling back the transaction with timestamp: " + transactionKey, e);
                errorLog("Rollback failed: transactionKey: " + transKey, rbe);
                throw rbe;
            }
        }
    }

    /**
     * get the current timestamp of the RDBMS
     * 
     * @return database timestamp, or null if it could not be read
     */
    public static Timestamp getDBTimestamp() {
        Object o = null;
        Date d = null;
        try {
            EntityManager em = getEntityManager();
            if (em != null) {
                // A native query, so it depends on the database accepting now(). Any failure is
                // logged and leads to a null result.
                Query q = em.createNativeQuery("Select now();");
                o = q.getSingleResult();
            }
        } catch (Exception e) {
            errorLog("getDBTimestamp(): 'Select now();' failed!", e);
        }
        if (o != null) {
            if (o instanceof Timestamp) {
                return (Timestamp) o;
            } else {
                // A String result is parsed with the default-locale DateFormat. Any other result
                // type yields null.
                if (o instanceof String) {
                    try {
                        d = df.parse((String) o);
                    } catch (ParseException e) {
                        errorLog("getDBTimeStamp(): ParseException for Date String " + o);
                        d = null;
                    }
                    if (d != null) {
                        return new Timestamp(d.getTime());
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 
     *  
     * Performs a syncronization with the database by flushing all pending edits to the database.
     * 
     * 
     * @throws Exception 
     */
    public static void flush() throws Exception {
        // This reads the static field directly and never creates an EntityManager.
        if (em == null) {
            errorLog("no entity manager, flush not performed");
        } else {
            EntityTransaction t = em.getTransaction();
            if (t.isActive()) {
                em.flush();
            } else {
                // flush needs an active transaction, so one is opened and committed just for this
                // flush when none is active.
                try {
                    t.begin();
                    em.flush();
                    t.commit();
                } catch (Exception e) {
                    errorLog("DBAccess.flush error:");
                    throw new Exception("Flush error!", e);
                }
            }
        }

    }
}
