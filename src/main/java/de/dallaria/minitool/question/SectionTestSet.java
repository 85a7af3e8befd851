/*
 * Holds a named list of section tests, with a random pick and a lookup by id, in the same way as
 * QuestionSet. The id map is built lazily from the list on the first lookup. It is cleared when
 * the list is replaced and updated when a test is added through addTest.
 */
package de.dallaria.minitool.question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SectionTestSet
    extends BaseEntity
{

	private static Log _log = LogFactory.getLog(SectionTestSet.class);
	
    private String _name;
    private String _description;
    private List _tests = new ArrayList();
    private Map _idMap;
    
    public String getName()
    {
        return _name;
    }

    public String getDescription()
    {
        return _description;
    }
    
    /**
     * return a random test from this SectionTestSet
     */
    public SectionTest getSectionTest() {
    	// The index lies in 0..size-1: with 5 tests a draw of 0.5 gives floor(2.5) = 2; with no
    	// tests get(0) throws IndexOutOfBoundsException.
    	int idx = (int) Math.floor( Math.random() * getTests().size() );
    	return (SectionTest) getTests().get( idx );
    }
    
    public SectionTest getTest(Long id) {
    	return (SectionTest) getIdMap().get( id );
    }

    public Map getIdMap() {
    	if ( _idMap == null ) {
    		_idMap = new HashMap();
    		Iterator iter = getTests().iterator();
    		while ( iter.hasNext() ) {
    			SectionTest q = (SectionTest) iter.next();
    			_idMap.put( q.getId(), q );
    		}
    	}
    	return _idMap;
    }
    
    /**
     * Returns the live list, so direct changes skip an id map that is already built.
     */
    public List getTests(){
        return _tests;
    }

    public int getSize() {
    	return _tests.size();
    }
    
    public void setIdMap(Map idMap) {
    	_idMap = idMap;
    }
    
    public void setName( String name )
    {
        _name = name;
    }

    public void setDescription( String description )
    {
        _description = description;
    }

    public void setTests( List tests )
    {
    	_log.debug( "setting question list: " + tests );
        _tests = tests;
    	setIdMap(null); // reset the id map    	
    }

    public void addTest( SectionTest test ) {
    	_log.debug( "adding test: " + test.getId() );
    	
    	// Skips a test already in the list, so it is not added or relinked twice.
    	if ( !_tests.contains( test ) ) {
    		test.setSectionTestSet( this );
            _tests.add( test );
            getIdMap().put(test.getId(), test);
    	}
    }
}
