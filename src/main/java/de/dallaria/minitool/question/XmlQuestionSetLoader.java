package de.dallaria.minitool.question;

import java.net.URL;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Caches one QuestionSet per URL for the whole application, so answers stored on its questions
 * are seen by later requests.
 */
public class XmlQuestionSetLoader {

	private static Log _log = LogFactory.getLog(XmlQuestionSetLoader.class);
	
    private static HashMap _questionSet = new HashMap();

    /**
     * A path that names no resource gives a null URL and ends in a null result.
     */
    public static QuestionSet load( String path ) {
    	_log.debug( "loading from: " + path );
        URL url = XmlQuestionSetLoader.class.getResource( path );
        synchronized (_questionSet) {
            QuestionSet rv = (QuestionSet) _questionSet.get( url );
            if ( rv == null ) {
            	_log.debug( "reading question set from URL: " + url );
                rv = XmlFactory.readService( url );
                _questionSet.put( url, rv );
            }
            return rv;
        }
    }
}
