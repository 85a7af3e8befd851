/*
 * Exercises a section test across separate requests. DamageQuestion!submitAnswer stores answers on
 * the questions of a test's set, CheckSectionQuestion shows them, and
 * CheckSectionQuestion!checkAnswer grades them. The requests share state only through cached
 * question sets, so a later run sees answers stored by an earlier one.
 */
package de.dallaria.minitool.action;

import de.dallaria.minitool.question.Question;
import de.dallaria.minitool.question.XmlSectionTestSetLoader;

import java.util.Iterator;

public class SectionTestActionTest
    extends ActionTestCase
{
    public void testNewTestListsItsQuestionsWithAnswersReset()
        throws Exception
    {
        CheckSectionQuestionAction action = ( CheckSectionQuestionAction ) run( "CheckSectionQuestion", new String[0] );
        assertEquals( "success", _result );
        // Without a test parameter the action chooses a test itself; the check only asks that the
        // chosen id is found in the section test set.
        assertNotNull( XmlSectionTestSetLoader.load( "/sectionTest-set.xml" ).getTest( new Long( action.getTest() ) ) );
        assertEquals( action.getQuestionSet().getQuestions(), action.getQuestionCollection() );
        Iterator iter = action.getQuestionCollection().iterator();
        while ( iter.hasNext() )
        {
            Question q = ( Question ) iter.next();
            // A new test is expected to clear each listed question's answers to empty strings
            // while its long text stays filled.
            assertEquals( "", q.getShortMessageAnswer() );
            assertEquals( "", q.getNumericValueAnswer() );
            assertFalse( "".equals( q.getLongText() ) );
        }
    }

    public void testStoredAnswersAreChecked()
        throws Exception
    {
        run( "DamageQuestion!submitAnswer", new String[] { "id", "0", "test", "1",
            "answer1", "BA", "answer2", "B", "answer3", "B", "answer4", "B" } );
        run( "DamageQuestion!submitAnswer", new String[] { "id", "1", "test", "1",
            "answer1", "BB", "answer2", "A", "answer3", "A", "answer4", "C" } );

        CheckSectionQuestionAction action = ( CheckSectionQuestionAction ) run( "CheckSectionQuestion",
            new String[] { "test", "1" } );
        Question right = action.getQuestionSet().getQuestion( new Long( 0 ) );
        Question wrong = action.getQuestionSet().getQuestion( new Long( 1 ) );
        // The four submitted parts are joined in order: BA, B, B, B give BABBB, and BB, A, A, C
        // give BBAAC.
        assertEquals( "BABBB", right.getShortMessageAnswer() );
        assertEquals( "BBAAC", wrong.getShortMessageAnswer() );

        // The returned action is not needed; the grading is read back from the same cached
        // question objects fetched above.
        run( "CheckSectionQuestion!checkAnswer", new String[] { "test", "1" } );
        assertEquals( "success", _result );
        assertEquals( "Umlaufender Riss, Baulicher Zustand, Riss, Riss, umlaufend", right.getResult() );
        assertEquals( "falsches Schadensk\u00fcrzel", wrong.getResult() );
    }

    public void testTestIdWithPathIsNotUsed()
        throws Exception
    {
        // A test id holding a path is expected to be replaced here by one of the known ids 1 or 2,
        // and rejected by DamageQuestion below with an IllegalArgumentException.
        CheckSectionQuestionAction action = ( CheckSectionQuestionAction ) run( "CheckSectionQuestion",
            new String[] { "test", "../1" } );
        assertTrue( "1".equals( action.getTest() ) || "2".equals( action.getTest() ) );
        try
        {
            run( "DamageQuestion", new String[] { "id", "0", "test", "..\\1" } );
            fail( "path in test id accepted" );
        }
        catch ( IllegalArgumentException ex )
        {
            assertTrue( ex.getMessage().indexOf( "invalid test" ) >= 0 );
        }
    }
}
