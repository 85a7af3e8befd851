/*
 * Holds a named, described list of questions and lets callers pick one at random or by id. The id
 * lookup uses a map built lazily from the list on first use. Replacing the list discards the map
 * so it is rebuilt, and adding a question updates both the list and the map.
 */
package de.dallaria.minitool.question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QuestionSet
    extends BaseEntity
{

	private static Log _log = LogFactory.getLog(QuestionSet.class);
	
    private String _name;
    private String _description;
    /**
     * getQuestions returns this live list; changes made directly through it do not reach an id map
     * that has already been built.
     */
    private List _questions = new ArrayList();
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
     * return a random question from this QuestionSet
     */
    public Question getQuestion() {
    	// Math.random is in [0,1), so with 4 questions a draw of 0.9 gives floor(3.6) = 3 and the
    	// index stays in 0..3; an empty list makes get(0) throw IndexOutOfBoundsException.
    	int idx = (int) Math.floor( Math.random() * getQuestions().size() );
    	return (Question) getQuestions().get( idx );
    }
    
    public Question getQuestion(Long id) {
    	return (Question) getIdMap().get( id );
    }

    public Map getIdMap() {
    	if ( _idMap == null ) {
    		_idMap = new HashMap();
    		Iterator iter = getQuestions().iterator();
    		while ( iter.hasNext() ) {
    			Question q = (Question) iter.next();
    			// Questions that share an id collapse to one entry, and the later one in list
    			// order wins.
    			_idMap.put( q.getId(), q );
    		}
    	}
    	return _idMap;
    }
    
    public List getQuestions(){
        return _questions;
    }

    public int getSize() {
    	return _questions.size();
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

    public void setQuestions( List questions )
    {
    	_log.debug( "setting question list: " + questions );
        _questions = questions;
    	setIdMap(null); // reset the id map    	
    }

    public void addQuestion( Question question ) {
    	_log.debug( "adding question: " + question.getId() );
    	
    	// A question already in the list is neither relinked nor added twice.
    	if ( !_questions.contains( question ) ) {
    		question.setQuestionSet( this );
            _questions.add( question );
            getIdMap().put(question.getId(), question);
    	}
    }
    
    public void resetAnswer() {
    	Iterator iter = getQuestions().iterator();
    	while ( iter.hasNext() ) {
    		Question qu = (Question) iter.next();
    		qu.setShortMessageAnswer( "" );
    		qu.setNumericValueAnswer( "" );
    	}
    }
    
}
