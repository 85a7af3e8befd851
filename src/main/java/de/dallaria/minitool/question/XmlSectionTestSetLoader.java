/*
 * Caches SectionTestSet objects per URL behind a lazily created singleton. Each set is read
 * through XmlSetFactory the first time its URL is asked for. The static load methods take a URL or
 * resolve a class-path resource, then go through the shared instance.
 */
package de.dallaria.minitool.question;

import java.net.URL;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XmlSectionTestSetLoader {

	private static Log _log = LogFactory.getLog(XmlSectionTestSetLoader.class);
	
    private static XmlSectionTestSetLoader _instance;
    
    private HashMap _testSet = new HashMap();

    public static synchronized XmlSectionTestSetLoader getInstance() {
       if ( _instance == null )
           _instance = new XmlSectionTestSetLoader();
       return _instance;
    }
    
    public static SectionTestSet load( URL url ) {
        return getInstance().getSectionTestSet( url );
    }
    
    public static SectionTestSet load( String path ) {
    	_log.debug( "loading from: " + path + "url: " + XmlSectionTestSetLoader.class.getResource( path ) );
        // getResource returns null for a path it cannot find; that null URL then makes readService
        // fail and return null.
        return load( XmlSectionTestSetLoader.class.getResource( path ) );
    }

    public synchronized SectionTestSet getSectionTestSet( URL url ) {
    	_log.debug( "loading test set from URL: " + url );
        SectionTestSet rv = (SectionTestSet) this._testSet.get( url );
    	_log.debug( "found in map: " + rv );
        if ( rv == null ) {
            synchronized (_testSet) {
                try {
                	_log.debug( "reading through xml factory" );
                    rv = XmlSetFactory.readService( url );
                    // A null result is stored too, but since the lookup treats null as absent, the
                    // next call reads the URL again.
                    _testSet.put( url, rv );
                    return rv;
                }
                catch ( Exception ex ) {
                	_log.error( "unable to load test from URL: " + url, ex );
                	return null;
                }
            }
        }
        else {
            return rv;
        }
    }
    
}
