/*
 * Bean for one section test, holding a file name and a link back to its owning SectionTestSet,
 * which SectionTestSet.addTest sets; the getter for that link is package-private.
 */
package de.dallaria.minitool.question;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SectionTest
    extends BaseEntity
{

	private static Log _log = LogFactory.getLog(Question.class);
	
    private SectionTestSet _sectionTestSet;
    private String _file;
    
    public String getFile() {
    	return _file;
    }
    
    public void setFile( String f ) {
    	_file = f;
    }
    
    public void setSectionTestSet( SectionTestSet sectionTestSet )
    {
        _sectionTestSet = sectionTestSet;
    }

    SectionTestSet getSectionTestSet()
    {
        return _sectionTestSet;
    }
}
