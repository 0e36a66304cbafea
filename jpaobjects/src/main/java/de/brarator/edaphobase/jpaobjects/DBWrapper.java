/*
 * Declares the persistence operations used on objects that extend JPAObject. An implementation is
 * handed an EntityManagerFactory and a persistence unit name through setEntitiyManagerFactory. The
 * other methods then find, persist, update, merge, refresh, manage or remove entities, and run
 * queries. A query is given as a query string, a named query or a preview query, and its
 * parameters as one key and value or as arrays of keys and values, with optional result limits.
 * countQuery returns a long and removeQuery an int.
 */
package de.brarator.edaphobase.jpaobjects;

import de.brarator.edaphobase.jpaobjects.common.JPARevision;

import java.util.List;

import javax.persistence.EntityManagerFactory;

public interface DBWrapper {

	public void setEntitiyManagerFactory(EntityManagerFactory entityManagerFactory,String persistenceUnitName);
	
	
	public <T> T findObjectById(T type,long id);


	public abstract void cleanup();

	<T extends JPAObject> T[] persist(T[] objects);

	public <T extends JPAObject> T persist(T object);

	/**
	 * Takes the original object and a revision type string and returns a JPARevision; how it is
	 * stored is up to the implementation.
	 */
	public <T extends JPAObject> JPARevision createRevision(T orig_object,String rev_type);

	<T extends JPAObject> T update(T object);

	<T extends JPAObject> T merge(T object);

	<T extends JPAObject> T refresh(T object);

	 
	long countQuery(String permission_query, String[] keys,
			Object[] values);

	

	/**
	 * Both remove overloads throw a checked Exception, so callers must catch or declare it, unlike
	 * persist, update and merge.
	 */
	boolean remove(JPAObject object) throws Exception;

	 
	boolean remove(Object[] objects) throws Exception;

	List<?> namedQuery(String namedQuery);

	/**
	 * The two ints come in the same order as in the overloads below, maximum results first, then
	 * first result.
	 */
	List<?> namedQuery(String namedQuery, int max_results,
		 int first_result);

	<T extends JPAObject> List<T> previewQuery(String sql_query,
			String[] view_columns, Class<T> jpa_class, int max_results,
			int first_result) throws InstantiationException, IllegalAccessException;

	<T extends JPAObject> List<T> previewQuery(String query,
			String[] preview_columns, Class<T> jpa_class) throws InstantiationException,
			IllegalAccessException;

	<T extends JPAObject>T[] manageObjects(T[] objects) ;

	public <T extends JPAObject>T manageObject(T object) ;

	<T extends JPAObject> boolean isManaged(T object);

	List<?> query(String query);

	List<?> query(String query, int maxResults, int firstResult);

	List<? extends JPAObject> query(String query, String[] keys,
			Object[] values);

	List<? extends JPAObject> query(String query, String[] keys,
			Object[] values, int maxResults, int firstResult);

	List<?> query(String query, String key, Object value);

	List<?> namedQuery(String namedQuery, String key, Object value);

	List<?> namedQuery(String namedQuery, String key, Object value,
			int maxResults, int firstResult);

	List<?> namedQuery(String namedQuery, String[] keys, Object[] values);

	List<?> namedQuery(String namedQuery, String[] keys, Object[] values,
			int maxResults, int firstResult);

	int removeQuery(String namedQuery, String[] keys, Object[] values);

	int removeQuery(String namedQuery, String key, Object value);


	
}
