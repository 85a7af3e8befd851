/*
 * Loads each shipped question set twice, checking that ids match list positions and that the cache
 * returns the same instance.
 */
package de.dallaria.minitool.question;

import junit.framework.TestCase;

public class XmlQuestionSetLoaderTest
    extends TestCase
{
    public void testShippedSetsAreReadAndCached()
    {
        String[] paths = { "/question-set.xml", "/sectionQuestion-set1.xml", "/sectionQuestion-set2.xml" };
        for ( int p = 0; p < paths.length; p++ )
        {
            QuestionSet set = XmlQuestionSetLoader.load( paths[p] );
            assertTrue( paths[p], set.getSize() >= 2 );
            for ( int i = 0; i < set.getSize(); i++ )
            {
                // Id i is expected to name the question at list index i.
                Question q = set.getQuestion( new Long( i ) );
                assertSame( set.getQuestions().get( i ), q );
                assertNotNull( q.getShortMessage() );
            }
            // The second load must come from the per-URL cache instead of a new read.
            assertSame( set, XmlQuestionSetLoader.load( paths[p] ) );
        }
        assertNull( XmlQuestionSetLoader.load( "/sectionQuestion-set9.xml" ) );
    }
}
